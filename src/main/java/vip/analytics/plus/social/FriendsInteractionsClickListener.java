/*
 * Debounced click handler that opens the friends-only post interactions screen: each accepted
 * click calls showPostMostInteractionsFriendsActivity on the stored HomeActivity, while the
 * binding reference is kept but not read here.
 */
package vip.analytics.plus.social;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsInteractionsClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    FriendsInteractionsClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.showPostMostInteractionsFriendsActivity();
    }
}
