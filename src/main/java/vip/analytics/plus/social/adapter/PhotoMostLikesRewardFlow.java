package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * Handles a completed reward ad by running the base completion and granting the photo-likes reward
 * for the stored group.
 */
public class PhotoMostLikesRewardFlow extends RewardAdCallback {

    public PhotoMostLikesRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyPhotoLikesReward(group);
        // Ordering after the grant lets visibility reflect the new reward.
        this.activity.updateItemVisibility();
    }
}
