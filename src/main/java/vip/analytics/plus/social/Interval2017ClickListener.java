package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of the identical interval listeners. Each ignores the clicked view and calls handleIntervalChanged,
 * and taps are debounced.
 */
class Interval2017ClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    Interval2017ClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.handleIntervalChanged();
    }
}
