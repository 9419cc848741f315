// Stand-in for the shrunk Play Billing library: the billing client, talking to the Play Store's billing service.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import b.a.a.a.a_2;
import b.a.a.a.b_2;
import b.a.a.a.f;
import b.a.a.a.g;
import b.a.a.a.h;
import b.a.a.a.i;
import b.a.a.a.k;

import com.android.vending.billing.InAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientImpl extends b_2 {

    /** The connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b_4 = "2.0.3";
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public final a_2 d;
    public final Context e;
    /** The Play Store's billing service while connected. */
    public InAppBillingService f_2;
    public final Handler g_2 = new Handler(Looper.getMainLooper());
    public e i_2;

    public BillingClientImpl(Context context, int a, int b, boolean c, k listener) {
        this.e = context.getApplicationContext();
        this.d = new a_2(this.e, listener);
    }

    /** Whether the client is connected to the billing service. */
    public boolean b() {
        return a == 2 && f_2 != null;
    }

    /** The result for a query that could not be scheduled. */
    public h a() {
        return a == 0 || a == 3 ? i.k : new h(6);
    }

    /**
     * Runs task in the background; if it is not done after timeout ms, cancels it and runs onTimeout on
     * the main thread. Returns null when the task can't be scheduled.
     */
    public Future<?> a(Callable<?> task, long timeout, Runnable onTimeout) {
        final Future<?> future;
        try {
            future = c.submit(task);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        g_2.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeout);
        return future;
    }

    /** Asks the Play Store to buy the params' SKU and broadcasts its answer as PURCHASES_UPDATED. */
    @Override
    public void a(Activity activity, g params) {
        // This stub does not check b(): while disconnected f_2 is null and the call throws,
        // whereas Play Billing reports a service-disconnected result. The store's answer is also
        // broadcast at once, with no purchase screen shown.
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        e.sendBroadcast(update.putExtras(f_2.buy(params.a.b)));
    }

    /** The connection to the billing service; it reports the setup result to the listener. */
    public class e implements ServiceConnection {

        private final f a;

        public e(f a, Object unused) {
            this.a = a;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            f_2 = (InAppBillingService) service;
            BillingClientImpl.this.a = 2;
            a.a(i.j);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            f_2 = null;
            BillingClientImpl.this.a = 0;
        }
    }
}
