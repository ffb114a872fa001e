/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to parseCommentsPage.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PhotoMostCommentsCallback implements GraphRequest.Callback {

    final PhotoMostCommentsActivity activity;
    final HashMap map;

    PhotoMostCommentsCallback(PhotoMostCommentsActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.parseCommentsPage(map, response, this);
    }
}
