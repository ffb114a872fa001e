/*
 * Relays a debounced click on its bound view to handleIntervalChanged on SettingsActivity, without
 * reading the view.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntervalLast30DaysClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    IntervalLast30DaysClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Both stored references stay fixed, so every accepted tap reaches the same activity.
        activity.handleIntervalChanged();
    }
}
