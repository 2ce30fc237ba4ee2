// Ads SDK stand-in: an ad listener.
package b.c.b.a.a;

public interface b_2 {

    // The ad was closed.
    void a();
}
