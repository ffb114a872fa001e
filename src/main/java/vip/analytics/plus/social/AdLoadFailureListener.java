/*
 * Ad listener subclass that keeps the MixedAdListAdapter passed to its constructor in a final
 * field named controller.
 */
package vip.analytics.plus.social;

import com.google.android.gms.ads.AdListener;

class AdLoadFailureListener extends AdListener {
    final MixedAdListAdapter controller;

    AdLoadFailureListener(MixedAdListAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
