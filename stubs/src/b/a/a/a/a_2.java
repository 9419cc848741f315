// Stand-in for the shrunk Play Billing library: the purchases broadcast manager.
package b.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public final Context a;
    public final b_2 b_4 = new b_2();
    private final k c;

    public a_2(Context a, k c) {
        this.a = a;
        this.c = c;
    }

    /** Turns each PURCHASES_UPDATED broadcast into a result and purchases for the purchases listener. */
    public class b_2 extends BroadcastReceiver {

        public boolean b_4;

        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
            List<j> purchases = null;
            if (data != null) {
                purchases = new ArrayList<>();
                for (String json : data) {
                    purchases.add(new j(json));
                }
            }
            c.a(new h(intent.getIntExtra("RESPONSE_CODE", 6)), purchases);
        }
    }
}
