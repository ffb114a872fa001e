/*
 * Holds an activity and a map fixed at construction and, for each completed Graph request, passes
 * the response, that map and this callback to parseMostAdmiredPage.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PostMostAdmiredCallback implements GraphRequest.Callback {

    final PostMostAdmiredActivity activity;
    final HashMap map;

    PostMostAdmiredCallback(PostMostAdmiredActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.parseMostAdmiredPage(map, response, this);
    }
}
