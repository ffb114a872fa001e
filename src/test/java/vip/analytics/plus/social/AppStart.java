/*
 * Runs the app from its launcher under Robolectric and prints what the screens show. It resolves
 * the package's launch intent to an activity class, builds it, clicks the login button, idles, and
 * builds the activity that click started as Home. Once Home's friend count is filled it prints the
 * profile name and counts. If the screen property is set, it derives a Home button id from it,
 * clicks that button, waits for the opened list's progress dialog to close and prints one line per
 * adapter row.
 */
package vip.analytics.plus.social;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (not a test: run it with -Dtest=AppStart, see README). It opens
 * the launcher activity of the manifest, signs in, prints Home and, with -Dscreen=&lt;ActivityName&gt;,
 * taps that screen's Home button and prints its rows.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The entry activity comes from the manifest's launch intent, so the class named here
        // follows whatever the package declares as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity login = Robolectric.buildActivity(launcher, launch).setup().get();
        login.findViewById(R.id.login).performClick();
        // Runs the main-looper work posted by the click so the started activity is recorded before
        // startNext reads it.
        idle();
        Activity home = startNext(login);

        TextView friends = home.findViewById(R.id.header_friends_count);
        // Home fills the friend count only after its sync, so an empty text means the data has not
        // arrived yet.
        waitUntil(() -> friends.getText().length() > 0);
        System.out.println("== " + home.getClass().getSimpleName());
        System.out.println(text(home, R.id.profile_name));
        System.out.println("Friends: " + friends.getText());
        System.out.println("Posts: " + text(home, R.id.header_posts_count));

        String screen = System.getProperty("screen");
        if (screen == null || screen.isEmpty()) return;
        // Example: "PostMostLikesActivity" becomes "PostMostLikes", then "_Post_Most_Likes", then
        // "_post_most_likes", giving "button_post_most_likes".
        String button = "button" + screen.replace("Activity", "").replaceAll("([A-Z])", "_$1").toLowerCase();
        home.findViewById(home.getResources().getIdentifier(button, "id", home.getPackageName())).performClick();
        Activity list = startNext(home);
        ListView rows = list.findViewById(R.id.list);
        // Assumes the opened screen is a BaseActivity; its dialog closing marks the end of the
        // load.
        waitUntil(() -> !((BaseActivity) list).progressDialog.isShowing());
        System.out.println("== " + list.getTitle() + " (" + text(list, R.id.interval) + ")");
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Ranking entries print their position, and their name and score only when visible;
            // any other adapter item is printed as an ad row.
            if (item instanceof FriendProfile) {
                FriendProfile profile = (FriendProfile) item;
                System.out.println(profile.getPosition() + ". " + (profile.isVisible()
                        ? profile.getName() + "  score " + profile.getScore() : "? (locked)"));
            } else {
                System.out.println("   [ad]");
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
