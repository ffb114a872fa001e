/*
 * Checks how ranking rows are locked and unlocked: rewarded video, premium offer and VIP purchase,
 * the rating offer with its store, mail and timing outcomes, tap positions against groups, and ad
 * errors. useRanking sets up eight friends who rank 1001 to 1008 and signs in. rows renders each
 * entry's visibility as o or x by rank. tap clicks a ListView position, and positions count ad
 * rows while entries do not. returnAfter advances the main looper clock, then resumes the screen.
 */
package vip.analytics.plus.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.core.shared.billing.PurchaseManager;
import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;
import com.android.vending.billing.AppStore;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import vip.analytics.plus.api.ApiManager;

/** Locked rows and their unlocking: rewarded video, VIP and the rating offer. */
public class LockedRowsTest extends AppTestCase {

    /** 8 friends; friend i likes and reacts to 9 - i of the 8 posts, so they rank 1001 to 1008. */
    static void useRanking() throws Exception {
        JSONArray friends = new JSONArray();
        JSONArray posts = new JSONArray();
        for (int i = 1; i <= 8; i++) friends.put(person("100" + i, "Friend " + i));
        // Post j is liked and reacted to by the first 8 - j friends. Friend 1 is on all 8 posts
        // and Friend 8 on p0 only, which fixes the rank order.
        for (int j = 0; j < 8; j++) {
            JSONArray who = new JSONArray();
            for (int i = 0; i < 8 - j; i++) who.put(friends.get(i));
            JSONObject likers = new JSONObject().put("data", who);
            posts.put(new JSONObject().put("id", "p" + j).put("created_time", daysAgo(j + 1))
                    .put("likes", likers).put("reactions", likers));
        }
        // The same posts go under both "posts" and "feed", so post screens and feed screens rank
        // the same people.
        useData(data().put("friends", friends).put("posts", posts).put("feed", posts));
        signIn();
    }

    /** The rows by rank: o shown, x locked. */
    static String rows(BaseActivity screen) {
        StringBuilder rows = new StringBuilder();
        for (FriendProfile f : screen.items) rows.append(f.isVisible() ? 'o' : 'x');
        return rows.toString();
    }

    static void tap(BaseActivity screen, int position) {
        shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(position);
        idle();
    }

    /** The user comes back to the screen after the given time away. */
    static void returnAfter(Activity screen, int seconds) {
        // Advancing the looper clock runs delayed tasks due in that time, so the resume sees the
        // elapsed seconds the rating offer measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
    }

