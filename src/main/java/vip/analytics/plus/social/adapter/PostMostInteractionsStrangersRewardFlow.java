package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * After base completion, grants the interactions-with-strangers reward for the inherited group via
 * FeatureGroups and refreshes the activity.
 */
public class PostMostInteractionsStrangersRewardFlow extends RewardAdCallback {

    public PostMostInteractionsStrangersRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyInteractionsStrangersReward(group);
        // Placed after the grant so the refreshed items reflect it.
        this.activity.updateItemVisibility();
    }
}
