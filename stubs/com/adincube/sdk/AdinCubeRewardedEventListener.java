/* Stand-in for AdinCube's AdinCubeRewardedEventListener: what a rewarded video tells the app. */
package com.adincube.sdk;

public abstract class AdinCubeRewardedEventListener {

    public abstract void onAdFetched();

    public abstract void onAdShown();

    public abstract void onAdCompleted();

    public abstract void onAdClicked();

    public abstract void onError(String error);
}
