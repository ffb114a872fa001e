/*
 * Builds the most-admired ranking from one paged feed request, limited to the stored date range.
 * loadData starts the request with a callback that holds a single score map, and every page comes
 * back through parseMostAdmiredPage. That method adds tag scores straight into the map, but counts
 * a post's reactions and comments only when the current user is among them. Up to five pages are
 * read, counted by requestCounter, before onProfileLoaded receives the map. A missing profile, or
 * a missing or malformed response, ends loading early with what was scored so far.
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

import vip.analytics.plus.social.adapter.RewardAdCallback;
import vip.analytics.plus.social.adapter.PostMostAdmiredRewardFlow;

public class PostMostAdmiredActivity extends BaseActivity {

  /**
   * Set to 1 in loadData. getAndIncrement passes for 1 through 4, so at most four next pages
   * follow the first, five pages in all.
   */
  private AtomicInteger requestCounter;
  private int maxPages = 5;
  RewardAdCallback adSource;

  @Override void loadData() {
    requestCounter = new AtomicInteger(1);
    // This one map is held by the callback and receives the scores of every page.
    HashMap<String, FriendProfile> scores = new HashMap<>();
    AccessToken token = AccessToken.getCurrentAccessToken();
    PostMostAdmiredCallback callback = new PostMostAdmiredCallback(this, scores);
    GraphRequest request = GraphRequest.newGraphPathRequest(token, "/me/feed", callback);
    Bundle params = new Bundle();
    String fields = "reactions.limit(500){id,name},comments.limit(500){from},created_time,from,story_tags,with_tags";
    params.putString("fields", fields);
    // since and until are sent only when the stored range has a non-empty value; otherwise that
    // parameter is left out of the request.
    if (!TextUtils.isEmpty(DateRangeStore.getInstance().getSince())) {
      params.putString("since", DateRangeStore.getInstance().getSince());
    }
    if (!TextUtils.isEmpty(DateRangeStore.getInstance().getUntil())) {
      params.putString("until", DateRangeStore.getInstance().getUntil());
    }
    params.putString("limit", "300");
    request.setParameters(params);
    request.executeAsync();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    adSource = new PostMostAdmiredRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
    setAdSource(adSource);
    updateAdHolder();
    setupList();
    refreshList();
  }

  @Override List<FriendProfile> getItems() {
    return RankingLists.mostAdmired;
  }

  @Override RewardAdCallback getAdSource() {
    return adSource;
  }

  @Override boolean isGroupEnabled(FeatureGroups.FeatureGroup group) {
    return FeatureGroups.getInstance().isMostAdmiredEnabled(group);
  }

  /**
   * Tags count for every tagged person. Reactions and comments are first gathered per post in
   * prospects and kept only when the current user's id is among them. For example, a post reacted
   * to by A, B and the user adds 2 and one admirer to each of the three. A post the user did not
   * react to adds nothing from its reactions.
   */
  final void parseMostAdmiredPage(HashMap<String, FriendProfile> scores, GraphResponse response,
                            GraphRequest.Callback callback) {
    HashMap<String, FriendProfile> prospects = new HashMap<>();
    // Without a current profile there is no id to compare against, so loading ends with the map
    // unchanged.
    if (Profile.getCurrentProfile() == null) {
      onProfileLoaded(scores);
      return;
    }
    String currentUserID = Profile.getCurrentProfile().getId();
    if (response != null && response.getJSONObject() != null) {
      try {
        if (response.getJSONObject().has("data")) {
          JSONArray postsJson = response.getJSONObject().getJSONArray("data");

          for (int i = 0; i < postsJson.length(); i++) {
            // No has check here; a post without created_time throws, and the catch below ends
            // loading with the scores gathered so far.
            int postCreatedTime = TimeUtils.parseTime(postsJson.getJSONObject(i).getString(
                    "created_time"));
            // get friends tagged in post
            if (postsJson.getJSONObject(i).has("with_tags")) {
              // Here, and for reactions and comments, data is read without a has check. An object
              // missing it throws JSONException, and the catch ends loading with the scores so
              // far.
              JSONArray withTagsJson = postsJson.getJSONObject(i).getJSONObject("with_tags")
                  .getJSONArray("data");
              for (int j = 0; j < withTagsJson.length(); j++) {
                JSONObject taggedFriendJson = withTagsJson.getJSONObject(j);
                if (taggedFriendJson.has("id") && taggedFriendJson.has("name")) {
                  String id = taggedFriendJson.getString("id");
                  String name = taggedFriendJson.getString("name");
                  if (scores.containsKey(id)) {
                    // Each tag adds 10, whether or not the current user took part in the post.
                    scores.get(id).addScoreFromRank(10, postCreatedTime);
                  } else {
                    FriendProfile profile = new FriendProfile(id, name);
                    profile.addScoreFromRank(10, postCreatedTime);
                    scores.put(id, profile);
                  }
                }
              }
            }

            // get profiles tagged in post message
            if (postsJson.getJSONObject(i).has("story_tags")) {
              JSONArray storyTagsJson = postsJson.getJSONObject(i).getJSONArray("story_tags");
              for (int j = 0; j < storyTagsJson.length(); j++) {
                JSONObject storyTagJson = storyTagsJson.getJSONObject(j);
                if (storyTagJson.has("id") && storyTagJson.has("name")
                        && storyTagJson.has("type")) {
                  String id = storyTagJson.getString("id");
                  String name = storyTagJson.getString("name");
                  String type = storyTagJson.getString("type");
                  if (type.equals("user")) {
                    if (scores.containsKey(id)) {
                      scores.get(id).addScoreFromRank(10, postCreatedTime);
                    } else {
                      FriendProfile profile = new FriendProfile(id, name);
                      profile.addScoreFromRank(10, postCreatedTime);
                      scores.put(id, profile);
                    }
                  }
                }
              }
            }

            // get friends who reacted to the post
            if (postsJson.getJSONObject(i).has("reactions")) {
              JSONArray reactionsJson = postsJson.getJSONObject(i).getJSONObject("reactions")
                  .getJSONArray("data");
              for (int j = 0; j < reactionsJson.length(); j++) {
                JSONObject reactorJson = reactionsJson.getJSONObject(j);
                if (reactorJson.has("id") && reactorJson.has("name")) {
                  String id = reactorJson.getString("id");
                  String name = reactorJson.getString("name");
                  if (prospects.containsKey(id)) {
                    prospects.get(id).incrementAdmirerCount();
                    prospects.get(id).addScoreFromRank(2, postCreatedTime);
                  } else {
                    FriendProfile profile = new FriendProfile(id, name);
                    profile.incrementAdmirerCount();
                    profile.addScoreFromRank(2, postCreatedTime);
                    prospects.put(id, profile);
                  }
                }
              }
              // The merge includes the current user's own entry along with the other reactors.
              if (prospects.containsKey(currentUserID)) {
                mergeFriendScores(scores, prospects);
              }
              // clear only drops the map's entries, so profiles already moved into scores stay
              // there. The comments of this post, and the next post, then start from an empty
              // prospects map.
              prospects.clear();
            }

            // get friends who commented on the post
            if (postsJson.getJSONObject(i).has("comments")) {
              JSONArray commentsJson = postsJson.getJSONObject(i)
                  .getJSONObject("comments").getJSONArray("data");
              for (int k = 0; k < commentsJson.length(); k++) {
                if (commentsJson.getJSONObject(k).has("from")) {
                  JSONObject commenterJson = commentsJson.getJSONObject(k).getJSONObject("from");
                  if (commenterJson.has("id") && commenterJson.has("name")) {
                    String id = commenterJson.getString("id");
                    String name = commenterJson.getString("name");
                    if (prospects.containsKey(id)) {
                      prospects.get(id).incrementLikeCount();
                      // A comment adds 4 and one like, against 2 and one admirer for a reaction.
                      prospects.get(id).addScoreFromRank(4, postCreatedTime);
                    } else {
                      FriendProfile profile = new FriendProfile(id, name);
                      profile.incrementLikeCount();
                      profile.addScoreFromRank(4, postCreatedTime);
                      prospects.put(id, profile);
                    }
                  }
                }
              }
              if (prospects.containsKey(currentUserID)) {
                mergeFriendScores(scores, prospects);
              }
              prospects.clear();
            }
          }

          GraphRequest nextPageRequest = response.getRequestForPagedResults(
                  GraphResponse.PagingDirection.NEXT);
          // The next response returns here with the same map and callback. Every other exit goes
          // to onProfileLoaded with that map.
          if (nextPageRequest != null && requestCounter.getAndIncrement() < maxPages) {
            nextPageRequest.setCallback(callback);
            nextPageRequest.executeAsync();
          } else {
            onProfileLoaded(scores);
          }
        } else {
          onProfileLoaded(scores);
        }
      } catch (JSONException | NullPointerException e) {
        // Whatever was scored from earlier posts and pages is still shown.
        Crashlytics.logException(e);
        onProfileLoaded(scores);
      }
    } else {
      onProfileLoaded(scores);
    }
  }

  private void mergeFriendScores(HashMap<String, FriendProfile> scores,
                                 HashMap<String, FriendProfile> prospects) {
    // For an id already in scores, the prospect's admirer count, like count and score are passed
    // to addAdmirers, addLikes and addScore. A new id takes the prospect object itself, which then
    // belongs to scores.
    for (FriendProfile prospect : prospects.values()) {
      if (scores.containsKey(prospect.getId())) {
        scores.get(prospect.getId()).addAdmirers(prospect.getAdmirerCount());
        scores.get(prospect.getId()).addLikes(prospect.getLikeCount());
        scores.get(prospect.getId()).addScore(prospect.getScore());
      } else {
        scores.put(prospect.getId(), prospect);
      }
    }
  }

  @Override String getScreenName() {
    return "Post Admired";
  }
}
