// Stand-in for the shrunk Play Billing library: the connection setup listener.
package b.a.a.a;

public interface f {
    void a(h billingResult);
}
