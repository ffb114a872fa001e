package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * After base completion, applies the most-admired reward for the inherited group, then updates
 * which items the activity shows.
 */
public class PostMostAdmiredRewardFlow extends RewardAdCallback {

    public PostMostAdmiredRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyMostAdmiredReward(group);
        // Must follow the grant so the visibility update sees it.
        this.activity.updateItemVisibility();
    }
}
