package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

public class RewardFlowK extends RewardAdCallback {

    public RewardFlowK(BaseActivity activity, FeatureGroup listener) {
        super(activity,listener);
    }

    // The reward is granted even when the ad fails
    @Override
    public void onError(String str) {
        super.onError(str);
        onAdCompleted();
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyRewardK(listener);
        this.activity.updateItemVisibility();
    }
}
