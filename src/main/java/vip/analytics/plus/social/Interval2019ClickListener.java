/*
 * Passes each accepted click to SettingsActivity.handleIntervalChanged, while the debouncing base
 * class ignores repeat taps that arrive before the first is handled.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Interval2019ClickListener extends DebouncingOnClickListener {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity activity;

  Interval2019ClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.handleIntervalChanged();
  }
}
