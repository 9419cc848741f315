// Stand-in for the shrunk Play Billing library: logging.
package b.a.a.b;

import android.util.Log;

public final class a_2 {

    public static void b(String tag, String message) {
        Log.v(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
