package vip.analytics.plus.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (not a test: run it with -Dtest=AppStart, see README). It opens
 * the launcher activity of the manifest, signs in, prints Home and, with -Dscreen=&lt;ActivityName&gt;,
 * taps that screen's Home button and prints its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = start(launch);
        login.findViewById(R.id.login).performClick();
        Activity home = start(waitForStart(login));

        TextView friends = home.findViewById(R.id.header_friends_count);
        waitUntil(() -> friends.getText().length() > 0);
        System.out.println("== " + home.getClass().getSimpleName());
        System.out.println(text(home, R.id.profile_name));
        System.out.println("Friends: " + friends.getText());
        System.out.println("Posts: " + text(home, R.id.header_posts_count));

        String screen = System.getProperty("screen");
        if (screen == null || screen.isEmpty()) return;
        String button = "button" + screen.replace("Activity", "").replaceAll("([A-Z])", "_$1").toLowerCase();
        home.findViewById(home.getResources().getIdentifier(button, "id", home.getPackageName())).performClick();
        Activity list = start(waitForStart(home));
        ListView rows = list.findViewById(R.id.list);
        waitUntil(() -> !((BaseActivity) list).progressDialog.isShowing());
        System.out.println("== " + list.getTitle() + " (" + text(list, R.id.interval) + ")");
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof FriendProfile) {
                FriendProfile profile = (FriendProfile) item;
                System.out.println(profile.getCommentCount() + ". " + (profile.isVisible()
                        ? profile.getName() + "  score " + profile.getScore() : "? (locked)"));
            } else {
                System.out.println("   [ad]");
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent waitForStart(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new IllegalStateException("timed out");
    }
}
