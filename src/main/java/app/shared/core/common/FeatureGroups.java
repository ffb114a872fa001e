/*
 * Keeps a grid of lock flags in memory, one row per list screen and one column per FeatureGroup,
 * and mirrors it into the shared preference file under the keys group_locked_<screen>_<group>. The
 * grid starts fully locked. init must run before anything touches prefs, and loadGroupState then
 * replaces the grid with the stored flags. The reward methods unlock one group on one screen, the
 * unlock...Group methods unlock one group on every screen, and resetRefreshState locks everything
 * again. Each of them writes the whole grid back through save.
 */
package app.shared.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import vip.analytics.plus.social.R;

/**
 * Which row groups are still locked ("enabled") on each list screen, plus the counters and flags
 * of the reward and rating offers. Everything lives in the app's preference file.
 */
public class FeatureGroups {

    /**
     * A constant's ordinal is both its column in locked and the group number in its preference
     * key, so reordering the constants would attach stored flags to other groups.
     */
    public enum FeatureGroup {GROUP_1, GROUP_2, GROUP_3}

    // One index per list screen.
    private static final int PHOTO_COMMENTS = 0;
    private static final int PHOTO_INTERACTIONS = 1;
    private static final int PHOTO_LIKES = 2;
    private static final int PHOTO_TAGGED = 3;
    private static final int PHOTO_TAGGED_WITH = 4;
    private static final int INTERACTIONS_STRANGERS = 5;
    private static final int BEST_FRIENDS_ONCE = 6;
    private static final int POST_BEST_FRIENDS = 7;
    private static final int MOST_ADMIRED = 8;
    private static final int ADMIRERS = 9;
    private static final int COMMENTS = 10;
    private static final int INTERACTIONS_FRIENDS = 11;
    private static final int LIKES = 12;
    /**
     * SCREENS is one past the last index and sizes the grid. A new screen takes index 13 and needs
     * SCREENS raised to 14, or its row is never stored or loaded.
     */
    private static final int SCREENS = 13;

    /**
     * Built when the class loads, so the constructor's lockAll has already run before init; until
     * init the grid is fully locked and prefs is null.
     */
    private static final FeatureGroups instance = new FeatureGroups();

    /**
     * locked[screen][group]: true while the group's rows are hidden on that screen.
     */
    private final boolean[][] locked = new boolean[SCREENS][FeatureGroup.values().length];

    /**
     * Null until init, so every method that reads or writes preferences, save included, throws
     * NullPointerException before init.
     */
    private SharedPreferences prefs;

    private FeatureGroups() {
        lockAll();
    }

    public static FeatureGroups getInstance() {
        return instance;
    }

    public void init(Context context) {
        // DateRangeStore and SyncPrefs open the same file name, so all three share one preference
        // file and their keys must not clash.
        prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        loadGroupState();
    }

    /**
     * Each query returns the raw lock flag: true while the group is locked on that screen, false
     * once it has been unlocked.
     */
    public boolean isPhotoCommentsEnabled(FeatureGroup group) { return locked[PHOTO_COMMENTS][group.ordinal()]; }
    public boolean isPhotoLikesEnabled(FeatureGroup group) { return locked[PHOTO_LIKES][group.ordinal()]; }
    public boolean isPhotoTaggedEnabled(FeatureGroup group) { return locked[PHOTO_TAGGED][group.ordinal()]; }
    public boolean isPhotoTaggedWithEnabled(FeatureGroup group) { return locked[PHOTO_TAGGED_WITH][group.ordinal()]; }
    public boolean isBestFriendsOnceEnabled(FeatureGroup group) { return locked[BEST_FRIENDS_ONCE][group.ordinal()]; }
    public boolean isPostBestFriendsEnabled(FeatureGroup group) { return locked[POST_BEST_FRIENDS][group.ordinal()]; }
    public boolean isMostAdmiredEnabled(FeatureGroup group) { return locked[MOST_ADMIRED][group.ordinal()]; }
    public boolean isAdmirersEnabled(FeatureGroup group) { return locked[ADMIRERS][group.ordinal()]; }
    public boolean isCommentsEnabled(FeatureGroup group) { return locked[COMMENTS][group.ordinal()]; }
    public boolean isLikesEnabled(FeatureGroup group) { return locked[LIKES][group.ordinal()]; }

