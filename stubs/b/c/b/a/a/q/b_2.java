// Ads SDK stand-in: the status that initialisation reports.
package b.c.b.a.a.q;

public class b_2 {
}
