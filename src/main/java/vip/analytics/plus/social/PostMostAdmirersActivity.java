/*
 * Builds the Admirers ranking from the user's feed. loadData starts a paged Graph API request for
 * posts with their reactions, comments, tags and author, and collectAdmirers scores each page into
 * a map of FriendProfile keyed by id. Authors and story-tagged users are weighted by post age
 * through addScoreFromRank, while the last seven reactions and first three comments in array order
 * add fixed points, with a triple share for the first one scored. collectAdmirers chains the next
 * page through the given callback until pages run out or five have been read, and each return path
 * it has, including parse errors, ends in onProfileLoaded with the map gathered so far. loadData
 * must run before collectAdmirers because it creates the request counter.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lib.app.analytics.core.DateRangeStore;
import app.shared.core.common.FeatureGroups;
import org.analytics.app.core.RankingLists;
import app.analytics.core.common.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.analytics.plus.social.adapter.PostMostAdmirersRewardFlow;
import vip.analytics.plus.social.adapter.RewardAdCallback;

/**
 * Loads the Admirers list.
 */
public class PostMostAdmirersActivity extends BaseActivity {

    /**
     * Reward ad flow for this screen, created in onCreate; getAdSource returns null before that.
     */
    RewardAdCallback adSource;
    /**
     * Page cap: with requestCount starting at 1, pages 1 to 4 each fetch a next page and page 5
     * delivers, so at most five pages are read.
     */
    private int maxRequests = 5;
    /**
     * Counts pages across the chain of async responses; loadData replaces it with a fresh counter
     * so a reload starts its cap from 1 again.
     */
    private AtomicInteger requestCount;

    @Override
    void loadData() {

        requestCount = new AtomicInteger(1);

        // One map per load, handed to the callback; every page adds into it, so scores for the
        // same id accumulate across pages instead of restarting.
        HashMap<String, FriendProfile> postProfiles = new HashMap<>();

        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/feed",
                new PostMostAdmirersCallback(this, postProfiles));
        Bundle parameters = new Bundle();

        // Asks for up to 500 reactions (id and name) and 500 comment authors per post, plus the
        // created_time, from, story_tags and with_tags fields that collectAdmirers reads.
        parameters.putString("fields", "reactions.limit(500){id,name},comments.limit(500){from},created_time,from,story_tags,with_tags");

