/*
 * Forwards a click to HomeActivity.showPostMostCommentsActivity; the debouncing base class ignores
 * repeat clicks until the first has been handled.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostMostCommentsClickListener extends DebouncingOnClickListener {
  final HomeActivity_ViewBinding binding;

  final HomeActivity activity;

  PostMostCommentsClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showPostMostCommentsActivity();
  }
}
