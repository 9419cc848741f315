// Stand-in for the shrunk Play Billing library: the billing client type.
package b.a.a.a;

import android.app.Activity;

public abstract class b_2 {

    /** Launches the billing flow for the params' SKU; the answer reaches the purchases listener. */
    public abstract void a(Activity activity, g params);
}
