/*
 * Relays AdinCube rewarded-ad events to the app: on completion it credits the reward through the
 * FeatureGroups singleton, tracks an event, resets the pending reward type, saves and notifies
 * listeners; a fetched ad refreshes the activity's ads and an error hides its progress dialog.
 */
package vip.analytics.plus.social.adapter;

import app.core.shared.util.EventTracker;
import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;
import com.adincube.sdk.AdinCubeRewardedEventListener;

import vip.analytics.plus.social.BaseActivity;

public abstract class RewardAdCallback extends AdinCubeRewardedEventListener {
    FeatureGroup group;
    BaseActivity activity;

    public RewardAdCallback(BaseActivity activity, FeatureGroup group) {
        this.activity = activity;
        this.group = group;
    }

    public void setGroup(FeatureGroup group) {
        this.group = group;
    }

    // Called when the rewarded ad has been watched to the end
    @Override
    public void onAdCompleted() {
        FeatureGroups.getInstance().onRewardCompleted();
        EventTracker.getInstance().track("ad_reward_complete");
        FeatureGroups.getInstance().setPendingRewardType(-1);

        // Saving comes after the credit and reset so both changes are stored before listeners
        // react.
        FeatureGroups.getInstance().save();
        FeatureGroups.getInstance().notifyListeners();
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFetched() {
        activity.refreshAds();
    }

    @Override
    public void onError(String error) {
        activity.hideProgressDialog();
    }
}
