package app.core.shared.util;

import app.shared.core.common.FeatureGroups;

import vip.analytics.plus.api.ApiManager;

/**
 * Whether a tap on a locked row shows the rating offer instead of the rewarded video.
 */
public class OfferSettings {

    private OfferSettings() {
    }

    /**
     * True while the remote feature is on and the offer has not been used.
     */
    public static boolean isOfferDialogEnabled() {
        return 1 == ApiManager.getInstance().getAppFeature()
                && FeatureGroups.getInstance().isOfferAvailable();
    }
}
