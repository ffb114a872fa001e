/*
 * Passes each completed Graph response, with the map fixed at construction, this callback and a
 * page number, to parseBestFriendsPage. withPage sets that number and returns this callback for
 * attaching to a request; until it is called, the number is 0.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PostBestFriendsOnceCallback implements GraphRequest.Callback {

    final PostBestFriendsOnceActivity activity;
    final HashMap map;
    int pageIndex;

    PostBestFriendsOnceCallback(PostBestFriendsOnceActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.parseBestFriendsPage(map, response, this, pageIndex);
    }

    // returns this callback, never null
    GraphRequest.Callback withPage(int page) {
        pageIndex = page;
        return this;
    }
}
