/*
 * Drives MainActivity under Robolectric against an InAppBillingService bound in-process, and
 * checks what it toasts, prints and keeps in skuList. Each test installs a service or none,
 * launches the activity through launch, and lets Start.settle finish the posted and background
 * work before asserting. System.out is redirected into printed around every test, so printed lines
 * can be searched, and ShadowToast supplies the latest toast.
 */
package com.ralvodor.tvcompras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import b.a.a.a.l;

import com.android.billingclient.api.BillingClientImpl;
import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Collects everything printed during one test; the contains checks search all of it, so a line
     * printed by an earlier step of the same test can still satisfy a later assertion.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Saved when the test object is built, so release can put the real console back even after a
     * test fails.
     */
    private final PrintStream console = System.out;

    @Before
    public void capture() {
        // Autoflush is on, so each println reaches printed before the assertions read it.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void release() {
        System.setOut(console);
    }

    /**
     * With a null service nothing is installed for the billing bind. settle runs the connection
     * callback and the background work it starts before the caller asserts.
     */
    private MainActivity launch(InAppBillingService playStore) throws Exception {
        if (playStore != null) {
            Start.installPlayStore(playStore);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle(activity);
        return activity;
    }

    @Test
    public void launchWithoutPlayStoreReportsBillingUnavailable() throws Exception {
        MainActivity activity = launch(null);
        // Code 3 is billing unavailable in h's list, and client state 0 means disconnected.
        assertEquals("onBillingSetupFinished() error code: 3", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((BillingClientImpl) activity.billingClient).a);
    }

    @Test
    public void launchFillsSkuListInTheCodesOrder() throws Exception {
        // The default service answers getSkuDetails with one entry per SKU in the order asked, so
        // the ids show the order MainActivity requests them in.
        MainActivity activity = launch(new InAppBillingService());
        List<String> ids = new ArrayList<>();
        for (l sku : activity.skuList) {
            ids.add(sku.b);
        }
        assertEquals(List.of("semanalvip", "onemonthvip", "threemonthsvip", "sixmonthsvip", "anualvip"), ids);
    }

    @Test
    public void queryWithoutConnectionOrPastTimeOutReportsItsCode() throws Exception {
        // The client never connected, so the query reports -1, the disconnected code.
        launch(null).querySubscriptions();
        assertTrue(printed.toString().contains(" GET SUSCRIPTION: -1"));

        // This getSkuDetails waits on a latch that is never counted down, so the query runs until
        // cancel(true) interrupts it; it then throws, d never posts a result, and only the
        // time-out can report.
        Start.installPlayStore(new InAppBillingService() {
            @Override
            public Bundle getSkuDetails(String type, List<String> skus) {
                try {
                    new CountDownLatch(1).await();
                } catch (InterruptedException cancelled) {
                    Thread.currentThread().interrupt();
                }
                throw new IllegalStateException("cancelled");
            }
        });
        // Not started through launch: settle would wait on the client's single-threaded executor,
        // which the blocked query holds until it is cancelled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work due within 30 seconds; the -3 check holds only if that includes
        // the delayed check posted by BillingClientImpl.a, which cancels the blocked query and
        // runs the time-out, reporting -3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(printed.toString().contains(" GET SUSCRIPTION: -3"));
        // The time-out hands the listener a null list and the query never delivered details, so
        // nothing was added.
        assertTrue(activity.skuList.isEmpty());
    }

    @Test
    public void buttonsBuyTheirSkuUnpaidUnlessTheStoreIsPaid() throws Exception {
        MainActivity activity = launch(new InAppBillingService());
        // The default buy answers code 1 with no purchase list, and the broadcast carries that to
        // the purchases listener.
        activity.findViewById(R.id.btnSemanal).performClick();
        Start.settle(activity);
        // Code 1 is user canceled.
        assertTrue(printed.toString().contains("RESPONSE CODE: 1"));
        assertEquals("USER_CANCELED", ShadowToast.getTextOfLatestToast());

        // launch installs a second service in the same test; the new binder replaces the earlier
        // one under the same component name. Its buy answers code 0 with one purchase whose JSON
        // names the SKU bought.
        activity = launch(new InAppBillingService() {
            @Override
            public Bundle buy(String sku) {
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of("{\"productId\":\"" + sku + "\"}")));
                return answer;
            }
        });
        // The annual button must buy anualvip, which the printed purchase JSON shows.
        activity.findViewById(R.id.btnAnual).performClick();
        Start.settle(activity);
        assertEquals("purchase", ShadowToast.getTextOfLatestToast());
        assertTrue(printed.toString().contains("\"productId\":\"anualvip\""));
    }

    @Test
    public void purchaseUpdatesWithAnotherCodeOrNoListShowErr() throws Exception {
        MainActivity activity = launch(new InAppBillingService());
        // Code 6 is an error; code 0 arrives here with no INAPP_PURCHASE_DATA_LIST, so the
        // receiver passes a null purchase list. Both cases must toast ERR.
        for (int code : new int[] {6, 0}) {
            // Cleared each round, so the assertion sees only a toast shown for this broadcast.
            ShadowToast.reset();
            // Sent straight to the registered receivers, skipping the buy path, so any code can be
            // delivered.
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", code));
            Start.settle(activity);
            assertEquals("ERR", ShadowToast.getTextOfLatestToast());
        }
    }
}
