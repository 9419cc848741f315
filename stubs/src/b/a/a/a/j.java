// Stand-in for the shrunk Play Billing library: one purchase, as the Play Store's JSON.
package b.a.a.a;

public class j {

    public final String a;

    /**
     * This stub takes only the JSON, while Play Billing's Purchase also takes a signature.
     */
    public j(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "Purchase: " + a;
    }
}
