package app.core.shared.util;

import android.app.Activity;

import vip.analytics.plus.ratingbar.RatingDialog;

/**
 * The rating offer: rating the app unlocks every group.
 */
public class OfferDialog {

    private OfferDialog() {
    }

    public static void show(Activity activity) {
        RatingDialog.getInstance().showWithOffer(activity, 1);
    }
}
