package vip.analytics.plus.social;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards any bound click to handleIntervalChanged, the same as the other interval listeners.
 */
class SettingsIntervalClickListener5 extends b_2 {
  final SettingsActivity_ViewBinding binding;

  final SettingsActivity activity;

  SettingsIntervalClickListener5(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void a(View view) {
    activity.handleIntervalChanged();
  }
}
