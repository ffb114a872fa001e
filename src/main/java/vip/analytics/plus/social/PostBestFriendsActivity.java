/*
 * Ranks friends from the user's own feed by splitting the span from the stored sync start time to
 * now into six equal windows and requesting all windows at once. Authors, tags, reactions and
 * commenters on each post score with fixed weights plus that post's parsed time. Each window has
 * its own SliceCallback, map and page counter. handleSlice fills the window's map, and storeSlice
 * records it, sums scores into totals and counts down pendingSlices. When the last window is
 * stored, people are kept only if they appear in an early window and in at least half the windows,
 * scaled by how many they appear in, limited to synced ids, then passed to onProfileLoaded.
 */
package vip.analytics.plus.social;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import vip.analytics.plus.social.adapter.PostBestFriendsRewardFlow;

public class PostBestFriendsActivity extends BaseActivity {
    /**
     * Binds one window's index and its own result map to the shared handler, so parallel windows
     * never write into each other's map.
     */
    private class SliceCallback implements GraphRequest.Callback {

        HashMap<String, FriendProfile> results;
        int sliceIndex;

        /**
         * Replaces the map as well as the index. The callback is returned so calls can be chained,
         * though loadData ignores the return value.
         */
        public GraphRequest.Callback setSlice(int slice) {
            sliceIndex = slice;
            results = new HashMap<>();
            return this;
        }

        @Override
        public void onCompleted(GraphResponse response) {
            handleSlice(results, response, this, sliceIndex);
        }
    }

    RewardAdCallback adSource;
    /**
     * pageCounters is sized from this value when the object is built, so the two must stay equal;
     * the slicing, the countdown and the final filter all read it.
     */
    int sliceCount = 6;
    /**
     * Counts windows not yet stored; the storeSlice call that brings it to zero runs the final
     * scoring pass.
     */
    private AtomicInteger pendingSlices;
    private AtomicInteger[] pageCounters = new AtomicInteger[sliceCount];
    ArrayList<HashMap<String, FriendProfile>> sliceResults;
    /**
     * The counter starts at 1 and 1 < 1 fails, so no next page is requested and each window reads
     * only its first page of up to 300 posts.
     */
    private int maxPages = 1;
    /**
     * Scores summed over all windows by user id, cleared at the start of each load.
     */
    HashMap<String, FriendProfile> totals = new HashMap<>();

    @Override
    protected void updateIntervalLabel() {
        // The label covers the whole span because loadData ignores the date range store and uses
        // the sync start time instead.
        String intervalString = DateRangeStore.getInstance().getIntervalLabel(this, "all");
        tvInterval.setText(intervalString);
    }

