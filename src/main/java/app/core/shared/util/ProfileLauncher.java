/*
 * Opens the Facebook page of a profile id through a view intent, so whichever app handles that web
 * address shows it.
 */
package app.core.shared.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import vip.analytics.plus.social.FriendProfile;

public class ProfileLauncher {

    /**
     * Views the person's Facebook page.
     */
    public static void open(Activity activity, FriendProfile profile) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + profile.getId())));
    }
}
