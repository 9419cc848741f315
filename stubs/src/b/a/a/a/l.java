// Stand-in for the shrunk Play Billing library: one SKU's details, as the Play Store's JSON.
package b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class l {

    public final String a;

    /** The product id. */
    public final String b;

    public l(String a) throws JSONException {
        this.a = a;
        this.b = new JSONObject(a).getString("productId");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