    static AlertDialog rate(int stars) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(stars);
        // The dialog is returned so callers can check whether the rating kept it open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    static void acceptPremiumOffer(Activity activity) {
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the latest dialog is the premium offer and not another one.
        assertEquals(activity.getString(R.string.premium_offer_title), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void rewardedVideoUnlocksTheTappedGroup() throws Exception {
        useRanking();
        BaseActivity screen = openFromHome(R.id.button_post_most_likes);
        // The top six ranks are locked and the last two shown.
        assertEquals("xxxxxxoo", rows(screen));

        // Position 0 is the first entry, since the first ad row sits at position 1.
        tap(screen, 0);

        assertEquals("oxxxxxoo", rows(screen));
        assertFalse(screen.progressDialog.isShowing());
        View row = screen.adapter.getView(0, null, screen.findViewById(R.id.list));
        // Once unlocked, the row shows the real name.
        assertEquals("Friend 1", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void premiumOfferAsksTheStoreAndVipShowsEveryRow() throws Exception {
        useRanking();
        HomeActivity home = home();
        home.findViewById(R.id.button_vip).performClick();
        idle();
        acceptPremiumOffer(home);
        // Accepting the offer only asks the store, so the app is not ad-free yet.
        assertFalse(PurchaseManager.getInstance().isAdFree());

        BaseActivity screen = openFromHome(R.id.button_post_most_interactions_friends);
        assertEquals("xxxxxxxx", rows(screen));
        tap(screen, 0);
        acceptPremiumOffer(screen);
        // Accepting again from a locked row changes neither the rows nor the banner until a
        // purchase exists.
        assertEquals("xxxxxxxx", rows(screen));
        assertEquals(View.VISIBLE, screen.adHolder.getVisibility());

        AppStore.getInstance().markPurchasedForTest("vip");
        // The purchase reaches the open screen asynchronously, so the rows are polled until all
        // are shown.
        waitUntil(() -> rows(screen).equals("oooooooo"));
        assertEquals(View.GONE, screen.adHolder.getVisibility());
    }

    @Test
    public void ratingOfferUnlocksEveryScreenOnALateReturn() throws Exception {
        useRanking();
        // With this feature state, a locked tap opens the rating dialog, as the steps below show.
        ApiManager.getInstance().updateFeatureState(4, 3);
        BaseActivity screen = openFromHome(R.id.button_post_most_likes);

        tap(screen, 0);
        // Zero stars keeps the dialog open; five stars closes it and starts a view intent for this
        // package's store page.
        assertTrue(rate(0).isShowing());
        assertFalse(rate(5).isShowing());
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=" + screen.getPackageName()));

        // Returning after 4 seconds shows every row, yet no group's admirers flag is set.
        returnAfter(screen, 4);
        assertEquals("oooooooo", rows(screen));
        for (FeatureGroup group : FeatureGroup.values()) {
            assertFalse(FeatureGroups.getInstance().isAdmirersEnabled(group));
        }

        // The offer is used up: once a refresh locks the rows again, a tap plays the video.
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> !screen.progressDialog.isShowing());
        tap(screen, 0);
        // After the refresh, the tap unlocks only entry 0, as the video does.
        assertEquals("oxxxxxoo", rows(screen));
    }

    @Test
    public void ratingDialogCloseMailAndEarlyReturnKeepRowsLocked() throws Exception {
        useRanking();
        ApiManager.getInstance().updateFeatureState(4, 3);
        BaseActivity screen = openFromHome(R.id.button_post_most_likes);

        tap(screen, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView close = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // The negative button is the close-offer button.
        assertEquals(screen.getString(R.string.dialog_rate_button_close_offer), close.getText().toString());
        close.performClick();
        idle();
        assertFalse(dialog.isShowing());
        returnAfter(screen, 5);
        // Closing the dialog and returning after 5 seconds keeps the rows locked.
        assertEquals("xxxxxxoo", rows(screen));

        Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Compose";
        // Registers a handler for mailto SENDTO so the mail intent resolves in Robolectric.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(mailto, mail);
        // Position 2 is entry 1, one past the ad row at 1.
        tap(screen, 2);
        assertFalse(rate(4).isShowing());
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertTrue(sent.filterEquals(mailto));
        // Four stars closes the dialog and sends mail whose subject carries the star count between
        // hashes.
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).contains("#4#"));

        returnAfter(screen, 3);
        returnAfter(screen, 5);
        // Returns after 3 and then 5 seconds following the mail still leave the rows locked.
        assertEquals("xxxxxxoo", rows(screen));
    }

    @Test
    public void lockedRowsFollowGroupsAndListPositions() throws Exception {
        useRanking();
        BaseActivity screen = openFromHome(R.id.button_post_most_likes);

        // Position 1 is an ad row, so this tap unlocks nothing, and selecting group 7 changes no
        // row either.
        tap(screen, 1);
        screen.selectGroup(7);
        idle();
        assertEquals("xxxxxxoo", rows(screen));
        tap(screen, 2);
        // Position 2 is entry 1 and opens entries 1 and 2 together.
        assertEquals("xooxxxoo", rows(screen));
        tap(screen, 4);
        // Position 4 is entry 3 and opens entries 3 to 5.
        assertEquals("xooooooo", rows(screen));

        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        waitUntil(() -> !screen.progressDialog.isShowing());
        assertEquals("xxxxxxoo", rows(screen));
        tap(screen, 3);
        tap(screen, 6);
        // After the refresh relocks, taps at positions 3 and 6 (entries 2 and 5) end with every
        // row but the first shown.
        assertEquals("xooooooo", rows(screen));

        tap(screen, 7);
        // Position 7 is entry 6, already shown, so the tap opens the profile page built from the
        // id 1007.
        assertEquals("https://www.facebook.com/1007", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void adErrorGrantsTheRewardOnlyOnPostAdmirers() throws Exception {
        useRanking();
        BaseActivity likes = openFromHome(R.id.button_post_most_likes);
        likes.getAdSource().onError("no fill");
        // An ad error on the likes screen changes no row.
        assertEquals("xxxxxxoo", rows(likes));

        BaseActivity admirers = openFromHome(R.id.button_post_most_admirers);
        admirers.getAdSource().setGroup(FeatureGroup.GROUP_2);
        admirers.getAdSource().onError("no fill");
        // On post admirers an ad error grants the reward for the set group, opening entries 1 and
        // 2 as the group-2 tap does.
        assertEquals("xooxxxoo", rows(admirers));
    }
}
