/*
 * Builds a ranking of the people who liked the user's uploaded photos. It queries the Graph API
 * photo edge, counts each like into a map keyed by user id, and follows next-page links up to a
 * page cap. requestPhotoLikes starts a fresh counter and map and gives the map to the callback it
 * creates. handleResponse adds each page to that map and hands the whole map to onProfileLoaded
 * once paging stops or a page can't be read. The overrides tie the screen to
 * RankingLists.photoLikes and to the photo-likes feature group.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lib.app.analytics.core.DateRangeStore;
import app.shared.core.common.FeatureGroups;
import org.analytics.app.core.RankingLists;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.analytics.plus.social.adapter.RewardAdCallback;
import vip.analytics.plus.social.adapter.PhotoMostLikesRewardFlow;

public class PhotoMostLikesActivity extends BaseActivity {
    RewardAdCallback adSource;
    /**
     * Number of the page being handled, reset to 1 on each load; handleResponse reads and advances
     * it to decide whether another page is fetched.
     */
    private AtomicInteger pageCounter;
    /**
     * Caps pages per load: the counter starts at 1 and a next page is requested only while its
     * pre-increment value is below 5, so at most pages 1 through 5 are read.
     */
    private int maxPages = 5;

    void requestPhotoLikes() {
        // Reset before the request so a reload counts pages from the first one again; the new map
        // likewise keeps a reload from adding onto earlier counts.
        pageCounter = new AtomicInteger(1);
        final HashMap<String, FriendProfile> map = new HashMap<>();
        final GraphRequest graphRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/photos", new PhotoMostLikesCallback(this, map));
        Bundle parameters = new Bundle();
        // The likes.limit(500) field expansion bounds how many likers come back per photo, and
        // created_time is returned with each photo.
        parameters.putString("fields", "likes.limit(500){id,name},created_time");
        parameters.putString("type", "uploaded");
        // Date bounds come from the shared range store and are sent only when non-empty, so an
        // unset since or until leaves that side of the range open.
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getSince())) {
            parameters.putString("since", DateRangeStore.getInstance().getSince());
        }
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getUntil())) {
            parameters.putString("until", DateRangeStore.getInstance().getUntil());
        }
        parameters.putString("limit", "300");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    protected void loadData() {
        requestPhotoLikes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adEnabled = false;
        adSource = new PhotoMostLikesRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();
        setupList();

        refreshList();
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.photoLikes;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        return FeatureGroups.getInstance().isPhotoLikesEnabled(featureGroup);
    }

    /**
     * Runs once per page. The same map collects results across all pages, and onProfileLoaded runs
     * once, when paging stops, a page has no data array or a page is malformed.
     */
    final void handleResponse(final HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback graphRequestCallback) {
        // A null response or null getJSONObject() ends the load with whatever the map holds so far.
        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(map);
            return;
        }

        // A response object without a data array is treated as the end of results, not as an
        // error, and delivers the map as it stands.
        JSONArray jsonArray = null;
        try {
            if (response.getJSONObject().has("data")) {
                jsonArray = response.getJSONObject().getJSONArray("data");
            }
            if (jsonArray == null) {
                onProfileLoaded(map);
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("likes")) {
                    if (jsonObject.getJSONObject("likes").has("data")) {
                        JSONArray jsonArray1 = jsonObject.getJSONObject("likes").getJSONArray("data");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            if (jsonObject1.has("id") && jsonObject1.has("name")) {
                                final String userID = jsonObject1.getString("id");
                                final String userName = jsonObject1.getString("name");
                                // Each like adds one to both the admirer count and the score, so
                                // someone who liked three of the fetched photos ends with 3 in
                                // each.
                                if (map.containsKey(userID)) {
                                    map.get(userID).incrementAdmirerCount();
                                    map.get(userID).addScore(1);
                                } else {
                                    final FriendProfile friendProfile = new FriendProfile(userID, userName);
                                    friendProfile.incrementAdmirerCount();
                                    friendProfile.addScore(1);
                                    map.put(userID, friendProfile);
                                }
                            }
                        }
                    }
                }
            }
            // The && short-circuits, so the counter advances only when a next page exists; passing
            // the same callback on keeps later pages feeding the same map.
            final GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            if (nextRequest != null && pageCounter.getAndIncrement() < maxPages) {
                nextRequest.setCallback(graphRequestCallback);
                nextRequest.executeAsync();
            } else {
                onProfileLoaded(map);
            }
        } catch (JSONException | NullPointerException e) {
            Crashlytics.logException(e);
            onProfileLoaded(map);
        }
    }

    @Override
    String getScreenName() {
        return "Photo Likes";
    }
}
