/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to collectCommenters.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PostMostCommentsCallback implements GraphRequest.Callback {

    final PostMostCommentsActivity activity;
    final HashMap map;

    PostMostCommentsCallback(PostMostCommentsActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.collectCommenters(map, response, this);
    }
}
