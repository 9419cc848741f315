// Stand-in for the shrunk Play Billing library: the SKU details query, run in the background.
package b.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;
import java.util.List;

public class d implements java.util.concurrent.Callable<Void> {

    private final BillingClientImpl a;
    private final String b;
    private final List<String> c;
    private final m d;

    public d(BillingClientImpl a, String b, List<String> c, m d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Asks the Play Store for the SKUs' details and hands them to the listener on the main thread. */
    @Override
    public Void call() throws Exception {
        Bundle answer = a.f_2.getSkuDetails(b, c);
        h result = new h(answer.getInt("RESPONSE_CODE"));
        List<l> details = null;
        if (result.a == 0) {
            details = new ArrayList<>();
            for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                details.add(new l(json));
            }
        }
        List<l> skuDetailsList = details;
        a.g_2.post(() -> d.a(result, skuDetailsList));
        return null;
    }
}
