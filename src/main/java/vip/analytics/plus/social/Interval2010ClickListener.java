/*
 * Forwards a debounced tap to SettingsActivity.handleIntervalChanged without passing the tapped
 * view. The handler must therefore determine the chosen interval itself.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Interval2010ClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    Interval2010ClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.handleIntervalChanged();
    }
}