    public void applyPhotoCommentsReward(FeatureGroup group) { unlock(PHOTO_COMMENTS, group); }
    public void applyPhotoInteractionsReward(FeatureGroup group) { unlock(PHOTO_INTERACTIONS, group); }
    public void applyPhotoLikesReward(FeatureGroup group) { unlock(PHOTO_LIKES, group); }
    public void applyPhotoTaggedReward(FeatureGroup group) { unlock(PHOTO_TAGGED, group); }
    public void applyPhotoTaggedWithReward(FeatureGroup group) { unlock(PHOTO_TAGGED_WITH, group); }
    public void applyInteractionsStrangersReward(FeatureGroup group) { unlock(INTERACTIONS_STRANGERS, group); }
    public void applyBestFriendsOnceReward(FeatureGroup group) { unlock(BEST_FRIENDS_ONCE, group); }
    public void applyPostBestFriendsReward(FeatureGroup group) { unlock(POST_BEST_FRIENDS, group); }
    public void applyMostAdmiredReward(FeatureGroup group) { unlock(MOST_ADMIRED, group); }
    public void applyAdmirersReward(FeatureGroup group) { unlock(ADMIRERS, group); }
    public void applyCommentsReward(FeatureGroup group) { unlock(COMMENTS, group); }
    public void applyInteractionsFriendsReward(FeatureGroup group) { unlock(INTERACTIONS_FRIENDS, group); }
    public void applyLikesReward(FeatureGroup group) { unlock(LIKES, group); }

    /**
     * Each of these clears one column on all 13 screens, e.g. unlockSecondGroup sets locked[s][1]
     * to false for every s from 0 to 12.
     */
    public void unlockFirstGroup() { unlockEverywhere(FeatureGroup.GROUP_1); }
    public void unlockSecondGroup() { unlockEverywhere(FeatureGroup.GROUP_2); }
    public void unlockThirdGroup() { unlockEverywhere(FeatureGroup.GROUP_3); }

    /**
     * A refresh brings new results, so every group on every screen is locked again.
     */
    public void resetRefreshState() {
        lockAll();
        save();
    }

    /**
     * Writes the lock state. The unlock and reset methods call it too, so a change survives the
     * loadGroupState that every list screen runs when it opens.
     */
    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        // All 13 x 3 = 39 keys go into one editor, so a single apply stores the whole grid.
        for (int screen = 0; screen < SCREENS; screen++) {
            for (int group = 0; group < locked[screen].length; group++) {
                editor.putBoolean(lockKey(screen, group), locked[screen][group]);
            }
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a loadGroupState right after it already sees the new flags.
        editor.apply();
    }

    public void loadGroupState() {
        for (int screen = 0; screen < SCREENS; screen++) {
            for (int group = 0; group < locked[screen].length; group++) {
                // A key that was never written reads as true, so a fresh install or a cleared file
                // shows every group locked.
                locked[screen][group] = prefs.getBoolean(lockKey(screen, group), true);
            }
        }
    }

    public void countScreenVisit() {
        increment("screen_visits");
    }

    public void countRefresh() {
        increment("refreshes");
    }

    public void onRewardCompleted() {
        increment("rewards_completed");
    }

    public void setPendingRewardType(int type) {
        prefs.edit().putInt("pending_reward_type", type).apply();
    }

    public void markRated() {
        prefs.edit().putBoolean("rated", true).apply();
    }

    public void hideRatingPrompt() {
        prefs.edit().putBoolean("rating_prompt_hidden", true).apply();
    }

    /**
     * The rating offer is used up: isOfferAvailable answers false from now on.
     */
    public void clearOfferState() {
        // This is the only write to offer_available and it only writes false, so once the offer is
        // used it stays off until the preference file is cleared.
        prefs.edit().putBoolean("offer_available", false).apply();
    }

    public boolean isOfferAvailable() {
        // Defaults to true, so a new install has the offer; OfferSettings also requires the remote
        // feature flag before it is shown.
        return prefs.getBoolean("offer_available", true);
    }

    public void notifyListeners() {
        // Nothing in this app listens for group changes.
    }

    private void unlock(int screen, FeatureGroup group) {
        locked[screen][group.ordinal()] = false;
        save();
    }

    private void unlockEverywhere(FeatureGroup group) {
        for (boolean[] screen : locked) screen[group.ordinal()] = false;
        save();
    }

    private void lockAll() {
        for (boolean[] screen : locked) Arrays.fill(screen, true);
    }

    private void increment(String key) {
        // A missing key counts as 0, e.g. the first countRefresh stores refreshes = 1 and the next
        // stores 2.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    private static String lockKey(int screen, int group) {
        // e.g. screen 10 (COMMENTS) with GROUP_2 (ordinal 1) gives the key group_locked_10_1.
        return "group_locked_" + screen + "_" + group;
    }
}
