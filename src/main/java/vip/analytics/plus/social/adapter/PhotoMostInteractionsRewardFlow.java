package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * On a completed reward ad, applies the photo-interactions reward to the inherited group through
 * FeatureGroups, then refreshes the activity.
 */
public class PhotoMostInteractionsRewardFlow extends RewardAdCallback {

    public PhotoMostInteractionsRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyPhotoInteractionsReward(group);
        // Refresh comes last so the new reward state is visible.
        this.activity.updateItemVisibility();
    }
}
