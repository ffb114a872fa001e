/*
 * Checks what a list screen keeps across refresh, a sync without sign-in, destruction mid-load and
 * a second instance of the same screen. Rankings are set with useLikes and read back by ranking as
 * concatenated names, so one string checks the whole order.
 */
package vip.analytics.plus.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.ListView;

import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ListStateTest extends AppTestCase {

    /** Posts on /me/posts liked so that people rank in the given order, e.g. "12": 1001 two likes, 1002 one. */
    static void useLikes(String ranked) throws Exception {
        // Post i is liked by the first i + 1 characters of ranked, so the character at index k
        // gets n - k likes. With "7654321", 1007 gets 7 likes and 1001 gets 1.
        JSONArray posts = new JSONArray();
        for (int i = 0; i < ranked.length(); i++) {
            JSONArray likes = new JSONArray();
            // The id is "100" plus one character, so ranks are limited to single characters.
            for (char c : ranked.substring(0, i + 1).toCharArray()) likes.put(person("100" + c, "P" + c));
            // Post i is dated i + 1 days ago.
            posts.put(new JSONObject().put("id", "p" + i).put("created_time", daysAgo(i + 1))
                    .put("likes", new JSONObject().put("data", likes)));
        }
        useData(data().put("posts", posts));
    }

    static String ranking(BaseActivity screen) {
        StringBuilder names = new StringBuilder();
        for (FriendProfile p : screen.getItems()) names.append(p.getName());
        return names.toString();
    }

    static void unlockFirstRow(BaseActivity screen) {
        ((ListView) screen.findViewById(R.id.list)).performItemClick(null, 0, 0);
        idle();
        // The tap on row 0 must have made it visible, or the later checks on unlocking would start
        // from a wrong state.
        assertTrue(screen.getItems().get(0).isVisible());
    }

    @Test
    public void refreshLocksAgainAndReloads() throws Exception {
        useLikes("1234567");
        signIn();
        BaseActivity screen = openFromHome(R.id.button_post_most_likes);
        assertEquals("P1P2P3P4P5P6P7", ranking(screen));
        unlockFirstRow(screen);
        // Sets a group flag that the refresh must not clear, unlike the row visibility.
        FeatureGroups.getInstance().unlockSecondGroup();

        useLikes("7654321");
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> !screen.progressDialog.isShowing());
        assertEquals("P7P6P5P4P3P2P1", ranking(screen));
        List<FriendProfile> rows = screen.getItems();
        // After refresh the first six rows are locked again, including row 0 that was unlocked
        // before.
        for (int i = 0; i < 6; i++) assertFalse(rows.get(i).isVisible());
        assertTrue(FeatureGroups.getInstance().isCommentsEnabled(FeatureGroup.GROUP_2));
    }

    @Test
    public void failedSyncLeavesListEmpty() throws Exception {
        useLikes("1");
        // No signIn here, so the sync cannot succeed and the screen must end with its dialog
        // closed and no rows.
        BaseActivity screen = start(PostMostLikesActivity.class);
        waitUntil(() -> !screen.progressDialog.isShowing());
        assertTrue(screen.getItems().isEmpty());
    }

    @Test
    public void leavingWhileSyncingClosesTheDialogAndDropsTheLoad() throws Exception {
        useLikes("1");
        signIn();
        // Only create is called, so the load started there is still running when destroy follows.
        ActivityController<PostMostLikesActivity> controller = Robolectric.buildActivity(PostMostLikesActivity.class).create();
        ProgressDialog dialog = controller.get().progressDialog;
        // The list is taken before destroy so that any rows a late load delivers would show up in
        // it.
        List<FriendProfile> items = controller.get().getItems();
        controller.destroy();
        assertFalse(dialog.isShowing());
        // Gives the background load up to about a second to deliver, stopping early if anything
        // arrives, before asserting that nothing did.
        for (int i = 0; i < 100 && items.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(items.isEmpty());
    }

    @Test
    public void unlockedGroupSurvivesNewScreen() throws Exception {
        useLikes("123");
        signIn();
        BaseActivity first = openFromHome(R.id.button_post_most_likes);
        unlockFirstRow(first);
        first.finish();
        BaseActivity second = start(PostMostLikesActivity.class);
        assertEquals("P1P2P3", ranking(second));
        // The row unlocked on the finished screen is still shown on a new instance, while row 1
        // stays locked.
        assertTrue(second.getItems().get(0).isVisible());
        assertFalse(second.getItems().get(1).isVisible());
    }
}
