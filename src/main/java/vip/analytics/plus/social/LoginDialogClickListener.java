/*
 * Butter Knife debounced click listener holding a LoginActivity and its view binding; each click
 * that gets past the debounce calls the activity's showLoginDialog.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginDialogClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginDialogClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showLoginDialog();
  }
}
