/*
 * Chooses at launch whether sign-in is needed. With a current Facebook access token it opens
 * HomeActivity at once and finishes. Otherwise it shows the login layout, binds views and
 * registers a Facebook login callback. showLoginDialog starts the login; its result comes back
 * through onActivityResult into callbackManager, which then runs onSuccess to open Home.
 */
package vip.analytics.plus.social;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Launcher screen. A signed-in user goes straight to Home; otherwise the login button signs in
 * with Facebook and opens Home on success.
 */
public class LoginActivity extends AppCompatActivity {

    FancyButton fancyLogin;

    private CallbackManager callbackManager;

    private void startHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes this screen from the back stack, so Back from Home does not return to
        // login.
        finish();
    }

    void showLoginDialog() {
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "user_friends", "user_posts", "user_photos"));
    }

    void handlePolicyTextClick() {
        startActivity(new Intent(this, PolicyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The early return skips the layout, view binding and callback registration once the user
        // is already signed in.
        if (null != AccessToken.getCurrentAccessToken()) {
            startHomeActivity();
            return;
        }

        setContentView(R.layout.activity_login);

        //Bind controllers
        ButterKnife.bind(this);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                startHomeActivity();
            }

            @Override
            public void onCancel() {
                // The user stays on the login screen.
            }

            @Override
            public void onError(FacebookException error) {
                Crashlytics.logException(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the login result to callbackManager, which dispatches it to the callback
        // registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
