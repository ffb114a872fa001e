package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

/**
 * When a reward ad completes, records the post-comments reward for the inherited group and
 * refreshes the activity's visible items.
 */
public class PostMostCommentsRewardFlow extends RewardAdCallback {

    public PostMostCommentsRewardFlow(BaseActivity activity, FeatureGroup group) {
        super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyCommentsReward(group);
        // Ordered after the grant so the refresh sees it.
        this.activity.updateItemVisibility();
    }
}
