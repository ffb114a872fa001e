/*
 * Builds the best-friends-once ranking from the user's own feed. loadData splits the time from the
 * sync start up to now into pageCount equal windows and sends one asynchronous feed request per
 * window, each with its own score map. Each response goes through parseBestFriendsPage, which
 * weights every named person by how they appear on a post, may follow the next page into the same
 * map, and then passes the map to onPageMerged. onPageMerged stores the map in pageResults and
 * adds its scores into friendScores. Once pendingPages reaches zero, it keeps only people missing
 * from the last three windows and passes them to onProfileLoaded.
 */
package vip.analytics.plus.social;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import lib.app.analytics.core.DateRangeStore;
import app.shared.core.common.FeatureGroups;
import org.analytics.app.core.RankingLists;
import org.analytics.app.core.SyncPrefs;
import app.analytics.core.common.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vip.analytics.plus.social.adapter.RewardAdCallback;
import vip.analytics.plus.social.adapter.PostBestFriendsOnceRewardFlow;

public class PostBestFriendsOnceActivity extends BaseActivity {

  /**
   * Shared by the paging of every window, not kept per window. It starts at 1 and is checked
   * against maxRequestPages of 3, so getAndIncrement passes only for the values 1 and 2. At most
   * two next-page requests are therefore made across all five windows together.
   */
  private AtomicInteger pageCounter;
  // Keeps track of the count of pending requests.
  private AtomicInteger pendingPages;
  // Number of page requests to make.
  int pageCount = 5;
  private int maxRequestPages = 3;
  /**
   * Running totals keyed by person id across all windows. The first window that contains a person
   * puts its own FriendProfile object here, so later score sums also change that object inside the
   * window's map.
   */
  HashMap<String, FriendProfile> friendScores = new HashMap<>();
  /**
   * One slot per window index, filled by onPageMerged. A slot that is still null when presence is
   * counted is treated as a window where the person was absent.
   */
  ArrayList<HashMap<String, FriendProfile>> pageResults;
  RewardAdCallback adSource;

  @Override protected void updateIntervalLabel() {
    // The label is "all" because loadData covers the span from the sync start time up to now, not
    // a chosen date range.
    tvInterval.setText(DateRangeStore.getInstance().getIntervalLabel(this, "all"));
  }

