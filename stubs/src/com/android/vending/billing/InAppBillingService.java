// Stand-in for the Play Store's in-app billing service, bound in-process. It answers from what it is
// asked, with no catalogue, and never takes payment.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingService extends Binder {

    /** The details of each SKU asked for, in the order asked, as JSON. */
    public Bundle getSkuDetails(String type, List<String> skus) throws JSONException {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus) {
            details.add(new JSONObject().put("productId", sku).put("type", type).toString());
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The answer to buying sku: unpaid, so the user canceled and there is no purchase. */
    public Bundle buy(String sku) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 1);
        return answer;
    }
}
