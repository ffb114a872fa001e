package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of seven identical listeners. Each ignores the clicked view and calls handleIntervalChanged,
 * and taps are debounced.
 */
class SettingsIntervalListener5 extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    SettingsIntervalListener5(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.handleIntervalChanged();
    }
}
