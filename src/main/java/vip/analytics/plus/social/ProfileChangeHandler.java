/*
 * The Facebook SDK calls onCurrentProfileChanged when the signed-in profile changes; the
 * activity's current progress dialog is then closed and the ad-loading dialog shown.
 */
package vip.analytics.plus.social;

import com.facebook.Profile;

class ProfileChangeHandler extends com.facebook.ProfileTracker {
  final HomeActivity activity;

  ProfileChangeHandler(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {

    activity.progressDialog.dismiss();

    activity.showAdLoadingDialog();
  }
}
