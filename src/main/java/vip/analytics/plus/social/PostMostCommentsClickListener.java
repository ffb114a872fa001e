package vip.analytics.plus.social;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards any bound click to showPostMostCommentsActivity, and the clicked view is ignored.
 */
class PostMostCommentsClickListener extends b_2 {
  final HomeActivity_ViewBinding binding;

  final HomeActivity activity;

  PostMostCommentsClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.showPostMostCommentsActivity();
  }
}
