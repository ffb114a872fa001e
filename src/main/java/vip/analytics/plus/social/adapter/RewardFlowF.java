package vip.analytics.plus.social.adapter;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import vip.analytics.plus.social.BaseActivity;

public class RewardFlowF extends RewardAdCallback {

    public RewardFlowF(BaseActivity activity, FeatureGroup listener) {
        super(activity,listener);
    }

    @Override
    public void onAdCompleted() {
        super.onAdCompleted();
        FeatureGroups.getInstance().applyRewardF(listener);
        this.activity.updateItemVisibility();
    }
}
