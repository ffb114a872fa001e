/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to collectAdmirers.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PostMostAdmirersCallback implements GraphRequest.Callback {

    final PostMostAdmirersActivity activity;
    final HashMap map;

    PostMostAdmirersCallback(PostMostAdmirersActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.collectAdmirers(map, response, this);
    }
}
