/*
 * Collects per-person interaction scores from the current user's feed through the Graph API and
 * hands them to a subclass. loadData sends the first /me/feed request with a
 * PostStatisticsCallback, which passes each page to parseFeedPage. That method folds every post's
 * author, tagged users, reactors and commenters into one map keyed by user id, then either chains
 * the next page with the same callback or calls onPostsCollected. The map and the request counter
 * persist across pages, so a new load must go through loadData to reset them.
 */
package vip.analytics.plus.social;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import lib.app.core.util.ScoreWeights;
import app.analytics.core.common.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.analytics.plus.social.adapter.RewardAdCallback;

public abstract class PostStatisticsActivity extends BaseActivity  {
    RewardAdCallback adSource;

    /**
     * Cap on Graph requests per load, first page included: with the counter starting at 1, pages
     * one to four pass the check (1 < 5 up to 4 < 5) and the fifth page's check of 5 < 5 stops
     * paging, so at most five pages of 77 posts are read.
     */
    private int maxRequests = 5;
    /**
     * Counter read and advanced from the asynchronous page callbacks; loadData sets it back to 1
     * for each load.
     */
    private AtomicInteger requestCount;

    @Override
    protected void loadData() {
        // Starts at 1 to count this first request against maxRequests.
        requestCount = new AtomicInteger(1);
        // A fresh map per load; every page of this load adds to this same instance.
        HashMap<String, FriendProfile> map = new HashMap<>();
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),
                "/me/feed", new PostStatisticsCallback(this, map));
        Bundle parameters = new Bundle();
        // Graph field expansion: each post brings up to 1000 reactions with id and name and up to
        // 1000 comments with their author, plus its author, tags and creation time; the nested
        // lists are not paged further here.
        parameters.putString("fields", "reactions.limit(1000){id,name},comments.limit(1000){from},from,story_tags,with_tags,created_time");
        // Posts per page.
        parameters.putString("limit", "77");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * map accumulates across pages, and callback is the object attached to the next page request
     * so that page returns here.
     */
    final void parseFeedPage(HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback callback) {
        int scoreFrom = ScoreWeights.getInstance().getFromScore();
        // with_tags and user story tags both use this one tag weight.
        int scoreTags = ScoreWeights.getInstance().getTagScore();
        int scoreComments = ScoreWeights.getInstance().getCommentScore();
        int scoreReactions = ScoreWeights.getInstance().getReactionScore();

        // A missing response or body ends loading through onPostsCollected, with whatever the map
        // holds so far.
        if (response == null || response.getJSONObject() == null)
            onPostsCollected(map);
        else {
            // On a parse error or a missing field, the exception is logged and loading ends the same
            // way with the profiles added so far.
            try {
                JSONArray array;
                if(response.getJSONObject().has("data")) {
                    array = response.getJSONObject().getJSONArray("data");
                } else {
                    // no data element found
                    onPostsCollected(map);
                    return;
                }
                for (int i = 0; i < array.length(); ++i) {
                    // get timestamp
                    if(array.getJSONObject(i).has("created_time")) {
                        int timestamp = TimeUtils.parseTime(array.getJSONObject(i).getString("created_time"));
                        // collect data
                        JSONObject from;
                        if (array.getJSONObject(i).has("from")) {
                            from = array.getJSONObject(i).getJSONObject("from");
                            if (from.has("id") && from.has("name")) {
                                String id = from.getString("id");
                                String name = from.getString("name");
                                // The first sighting of an id creates its profile with that name;
                                // later sightings only add score, so the stored name is the first
                                // one seen.
                                if (map.containsKey(id)) {
                                    map.get(id).addScoreFromRank(scoreFrom, timestamp);
                                } else {
                                    FriendProfile profile = new FriendProfile(id, name);
                                    profile.addScoreFromRank(scoreFrom, timestamp);
                                    map.put(id, profile);
                                }
                            }
                        }
                        // Both the with_tags object and its data array must be present before any
                        // tagged user is scored.
                        if (array.getJSONObject(i).has("with_tags") && array.getJSONObject(i).getJSONObject("with_tags").has("data")) {
                            JSONObject tagsObject = array.getJSONObject(i).getJSONObject("with_tags");
                            JSONArray tags = tagsObject.getJSONArray("data");
                            for (int j = 0; j < tags.length(); ++j) {
                                from = tags.getJSONObject(j);
                                if (from.has("id") && from.has("name")) {
                                    String id = from.getString("id");
                                    String name = from.getString("name");
                                    if (map.containsKey(id)) {
                                        map.get(id).addScoreFromRank(scoreTags, timestamp);
                                    } else {
                                        FriendProfile profile = new FriendProfile(id, name);
                                        profile.addScoreFromRank(scoreTags, timestamp);
                                        map.put(id, profile);
                                    }
                                }
                            }
                        }
                        // story tags
                        if(array.getJSONObject(i).has("story_tags")) {
                            JSONArray storyTags = array.getJSONObject(i).getJSONArray("story_tags");
                            for(int j = 0; j < storyTags.length(); j++) {
                                from = storyTags.getJSONObject(j);
                                // Only tags whose type is "user" are scored; a tag missing id,
                                // name or type is skipped.
                                if (from.has("id") && from.has("name") && from.has("type")) {
                                    String id = from.getString("id");
                                    String name = from.getString("name");
                                    if(from.getString("type").equals("user")) {
                                        if (map.containsKey(id)) {
                                            map.get(id).addScoreFromRank(scoreTags, timestamp);
                                        } else {
                                            FriendProfile profile = new FriendProfile(id, name);
                                            profile.addScoreFromRank(scoreTags, timestamp);
                                            map.put(id, profile);
                                        }
                                    }
                                }
                            }
                        }
                        // reactions
                        if (array.getJSONObject(i).has("reactions")) {
                            JSONObject reactions = array.getJSONObject(i).getJSONObject("reactions");
                            if (reactions.has("data")) {
                                JSONArray users = reactions.getJSONArray("data");
                                for (int j = 0; j < users.length(); ++j) {
                                    from = users.getJSONObject(j);
                                    if (from.has("id") && from.has("name")) {
                                        String id = from.getString("id");
                                        String name = from.getString("name");
                                        // Roles add up: the author of a post who also reacts to it
                                        // gets scoreFrom and then scoreReactions, and each
                                        // reaction entry also raises the admirer count by one.
                                        if (map.containsKey(id)) {
                                            map.get(id).incrementAdmirerCount();
                                            map.get(id).addScoreFromRank(scoreReactions, timestamp);
                                        } else {
                                            FriendProfile profile = new FriendProfile(id, name);
                                            profile.incrementAdmirerCount();
                                            profile.addScoreFromRank(scoreReactions, timestamp);
                                            map.put(id, profile);
                                        }
                                    }
                                }
                            }
                        }
                        // comments
                        if(array.getJSONObject(i).has("comments")) {
                            JSONObject comments = array.getJSONObject(i).getJSONObject("comments");
                            if (comments.has("data")) {
                                JSONArray users = comments.getJSONArray("data");
                                for (int j = 0; j < users.length(); ++j) {
                                    if (users.getJSONObject(j).has("from")) {
                                        from = users.getJSONObject(j).getJSONObject("from");
                                        if (from.has("id") && from.has("name")) {
                                            String id = from.getString("id");
                                            String name = from.getString("name");
                                            if (map.containsKey(id)) {
                                                // Every comment counts on its own. Three comments by
                                                // one person add three to the like count and three
                                                // times the comment weight held in scoreComments.
                                                map.get(id).incrementLikeCount();
                                                map.get(id).addScoreFromRank(scoreComments, timestamp);
                                            } else {
                                                FriendProfile profile = new FriendProfile(id, name);
                                                profile.incrementLikeCount();
                                                profile.addScoreFromRank(scoreComments, timestamp);
                                                map.put(id, profile);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // continue loading the next page while under the request limit
                GraphRequest nextPageRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
                // Because of the short-circuit, the counter advances only when another page
                // exists. Returning after the request is sent keeps onPostsCollected from running
                // until the last page.
                if (nextPageRequest != null && requestCount.getAndIncrement() < maxRequests) {
                    nextPageRequest.setCallback(callback);
                    nextPageRequest.executeAsync();
                    return;
                }
                // Reached when there is no next page or the request cap is hit.
                onPostsCollected(map);
            } catch (JSONException jse) {
                // json parse failed
                Crashlytics.logException(jse);
                onPostsCollected(map);
            } catch (NullPointerException npe) {
                Crashlytics.logException(npe);
                onPostsCollected(map);
            }
        }
    }

    /**
     * Called once with the map when loading ends: after the final page, or at a missing or
     * malformed page.
     */
    abstract void onPostsCollected(HashMap<String, FriendProfile> map);
}
