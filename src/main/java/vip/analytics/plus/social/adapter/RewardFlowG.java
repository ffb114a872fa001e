package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

public class RewardFlowG extends RewardAdCallback {

    public RewardFlowG(BaseActivity activity, FeatureGroup listener) {
        super(activity,listener);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyRewardG(listener);
        this.activity.updateItemVisibility();
    }
}
