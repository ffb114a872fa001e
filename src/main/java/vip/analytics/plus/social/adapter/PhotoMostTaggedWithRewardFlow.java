package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * Completes a reward ad by applying the tagged-with photo reward to the stored group in
 * FeatureGroups, then updating visibility.
 */
public class PhotoMostTaggedWithRewardFlow extends RewardAdCallback {

    public PhotoMostTaggedWithRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyPhotoTaggedWithReward(group);
        // The activity refresh follows the grant, so unlocked items appear immediately.
        this.activity.updateItemVisibility();
    }
}
