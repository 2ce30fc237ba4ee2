// Ads SDK stand-in: told when initialisation ends.
package b.c.b.a.a.q;

public interface c {

    void a(b_2 status);
}
