/*
 * Ranks people by how much they interact with the user's photos, in two phases that share one map.
 * loadData starts with the photos the user uploaded. parseUploadedPage scores each page and
 * follows paging up to the cap, then calls loadTaggedPhotos, which resets the page counter and
 * requests the photos the user is tagged in. parseTaggedPage scores those pages and finally hands
 * the map to onProfileLoaded. parsePhotos holds the scoring that both phases share. Because the
 * counter field is reset at the start of each phase, each phase gets its own page cap.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.shared.core.common.FeatureGroups.FeatureGroup;
import org.analytics.app.core.RankingLists;
import app.analytics.core.common.TimeUtils;
import lib.app.analytics.core.DateRangeStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.analytics.plus.social.adapter.RewardAdCallback;
import vip.analytics.plus.social.adapter.PhotoMostInteractionsRewardFlow;

public class PhotoMostInteractionsActivity extends BaseActivity {
    /**
     * Pages per phase. The counter starts at 1 and advances on each follow-up, so only values 1
     * and 2 pass getAndIncrement() < 3, and each phase reads at most three pages.
     */
    private int maxPages = 3;
    private AtomicInteger requestCounter;
    RewardAdCallback adSource;

    protected void loadUploadedPhotos() {
        requestCounter = new AtomicInteger(1);
        final HashMap<String, FriendProfile> map = new HashMap<>();
        GraphRequest getPhotosRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),
                "/me/photos", new PhotoMostInteractionsUploadedCallback(this, map));
        Bundle parameters = new Bundle();
        // The uploaded phase asks for up to 1000 reactions and comments per photo and sends no
        // since or until, so the date range does not limit it.
        parameters.putString("fields", "reactions.limit(1000){id,name},comments.limit(1000){from},tags{id,name},from,created_time");
        parameters.putString("type", "uploaded");
        parameters.putString("limit", "77");
        getPhotosRequest.setParameters(parameters);
        getPhotosRequest.executeAsync();
    }

    @Override
    protected void loadData() {
        loadUploadedPhotos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adEnabled = false;
        // Built with this activity and GROUP_1; getAdSource returns it.
        adSource = new PhotoMostInteractionsRewardFlow(this, FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();
        vipOnly = true;
        setupList();
        refreshList();
        // The interval label is hidden on this screen. Only the tagged phase sends the date range;
        // the uploaded phase does not.
        tvInterval.setVisibility(View.GONE);
    }

    @Override
    String getScreenName() {
        return "Photo Interactions";
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.photoInteractionsRanking;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    final void parseUploadedPage(HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback callback) {
        // A missing response ends the whole load here: the map is published and the tagged phase
        // never runs. By contrast, a page that merely lacks data, or fails to parse, moves on to
        // tagged photos.
        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(map);
            return;
        }
        try {
            JSONArray data = null;
            if (response.getJSONObject().has("data")) data = response.getJSONObject().getJSONArray("data");
            if (data == null) {
                loadTaggedPhotos(map);
                return;
            }
            parsePhotos(map, data);
            // After the uploaded photos, continue with the photos the user is tagged in.
            GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // Example: uploaded pages 1 and 2 pass the cap with counter values 1 and 2. After page
            // 3 the test 3 < 3 fails, and the tagged phase begins with the counter back at 1.
            if (nextRequest != null && requestCounter.getAndIncrement() < maxPages) {
                nextRequest.setCallback(callback);
                nextRequest.executeAsync();
            } else {
                loadTaggedPhotos(map);
            }
        } catch (JSONException | NullPointerException e) {
            com.crashlytics.android.Crashlytics.logException(e);
            // A malformed uploaded page also moves on to the tagged phase.
            loadTaggedPhotos(map);
        }
    }

    protected void loadTaggedPhotos(HashMap<String, FriendProfile> map) {
        // Resetting here gives the tagged phase its own three-page cap instead of whatever count
        // the uploaded phase left behind.
        requestCounter = new AtomicInteger(1);
        GraphRequest getPhotosRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/photos", new PhotoMostInteractionsTaggedCallback(this, map));
        Bundle parameters = new Bundle();
        // The tagged phase uses smaller per-photo limits of 500. It passes since and until as
        // request parameters only when DateRangeStore holds non-empty values.
        parameters.putString("fields", "reactions.limit(500){id,name},comments.limit(500){from},tags{id,name},from,created_time");
        parameters.putString("type", "tagged");
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getSince()))
            parameters.putString("since", DateRangeStore.getInstance().getSince());
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getUntil()))
            parameters.putString("until", DateRangeStore.getInstance().getUntil());
        parameters.putString("limit", "77");
        getPhotosRequest.setParameters(parameters);
        getPhotosRequest.executeAsync();
    }

    /**
     * Scores one page of photos into the map. Each entry is weighted by the photo's created_time
     * passed through TimeUtils.parseTime, and a photo without created_time contributes nothing.
     * Per photo, the author scores rank 11, each tagged person 8, each comment author 5 and each
     * reactor 3. A reaction also raises the admirer count, and a comment raises the like count.
     * One person can collect several of these from the same photo.
     */
    private void parsePhotos(HashMap<String, FriendProfile> map, JSONArray data) throws JSONException {
        for (int photoIndex = 0; photoIndex < data.length(); photoIndex++) {
            JSONObject photo = data.getJSONObject(photoIndex);
            if (photo.has("created_time")) {
                // The same weight is used for every role on this photo, so only the rank argument
                // distinguishes the roles.
                int weight = TimeUtils.parseTime(photo.getString("created_time"));
                if (photo.has("from")) {
                    JSONObject fromObject = photo.getJSONObject("from");
                    if (fromObject.has("id") && fromObject.has("name")) {
                        String id = fromObject.getString("id");
                        String name = fromObject.getString("name");
                        // Ids are merged across photos, pages and both phases. The name kept is
                        // the one from the first entry created for that id.
                        if (map.containsKey(id)) {
                            map.get(id).addScoreFromRank(11, weight);
                        } else {
                            FriendProfile friendProfile = new FriendProfile(id, name);
                            friendProfile.addScoreFromRank(11, weight);
                            map.put(id, friendProfile);
                        }
                    }
                }
                // Tags, reactions and comments are each read only when the object and its data
                // array are present. An entry is skipped if it lacks id or name, and a comment is
                // also skipped if it lacks from.
                if (photo.has("tags") && photo.getJSONObject("tags").has("data")) {
                    JSONArray tags = photo.getJSONObject("tags").getJSONArray("data");
                    for (int itemIndex = 0; itemIndex < tags.length(); itemIndex++) {
                        JSONObject fromObject = tags.getJSONObject(itemIndex);
                        if (fromObject.has("id") && fromObject.has("name")) {
                            String id = fromObject.getString("id");
                            String name = fromObject.getString("name");
                            if (map.containsKey(id)) {
                                map.get(id).addScoreFromRank(8, weight);
                            } else {
                                FriendProfile friendProfile = new FriendProfile(id, name);
                                friendProfile.addScoreFromRank(8, weight);
                                map.put(id, friendProfile);
                            }
                        }
                    }
                }
                // Example: a friend who reacts once and comments once on one photo gets
                // addScoreFromRank(3, w) and addScoreFromRank(5, w) with the same w, plus one
                // admirer increment and one like increment.
                if (photo.has("reactions") && photo.getJSONObject("reactions").has("data")) {
                    JSONArray reactions = photo.getJSONObject("reactions").getJSONArray("data");
                    for (int itemIndex = 0; itemIndex < reactions.length(); itemIndex++) {
                        JSONObject fromObject = reactions.getJSONObject(itemIndex);
                        if (fromObject.has("id") && fromObject.has("name")) {
                            String id = fromObject.getString("id");
                            String name = fromObject.getString("name");
                            if (map.containsKey(id)) {
                                map.get(id).incrementAdmirerCount();
                                map.get(id).addScoreFromRank(3, weight);
                            } else {
                                FriendProfile friendProfile = new FriendProfile(id, name);
                                friendProfile.incrementAdmirerCount();
                                friendProfile.addScoreFromRank(3, weight);
                                map.put(id, friendProfile);
                            }
                        }
                    }
                }
                if (photo.has("comments") && photo.getJSONObject("comments").has("data")) {
                    JSONArray comments = photo.getJSONObject("comments").getJSONArray("data");
                    for (int itemIndex = 0; itemIndex < comments.length(); itemIndex++) {
                        if (comments.getJSONObject(itemIndex).has("from")) {
                            JSONObject commenter = comments.getJSONObject(itemIndex).getJSONObject("from");
                            if (commenter.has("id") && commenter.has("name")) {
                                String id = commenter.getString("id");
                                String name = commenter.getString("name");
                                if (map.containsKey(id)) {
                                    map.get(id).incrementLikeCount();
                                    map.get(id).addScoreFromRank(5, weight);
                                } else {
                                    FriendProfile friendProfile = new FriendProfile(id, name);
                                    friendProfile.incrementLikeCount();
                                    friendProfile.addScoreFromRank(5, weight);
                                    map.put(id, friendProfile);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Final phase. It always ends by publishing the map, whether paging runs out, the page cap is
     * reached, a page has no data or a page is malformed.
     */
    final void parseTaggedPage(HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback callback) {
        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(map);
            return;
        }
        try {
            JSONArray data = null;
            if (response.getJSONObject().has("data")) data = response.getJSONObject().getJSONArray("data");
            if (data == null) {
                onProfileLoaded(map);
                return;
            }
            parsePhotos(map, data);
            GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // Same cap as the uploaded phase, counted from the reset done in loadTaggedPhotos.
            if (nextRequest != null && requestCounter.getAndIncrement() < maxPages) {
                nextRequest.setCallback(callback);
                nextRequest.executeAsync();
            } else onProfileLoaded(map);
        } catch (JSONException | NullPointerException e) {
            // The failure is logged, and the map is published with anything already added from the
            // failing page.
            com.crashlytics.android.Crashlytics.logException(e);
            onProfileLoaded(map);
        }
    }

    @Override
    boolean isGroupEnabled(FeatureGroup group) {
        // Every feature group counts as enabled on this screen.
        return true;
    }
}
