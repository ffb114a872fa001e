/* Stand-in for the Facebook SDK's Profile: the signed-in user's id and name, held in memory only. */
package com.facebook;

import android.net.Uri;

import java.util.Objects;

public class Profile {

    private static Profile current;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static synchronized Profile getCurrentProfile() {
        return current;
    }

    /**
     * Tells every tracking ProfileTracker when the new profile differs from the current one in id
     * or name.
     */
    public static void setCurrentProfile(Profile profile) {
        Profile old;
        synchronized (Profile.class) {
            old = current;
            current = profile;
        }
        if (!same(old, profile)) {
            ProfileTracker.notifyChange(old, profile);
        }
    }

    private static boolean same(Profile a, Profile b) {
        if (a == null || b == null) return a == b;
        return Objects.equals(a.id, b.id) && Objects.equals(a.name, b.name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture?width=" + width + "&height=" + height);
    }
}
