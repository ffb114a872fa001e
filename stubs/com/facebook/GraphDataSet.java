/* Stand-in for the Graph API server (used by GraphRequest): reads the local JSON data set (see README) and answers a path with its parameters. */
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GraphDataSet {

    private static final String TAG = "GraphDataSet";
    private static final int DEFAULT_LIMIT = 25;
    private static final DateTimeFormatter CREATED_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx", Locale.US);
    private static final Pattern SINCE = Pattern.compile("\\.since\\((\\d+)\\)");
    private static final Pattern UNTIL = Pattern.compile("\\.until\\((\\d+)\\)");

    private GraphDataSet() {
    }

    /**
     * The body the Graph gives for a GET of path with these parameters, or null when the data set
     * is missing or unreadable, the path is unknown or a parameter is not a number where one is
     * needed.
     */
    static JSONObject answer(String path, Bundle parameters) {
        try {
            JSONObject data = load();
            switch (path.startsWith("/") ? path : "/" + path) {
                case "/me":
                    return me(data, text(parameters, "fields"));
                case "/me/feed":
                    return page(data.optJSONArray("feed"), parameters, "/me/feed");
                case "/me/posts":
                    return page(data.optJSONArray("posts"), parameters, "/me/posts");
                case "/me/photos": {
                    String type = text(parameters, "type");
                    JSONObject photos = data.optJSONObject("photos");
                    JSONArray items = photos == null ? null : photos.optJSONArray(type == null ? "uploaded" : type);
                    return page(items, parameters, "/me/photos");
                }
                case "/me/friends": {
                    JSONArray friends = data.optJSONArray("friends");
                    JSONObject result = page(friends, parameters, "/me/friends");
                    result.put("summary", new JSONObject().put("total_count", friends == null ? 0 : friends.length()));
                    return result;
                }
                default:
                    Log.w(TAG, "No such path: " + path);
                    return null;
            }
        } catch (IOException | JSONException | NumberFormatException | DateTimeException e) {
            Log.w(TAG, "No answer for " + path, e);
            return null;
        }
    }

    private static JSONObject load() throws IOException, JSONException {
        String name = System.getProperty("graph.data", "stubs/graph-sample.json");
        return new JSONObject(new String(Files.readAllBytes(Paths.get(name)), StandardCharsets.UTF_8));
    }

    /**
     * The user's id and name; with albums named in fields also the albums, their photos kept to
     * the .since(S) and .until(U) written in fields.
     */
    private static JSONObject me(JSONObject data, String fields) throws JSONException {
        JSONObject user = data.optJSONObject("me");
        if (user == null) return null;
        JSONObject result = new JSONObject().put("id", user.getString("id")).put("name", user.getString("name"));
        if (fields != null && fields.contains("albums")) {
            Long since = bound(SINCE, fields);
            Long until = bound(UNTIL, fields);
            JSONArray albums = new JSONArray();
            JSONArray source = data.optJSONArray("albums");
            for (int i = 0; source != null && i < source.length(); i++) {
                JSONObject album = source.getJSONObject(i);
                albums.put(new JSONObject()
                        .put("id", album.getString("id"))
                        .put("name", album.optString("name"))
                        .put("photos", new JSONObject().put("data", within(album.optJSONArray("photos"), since, until))));
            }
            result.put("albums", new JSONObject().put("data", albums));
        }
        return result;
    }

    /**
     * One page of a list edge: the items within since/until, from offset on, at most limit of
     * them; paging.next while items remain after the page.
     */
    private static JSONObject page(JSONArray items, Bundle parameters, String path) throws JSONException {
        JSONArray kept = within(items, number(parameters, "since"), number(parameters, "until"));
        Long limitParameter = number(parameters, "limit");
        Long offsetParameter = number(parameters, "offset");
        int limit = limitParameter == null ? DEFAULT_LIMIT : limitParameter.intValue();
        int offset = offsetParameter == null ? 0 : offsetParameter.intValue();
        JSONArray data = new JSONArray();
        for (int i = offset; i < kept.length() && i < offset + limit; i++) {
            data.put(kept.get(i));
        }
        JSONObject result = new JSONObject().put("data", data);
        if (offset + limit < kept.length()) {
            String next = "https://graph.facebook.com" + path + "?limit=" + limit + "&offset=" + (offset + limit);
            result.put("paging", new JSONObject().put("next", next));
        }
        return result;
    }

    /**
     * The items whose created_time lies in [since, until]; a null bound is open. Items without a
     * created_time (friends) are always kept.
     */
    private static JSONArray within(JSONArray items, Long since, Long until) throws JSONException {
        JSONArray kept = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String createdTime = item.optString("created_time", null);
            if (createdTime != null) {
                long time = OffsetDateTime.parse(createdTime, CREATED_TIME).toEpochSecond();
                if (since != null && time < since) continue;
                if (until != null && time > until) continue;
            }
            kept.put(item);
        }
        return kept;
    }

    private static Long bound(Pattern pattern, String fields) {
        Matcher matcher = pattern.matcher(fields);
        return matcher.find() ? Long.valueOf(matcher.group(1)) : null;
    }

    /**
     * A parameter as text, whether it was put as a String or a number; null when absent or empty.
     */
    @SuppressWarnings("deprecation")
    private static String text(Bundle parameters, String key) {
        Object value = parameters.get(key);
        String text = value == null ? null : String.valueOf(value).trim();
        return text == null || text.isEmpty() ? null : text;
    }

    private static Long number(Bundle parameters, String key) {
        String text = text(parameters, key);
        return text == null ? null : Long.valueOf(text);
    }
}
