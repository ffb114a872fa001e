/*
 * Holds thirteen static lists of ranked profiles, one per list screen, that the rest of the app
 * fills and reads directly. clear empties them all at once. HomeActivity.logout calls it so that
 * no ranking from one account is left for the next.
 */
package org.analytics.app.core;

import java.util.ArrayList;
import java.util.List;

import vip.analytics.plus.social.FriendProfile;

/**
 * The ranked results of each list screen. The screens show these very lists, so they are only
 * ever emptied in place, never replaced.
 */
public final class RankingLists {

    public static final List<FriendProfile> photoCommentsRanking = new ArrayList<>();
    public static final List<FriendProfile> photoInteractionsRanking = new ArrayList<>();
    public static final List<FriendProfile> photoLikes = new ArrayList<>();
    public static final List<FriendProfile> photoTagged = new ArrayList<>();
    public static final List<FriendProfile> photoTaggedWith = new ArrayList<>();
    public static final List<FriendProfile> interactionsStrangers = new ArrayList<>();
    public static final List<FriendProfile> bestFriendsOnce = new ArrayList<>();
    public static final List<FriendProfile> postBestFriends = new ArrayList<>();
    public static final List<FriendProfile> mostAdmired = new ArrayList<>();
    public static final List<FriendProfile> admirers = new ArrayList<>();
    public static final List<FriendProfile> comments = new ArrayList<>();
    public static final List<FriendProfile> interactionsFriends = new ArrayList<>();
    public static final List<FriendProfile> likes = new ArrayList<>();

    private RankingLists() {
    }

    /**
     * Every field is listed here; a new list must be added as well, or its results survive logout.
     */
    public static void clear() {
        photoCommentsRanking.clear();
        photoInteractionsRanking.clear();
        photoLikes.clear();
        photoTagged.clear();
        photoTaggedWith.clear();
        interactionsStrangers.clear();
        bestFriendsOnce.clear();
        postBestFriends.clear();
        mostAdmired.clear();
        admirers.clear();
        comments.clear();
        interactionsFriends.clear();
        likes.clear();
    }
}
