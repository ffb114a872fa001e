/*
 * Ranks post interactions limited to synced friends. onPostsCollected takes a map of scored
 * profiles keyed by id, drops every id missing from the SyncPrefs synced set, and passes the rest
 * to onProfileLoaded. onCreate registers the reward ad flow, marks the screen VIP-only through the
 * inherited vipOnly flag before setting up and refreshing the list, and hides the interval label.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.shared.core.common.FeatureGroups;
import org.analytics.app.core.RankingLists;
import org.analytics.app.core.SyncPrefs;

import vip.analytics.plus.social.adapter.PostMostInteractionsFriendsRewardFlow;
import vip.analytics.plus.social.adapter.RewardAdCallback;

/**
 * Loads the Most Interactions from Posts list.
 */
public class PostMostInteractionsFriendsActivity extends PostStatisticsActivity {

    @Override
    void onPostsCollected(HashMap<String, FriendProfile> postProfiles) {

        // Only display synced friends
        Set<String> syncedIds = SyncPrefs.getInstance().getSyncedIds();

        // Clear non-synced accounts
        Iterator<Map.Entry<String, FriendProfile>> iter = postProfiles.entrySet().iterator();
        // Removal goes through the iterator because removing from the map while looping over its
        // entry set would throw ConcurrentModificationException; an empty synced set removes every
        // entry.
        while (iter.hasNext()) {
            Map.Entry<String, FriendProfile> entry = iter.next();
            if (!syncedIds.contains(entry.getKey())) {
                iter.remove();
            }
        }

        onProfileLoaded(postProfiles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adSource = new PostMostInteractionsFriendsRewardFlow(this, FeatureGroups.FeatureGroup.GROUP_1);
        setAdSource(adSource);
        updateAdHolder();

        // The inherited flag is set before setupList and refreshList run.
        vipOnly = true;
        setupList();

        refreshList();

        tvInterval.setVisibility(View.GONE);
    }

    @Override
    List<FriendProfile> getItems() {
        return RankingLists.interactionsFriends;
    }

    @Override
    RewardAdCallback getAdSource() {
        return adSource;
    }

    @Override
    boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup) {
        // Enabled for every feature group, unlike the screens that ask FeatureGroups.
        return true;
    }

    @Override
    String getScreenName() {
        return "Post Interactions (Friends)";
    }
}
