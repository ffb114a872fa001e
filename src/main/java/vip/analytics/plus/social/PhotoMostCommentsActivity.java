/*
 * Ranks people by how many comments they left on the user's album photos. loadData resets the page
 * counter, creates an empty map and sends one asynchronous Graph request for /me, covering albums,
 * photos and comment authors. parseCommentsPage adds each page's commenters to that shared map,
 * then either sends the next page with the callback it was given or hands the map to
 * onProfileLoaded. The map and counter belong to a single load, and parseCommentsPage reads the
 * counter that loadData set. onCreate wires the reward ad source and the list before the first
 * refresh.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import lib.app.analytics.core.DateRangeStore;
import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;
import org.analytics.app.core.RankingLists;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.analytics.plus.social.adapter.RewardAdCallback;
import vip.analytics.plus.social.adapter.PhotoMostCommentsRewardFlow;

public class PhotoMostCommentsActivity extends BaseActivity {
    /**
     * Page cap. The counter starts at 1 and is tested with getAndIncrement() < maxPages, so the
     * first page plus at most four follow-ups are read: five pages in all.
     */
    private int maxPages = 5;
    /**
     * Counts pages for the current load; each call to loadData replaces it with a fresh counter at
     * 1.
     */
    private AtomicInteger requestCounter;
    RewardAdCallback adSource;

    @Override
    void loadData() {
        requestCounter = new AtomicInteger(1);
        final HashMap<String, FriendProfile> map = new HashMap<>();
        GraphRequest getPhotosRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),
                "/me",
                new PhotoMostCommentsCallback(this, map));
        Bundle parameters = new Bundle();
        // Date bounds from DateRangeStore become modifiers on photos only when they are set. With
        // since X and no until, the field string is
        // albums{photos.since(X){comments.limit(500){from},created_time}}.
        String since = "";
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getSince()))
            since = String.format(Locale.ENGLISH, ".since(%s)", DateRangeStore.getInstance().getSince());
        String until = "";
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getUntil()))
            until = String.format(Locale.ENGLISH, ".until(%s)", DateRangeStore.getInstance().getUntil());
        parameters.putString("fields", String.format(Locale.ENGLISH, "albums{photos%s%s{comments.limit(500){from},created_time}}", since, until));
        parameters.putString("limit", "300");
        getPhotosRequest.setParameters(parameters);
        getPhotosRequest.executeAsync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adEnabled = false;
        // The reward flow is built with this activity and GROUP_1, and getAdSource returns it
        // later.
        adSource = new PhotoMostCommentsRewardFlow(this, FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();
        setupList();
        refreshList();
    }

    @Override
    String getScreenName() {
        return "Photo Comments";
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.photoCommentsRanking;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    /**
     * Counts commenters on one response page. It then either requests the next page with the same
     * callback or publishes the map; a malformed page publishes it too.
     */
    final void parseCommentsPage(HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback callback) {
        // A missing response or body still publishes what the map holds, so the load still ends;
        // on the first page that map is still empty.
        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(map);
            return;
        }
        try {
            JSONObject responseObject = response.getJSONObject();
            JSONArray albums = null;
            // Each level is checked with has before it is read. A page without albums or album
            // data ends the load with the counts gathered so far.
            if (responseObject.has("albums")) {
                JSONObject albumsObject = responseObject.getJSONObject("albums");
                if (albumsObject.has("data"))
                    albums = albumsObject.getJSONArray("data");
            }
            if (albums == null) {
                onProfileLoaded(map);
                return;
            }
            for (int albumIndex = 0; albumIndex < albums.length(); albumIndex++) {
                JSONArray album = null;
                if (albums.getJSONObject(albumIndex).has("photos")) {
                    JSONObject photosObject = albums.getJSONObject(albumIndex).getJSONObject("photos");
                    if (photosObject.has("data"))
                        album = photosObject.getJSONArray("data");
                }
                if (album != null)
                    for (int photoIndex = 0; photoIndex < album.length(); photoIndex++) {
                        if (album.getJSONObject(photoIndex).has("comments")) {
                            // A comments object without data makes getJSONArray throw. The catch
                            // below then publishes the map, including any counts already added
                            // from this page.
                            JSONArray comments = album.getJSONObject(photoIndex).getJSONObject("comments").getJSONArray("data");
                            for (int commentIndex = 0; commentIndex < comments.length(); commentIndex++)
                                if (comments.getJSONObject(commentIndex).has("from")) {
                                    JSONObject commenter = comments.getJSONObject(commentIndex).getJSONObject("from");
                                    if (commenter.has("id") && commenter.has("name")) {
                                        String id = commenter.getString("id");
                                        String name = commenter.getString("name");
                                        // Each comment counts once. Someone who commented three
                                        // times gets three increments and three addScore(1) calls.
                                        // A repeated id keeps the name first seen for it.
                                        if (map.containsKey(id)) {
                                            map.get(id).incrementLikeCount();
                                            map.get(id).addScore(1);
                                        } else {
                                            FriendProfile friendProfile = new FriendProfile(id, name);
                                            friendProfile.incrementLikeCount();
                                            friendProfile.addScore(1);
                                            map.put(id, friendProfile);
                                        }
                                    }
                                }
                        }
                    }
            }
            // Follow the paging up to maxPages pages, then publish the result.
            GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // The && short-circuits, so the counter advances only when a next page exists.
            if (nextRequest != null && requestCounter.getAndIncrement() < maxPages) {
                nextRequest.setCallback(callback);
                nextRequest.executeAsync();
            } else
                onProfileLoaded(map);
        } catch (JSONException | NullPointerException e) {
            com.crashlytics.android.Crashlytics.logException(e);
            onProfileLoaded(map);
        }
    }

    @Override
    boolean isGroupEnabled(FeatureGroup group) {
        // Whether a feature group is enabled here is decided by the shared FeatureGroups setting
        // for photo comments.
        return FeatureGroups.getInstance().isPhotoCommentsEnabled(group);
    }
}
