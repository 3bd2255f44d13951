// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): there is no Play
// Store here, so it connects, knows the products of its list (billing/products.json on the class
// path, from stubs/billing) and sells nothing; only a test may hand it other products and a
// purchase to answer with (see the test hooks at the end).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** Response codes, as Play Billing's BillingResponseCode. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;

        private BillingResponseCode() {
        }
    }

    /** Product types, as Play Billing's ProductType. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final List<ProductDetails> products = Collections.synchronizedList(storeProducts());
    private static volatile Purchase testPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /** Connects at once; the listener hears of it on the main thread. */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    /** Answers with the asked products of the asked type that the store's list holds. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (products) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                for (ProductDetails details : products) {
                    if (details.getProductId().equals(product.getProductId())
                            && details.getProductType().equals(product.getProductType())) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Nothing can be bought here: the flow fails with BILLING_UNAVAILABLE, unless a test handed
     * in a purchase, which is then delivered to the purchases listener as Play would.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        Purchase purchase = testPurchase;
        if (purchase == null) {
            BillingResult unavailable = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available on this device.");
            mainHandler.post(() -> listener.onPurchasesUpdated(unavailable, null));
            return unavailable;
        }
        BillingResult ok = result(BillingResponseCode.OK, "");
        List<Purchase> purchases = Collections.singletonList(purchase);
        mainHandler.post(() -> listener.onPurchasesUpdated(ok, purchases));
        return ok;
    }

    /** The store's product list: billing/products.json, each entry in the JSON form ProductDetails reads. */
    private static List<ProductDetails> storeProducts() {
        List<ProductDetails> list = new ArrayList<>();
        try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream("billing/products.json")) {
            JSONArray entries = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < entries.length(); i++) {
                list.add(new ProductDetails(entries.getJSONObject(i).toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("billing/products.json unreadable", e);
        }
        return list;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    // Test hooks: only a test calls these; nothing in the app does.

    /** Products the store answers queries with instead of its list, until {@link #resetForTest()}. */
    public static void setProductsForTest(List<ProductDetails> list) {
        synchronized (products) {
            products.clear();
            products.addAll(list);
        }
    }

    /** A purchase the next billing flows deliver, until {@link #resetForTest()}. */
    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    public static void resetForTest() {
        setProductsForTest(storeProducts());
        testPurchase = null;
    }
}
