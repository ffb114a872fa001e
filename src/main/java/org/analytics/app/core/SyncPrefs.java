package org.analytics.app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.core.common.TimeUtils;
import vip.analytics.plus.social.R;

/**
 * What the app keeps of the signed-in user's Graph data: the friend ids, the friend and post
 * counts and the time of the oldest post.
 */
public class SyncPrefs {

    private static final SyncPrefs instance = new SyncPrefs();

    private static final String KEY_SYNCED = "sync_done";
    private static final String KEY_IDS = "sync_friend_ids";
    private static final String KEY_FRIEND_COUNT = "sync_friend_count";
    private static final String KEY_POST_COUNT = "sync_post_count";
    private static final String KEY_START_TIME = "sync_start_time";

    private SharedPreferences prefs;

    private SyncPrefs() {
    }

    public static SyncPrefs getInstance() {
        return instance;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /**
     * Reads every page of /me/friends and /me/feed and stores the result. Runs on the subscribing
     * thread; emits true when stored and false when the Graph gives no data.
     */
    public Observable<Boolean> sync() {
        return Observable.fromCallable(() -> {
            List<JSONObject> friends = readAllPages("/me/friends", "id");
            List<JSONObject> posts = readAllPages("/me/feed", "created_time");
            if (friends == null || posts == null) return false;

            Set<String> ids = new HashSet<>();
            for (JSONObject friend : friends) ids.add(friend.getString("id"));

            // With no posts the start time is now.
            long startTime = TimeUtils.now();
            for (JSONObject post : posts) {
                startTime = Math.min(startTime, TimeUtils.toSeconds(post.getString("created_time")));
            }

            prefs.edit()
                    .putStringSet(KEY_IDS, ids)
                    .putInt(KEY_FRIEND_COUNT, ids.size())
                    .putInt(KEY_POST_COUNT, posts.size())
                    .putLong(KEY_START_TIME, startTime)
                    .putBoolean(KEY_SYNCED, true)
                    .apply();
            return true;
        });
    }

    public boolean isSynced() {
        return prefs.getBoolean(KEY_SYNCED, false);
    }

    public Set<String> getSyncedIds() {
        return prefs.getStringSet(KEY_IDS, new HashSet<>());
    }

    /**
     * The oldest post's time, in unix seconds.
     */
    public long getStartTime() {
        return prefs.getLong(KEY_START_TIME, 0);
    }

    public int getFriendCount() {
        return prefs.getInt(KEY_FRIEND_COUNT, 0);
    }

    public int getPostCount() {
        return prefs.getInt(KEY_POST_COUNT, 0);
    }

    /**
     * Forgets the synced data (logout).
     */
    public void clear() {
        prefs.edit()
                .remove(KEY_SYNCED)
                .remove(KEY_IDS)
                .remove(KEY_FRIEND_COUNT)
                .remove(KEY_POST_COUNT)
                .remove(KEY_START_TIME)
                .apply();
    }

    /**
     * The items of every page of a Graph edge, or null when the first page has no data.
     */
    private List<JSONObject> readAllPages(String path, String fields) throws JSONException {
        GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), path, null);
        Bundle parameters = new Bundle();
        parameters.putString("fields", fields);
        parameters.putString("limit", "100");
        request.setParameters(parameters);
        GraphResponse response = request.executeAndWait();
        if (response.getJSONObject() == null) return null;

        List<JSONObject> items = new ArrayList<>();
        while (response != null && response.getJSONObject() != null) {
            JSONArray data = response.getJSONObject().getJSONArray("data");
            for (int i = 0; i < data.length(); i++) items.add(data.getJSONObject(i));
            GraphRequest next = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
            response = next == null ? null : next.executeAndWait();
        }
        return items;
    }
}
