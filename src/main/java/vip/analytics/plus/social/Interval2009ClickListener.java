/*
 * Relays a tap to handleIntervalChanged on the SettingsActivity given at construction;
 * DebouncingOnClickListener decides whether doClick runs, and doClick ignores the tapped view and
 * the stored binding.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Interval2009ClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    Interval2009ClickListener(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.handleIntervalChanged();
    }
}
