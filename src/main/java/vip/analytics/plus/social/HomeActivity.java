/*
 * Runs the home screen. onCreate builds a reusable progress dialog, shows the current Facebook
 * profile, loads the friend and post counts and sets up the banner, and only then starts a
 * ProfileChangeHandler. Counts come from SyncPrefs, whose Graph sync runs on an io thread when
 * nothing is stored yet. Buttons open one list screen each, the VIP offer or the logout dialog.
 * onDestroy stops the handler, disposes the sync and releases the dialog.
 */
package vip.analytics.plus.social;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.core.shared.billing.PremiumOfferDialog;
import app.core.shared.billing.PurchaseManager;
import org.analytics.app.core.RankingLists;
import org.analytics.app.core.SyncPrefs;

import butterknife.ButterKnife;

import com.adincube.sdk.BannerView;
import com.crashlytics.android.Crashlytics;
import com.facebook.Profile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.LoginManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home screen: the signed-in profile with its friend and post counts, and one button per list
 * screen.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Edge length in pixels of the requested profile picture.
     */
    private static final int PICTURE_SIZE = 200;

    SimpleDraweeView image;
    TextView tvName;
    TextView tvFriendCount;
    TextView tvPostCount;
    TableRow trPost;
    TableRow trPhoto;
    LinearLayout adHolder;
    BannerView bannerView;

    /**
     * Set in onCreate before the ProfileChangeHandler starts, so the handler always finds a dialog.
     * onDestroy dismisses it and sets it back to null after the handler has stopped.
     */
    ProgressDialog progressDialog;

    private ProfileChangeHandler profileChangeHandler;

    private Disposable subscription;

    /**
     * Shows a new dialog that neither back nor outside taps can close, and stores it in
     * progressDialog so that onDestroy dismisses this one.
     */
    public void showAdLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.progress_dialog_ad_loading_text));
        progressDialog.show();
    }

    private void showProfile() {
        Profile profile = Profile.getCurrentProfile();
        // With no signed-in profile, the name and picture views keep their layout defaults.
        if (null == profile) return;

        tvName.setText(profile.getName());
        image.setImageURI(profile.getProfilePictureUri(PICTURE_SIZE, PICTURE_SIZE));
    }

    private void showCounts() {
        tvFriendCount.setText(String.valueOf(SyncPrefs.getInstance().getFriendCount()));
        tvPostCount.setText(String.valueOf(SyncPrefs.getInstance().getPostCount()));
    }

    /**
     * Shows the counts at once when the prefs are synced. Otherwise the sync runs first, behind the
     * progress dialog, and the counts follow when it ends.
     */
    private void loadCounts() {
        if (SyncPrefs.getInstance().isSynced()) {
            showCounts();
            return;
        }

        // Reuses the dialog built in onCreate with the sync text; since it cannot be cancelled,
        // the user waits until the sync ends or fails.
        progressDialog.setMessage(getString(R.string.progress_dialog_sync_text));
        progressDialog.show();

        // The sync makes blocking Graph calls page by page, so it runs on the io scheduler; the
        // result returns to the main thread because it touches views.
        subscription = SyncPrefs.getInstance().sync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // A false result (no Graph data) only closes the dialog, and the count views
                    // stay as the layout set them.
                    if (ok) showCounts();
                    progressDialog.dismiss();
                }, e -> {
                    progressDialog.dismiss();
                    // The error goes to Crashlytics and nothing is shown; isSynced stays false, so
                    // the next onCreate tries the sync again.
                    Crashlytics.logException(e);
                });
    }

    private void updateAdHolder() {
        // The VIP state is read only here, from onCreate, so the banner follows the state at
        // creation time.
        if (!PurchaseManager.getInstance().isAdFree()) {
            adHolder.setVisibility(View.VISIBLE);
            bannerView.load();
        } else {
            adHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the screen with a plain explicit intent that carries no extras; home stays on the
     * back stack beneath it.
     */
    private void startScreen(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    void showPostMostInteractionsFriendsActivity() {
        startScreen(PostMostInteractionsFriendsActivity.class);
    }

    void showPostMostInteractionsStrangersActivity() {
        startScreen(PostMostInteractionsStrangersActivity.class);
    }

    void showPostMostAdmirersActivity() {
        startScreen(PostMostAdmirersActivity.class);
    }

    void showPostMostAdmiredActivity() {
        startScreen(PostMostAdmiredActivity.class);
    }

    void showPostBestFriendsActivity() {
        startScreen(PostBestFriendsActivity.class);
    }

    void showPostBestFriendsOnceActivity() {
        startScreen(PostBestFriendsOnceActivity.class);
    }

    void showPostMostLikesActivity() {
        startScreen(PostMostLikesActivity.class);
    }

    void showPostMostCommentsActivity() {
        startScreen(PostMostCommentsActivity.class);
    }

    void showPhotoMostInteractionsActivity() {
        startScreen(PhotoMostInteractionsActivity.class);
    }

    void showPhotoMostTaggedWithActivity() {
        startScreen(PhotoMostTaggedWithActivity.class);
    }

    void showPhotoMostTaggedActivity() {
        startScreen(PhotoMostTaggedActivity.class);
    }

    void showPhotoMostLikesActivity() {
        startScreen(PhotoMostLikesActivity.class);
    }

    void showPhotoMostCommentsActivity() {
        startScreen(PhotoMostCommentsActivity.class);
    }

    void showSettingsActivity() {
        startScreen(SettingsActivity.class);
    }

    void buyVIP() {
        PremiumOfferDialog.getInstance().show(this);
    }

    void askLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.home_logout_title));
        builder.setMessage(R.string.home_logout_message);
        builder.setPositiveButton(R.string.dialog_yes, (dialogInterface, i) -> logout());
        builder.setNegativeButton(R.string.dialog_no, null);
        builder.show();
    }

    /**
     * The handler stops before the profile is cleared, so logging out shows no ad loading dialog.
     */
    private void logout() {
        profileChangeHandler.stopTracking();

        // After the handler stops, the Facebook session, the synced prefs and the shared rankings
        // are cleared in turn, so the next account starts with no counts or results.
        LoginManager.getInstance().logOut();
        SyncPrefs.getInstance().clear();
        RankingLists.clear();

        startActivity(new Intent(this, LoginActivity.class));
        // finish takes home off the back stack, so back from the login screen does not return to a
        // signed-out home.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) supportActionBar.setElevation(0.0F);

        //Bind controllers
        ButterKnife.bind(this);

        // loadCounts may show this dialog, so it has to exist before that call.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        showProfile();
        loadCounts();
        updateAdHolder();

        profileChangeHandler = new ProfileChangeHandler(this);
    }

    @Override
    public void onDestroy() {
        // The handler stops before the dialog is dismissed and nulled below.
        profileChangeHandler.stopTracking();
        // Disposing drops a pending sync result so that it cannot reach views or the dialog after
        // destruction; subscription stays null when the counts were already synced.
        if (subscription != null) subscription.dispose();
        progressDialog.dismiss();
        progressDialog = null;
        super.onDestroy();
    }
}
