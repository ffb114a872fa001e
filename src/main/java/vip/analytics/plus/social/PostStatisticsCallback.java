/*
 * Routes each completed feed page to parseFeedPage with the map fixed at construction;
 * parseFeedPage sets this same callback on the next page, so every page fills one map.
 */
package vip.analytics.plus.social;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;

class PostStatisticsCallback implements GraphRequest.Callback {

    final PostStatisticsActivity activity;
    final HashMap map;

    PostStatisticsCallback(PostStatisticsActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        activity.parseFeedPage(map, response, this);
    }
}
