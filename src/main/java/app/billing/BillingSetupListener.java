/*
 * Reacts to the end of billing setup: a result whose a field is 0 starts the subscription query on
 * the stored activity, and any other code is shown in a short toast.
 */
package app.billing;

import android.widget.Toast;

import app.util.TextBuilder;

import b.a.a.a.f;
import b.a.a.a.h;

import com.ralvodor.tvcompras.MainActivity;

public class BillingSetupListener implements f {

    public final MainActivity activity;

    public BillingSetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h billingResult) {
        // Only code 0 moves on, so after any other outcome the activity's skuList stays unfilled.
        if(billingResult.a == 0) {
            MainActivity.querySubscriptionsFor(activity);
        } else {
            // handle billing setup errors
            Toast.makeText(activity, TextBuilder.startBuilder("onBillingSetupFinished() error code: ").append(billingResult.a).toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
