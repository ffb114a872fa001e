/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to collectLikers.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PostMostLikesCallback implements GraphRequest.Callback {

    final PostMostLikesActivity activity;
    final HashMap map;

    PostMostLikesCallback(PostMostLikesActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.collectLikers(map, response, this);
    }
}
