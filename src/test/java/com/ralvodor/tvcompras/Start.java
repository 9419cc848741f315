/*
 * Both a runnable harness and the helpers the tests share. installPlayStore makes a given
 * InAppBillingService the binder Robolectric returns when the billing service is bound, and it
 * must run before the activity is built. settle drains the main looper, then the billing client's
 * executor, then the main looper again, because work passes back and forth between them. run
 * launches MainActivity with the default service, prints the button labels and skuList, and then
 * taps each button named in the comma-separated tap property.
 */
package com.ralvodor.tvcompras;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.widget.Button;

import com.android.billingclient.api.BillingClientImpl;
import com.android.vending.billing.InAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the host. It installs the Play Store stand-in, launches MainActivity as a
 * launcher would, prints the buttons, skuList and the toasts, and taps the buttons named in -Dtap.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Registers service as com.android.vending's billing service. */
    public static void installPlayStore(InAppBillingService service) {
        // The component name and the bind filter let the billing bind intent resolve to a service
        // in Robolectric's package manager.
        ComponentName name = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // IfNotPresent lets a test install more than once without adding the component twice.
        packageManager.addServiceIfNotPresent(name);
        packageManager.addIntentFilterForService(name, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Binding this name hands service to onServiceConnected, where BillingClientImpl.e casts
        // it to InAppBillingService; a later call for the same name replaces the earlier service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service);
    }

    /** Runs the main looper's posted work and the client's background work until both are done. */
    public static void settle(MainActivity activity) throws Exception {
        // The first idle runs posted callbacks, such as the connection setup, which may submit
        // background queries.
        ShadowLooper.idleMainLooper();
        ((BillingClientImpl) activity.billingClient).c.submit(() -> null).get();
        // The second idle delivers what the background tasks posted back through g_2, such as d's
        // listener call.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void run() throws Exception {
        installPlayStore(new InAppBillingService());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(activity);
        for (int id : new int[] {R.id.btnSemanal, R.id.btnMensual, R.id.btnTrimestral, R.id.btnSemestral, R.id.btnAnual}) {
            System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
        }
        System.out.println("skuList: " + activity.skuList);
        // The default is an empty string, which splits into one empty entry: nothing is tapped,
        // but the toast check still runs once. With -Dtap=btnSemanal,btnAnual the loop taps two
        // buttons in that order.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("tap " + tap);
                // Each name must match an id resource exactly, such as btnAnual, to find its
                // button.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
                settle(activity);
            }
            // shownToastCount is never reset, so after a tap that shows no toast the previous
            // toast is printed again.
            if (ShadowToast.shownToastCount() > 0) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
