/*
 * Ranks the people tagged in the user's uploaded photos by how many of those photos tag them.
 * loadData resets the page counter and creates a map that it passes to the request's callback.
 * handleResponse takes each page's data array, lets parseTags add one point per tag to the map,
 * and follows next-page links until three pages have been read. It then hands the accumulated map
 * to onProfileLoaded, which it also does when a response is empty or malformed. The overrides
 * connect the screen to RankingLists.photoTagged and the photo-tagged feature group.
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
import vip.analytics.plus.social.adapter.PhotoMostTaggedRewardFlow;

public class PhotoMostTaggedActivity extends BaseActivity {
    RewardAdCallback adSource;
    private AtomicInteger pageCounter;
    /**
     * With the counter starting at 1 and compared before incrementing, at most three pages of up
     * to 300 photos each are read per load.
     */
    private int maxPages = 3;

    @Override
    protected void loadData() {
        // Resetting the counter and creating a new map on each load keeps a reload from continuing
        // an earlier page count or adding onto old scores.
        pageCounter = new AtomicInteger(1);
        final HashMap<String, FriendProfile> map = new HashMap<>();
        final GraphRequest graphRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/photos", new PhotoMostTaggedCallback(this, map));
        Bundle parameters = new Bundle();
        // Only the tags with their ids and names are needed for scoring; created_time is requested
        // alongside.
        parameters.putString("fields", "tags{id,name},created_time");
        parameters.putString("type", "uploaded");
        // since and until are added only when the range store holds a non-empty value, so an unset
        // bound leaves the query open on that side.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adEnabled = false;
        adSource = new PhotoMostTaggedRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();
        setupList();

        refreshList();
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.photoTagged;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        return FeatureGroups.getInstance().isPhotoTaggedEnabled(featureGroup);
    }

    /**
     * Runs once per page with the map shared across pages. onProfileLoaded runs once, when paging
     * ends, the data array is missing or a page is malformed.
     */
    final void handleResponse(final HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback graphRequestCallback) {
        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(map);
            return;
        }

        // A missing data array ends the load with the map collected so far instead of raising an
        // error.
        JSONArray jsonArray = null;
        try {
            if (response.getJSONObject().has("data")) {
                jsonArray = response.getJSONObject().getJSONArray("data");
            }
            if (jsonArray == null) {
                onProfileLoaded(map);
                return;
            }

            // parseTags changes the map in place, so if it throws partway, the entries it already
            // added are kept for the delivery in the catch block.
            parseTags(map, jsonArray);

            final GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // The counter is advanced only when a next page exists, because && stops before
            // getAndIncrement when nextRequest is null.
            if (nextRequest != null && pageCounter.getAndIncrement() < maxPages) {
                nextRequest.setCallback(graphRequestCallback);
                nextRequest.executeAsync();
            } else {
                onProfileLoaded(map);
            }
        } catch (JSONException | NullPointerException e) {
            // The failure is logged and the partial map still goes to onProfileLoaded, so the
            // screen receives a result even for a bad page.
            Crashlytics.logException(e);
            onProfileLoaded(map);
        }
    }

    /**
     * Adds one point per tag appearance, keyed by tagged user id. Tags missing an id or name are
     * skipped. JSONException is thrown up to handleResponse so one bad entry stops the whole page.
     */
    private void parseTags(final HashMap<String, FriendProfile> map, final JSONArray jsonArray) throws JSONException {
        FriendProfile friendProfile;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if (jsonObject.has("tags")) {
                if (jsonObject.getJSONObject("tags").has("data")) {
                    JSONArray jsonArray1 = jsonObject.getJSONObject("tags").getJSONArray("data");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                        if (jsonObject1.has("id") && jsonObject1.has("name")) {
                            final String userID = jsonObject1.getString("id");
                            final String userName = jsonObject1.getString("name");
                            // The stored profile is null-checked before scoring; a new id starts
                            // with score 1, so a person tagged in four photos ends at 4.
                            if (map.containsKey(userID)) {
                                friendProfile = map.get(userID);
                                if (friendProfile != null) {
                                    friendProfile.addScore(1);
                                }
                            } else {
                                // Unlike the likes ranking, no admirer count is touched here; only
                                // the score grows.
                                friendProfile = new FriendProfile(userID, userName);
                                friendProfile.addScore(1);
                                map.put(userID, friendProfile);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    String getScreenName() {
        return "Photo Tagged";
    }
}
