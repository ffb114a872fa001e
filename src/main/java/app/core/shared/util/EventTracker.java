/*
 * Turns each usage event into one info line in the Android log under a fixed tag and keeps no
 * state. Every specific method builds a text, either "kind: detail" or a bare kind, and passes it
 * to track, which is the one place that writes.
 */
package app.core.shared.util;

import android.util.Log;

/**
 * Records named usage events in the Android log.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    private static final EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(String event) {
        Log.i(TAG, event);
    }

    public void trackScreen(String screen) {
        // A null screen name still logs, as the text "null", because string concatenation converts
        // it.
        track("screen_view: " + screen);
    }

    public void trackRefresh(String screen) {
        track("refresh: " + screen);
    }

    public void trackOfferShown(String screen) {
        track("offer_shown: " + screen);
    }

    public void trackNativeOfferShown(String screen) {
        track("native_offer_shown: " + screen);
    }

    public void trackRating(int rating) {
        track("rating: " + rating);
    }

    public void trackRatingLater() {
        track("rating_later");
    }

    /**
     * elapsedMs: the time away from the app after rating.
     */
    public void trackRatingReturn(int elapsedMs) {
        track("rating_return: " + elapsedMs);
    }

    public void trackFeatureEnabled() {
        track("feature_enabled");
    }

    public void trackFeatureDisabled() {
        track("feature_disabled");
    }
}
