/*
 * Forwards a debounced tap to SettingsActivity.handleIntervalChanged without passing the tapped
 * view, so the handler must read the selected interval on its own.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntervalLast60DaysClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    IntervalLast60DaysClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.handleIntervalChanged();
    }
}
