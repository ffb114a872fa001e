/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to handleResponse.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PhotoMostTaggedCallback implements GraphRequest.Callback {

    final PhotoMostTaggedActivity activity;
    final HashMap map;

    PhotoMostTaggedCallback(PhotoMostTaggedActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.handleResponse(map, response, this);
    }
}
