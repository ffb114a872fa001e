package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

public class RewardFlowE extends RewardAdCallback {

    public RewardFlowE(BaseActivity activity, FeatureGroup listener) {
        super(activity,listener);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyRewardE(listener);
        this.activity.updateItemVisibility();
    }
}
