/* Stand-in for the Facebook SDK's LoginManager: signs in as the user of the local Graph data set (see README). */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;

import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Asks the Graph for /me, makes that user the signed-in one (token and profile) and tells the
     * registered callback on the main thread. The permissions are granted as asked.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        JSONObject me = GraphRequest.newGraphPathRequest(new AccessToken("stand-in-token", null), "/me", null)
                .executeAndWait().getJSONObject();
        Handler main = new Handler(Looper.getMainLooper());
        if (me == null || me.optString("id").isEmpty()) {
            if (target != null) main.post(() -> target.onError(new FacebookException("The Graph data set has no user")));
            return;
        }
        AccessToken token = new AccessToken("stand-in-token", me.optString("id"));
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(me.optString("id"), me.optString("name")));
        if (target != null) main.post(() -> target.onSuccess(new LoginResult(token)));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
