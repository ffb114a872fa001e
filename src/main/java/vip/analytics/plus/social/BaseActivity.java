/*
 * Base screen for a ranked list of friend profiles in which some rows are locked behind rewarded
 * ads or premium. loadItems clears the list, shows a blocking progress dialog, syncs if needed and
 * calls the subclass's loadData. onProfileLoaded drops the signed-in user, then sorts, caps and
 * numbers the profiles, fills items and applies updateItemVisibility. Tapping a hidden row leads
 * to an offer dialog, a rewarded ad for that row's group, or the premium dialog. The analyzing and
 * ad-loading dialogs share progressDialog, and each new dialog replaces the previous reference.
 */
package vip.analytics.plus.social;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.shared.billing.PremiumOfferDialog;
import app.core.shared.billing.PurchaseManager;
import app.core.shared.util.AdManager;
import lib.app.analytics.core.DateRangeStore;
import app.core.shared.util.EventTracker;
import app.shared.core.common.FeatureGroups;
import app.shared.core.common.FeatureGroups.FeatureGroup;
import app.core.shared.util.OfferDialog;
import app.core.shared.util.OfferSettings;
import app.core.shared.util.ProfileLauncher;
import app.core.shared.util.ProfileSorter;
import org.analytics.app.core.RankingLists;
import org.analytics.app.core.SyncPrefs;

import butterknife.ButterKnife;

