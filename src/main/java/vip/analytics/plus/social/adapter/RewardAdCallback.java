package vip.analytics.plus.social.adapter;

import app.shared.core.common.EventLogger;
import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;
import com.adincube.sdk.k_2;

import vip.analytics.plus.social.BaseActivity;

public abstract class RewardAdCallback extends k_2 {
    FeatureGroup listener;
    BaseActivity activity;

    public RewardAdCallback(BaseActivity activity, FeatureGroup listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setListener(FeatureGroup listener) {
        this.listener = listener;
    }

    // Called when the rewarded ad has been watched to the end
    @Override
    public void b() {
        FeatureGroups.getInstance().onRewardCompleted();
        EventLogger.log(activity, "ad_reward_complete");
        FeatureGroups.getInstance().setPendingRewardType(-1);

        FeatureGroups.getInstance().save();
        FeatureGroups.getInstance().notifyListeners();
    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public void c() {
        activity.refreshAds();
    }

    @Override
    public void a(String str) {
        activity.hideProgressDialog();
    }
}
