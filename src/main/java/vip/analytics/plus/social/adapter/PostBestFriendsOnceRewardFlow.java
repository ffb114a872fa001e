package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * Once a reward ad finishes, applies the best-friends-once reward for the inherited group and asks
 * the activity to refresh items.
 */
public class PostBestFriendsOnceRewardFlow extends RewardAdCallback {

    public PostBestFriendsOnceRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyBestFriendsOnceReward(group);
        // Placed after the grant so the refresh reflects it.
        this.activity.updateItemVisibility();
    }
}
