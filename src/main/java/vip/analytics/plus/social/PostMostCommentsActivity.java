/*
 * Builds the Comments ranking from the user's own posts. fetchPosts requests posts with up to 500
 * comment authors each, and collectCommenters adds one point and one incrementLikeCount call per
 * comment to a FriendProfile keyed by commenter id. Pages are chained through the same callback
 * until none remain or five have been read, and each return path of collectCommenters, parse
 * errors included, hands the map built so far to onProfileLoaded.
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

import vip.analytics.plus.social.adapter.PostMostCommentsRewardFlow;
import vip.analytics.plus.social.adapter.RewardAdCallback;

/**
 * Loads the Most Comments list item.
 */
public class PostMostCommentsActivity extends BaseActivity {

    RewardAdCallback adSource;
    /**
     * Page cap checked against requestCount; because the counter starts at 1, at most five pages
     * are read.
     */
    private int maxRequests = 5;
    private AtomicInteger requestCount;

    @Override
    void loadData() {
        fetchPosts();
    }

    private void fetchPosts() {

        // Start fetching posts
        requestCount = new AtomicInteger(1);

        // A fresh map and counter on each load, so a reload does not add to earlier totals; the
        // map goes to the callback that the pages report to.
        HashMap<String, FriendProfile> postProfiles = new HashMap<>();

        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/posts",
                new PostMostCommentsCallback(this, postProfiles));
        Bundle parameters = new Bundle();

        // Only comment authors and created_time are requested; collectCommenters never reads
        // created_time.
        parameters.putString("fields", "comments.limit(500){from},created_time");

        // Date bounds from DateRangeStore are sent only when non-empty; otherwise that side of the
        // range stays open.
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getSince())) {
            parameters.putString("since", DateRangeStore.getInstance().getSince());
        }
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getUntil())) {
            parameters.putString("until", DateRangeStore.getInstance().getUntil());
        }
        parameters.putString("limit", "300");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adSource = new PostMostCommentsRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();

        setupList();

        refreshList();
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.comments;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        return FeatureGroups.getInstance().isCommentsEnabled(featureGroup);
    }

    /**
     * Scores one page, then chains or delivers; a null response or body, or a body without data,
     * delivers the totals gathered so far right away.
     */
    final void collectCommenters(HashMap<String, FriendProfile> postProfiles, GraphResponse response, GraphRequest.Callback callback) {

        if (response == null || response.getJSONObject() == null) {
            onProfileLoaded(postProfiles);
            return;
        }

        try {

            if (!response.getJSONObject().has("data")) {
                onProfileLoaded(postProfiles);
                return;
            }

            JSONArray postsData = response.getJSONObject().getJSONArray("data"); // Array of posts

            JSONArray comments;
            String id;
            String name;

            for (int i = 0; i < postsData.length(); i++) {

                // A comments object without a data array makes getJSONArray throw JSONException,
                // which the catch below turns into delivery of the totals so far.
                if (postsData.getJSONObject(i).has("comments")) {
                    // Comments
                    comments = postsData.getJSONObject(i).getJSONObject("comments").getJSONArray("data");

                    // Every comment counts, not just the first few: someone commenting twice on
                    // one post and once on another ends with score 3 and three incrementLikeCount
                    // calls. Comments lacking a from with both id and name are ignored.
                    for (int j = 0; j < comments.length(); j++) {

                        if (comments.getJSONObject(j).has("from")) {
                            JSONObject commenter = comments.getJSONObject(j).getJSONObject("from");
                            if (commenter.has("id") && commenter.has("name")) {
                                id = commenter.getString("id");
                                name = commenter.getString("name");
                                if (postProfiles.containsKey(id)) {
                                    postProfiles.get(id).incrementLikeCount();
                                    postProfiles.get(id).addScore(1);
                                } else {
                                    FriendProfile fbP = new FriendProfile(id, name);
                                    fbP.incrementLikeCount();
                                    fbP.addScore(1);
                                    postProfiles.put(id, fbP);
                                }
                            }
                        }

                    }
                }
            }

            // Start recursive data loading
            GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // getAndIncrement returns the old value: page 1 reads 1 and fetches page 2, page 5
            // reads 5 and delivers; with no next page the counter is not touched.
            if (nextRequest == null || requestCount.getAndIncrement() >= maxRequests) {
                onProfileLoaded(postProfiles);
            } else {
                // The next page reports to the same callback, which must route back here with the
                // same map so counts keep accumulating.
                nextRequest.setCallback(callback);
                nextRequest.executeAsync();
            }

        } catch (JSONException | NullPointerException e) {
            // A malformed page ends loading with the profiles gathered so far.
            Crashlytics.logException(e);
            onProfileLoaded(postProfiles);
        }
    }

    @Override
    String getScreenName() {
        return "Post Comments";
    }
}
