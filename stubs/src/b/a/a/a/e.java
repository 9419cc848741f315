// Stand-in for the shrunk Play Billing library: the SKU details query's time-out.
package b.a.a.a;

import com.android.billingclient.api.BillingClientImpl;

public class e implements Runnable {

    private final m b;

    public e(BillingClientImpl a, m b) {
        this.b = b;
    }

    @Override
    public void run() {
        b.a(new h(-3), null);
    }
}
