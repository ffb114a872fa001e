/*
 * Shows a dialog offering the VIP purchase from one shared instance. Its positive button hands the
 * same activity to PurchaseManager.purchaseVip; the negative button only closes the dialog.
 */
package app.core.shared.billing;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import vip.analytics.plus.social.R;

/**
 * Offers VIP. Accepting starts the purchase.
 */
public class PremiumOfferDialog {

    private static final PremiumOfferDialog instance = new PremiumOfferDialog();

    private PremiumOfferDialog() {
    }

    public static PremiumOfferDialog getInstance() {
        return instance;
    }

    public void show(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.premium_offer_title));
        builder.setMessage(R.string.premium_offer_message);
        builder.setPositiveButton(R.string.premium_offer_buy,
                (dialogInterface, i) -> PurchaseManager.getInstance().purchaseVip(activity));
        // A null listener just dismisses the dialog and records nothing, so the offer can be shown
        // again.
        builder.setNegativeButton(R.string.premium_offer_later, null);
        builder.show();
    }
}
