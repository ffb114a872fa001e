package vip.analytics.plus.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.AppStore;
import com.facebook.login.LoginManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.analytics.app.core.RankingLists;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: each test writes its own Graph data set, signs in through the sign-in
 * stand-in and drives the app's activities as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static final String ME = "1000";

    @After
    public void resetStatics() {
        LoginManager.getInstance().logOut();
        AppStore.getInstance().reset();
        RankingLists.clear();
        System.clearProperty("graph.data");
        idle();
    }

    /** Writes the data set to a file and points the Graph stand-in at it. */
    static void useData(JSONObject data) throws Exception {
        File file = File.createTempFile("graph", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("graph.data", file.getPath());
    }

    /** A data set holding only the signed-in user; tests add "feed", "posts" and so on. */
    static JSONObject data() throws JSONException {
        return new JSONObject().put("me", person(ME, "Alex Mora")).put("friends", new JSONArray());
    }

    static JSONObject person(String id, String name) throws JSONException {
        return new JSONObject().put("id", id).put("name", name);
    }

    /** A Graph edge holding the given items: {"data": [...]}. */
    static JSONObject edge(Object... items) throws JSONException {
        JSONArray data = new JSONArray();
        for (Object item : items) data.put(item);
        return new JSONObject().put("data", data);
    }

    /** A Graph created_time the given number of days before now. */
    static String daysAgo(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    static void signIn() {
        LoginManager.getInstance().logInWithReadPermissions(null, Collections.emptyList());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds; work on RxJava's io thread gets time to finish. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that from started last, as Android would. */
    static Activity startNext(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home after the sync, for the signed-in user of the current data set. */
    static HomeActivity home() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        waitUntil(() -> home.tvFriendCount.getText().length() > 0);
        return home;
    }

    /** Taps a Home button and returns the list screen it opens, once its data has loaded. */
    static BaseActivity openFromHome(int buttonId) throws Exception {
        HomeActivity home = home();
        home.findViewById(buttonId).performClick();
        BaseActivity screen = (BaseActivity) startNext(home);
        waitUntil(() -> !screen.progressDialog.isShowing());
        return screen;
    }
}
