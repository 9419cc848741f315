// Stand-in for the shrunk Play Billing library: a billing result.
package b.a.a.a;

public class h {

    /** The response code: 0 OK, 1 user canceled, 3 billing unavailable, 5 developer error, 6 error, -1 disconnected, -3 timeout. */
    public final int a;

    /**
     * This stub keeps only a code, while Play Billing's BillingResult also carries a debug
     * message.
     */
    public h(int a) {
        this.a = a;
    }
}
