package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * Grants the admirers reward for the stored group through FeatureGroups, both when an ad completes
 * and when it reports an error.
 */
public class PostMostAdmirersRewardFlow extends RewardAdCallback {

    public PostMostAdmirersRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    // The reward is granted even when the ad fails
    @Override
    public void onError(String error) {
        super.onError(error);
        // super.onError runs first; after that, the full completion path runs, including
        // super.onAdCompleted and the refresh.
        onAdCompleted();
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyAdmirersReward(group);
        this.activity.updateItemVisibility();
    }
}
