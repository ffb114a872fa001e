/*
 * Robolectric tests of the launch and account flow. The launcher intent must resolve to
 * LoginActivity. Tapping login loads the profile and the friend and post counts into Home, and a
 * second launch goes straight to Home. The policy link opens the privacy page in a WebView.
 * Confirming logout clears the token, the profile and the sync flag and returns to Login. A graph
 * data file that cannot be found leaves both counts blank and the app unsynced.
 */
package vip.analytics.plus.social;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.Profile;

import org.analytics.app.core.SyncPrefs;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SignInTest extends AppTestCase {

    static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, with the launcher intent
        // as its intent.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void signInOpensHomeWithProfileAndCounts() throws Exception {
        JSONArray feed = new JSONArray();
        // 130 posts, one a day going back from today. All of them must show in the post count.
        for (int i = 0; i < 130; i++) feed.put(new JSONObject().put("id", "p" + i).put("created_time", daysAgo(i)));
        useData(data().put("feed", feed).put("friends",
                new JSONArray().put(person("1001", "Bo")).put(person("1002", "Cy")).put(person("1003", "Di"))));
        Activity login = launch();
        login.findViewById(R.id.login).performClick();
        idle();
        // Login finishes itself once it has started Home.
        assertTrue(login.isFinishing());
        HomeActivity home = (HomeActivity) startNext(login);
        // The friend count is filled once loading ends, so waiting on it waits for the whole load.
        waitUntil(() -> home.tvFriendCount.getText().length() > 0);
        assertEquals("Alex Mora", home.tvName.getText().toString());
        assertEquals("https://graph.facebook.com/1000/picture?width=200&height=200", home.image.getImageUri().toString());
        // Three friends were given in the data, so "3" is shown.
        assertEquals("3", home.tvFriendCount.getText().toString());
        assertEquals("130", home.tvPostCount.getText().toString());
        assertFalse(home.progressDialog.isShowing());
        // Signed in, the launcher goes straight on to Home.
        assertEquals(HomeActivity.class, startNext(launch()).getClass());
    }

    @Test
    public void policyLinkShowsPrivacyPolicy() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.policy).performClick();
        idle();
        PolicyActivity policy = (PolicyActivity) startNext(login);
        // The shadow records the last URL given to loadUrl.
        assertEquals("https://service.backend.example/privacy", shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void logoutAfterConfirmGoesBackToLogin() throws Exception {
        useData(data());
        signIn();
        HomeActivity home = home();
        home.findViewById(R.id.logout).performClick();
        idle();
        // The logout click showed a confirmation dialog, which is the latest one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is the confirmation. Nothing is cleared before it is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(Profile.getCurrentProfile());
        assertFalse(SyncPrefs.getInstance().isSynced());
        assertTrue(home.isFinishing());
        Activity login = startNext(home);
        assertTrue(login instanceof LoginActivity);
        // The new Login screen stays open instead of forwarding on to Home.
        assertFalse(login.isFinishing());
    }

    @Test
    public void homeWithoutGraphDataShowsNoCounts() throws Exception {
        useData(data());
        signIn();
        // Set after signIn and before Home starts, so Home's load reads a missing file.
        System.setProperty("graph.data", "no-such-file.json");
        HomeActivity home = start(HomeActivity.class);
        waitUntil(() -> !home.progressDialog.isShowing());
        // The name still comes from the signed-in profile, not from the graph data.
        assertEquals("Alex Mora", home.tvName.getText().toString());
        assertEquals("", home.tvFriendCount.getText().toString());
        assertEquals("", home.tvPostCount.getText().toString());
        assertFalse(SyncPrefs.getInstance().isSynced());
    }
}
