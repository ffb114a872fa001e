/*
 * Calls HomeActivity.showPhotoMostLikesActivity when its view is tapped. Taps pass through the
 * debouncing base class first, and the tapped view is ignored.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoMostLikesClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    PhotoMostLikesClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showPhotoMostLikesActivity();
    }
}
