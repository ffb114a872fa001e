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
    public void a(String str) {
        super.a(str);
        b();
    }

    @Override
    public void b() {
        super.b();
        FeatureGroups.getInstance().applyRewardK(listener);
        this.activity.updateItemVisibility();
    }
}
