/* Stand-in for the app store's billing: nothing is bought, every purchase answers unpaid; only a test may mark a purchase. */
package com.android.vending.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStore {

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean purchased);
    }

    private static final AppStore INSTANCE = new AppStore();

    private final Set<String> purchased = new HashSet<>();
    private final List<PurchaseListener> listeners = new CopyOnWriteArrayList<>();

    private AppStore() {
    }

    public static AppStore getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    /**
     * There is no store to pay at: the listener hears, on the main thread, that the product was
     * not bought.
     */
    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(productId, false));
    }

    /**
     * The listener is told of every change of a purchase.
     */
    public void addPurchaseListener(PurchaseListener listener) {
        listeners.add(listener);
    }

    /**
     * For tests only: marks the product bought and tells the listeners.
     */
    public void markPurchasedForTest(String productId) {
        boolean changed;
        synchronized (this) {
            changed = purchased.add(productId);
        }
        if (changed) {
            for (PurchaseListener listener : listeners) listener.onPurchaseResult(productId, true);
        }
    }

    /**
     * For tests: clears every purchase and tells the listeners of each one cleared.
     */
    public void reset() {
        List<String> cleared;
        synchronized (this) {
            cleared = new ArrayList<>(purchased);
            purchased.clear();
        }
        for (String productId : cleared) {
            for (PurchaseListener listener : listeners) listener.onPurchaseResult(productId, false);
        }
    }
}
