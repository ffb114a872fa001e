/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to parseTaggedPage.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PhotoMostInteractionsTaggedCallback implements GraphRequest.Callback {

    final PhotoMostInteractionsActivity activity;
    final HashMap map;

    PhotoMostInteractionsTaggedCallback(PhotoMostInteractionsActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.parseTaggedPage(map, response, this);
    }
}
