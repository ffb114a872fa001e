package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * On a completed reward ad, records the post-likes reward for the stored group in the
 * FeatureGroups singleton.
 */
public class PostMostLikesRewardFlow extends RewardAdCallback {

    public PostMostLikesRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyLikesReward(group);
        // Refreshing after the grant shows the new state at once.
        this.activity.updateItemVisibility();
    }
}
