/* Stand-in for AdinCube's ad entry point: a rewarded video that is always there to watch, and an interstitial that shows nothing. */
package com.adincube.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdinCube {

    private AdinCube() {
    }

    public static final class Rewarded {
        private static AdinCubeRewardedEventListener listener;
        private static boolean ready;

        private Rewarded() {
        }

        public static void setEventListener(AdinCubeRewardedEventListener eventListener) {
            listener = eventListener;
        }

        /**
         * Makes a video ready and tells the listener on the main thread.
         */
        public static void fetch(Activity activity) {
            ready = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onAdFetched();
            });
        }

        public static boolean isReady(Activity activity) {
            return ready;
        }

        /**
         * Plays the ready video to its end: it is used up, and the listener hears shown, then
         * completed. Does nothing when no video is ready.
         */
        public static void show(Activity activity) {
            if (!ready) return;
            ready = false;
            if (listener != null) {
                listener.onAdShown();
                listener.onAdCompleted();
            }
        }
    }

    public static final class Interstitial {

        private Interstitial() {
        }

        public static void show(Activity activity) {
            Log.i("AdinCube", "Interstitial on " + activity.getClass().getSimpleName());
        }
    }
}