  @Override void loadData() {
    pageCounter = new AtomicInteger(1);
    // onPageMerged counts this down once per window, also for a window whose page is missing or
    // malformed.
    pendingPages = new AtomicInteger(pageCount);
    long start = SyncPrefs.getInstance().getStartTime();
    // The time span up to now is split into |pageCount| equal parts, one request per part.
    long parts = (TimeUtils.now() - start) / pageCount;
    // end stays one part ahead of start after each step, so each window's until equals the next
    // window's since. With start 1000 and now 1503, parts is 100, giving windows 1000–1100 through
    // 1400–1500. The integer division leaves the last 3 units out.
    long end = start;
    // Cleared before the requests go out so that totals from an earlier load are not added to.
    // pageResults is not cleared, but every window overwrites its own slot before the final count
    // runs.
    friendScores.clear();

    for(int i = 0; i < pageCount; i++) {
      // Each window gets its own map, and the callback keeps it for any follow-up page of that
      // window, so all pages of one window add into one map.
      HashMap<String, FriendProfile> currentPage = new HashMap<>();
      AccessToken token = AccessToken.getCurrentAccessToken();
      PostBestFriendsOnceCallback callback = new PostBestFriendsOnceCallback(this, currentPage);
      // The window index travels with the callback and comes back as position, which picks this
      // window's slot in pageResults.
      callback.withPage(i);
      GraphRequest request = GraphRequest.newGraphPathRequest(token, "/me/feed", callback);
      Bundle params = new Bundle();
      // Reactions and comments are each capped at 500 per post, and limit asks for up to 300 posts
      // per page.
      String fields = "reactions.limit(500){id,name},comments.limit(500){from},created_time,from,story_tags,with_tags";
      params.putString("fields", fields);
      params.putLong("since", start);
      end += parts;
      params.putLong("until", end);
      params.putString("limit", "300");
      request.setParameters(params);
      request.executeAsync();
      start += parts;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Initialize the counter and page data stores to default values.
    pendingPages = new AtomicInteger(pageCount);
    // pageResults is filled with pageCount nulls here because onPageMerged uses set by index, and
    // ArrayList.set throws for an index that was never added. loadData resets pendingPages again
    // before each load.
    pageResults = new ArrayList<>(pageCount);
    for(int i = 0; i < pageCount; i++) {
      pageResults.add(i, null);
    }

    adSource = new PostBestFriendsOnceRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
    setAdSource(adSource);
    updateAdHolder();

    setupList();
    refreshList();
  }

  @Override List<FriendProfile> getItems() {
    return RankingLists.bestFriendsOnce;
  }

  @Override RewardAdCallback getAdSource() {
    return adSource;
  }

  @Override boolean isGroupEnabled(FeatureGroups.FeatureGroup group) {
    return FeatureGroups.getInstance().isBestFriendsOnceEnabled(group);
  }

  /**
   * Scores one page of one window. The poster adds 6, each with_tags friend 16, each user story
   * tag 16, each reactor 2 plus one admirer, and each commenter 8 plus one like, all through
   * addScoreFromRank with the post time. A person seen for the first time gets a new profile with
   * the name from that entry. For example, a friend who is tagged in with_tags and also comments
   * on the same post gets 16 and then 8 added to one profile.
   */
  void parseBestFriendsPage(HashMap<String, FriendProfile> scores, GraphResponse response,
                            GraphRequest.Callback callback, int position) {
    // A missing response, missing data or a malformed page merges this window with the scores
    // gathered so far.
    if (response != null && response.getJSONObject() != null) {
      try {
        if (response.getJSONObject().has("data")) {
          JSONArray postsJson = response.getJSONObject().getJSONArray("data");

          for (int i = 0; i < postsJson.length(); i++) {
            // A post without created_time is skipped entirely, since every weight needs the post
            // time.
            if (postsJson.getJSONObject(i).has("created_time")) {
              int postCreatedTime = TimeUtils.parseTime(postsJson.getJSONObject(i).getString(
                      "created_time"));
              // get friend who posted the entry
              if (postsJson.getJSONObject(i).has("from")) {
                JSONObject fromJson = postsJson.getJSONObject(i).getJSONObject("from");
                if (fromJson.has("id") && fromJson.has("name")) {
                  String id = fromJson.getString("id");
                  String name = fromJson.getString("name");
                  if (scores.containsKey(id)) {
                    scores.get(id).addScoreFromRank(6, postCreatedTime);
                  } else {
                    FriendProfile profile = new FriendProfile(id, name);
                    profile.addScoreFromRank(6, postCreatedTime);
                    scores.put(id, profile);
                  }
                }
              }

              // get friends tagged
              if (postsJson.getJSONObject(i).has("with_tags")) {
                if (postsJson.getJSONObject(i).getJSONObject("with_tags").has("data")) {
                  JSONArray withTagsJson = postsJson.getJSONObject(i).getJSONObject("with_tags")
                          .getJSONArray("data");
                  for (int j = 0; j < withTagsJson.length(); j++) {
                    JSONObject taggedFriendJson = withTagsJson.getJSONObject(j);
                    if (taggedFriendJson.has("id") && taggedFriendJson.has("name")) {
                      String id = taggedFriendJson.getString("id");
                      String name = taggedFriendJson.getString("name");
                      if (scores.containsKey(id)) {
                        scores.get(id).addScoreFromRank(16, postCreatedTime);
                      } else {
                        FriendProfile profile = new FriendProfile(id, name);
                        profile.addScoreFromRank(16, postCreatedTime);
                        scores.put(id, profile);
                      }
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
                    // Only tags whose type is exactly "user" count; any other type is ignored.
                    if (type.equals("user")) {
                      if (scores.containsKey(id)) {
                        scores.get(id).addScoreFromRank(16, postCreatedTime);
                      } else {
                        FriendProfile profile = new FriendProfile(id, name);
                        profile.addScoreFromRank(16, postCreatedTime);
                        scores.put(id, profile);
                      }
                    }
                  }
                }
              }

              // get friends who reacted to the post
              if (postsJson.getJSONObject(i).has("reactions")) {
                if (postsJson.getJSONObject(i).getJSONObject("reactions").has("data")) {
                  JSONArray reactionsJson = postsJson.getJSONObject(i).getJSONObject("reactions")
                          .getJSONArray("data");
                  for (int j = 0; j < reactionsJson.length(); j++) {
                    JSONObject reactorJson = reactionsJson.getJSONObject(j);
                    if (reactorJson.has("id") && reactorJson.has("name")) {
                      String id = reactorJson.getString("id");
                      String name = reactorJson.getString("name");
                      if (scores.containsKey(id)) {
                        scores.get(id).incrementAdmirerCount();
                        scores.get(id).addScoreFromRank(2, postCreatedTime);
                      } else {
                        FriendProfile profile = new FriendProfile(id, name);
                        profile.incrementAdmirerCount();
                        profile.addScoreFromRank(2, postCreatedTime);
                        scores.put(id, profile);
                      }
                    }
                  }
                }
              }

              // get friends who commented on the post
              if (postsJson.getJSONObject(i).has("comments")) {
                if (postsJson.getJSONObject(i).getJSONObject("comments").has("data")) {
                  JSONArray commentsJson = postsJson.getJSONObject(i)
                          .getJSONObject("comments").getJSONArray("data");
                  for (int k = 0; k < commentsJson.length(); k++) {
                    if (commentsJson.getJSONObject(k).has("from")) {
                      JSONObject commenterJson = commentsJson.getJSONObject(k).getJSONObject("from");
                      if (commenterJson.has("id") && commenterJson.has("name")) {
                        String id = commenterJson.getString("id");
                        String name = commenterJson.getString("name");
                        if (scores.containsKey(id)) {
                          scores.get(id).incrementLikeCount();
                          scores.get(id).addScoreFromRank(8, postCreatedTime);
                        } else {
                          FriendProfile profile = new FriendProfile(id, name);
                          profile.incrementLikeCount();
                          profile.addScoreFromRank(8, postCreatedTime);
                          scores.put(id, profile);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          GraphRequest nextPageRequest = response.getRequestForPagedResults(
                  GraphResponse.PagingDirection.NEXT);
          // Thanks to the short-circuit, the shared counter only moves when a next page exists.
          // The next response comes back here with the same map, callback and position. Once the
          // counter reaches maxRequestPages, every window ends at its current page.
          if (nextPageRequest != null && pageCounter.getAndIncrement() < maxRequestPages) {
            nextPageRequest.setCallback(callback);
            nextPageRequest.executeAsync();
          } else {
            // Each exit that does not request another page calls onPageMerged. This is what lets
            // pendingPages reach zero.
            onPageMerged(scores, position);
          }
        } else {
          onPageMerged(scores, position);
        }
      } catch (JSONException | NullPointerException e) {
        // A malformed entry ends the window early but keeps what was scored from earlier posts and
        // earlier pages of this window.
        Crashlytics.logException(e);
        onPageMerged(scores, position);
      }
    } else {
      onPageMerged(scores, position);
    }
  }

  /**
   * Called once a window has finished, with that window's map and index. For a person already in
   * friendScores, only the score is added; their admirer and like counts stay as they were on the
   * profile stored first.
   */
  private void onPageMerged(HashMap<String, FriendProfile> scores, int position) {
    pageResults.set(position, scores);
    for(Map.Entry<String, FriendProfile> profile : scores.entrySet()) {
      if (friendScores.containsKey(profile.getKey())) {
        int prevScore = friendScores.get(profile.getKey()).getScore();
        int currScore = scores.get(profile.getKey()).getScore();
        friendScores.get(profile.getKey()).setScore(prevScore + currScore);
      } else {
        friendScores.put(profile.getKey(), profile.getValue());
      }
    }
    // Decrement the count and check if all pages have been fetched.
    if(pendingPages.decrementAndGet() == 0) {
      // Runs only in the call that brings pendingPages to zero, after every window has been
      // merged. Until then nothing is passed to onProfileLoaded.
      HashMap<String, FriendProfile> mergedPostScores = new HashMap<>();
      for (String friendId : friendScores.keySet()) {
        // found records, per window, whether this id is in that window's map; a null slot counts
        // as absent.
        boolean found[] = new boolean[pageCount];
        int inPages = 0;
        // Iter each page to find out the pages this person was in.
        for (int pageIdx = 0; pageIdx < pageCount; pageIdx++) {
          if (pageResults.get(pageIdx) != null &&
                  pageResults.get(pageIdx).containsKey(friendId)) {
            inPages++;
            found[pageIdx] = true;
          } else {
            found[pageIdx] = false;
          }
        }
        // Only people absent from the last 3 pages are included in the final list.
        if (!found[pageCount-1] && !found[pageCount-2] && !found[pageCount-3]) {
          if (inPages == pageCount) {
            friendScores.get(friendId).setScore(friendScores.get(friendId).getScore() * 8);
          } else if (inPages == pageCount - 1) {
            friendScores.get(friendId).setScore(friendScores.get(friendId).getScore() * 4);
          } else if (inPages == pageCount - 2) {
            friendScores.get(friendId).setScore(friendScores.get(friendId).getScore() * 2);
          }
          // The kept profile carries the total summed across all windows, not the score of a
          // single window.
          mergedPostScores.put(friendId, friendScores.get(friendId));
        }
      }
      onProfileLoaded(mergedPostScores);
    }
  }

  @Override String getScreenName() {
    return "Post Best Friends Once";
  }
}
