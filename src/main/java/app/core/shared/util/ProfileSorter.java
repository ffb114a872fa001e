/*
 * Copies a map's profiles into a new list ordered by score, highest first.
 */
package app.core.shared.util;

import java.util.ArrayList;
import java.util.HashMap;

import vip.analytics.plus.social.FriendProfile;

public class ProfileSorter {

    /**
     * The profiles of the map, highest score first.
     */
    public static ArrayList<FriendProfile> toSortedList(HashMap<String, FriendProfile> profiles) {
        ArrayList<FriendProfile> list = new ArrayList<>(profiles.values());
        // Swapping a and b gives descending order, e.g. scores 3, 9, 5 become 9, 5, 3.
        list.sort((a, b) -> Integer.compare(b.getScore(), a.getScore()));
        return list;
    }
}
