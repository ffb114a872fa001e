package app.core.shared.billing;

import android.app.Activity;

import com.android.vending.billing.AppStore;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * VIP status. VIP is the one purchase: it unlocks every group and removes the ads. The state is
 * read from the store on every call; nothing here keeps or sets it.
 */
public class PurchaseManager {

    private static final String PRODUCT_VIP = "vip";

    private static final PurchaseManager instance = new PurchaseManager();

    /**
     * Carries the store's VIP state each time the store reports on the VIP product.
     */
    private final PublishSubject<Boolean> changes = PublishSubject.create();

    private final AppStore.PurchaseListener purchaseListener = (productId, purchased) -> {
        if (PRODUCT_VIP.equals(productId)) changes.onNext(isAdFree());
    };

    private PurchaseManager() {
        AppStore.getInstance().addPurchaseListener(purchaseListener);
    }

    public static PurchaseManager getInstance() {
        return instance;
    }

    public boolean isAdFree() {
        return AppStore.getInstance().isPurchased(PRODUCT_VIP);
    }

    /**
     * Emits the state at subscription first, then each change. Repeated reports of the same state
     * are dropped.
     */
    public Observable<Boolean> observeAdFree() {
        return Observable.defer(() -> changes.startWith(isAdFree()))
                .distinctUntilChanged();
    }

    /**
     * Asks the store for VIP. Its answer reaches observeAdFree like any other report on VIP.
     */
    public void purchaseVip(Activity activity) {
        AppStore.getInstance().purchase(activity, PRODUCT_VIP, purchaseListener);
    }
}
