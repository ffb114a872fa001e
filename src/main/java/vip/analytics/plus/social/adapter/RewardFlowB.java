package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

public class RewardFlowB extends RewardAdCallback {

    public RewardFlowB(BaseActivity activity, FeatureGroup group) {
       super(activity,group);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyRewardB(group);
        this.activity.updateItemVisibility();
    }
}
