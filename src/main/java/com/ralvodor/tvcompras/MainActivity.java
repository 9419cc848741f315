/*
 * Subscription purchase screen for Google Play Billing. onCreate builds the billing client with
 * this activity as its listener, runs the client's connection steps inline and reports the outcome
 * to a BillingSetupListener. On code 0 that listener calls querySubscriptionsFor, whose callback
 * appends the returned product details to skuList. Five buttons each start a purchase flow with
 * one fixed index of skuList, so they need the query to have filled the list first. Purchase
 * outcomes reach the a method, which prints and toasts them.
 */
package com.ralvodor.tvcompras;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingSetupListener;
import app.util.TextBuilder;

import b.a.a.a.d;
import b.a.a.a.e;
import b.a.a.a.g;
import b.a.a.a.h;
import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.k;
import b.a.a.a.l;
import b.a.a.a.m;

import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements k {

    /**
     * Filled only by the query callback through addAll; the buttons read indexes 0 to 4 from it.
     */
    public List<l> skuList = new ArrayList<>();

    /**
     * Built in onCreate as a BillingClientImpl; the connection and query code cast it back to that
     * type to reach its fields directly.
     */
    public b.a.a.a.b_2 billingClient;

    /**
     * Any code other than 0, or code 0 with a null list, lands in the else branch; code 0 with two
     * purchases shows two toasts and prints both.
     */
    @Override
    public void a(h billingResult,
                  List<j> purchases) {
        System.out.println(TextBuilder.startBuilder("RESPONSE CODE: ").append(billingResult.a).toString());

        if (billingResult.a == 0
                && purchases != null) {
            for (j purchase : purchases) {
                Toast.makeText(MainActivity.this,"purchase", Toast.LENGTH_SHORT).show();
                System.out.println(purchase);
            }
        } else {
            // response code 1 means the user canceled the purchase
            Toast.makeText(MainActivity.this, billingResult.a == 1 ? "USER_CANCELED" : "ERR", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This activity is passed as both the first and the last argument; it implements k, whose
        // a method is overridden above.
        this.billingClient = new BillingClientImpl(this, 0, 0, true, this);

        //startConnection
        BillingSetupListener setupListener = new BillingSetupListener(this);
        BillingClientImpl impl = (BillingClientImpl) this.billingClient;
        // The labeled block lets a successful bindService leave with break, so setupListener is
        // not called here in that case; it was handed to the e object instead. Every other path
        // falls to the call at the end with a fixed result.
        startConnection: {
            h setupResult;
            // When impl.b() is true the listener gets i.j at once and nothing is bound again.
            if (impl.b()) {
                b.a.a.b.a_2.b("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = i.j;
            } else {
                // impl.a holds the connection state: 1 and 3 each end setup with their own result
                // and no binding, and any other value starts a new attempt.
                int connectionState = impl.a;
                if (connectionState == 1) {
                    b.a.a.b.a_2.c("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResult = i.c;
                } else if (connectionState == 3) {
                    b.a.a.b.a_2.c("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = i.k;
                } else {
                    // Set to 1 before binding so a second call made meanwhile takes the state-1
                    // branch; it goes back to 0 below if binding does not happen.
                    impl.a = 1;
                    b.a.a.a.a_2 broadcastManager = impl.d;
                    b.a.a.a.a_2.b_2 receiver = broadcastManager.b_4;
                    Context context = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // register the purchases receiver only once
                    if (!receiver.b_4) {
                        context.registerReceiver(receiver, filter);
                        receiver.b_4 = true;
                    }
                    b.a.a.b.a_2.b("BillingClient", "Starting in-app billing setup.");
                    // The e object wraps setupListener and is stored in impl.i_2, the same
                    // instance then passed to bindService as the connection.
                    impl.i_2 = impl.new e(setupListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first service matching the bind intent is used; a null or empty
                    // list skips straight to the unavailable result.
                    List<ResolveInfo> services = impl.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ResolveInfo info = services.get(0);
                        ServiceInfo serviceInfo = info.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            String message;
                            // Binding goes ahead only for a match from com.android.vending with a
                            // class name; otherwise, or when bindService returns false, a message
                            // is logged and control falls through to the reset.
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName component = new ComponentName(packageName, name);
                                Intent serviceIntent = new Intent(intent);
                                serviceIntent.setComponent(component);
                                serviceIntent.putExtra("playBillingLibraryVersion", impl.b_4);
                                if (impl.e.bindService(serviceIntent, impl.i_2, Context.BIND_AUTO_CREATE)) {
                                    b.a.a.b.a_2.b("BillingClient", "Service was bonded successfully.");
                                    break startConnection;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            b.a.a.b.a_2.c("BillingClient", message);
                        }
                    }
                    // Every failed path ends here with the state back at 0, so a later attempt
                    // reaches the binding branch again, and the listener gets i.b_4.
                    impl.a = 0;
                    b.a.a.b.a_2.b("BillingClient", "Billing service unavailable on device.");
                    setupResult = i.b_4;
                }
            }
            setupListener.a(setupResult);
        }

        // The five buttons differ only in the skuList index they use, 0 to 4; skuList.get throws
        // IndexOutOfBoundsException while the list holds no more entries than that index.
        findViewById(R.id.btnSemanal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g.b_2 flowParamsBuilder = g.a();
                flowParamsBuilder.a = MainActivity.this.skuList.get(0);
                g flowParams = flowParamsBuilder.a();
                billingClient.a(MainActivity.this, flowParams);
            }
        });

        findViewById(R.id.btnMensual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g.b_2 flowParamsBuilder = g.a();
                flowParamsBuilder.a = MainActivity.this.skuList.get(1);
                g flowParams = flowParamsBuilder.a();
                billingClient.a(MainActivity.this, flowParams);
            }
        });

        findViewById(R.id.btnTrimestral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g.b_2 flowParamsBuilder = g.a();
                flowParamsBuilder.a = MainActivity.this.skuList.get(2);
                g flowParams = flowParamsBuilder.a();
                billingClient.a(MainActivity.this, flowParams);
            }
        });

        findViewById(R.id.btnSemestral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g.b_2 flowParamsBuilder = g.a();
                flowParamsBuilder.a = MainActivity.this.skuList.get(3);
                g flowParams = flowParamsBuilder.a();
                billingClient.a(MainActivity.this, flowParams);
            }
        });

        findViewById(R.id.btnAnual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g.b_2 flowParamsBuilder = g.a();
                flowParamsBuilder.a = MainActivity.this.skuList.get(4);
                g flowParams = flowParamsBuilder.a();
                billingClient.a(MainActivity.this, flowParams);
            }
        });
    }


    /**
     * Queries Google Play Billing for the details of the subscription products.
     */

    public final void querySubscriptions() {
        // All five product IDs are requested together as subscriptions; the callback appends
        // whatever comes back and does not tie entries to buttons.
        List<String> skuList = new ArrayList<> ();
        skuList.add("semanalvip");
        skuList.add("onemonthvip");
        skuList.add("threemonthsvip");
        skuList.add("sixmonthsvip");
        skuList.add("anualvip");

        ArrayList<String> finalSkuList = new ArrayList<>(skuList);

        // Called by the client with the query result, and also directly at the end of this method
        // with a null list when no query was scheduled.
        m detailsListener = new m() {

            @Override
            public void a(h result, List<l> skuDetailsList) {
                // Process the result.
                if (result.a == 0) {
                    // Handle the success of the query.
                    MainActivity.this.skuList.addAll(skuDetailsList);

                }else{
                    System.out.println(TextBuilder.startBuilder(" GET SUSCRIPTION: ").append(result.a).toString());
                }
            }
        };

        BillingClientImpl impl = (BillingClientImpl) this.billingClient;
        h queryResult;
        // With impl.b() false no query is made and the listener gets i.k.
        if (!impl.b()) {
            queryResult = i.k;
        } else if (TextUtils.isEmpty("subs")) {
            b.a.a.b.a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
            queryResult = i.e;
        } else {
            // the listener is notified asynchronously once the query has been scheduled
            if (impl.a(new d(impl, "subs", finalSkuList, detailsListener), 30000L, new e(impl, detailsListener)) != null) {
                return;
            }
            queryResult = impl.a();
        }
        detailsListener.a(queryResult, null);
    }

    /**
     * Static entry point that BillingSetupListener uses after a 0 setup code; it only forwards to
     * querySubscriptions.
     */
    public static void querySubscriptionsFor(MainActivity activity) {
        activity.querySubscriptions();
    }
}