import com.adincube.sdk.AdinCube;
import com.facebook.Profile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vip.analytics.plus.social.adapter.RewardAdCallback;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The same list object is handed to the adapter in setupList; loadItems and onProfileLoaded
     * change it in place.
     */
    List<FriendProfile> items = new ArrayList<>();

    MixedAdListAdapter adapter;

    LinearLayout adHolder;
    private Disposable subscription;
    private Disposable syncSubscription;

    TextView tvInterval;

    /**
     * handleItemClick shows the offer dialog only while this flag and
     * OfferSettings.isOfferDialogEnabled() are both true.
     */
    boolean adEnabled = true;

    /**
     * Holds whichever progress dialog was shown last; dismissProgressDialog, hideProgressDialog
     * and onDestroy act on that one.
     */
    ProgressDialog progressDialog;

    /**
     * Most profiles onProfileLoaded keeps; longer sorted lists are cut to this length.
     */
    private int maxItems = 300;

    /**
     * When true every row is hidden, and a tap on a hidden row opens the premium dialog instead of
     * the ad path.
     */
    boolean vipOnly;
    
    private final int defaultMode = 1;

    RewardAdCallback adSource;


    /**
     * Supplies the callback whose group selectGroup sets before an ad is requested.
     */
    abstract RewardAdCallback getAdSource();

    abstract String getScreenName();

    /**
     * True means the group's rows are hidden; updateItemVisibility and fetchRewardedAdIfNeeded
     * both ask it.
     */
    abstract boolean isGroupEnabled(FeatureGroups.FeatureGroup featureGroup);

    /**
     * Called by loadItems once sync is done, with the analyzing dialog open and the list empty.
     */
    abstract void loadData();

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // runOnUiThread lets background callbacks call this; on the main thread it dismisses
            // at once.
            runOnUiThread(progressDialog::dismiss);
        }
    }

    private void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    List<FriendProfile> getItems() {
        return items;
    }

    private boolean isAnyGroupEnabled() {
        // fetchRewardedAdIfNeeded requests an ad only while this is true.
        return (isGroupEnabled(FeatureGroup.GROUP_1) || isGroupEnabled(FeatureGroup.GROUP_2) || isGroupEnabled(FeatureGroup.GROUP_3));
    }

    void updateAdHolder() {
        if (!PurchaseManager.getInstance().isAdFree()) {
            adHolder.setVisibility(View.VISIBLE);
            LinearLayout adView = AdManager.getInstance().getBannerView(this);

            if (adView != null) {
                // A View may have only one parent, so a banner still attached elsewhere is
                // detached first. removeAllViewsInLayout clears all of that parent's children, not
                // just the banner.
                if (null == adView.getParent()) {
                    adHolder.addView(adView);
                } else {
                    ((ViewGroup) adView.getParent()).removeAllViewsInLayout();
                    adHolder.addView(adView);
                }
            }
        } else {
            // Ad-free users get no banner space at all.
            adHolder.setVisibility(View.GONE);
        }
    }

    private void subscribeAdState() {

        // Results arrive on the main thread, where the views may be touched. A false value changes
        // nothing here.
        subscription = PurchaseManager.getInstance().observeAdFree()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(adFree -> {

                    if (adFree) {
                        updateItemVisibility();

                        adHolder.setVisibility(View.GONE);
                    }
                });
    }

    void refreshList() {
        // An empty list means nothing is loaded yet, so group state is reread and a full load
        // starts; otherwise only visibility is recomputed.
        if (0 == items.size()) {
            FeatureGroups.getInstance().loadGroupState();
            loadItems();
        } else {
            updateItemVisibility();
        }
    }

    private void showAnalyzingDialog() {
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so it stays open until code dismisses it, as onProfileLoaded or a failed
        // sync does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setMessage(getString(R.string.progress_dialog_analyzing_text));
        progressDialog.show();
    }

    protected void updateIntervalLabel() {
        tvInterval.setText(DateRangeStore.getInstance().getIntervalLabel(this));
    }

    void setupList() {
        // The adapter receives vipOnly once here, while the click listener reads the field anew at
        // each click.
        adapter = new MixedAdListAdapter(this, this.items, vipOnly);

        final ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view, position, id) -> onItemClick(position, vipOnly));
    }

    void loadAd() {
        // A ready rewarded ad is shown at once. Otherwise the loading dialog opens and a fetch is
        // requested, which fetchRewardedAdIfNeeded skips when no group is enabled.
        if (AdinCube.Rewarded.isReady(this)) AdinCube.Rewarded.show(this);
        else {
            showAdLoadingDialog();
            fetchRewardedAdIfNeeded();
        }
    }

    public void showAdLoadingDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.progress_dialog_ad_loading_text));
        progressDialog.show();
    }

    protected void fetchRewardedAdIfNeeded() {

        if (isAnyGroupEnabled()) {
            if (!AdinCube.Rewarded.isReady(this)) {
                AdinCube.Rewarded.fetch(this);
            }
        }
    }

    /**
     * With no items or ad-free, every item is shown, and vipOnly hides every item. Otherwise
     * index 0 follows GROUP_1, indexes 1 to 2 follow GROUP_2 and indexes 3 to 5 follow GROUP_3. An
     * item is hidden while its group is enabled. Indexes from 6 on keep their previous flag.
     */
    public void updateItemVisibility() {
        int size = items.size();

        // The check 1 > size covers the empty list, so the get(0) below runs only with at least
        // one item.
        if (1 > size || PurchaseManager.getInstance().isAdFree()) {
            for (FriendProfile f : items) f.setVisible(true);
        } else {
            if (vipOnly) {
                for (FriendProfile f : items) f.setVisible(false);
            } else {

                items.get(0).setVisible(!isGroupEnabled(FeatureGroup.GROUP_1));
                if (2 <= size) items.get(1).setVisible(!isGroupEnabled(FeatureGroup.GROUP_2));
                if (3 <= size) items.get(2).setVisible(!isGroupEnabled(FeatureGroup.GROUP_2));

                if (4 <= size) items.get(3).setVisible(!isGroupEnabled(FeatureGroup.GROUP_3));
                if (5 <= size) items.get(4).setVisible(!isGroupEnabled(FeatureGroup.GROUP_3));
                if (6 <= size) items.get(5).setVisible(!isGroupEnabled(FeatureGroup.GROUP_3));

            }
        }

        // setupList must have run first, since adapter is null until then.
        adapter.notifyDataSetChanged();
    }

    public void refreshAds() {
        // Closes the current dialog, then retries loadAd, which may reopen the loading dialog.
        hideProgressDialog();
        loadAd();
    }

    void loadItems() {
        // items is cleared here so onProfileLoaded appends to an empty list.
        RankingLists.clear();

        items.clear();

        showAnalyzingDialog();

        if (SyncPrefs.getInstance().isSynced()) {
            loadData();
        } else {
            // The sync runs on an io thread and reports on the main thread. A false result or an
            // error only closes the dialog and leaves the list empty; errors are also logged to
            // Crashlytics.
            syncSubscription = SyncPrefs.getInstance().sync()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ok -> {
                        if (ok) {
                            loadData();
                        } else {
                            // dismiss progress dialog
                            dismissProgressDialog();
                        }
                    }, e -> {
                        // dismiss progress dialog
                        dismissProgressDialog();
                        com.crashlytics.android.Crashlytics.logException(e);
                    });
        }
    }

    void handleItemClick(int position) {

        // An empty list means nothing is loaded, so taps are ignored.
        if (items.size() < 1) return;

        if (OfferSettings.isOfferDialogEnabled() && adEnabled) {
            OfferDialog.show(this);
        } else {
            selectGroup(position);
        }

    }

    void selectGroup(int position) {
        // Position 0 selects GROUP_1, positions 2 or 3 select GROUP_2 and positions 4 to 6 select
        // GROUP_3; any other position starts no ad.
        if (0 == position) {
            getAdSource().setGroup(FeatureGroup.GROUP_1);
            loadAd();
        }

        if (2 == position || 3 == position) {
            getAdSource().setGroup(FeatureGroup.GROUP_2);
            loadAd();
        }

        if (4 == position || 5 == position || 6 == position) {
            getAdSource().setGroup(FeatureGroup.GROUP_3);
            loadAd();
        }
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            runOnUiThread(progressDialog::dismiss);
        }
    }

    @Override
    public void onBackPressed() {
        // Notified before super.onBackPressed finishes the activity.
        AdManager.getInstance().onActivityBack(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the binding step below, which looks up adHolder and
        // tvInterval in it. That binding in turn precedes subscribeAdState and
        // updateIntervalLabel, which use those views.
        setContentView(R.layout.activity_analytics);

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) supportActionBar.setElevation(0.0F);

        //Bind controllers
        ButterKnife.bind(this);

        subscribeAdState();
        FeatureGroups.getInstance().loadGroupState();
        items = getItems();
        updateIntervalLabel();

        FeatureGroups.getInstance().countScreenVisit();

        EventTracker.getInstance().trackScreen(getScreenName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        // Returning true shows the menu.
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing stops Rx callbacks from reaching a destroyed activity, and the dialog is
        // closed so its window does not leak.
        if (subscription != null) subscription.dispose();
        if (syncSubscription != null) syncSubscription.dispose();
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // true is returned for every item id, so no selection reaches the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_refresh:
                // Reloads from scratch, unlike refreshList, which skips loading when items already
                // exist.
                FeatureGroups.getInstance().countRefresh();
                FeatureGroups.getInstance().resetRefreshState();

                EventTracker.getInstance().trackRefresh(getScreenName());

                loadItems();
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A visible item opens its profile. For a hidden item, a false second argument leads to
     * handleItemClick and a true one shows the premium dialog. setupList passes vipOnly here.
     */
    void onItemClick(int position, boolean vipOnly) {
        FriendProfile item = adapter.getEntry(position);
        // A null entry is ignored.
        if (null == item) return;

        if (item.isVisible()) {
            ProfileLauncher.open(this, item);
        } else {
            if (!vipOnly) {
                // add offer displayed
                EventTracker.getInstance().trackOfferShown(getScreenName());

                handleItemClick(position);
            } else {
                // native offer displayed
                EventTracker.getInstance().trackNativeOfferShown(getScreenName());

                PremiumOfferDialog.getInstance().show(this);
            }
        }
    }

    /**
     * The source is both kept in adSource and passed to AdinCube.Rewarded.setEventListener.
     */
    void setAdSource(RewardAdCallback adSource) {
        this.adSource = adSource;
        AdinCube.Rewarded.setEventListener(adSource);
    }

    void onProfileLoaded(HashMap<String, FriendProfile> friendProfileHashMap) {
        final Profile profile = Profile.getCurrentProfile();
        // With no signed-in profile the list is left as it is and the login screen opens.
        if (null == profile) {

            // dismiss progress dialog
            dismissProgressDialog();

            // Logged out
            startLoginActivity();

            return;
        }

        String currentUserId = profile.getId();
        // Mutates the caller's map so the signed-in user never appears in the ranking.
        friendProfileHashMap.remove(currentUserId);
        ArrayList<FriendProfile> friendProfiles = ProfileSorter.toSortedList(friendProfileHashMap);

        if (maxItems < friendProfiles.size()) {
            // Example: 450 sorted profiles lose entries 300 to 449, keeping the first 300.
            friendProfiles.subList(maxItems, friendProfiles.size()).clear();
        }

        for (int i = 0; i < friendProfiles.size(); i++) {
            FriendProfile fp = friendProfiles.get(i);

            // Positions are 1-based, so the first kept profile gets 1.
            fp.setPosition(i + 1);
            items.add(fp);
        }

        // Visibility is applied before the dialog closes and the interstitial shows, so the list
        // is final when the user sees it.
        updateItemVisibility();

        // dismiss progress dialog
        dismissProgressDialog();

        // show interstitial
        AdManager.getInstance().showInterstitial(this);
    }
}
