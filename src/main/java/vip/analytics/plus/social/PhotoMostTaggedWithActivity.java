/*
 * Ranks the people who appear with the user in photos the user is tagged in. Each photo gives a
 * point to its uploader (the from field) and to each person in its tag list. loadData resets the
 * page counter and creates the shared map that goes to the request's callback. handleResponse
 * passes each page's data array to parseFromAndTags and follows next-page links for at most three
 * pages. It delivers the accumulated map to onProfileLoaded when paging ends or when a response is
 * empty or malformed. The overrides bind the screen to RankingLists.photoTaggedWith and its
 * feature group.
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
import vip.analytics.plus.social.adapter.PhotoMostTaggedWithRewardFlow;

public class PhotoMostTaggedWithActivity extends BaseActivity {
    RewardAdCallback adSource;
    private AtomicInteger pageCounter;
    /**
     * Compared with the counter's value before it increments, starting at 1, this allows at most
     * three pages per load.
     */
    private int maxPages = 3;

    @Override
    protected void loadData() {
        // A fresh counter and map per load keep a reload from continuing old paging state or old
        // scores.
        pageCounter = new AtomicInteger(1);
        final HashMap<String, FriendProfile> map = new HashMap<>();
        final GraphRequest graphRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/photos", new PhotoMostTaggedWithCallback(this, map));
        Bundle parameters = new Bundle();
        // The from field is requested so the uploader of each photo can be scored, alongside the
        // tagged people.
        parameters.putString("fields", "tags{id,name},from,created_time");
        // The type tagged selects photos the user is tagged in, unlike the uploaded type that the
        // other photo rankings use.
        parameters.putString("type", "tagged");
        // Bounds from the range store are sent only when non-empty; an unset one leaves that end
        // of the range open.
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
        adSource = new PhotoMostTaggedWithRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();
        setupList();

        refreshList();
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.photoTaggedWith;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        return FeatureGroups.getInstance().isPhotoTaggedWithEnabled(featureGroup);
    }

    /**
     * Runs once per page and accumulates into the shared map. Results are delivered once paging
     * stops, a page lacks a data array or a page is malformed.
     */
    final void handleResponse(final HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback graphRequestCallback) {
        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(map);
            return;
        }

        // No data array means no more results, so the map is delivered as it is rather than
        // treated as an error.
        JSONArray jsonArray = null;
        try {
            if (response.getJSONObject().has("data")) {
                jsonArray = response.getJSONObject().getJSONArray("data");
            }
            if (jsonArray == null) {
                onProfileLoaded(map);
                return;
            }
            // Parsing writes straight into the shared map, so scores from earlier pages stay and
            // the next page adds onto them.
            parseFromAndTags(map, jsonArray);

            final GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // Because of the short-circuit, the counter only moves when there is a next page; the
            // same callback is set on it so its results reach the same map.
            if (nextRequest != null && pageCounter.getAndIncrement() < maxPages) {
                nextRequest.setCallback(graphRequestCallback);
                nextRequest.executeAsync();
            } else {
                onProfileLoaded(map);
            }
        } catch (JSONException | NullPointerException e) {
            // The exception is logged and whatever was parsed before it, including part of the
            // current page, is still delivered.
            Crashlytics.logException(e);
            onProfileLoaded(map);
        }
    }

    /**
     * Scores each photo's uploader and each tagged person with one point apiece. Someone who both
     * uploaded a photo and is tagged in it gets 2 from that photo. Entries without both id and
     * name are ignored.
     */
    private void parseFromAndTags(final HashMap<String, FriendProfile> map, final JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            // The uploader is read from the from object; a photo without from still has its tags
            // scored below.
            if (jsonObject.has("from")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("from");
                if (jsonObject1.has("id") && jsonObject1.has("name")) {
                    final String userID = jsonObject1.getString("id");
                    final String userName = jsonObject1.getString("name");
                    if (map.containsKey(userID)) {
                        map.get(userID).addScore(1);
                    } else {
                        final FriendProfile friendProfile = new FriendProfile(userID, userName);
                        friendProfile.addScore(1);
                        map.put(userID, friendProfile);
                    }
                }
            }
            // Tags are scored the same way as the uploader, so a person tagged in three fetched
            // photos gains 3.
            if (jsonObject.has("tags")) {
                if (jsonObject.getJSONObject("tags").has("data")) {
                    JSONArray jsonArray1 = jsonObject.getJSONObject("tags").getJSONArray("data");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                        if (jsonObject2.has("id") && jsonObject2.has("name")) {
                            final String userID = jsonObject2.getString("id");
                            final String userName = jsonObject2.getString("name");
                            if (map.containsKey(userID)) {
                                map.get(userID).addScore(1);
                            } else {
                                final FriendProfile friendProfile = new FriendProfile(userID, userName);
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
        return "Photo Tagged With";
    }
}