    @Override
    void loadData() {
        for (int i = 0; i < pageCounters.length; ++i) {
            pageCounters[i] = new AtomicInteger(1);
        }
        // Reset before any request goes out, so replies from this load count down from six.
        pendingSlices = new AtomicInteger(sliceCount);

        long since = SyncPrefs.getInstance().getStartTime();
        long now = TimeUtils.now();

        // Integer division drops the remainder. With since 1000 and now 1605, each window is 100
        // long, the windows run from 1000–1100 to 1500–1600, and the last 5 units before now are
        // left out.
        long timePeriod = (now - since) / sliceCount;
        long until = since + timePeriod;
        totals.clear();

        SliceCallback sliceCallback;
        GraphRequest graphRequest;

        // All six requests are sent before any reply is handled. Each window's until becomes the
        // next window's since, so adjacent windows share their boundary value.
        for (int slice = 0; slice < sliceCount; slice++) {
            sliceCallback = new SliceCallback();
            sliceCallback.setSlice(slice);
            graphRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/feed", sliceCallback);

            Bundle parameters = new Bundle();
            // The reactions and comments expansions are limited to 500 entries per post; from, the
            // two tag fields and created_time feed the scoring in handleSlice.
            parameters.putString("fields", "reactions.limit(500){id,name},comments.limit(500){from},from,story_tags,with_tags,created_time");
            parameters.putLong("since", since);
            parameters.putLong("until", until);
            parameters.putString("limit", "300");
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();

            since += timePeriod;
            until += timePeriod;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingSlices = new AtomicInteger(sliceCount);
        // sliceResults is filled with nulls because ArrayList.set throws on an index beyond the
        // size, and storeSlice sets windows by index in whatever order they finish.
        sliceResults = new ArrayList<HashMap<String, FriendProfile>>(sliceCount);
        for (int i = 0; i < sliceCount; i++) {
            sliceResults.add(i, null);
        }

        adSource = new PostBestFriendsRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();
        setupList();

        refreshList();
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.postBestFriends;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        return FeatureGroups.getInstance().isPostBestFriendsEnabled(featureGroup);
    }

    /**
     * Parses one page of one window into that window's map. Each path that stops paging calls
     * storeSlice for the window, so pendingSlices can reach zero even when a window fails.
     */
    private void handleSlice(final HashMap<String, FriendProfile> map, GraphResponse response, GraphRequest.Callback graphRequestCallback, int slice) {
        if (response == null || response.getJSONObject() == null) {
            storeSlice(map, slice);
            return;
        }

        JSONArray jsonArray = null;
        try {
            if (response.getJSONObject().has("data")) {
                jsonArray = response.getJSONObject().getJSONArray("data");
            } else {
                storeSlice(map, slice);
                return;
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                // A post without created_time adds nothing, since every weight below is applied
                // together with the timeScore parsed from that time.
                if (jsonArray.getJSONObject(i).has("created_time")) {
                    String time = jsonArray.getJSONObject(i).getString("created_time");
                    int timeScore = TimeUtils.parseTime(time);

                    // Weights per appearance: author 6, with-tag 16, user story tag 16, reaction
                    // 2, commenter 8. One person can collect several on the same post; being
                    // tagged and reacting adds 16 and 2.
                    if (jsonArray.getJSONObject(i).has("from")) {
                        JSONObject author = jsonArray.getJSONObject(i).getJSONObject("from");
                        if (author.has("id") && author.has("name")) {
                            final String userID = author.getString("id");
                            final String userName = author.getString("name");
                            if (map.containsKey(userID)) {
                                map.get(userID).addScoreFromRank(6, timeScore);
                            } else {
                                final FriendProfile friendProfile = new FriendProfile(userID, userName);
                                friendProfile.addScoreFromRank(6, timeScore);
                                map.put(userID, friendProfile);
                            }
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("with_tags")) {
                        if (jsonArray.getJSONObject(i).getJSONObject("with_tags").has("data")) {
                            JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONObject("with_tags").getJSONArray("data");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                if (jsonObject1.has("id") && jsonObject1.has("name")) {
                                    final String userID = jsonObject1.getString("id");
                                    final String userName = jsonObject1.getString("name");
                                    if (map.containsKey(userID)) {
                                        map.get(userID).addScoreFromRank(16, timeScore);
                                    } else {
                                        final FriendProfile friendProfile = new FriendProfile(userID, userName);
                                        friendProfile.addScoreFromRank(16, timeScore);
                                        map.put(userID, friendProfile);
                                    }
                                }
                            }
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("story_tags")) {
                        JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("story_tags");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            if (jsonObject1.has("id") && jsonObject1.has("name") && jsonObject1.has("type")) {
                                final String userID = jsonObject1.getString("id");
                                final String userName = jsonObject1.getString("name");
                                final String type = jsonObject1.getString("type");
                                // Only story tags whose type equals user are scored; entries of
                                // any other type are skipped.
                                if (type.equals("user")) {
                                    if (map.containsKey(userID)) {
                                        map.get(userID).addScoreFromRank(16, timeScore);
                                    } else {
                                        final FriendProfile friendProfile = new FriendProfile(userID, userName);
                                        friendProfile.addScoreFromRank(16, timeScore);
                                        map.put(userID, friendProfile);
                                    }
                                }
                            }
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("reactions")) {
                        if (jsonArray.getJSONObject(i).getJSONObject("reactions").has("data")) {
                            JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONObject("reactions").getJSONArray("data");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                if (jsonObject1.has("id") && jsonObject1.has("name")) {
                                    final String userID = jsonObject1.getString("id");
                                    final String userName = jsonObject1.getString("name");
                                    if (map.containsKey(userID)) {
                                        // Reactions also raise the admirer count besides the
                                        // weighted score.
                                        map.get(userID).incrementAdmirerCount();
                                        map.get(userID).addScoreFromRank(2, timeScore);
                                    } else {
                                        final FriendProfile friendProfile = new FriendProfile(userID, userName);
                                        friendProfile.incrementAdmirerCount();
                                        friendProfile.addScoreFromRank(2, timeScore);
                                        map.put(userID, friendProfile);
                                    }
                                }
                            }
                        }
                    }
                    if (jsonArray.getJSONObject(i).has("comments")) {
                        if (jsonArray.getJSONObject(i).getJSONObject("comments").has("data")) {
                            JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONObject("comments").getJSONArray("data");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                if (jsonArray1.getJSONObject(j).has("from")) {
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j).getJSONObject("from");
                                    if (jsonObject1.has("id") && jsonObject1.has("name")) {
                                        final String userID = jsonObject1.getString("id");
                                        final String userName = jsonObject1.getString("name");
                                        if (map.containsKey(userID)) {
                                            // Comment authors get incrementLikeCount and the
                                            // weight 8.
                                            map.get(userID).incrementLikeCount();
                                            map.get(userID).addScoreFromRank(8, timeScore);
                                        } else {
                                            final FriendProfile friendProfile = new FriendProfile(userID, userName);
                                            friendProfile.incrementLikeCount();
                                            friendProfile.addScoreFromRank(8, timeScore);
                                            map.put(userID, friendProfile);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            final GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            // Each window has its own counter, so one window's paging doesn't use up another's
            // allowance.
            if (nextRequest != null && pageCounters[slice].getAndIncrement() < maxPages) {
                nextRequest.setCallback(graphRequestCallback);
                nextRequest.executeAsync();
            } else {
                storeSlice(map, slice);
            }
        } catch (JSONException | NullPointerException e) {
            // The window is still stored with what was parsed so far, so an error can't leave
            // pendingSlices above zero.
            Crashlytics.logException(e);
            storeSlice(map, slice);
        }
    }

    /**
     * Records a finished window, folds its scores into totals and, when it is the last window,
     * filters, scales and delivers the ranking.
     */
    private void storeSlice(HashMap<String, FriendProfile> map, int slice) {
        sliceResults.set(slice, map);

        for (Map.Entry<String, FriendProfile> tuple : map.entrySet()) {
            // For a repeated id only the score is summed; admirer and like counts from later
            // windows are not carried over. The first window stored for a person puts its own
            // FriendProfile into totals, so later sums also change that object inside that
            // window's stored map.
            if (totals.containsKey(tuple.getKey())) {
                int mine = totals.get(tuple.getKey()).getScore();
                int theirs = map.get(tuple.getKey()).getScore();
                totals.get(tuple.getKey()).setScore(mine + theirs);
            } else {
                totals.put(tuple.getKey(), tuple.getValue());
            }
        }

        int remaining = pendingSlices.decrementAndGet();
        if (remaining == 0) {
            // All slices returned, process results
            HashMap<String, FriendProfile> filtered = new HashMap<>();
            // Counts, for each person in totals, how many windows' maps contain them and which
            // windows those are.
            for (String key : totals.keySet()) {
                boolean[] flags = new boolean[sliceCount];
                int sliceHits = 0;
                for (int i = 0; i < sliceCount; i++) {
                    if (sliceResults.get(i) != null && sliceResults.get(i).containsKey(key)) {
                        sliceHits++;
                        flags[i] = true;
                    } else {
                        flags[i] = false;
                    }
                }
                // A person must appear in window 0 or 1, the two earliest windows, or they are
                // dropped no matter how many other windows they appear in.
                if ((flags[0] || flags[1])) {

                    // Friends present in more time slices get a higher multiplier
                    if (sliceHits >= (sliceCount / 2) && sliceHits <= sliceCount) {
                        // With six windows, six hits multiply the score by 8, five by 4 and four
                        // by 2, and three (the minimum, sliceCount / 2) keep it; fewer than three
                        // are dropped. A score of 10 found in windows 0, 1, 3, 4 and 5 becomes 40.
                        if (sliceHits == sliceCount) {
                            int newScore = totals.get(key).getScore() * 8;
                            totals.get(key).setScore(newScore);
                        } else if (sliceHits == sliceCount -1) {
                            int newScore = totals.get(key).getScore() * 4;
                            totals.get(key).setScore(newScore);
                        } else if (sliceHits == sliceCount - 2) {
                            int newScore = totals.get(key).getScore() * 2;
                            totals.get(key).setScore(newScore);
                        }
                        filtered.put(key, totals.get(key));
                    }
                }
            }

            // Only ids in the synced id set survive; removing through the iterator lets the map
            // shrink while it is being walked.
            Set<String> whitelist = SyncPrefs.getInstance().getSyncedIds();

            Iterator<Map.Entry<String, FriendProfile>> it = filtered.entrySet().iterator();
            while (it.hasNext()) {
                if (!whitelist.contains(it.next().getKey())) {
                    it.remove();
                }
            }
            // Delivered once per load, after the filtering, with the scaled scores already written
            // into the shared profiles.
            onProfileLoaded(filtered);
        }
    }

    @Override
    String getScreenName() {
        return "Post Best Friends";
    }
}