        // The date bounds from the shared DateRangeStore are sent only when set; a null or empty
        // value leaves that side of the range open.
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getSince())) {
            parameters.putString("since", DateRangeStore.getInstance().getSince());
        }
        if (!TextUtils.isEmpty(DateRangeStore.getInstance().getUntil())) {
            parameters.putString("until", DateRangeStore.getInstance().getUntil());
        }
        // Up to 300 posts per page.
        parameters.putString("limit", "300");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad source is assigned before the ad holder, list setup and refresh run, so
        // getAdSource no longer returns null during those steps.
        adSource = new PostMostAdmirersRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();

        setupList();

        refreshList();
    }

    @Override
    List<FriendProfile> getItems() {
        // Returns the shared static RankingLists.admirers list, so this screen and any other
        // reader of RankingLists see the same list object.
        return RankingLists.admirers;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        return FeatureGroups.getInstance().isAdmirersEnabled(featureGroup);
    }

    /**
     * Scores one page of posts into postProfiles, then either chains the next page through
     * callback or delivers the map. A missing logged-in Profile, a null response or JSON body, or
     * a body without data each deliver what was gathered so far, so these cases end the load
     * instead of leaving it waiting.
     */
    final void collectAdmirers(HashMap<String, FriendProfile> postProfiles, GraphResponse response, GraphRequest.Callback callback) {

        if (Profile.getCurrentProfile() == null) {
            onProfileLoaded(postProfiles);
            return;
        }
        // Used below to skip story tags on posts the logged-in user wrote.
        String loggedInId = Profile.getCurrentProfile().getId();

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

            String id; // Facebook id; Profile unique identifier
            String name; // Facebook name; Profile full_name
            String from_id;
            String type;

            for (int i = 0; i < postsData.length(); i++) {

                int multiplier;

                // Posts without a creation time are skipped
                if (!postsData.getJSONObject(i).has("created_time")) {
                    continue;
                }
                String created_time = postsData.getJSONObject(i).getString("created_time");
                // Age-based weight passed to addScoreFromRank for authors and story-tagged users;
                // reaction and comment points do not use it.
                int timeScore = TimeUtils.parseTime(created_time);

                //
                // Collect Every Post Author
                //
                if (postsData.getJSONObject(i).has("from")) {
                    JSONObject author = postsData.getJSONObject(i).getJSONObject("from");
                    // Every post author with both id and name is scored, the logged-in user
                    // included when they wrote the post.
                    if (author.has("id") && author.has("name")) {
                        id = author.getString("id");
                        name = author.getString("name");
                        if (postProfiles.containsKey(id)) {
                            postProfiles.get(id).addScoreFromRank(2, timeScore);
                        } else {
                            FriendProfile fbP = new FriendProfile(id, name);
                            fbP.addScoreFromRank(2, timeScore);
                            postProfiles.put(id, fbP);
                        }
                    }
                }

                //
                // Collect Every Post Story Tags of Others
                //
                if (postsData.getJSONObject(i).has("story_tags") && !postsData.getJSONObject(i).has("with_tags")) {
                    // Story tags only count on posts that have no with_tags; posts carrying
                    // with_tags skip this block entirely.
                    JSONArray story_tags = postsData.getJSONObject(i).getJSONArray("story_tags");
                    from_id = "";

                    if (postsData.getJSONObject(i).has("from")) {
                        JSONObject from = postsData.getJSONObject(i).getJSONObject("from");
                        from_id = from.getString("id");
                    }

                    // Skip this if the post author is the currently logged in user.
                    if (!from_id.equals(loggedInId)) {
                        for (int j = 0; j < story_tags.length(); j++) {
                            JSONObject tag = story_tags.getJSONObject(j);
                            if (tag.has("id") && tag.has("name")) {

                                id = tag.getString("id");
                                name = tag.getString("name");
                                type = "";

                                if (tag.has("type")) {
                                    type = tag.getString("type");
                                }

                                // Only tags whose type is user are scored; a tag with no type gets
                                // an empty type and is skipped, as are tags of any other type.
                                if (type.equals("user")) {

                                    // The Pages (public figures) cannot be added this way.
                                    if (postProfiles.containsKey(id)) {
                                        postProfiles.get(id).addScoreFromRank(2, timeScore);
                                    } else {
                                        FriendProfile fbP = new FriendProfile(id, name);
                                        fbP.addScoreFromRank(2, timeScore);
                                        postProfiles.put(id, fbP);
                                    }

                                }

                            }
                        }
                    }

                }

                //
                // Collect Every Reaction
                //
                if (postsData.getJSONObject(i).has("reactions")) {
                    if (postsData.getJSONObject(i).getJSONObject("reactions").has("data")) {

                        JSONArray reactions = postsData.getJSONObject(i).getJSONObject("reactions").getJSONArray("data");

                        // Looks at no more than the last 7 reactions, walking backwards from the
                        // end: with 10 reactions j runs 9 down to 3, with 4 it runs 3 down to 0,
                        // and with none the loop does not run.
                        int numReactionsToCheck = 7;
                        if (reactions.length() > numReactionsToCheck) {
                        } else {
                            numReactionsToCheck = reactions.length();
                        }

                        // The first reaction reached that has id and name (the last in the array
                        // when valid) scores 8 × 3 = 24, and every later one 8, because multiplier
                        // drops to 1 only after a scored entry; entries missing id or name pass
                        // the triple share on.
                        multiplier = 3;
                        for (int j = reactions.length() - 1; j >= reactions.length() - numReactionsToCheck; j--) {
                            JSONObject reaction = reactions.getJSONObject(j);
                            if (reaction.has("id") && reaction.has("name")) {
                                id = reaction.getString("id");
                                name = reaction.getString("name");
                                if (postProfiles.containsKey(id)) {
                                    postProfiles.get(id).addScore(8 * multiplier);
                                } else {
                                    FriendProfile fbP = new FriendProfile(id, name);
                                    fbP.addScore(8 * multiplier);
                                    postProfiles.put(id, fbP);
                                }
                                multiplier = 1;
                            }
                        }
                    }
                }

                //
                // Collect Every Comment
                //
                if (postsData.getJSONObject(i).has("comments")) {
                    if (postsData.getJSONObject(i).getJSONObject("comments").has("data")) {

                        JSONArray comments = postsData.getJSONObject(i).getJSONObject("comments").getJSONArray("data");

                        // Looks at the first three comments, from index 2 down to 0: with 5
                        // comments j runs 2, 1, 0; with 2 comments beginAt is 1; with none it is
                        // -1 and nothing runs.
                        int beginAt = 2;
                        if (comments.length() < 3) {
                            beginAt = comments.length() - 1;
                        }

                        // The first commenter scored (index 2 when valid) gets 6 × 3 = 18 and the
                        // rest 6 each; someone who both reacted and commented on a post collects
                        // both amounts.
                        multiplier = 3;
                        for (int j = beginAt; j >= 0; j--) {
                            if (comments.getJSONObject(j).has("from")) {
                                JSONObject commenter = comments.getJSONObject(j).getJSONObject("from");
                                if (commenter.has("id") && commenter.has("name")) {
                                        id = commenter.getString("id");
                                        name = commenter.getString("name");
                                        if (postProfiles.containsKey(id)) {
                                            postProfiles.get(id).addScore(6 * multiplier);
                                        } else {
                                            FriendProfile fbP = new FriendProfile(id, name);
                                            fbP.addScore(6 * multiplier);
                                            postProfiles.put(id, fbP);
                                        }
                                        multiplier = 1;
                                }
                            }
                        }

                    }
                }

            }

            // Start recursive data loading
            GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // getAndIncrement returns the old value before bumping it: page 1 reads 1 and fetches
            // page 2, page 5 reads 5 and delivers. With no next page the || short-circuits and the
            // counter is left unchanged.
            if (nextRequest == null || requestCount.getAndIncrement() >= maxRequests) {
                onProfileLoaded(postProfiles);
            } else {
                // The next page reports to the callback passed in, so that callback must be the
                // handler that calls this method again with the same map for scores to keep adding
                // up.
                nextRequest.setCallback(callback);
                nextRequest.executeAsync();
            }

        } catch (JSONException | NullPointerException e) {
            // A malformed page delivers what was gathered so far, as an empty page does.
            Crashlytics.logException(e);
            onProfileLoaded(postProfiles);
        }
    }

    @Override
    String getScreenName() {
        return "Post Admirers";
    }
}
