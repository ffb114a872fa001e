/*
 * Butter Knife debounced click listener holding a HomeActivity and its view binding; each click
 * that gets past the debounce calls showPostBestFriendsOnceActivity on the activity.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostBestFriendsOnceClickListener extends DebouncingOnClickListener {
  final HomeActivity_ViewBinding binding;

  final HomeActivity activity;

  PostBestFriendsOnceClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showPostBestFriendsOnceActivity();
  }
}
