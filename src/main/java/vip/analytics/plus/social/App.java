/*
 * At process start, hands the application context to FeatureGroups, DateRangeStore, SyncPrefs and
 * ApiManager. It then registers lifecycle callbacks whose only action is to pass each resumed
 * activity to RatingDialog. Application.onCreate runs before any activity, so every screen finds
 * these singletons already initialised.
 */
package vip.analytics.plus.social;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.shared.core.common.FeatureGroups;
import lib.app.analytics.core.DateRangeStore;
import org.analytics.app.core.SyncPrefs;

import vip.analytics.plus.api.ApiManager;
import vip.analytics.plus.ratingbar.RatingDialog;

/**
 * Hands the application context to the prefs-backed singletons and lets the rating dialog see
 * every return to an activity.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // FeatureGroups.init also loads the stored lock grid, so group queries from any screen see
        // the saved state.
        FeatureGroups.getInstance().init(this);
        DateRangeStore.getInstance().init(this);
        SyncPrefs.getInstance().init(this);

        ApiManager.getInstance().init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Only onActivityResumed acts; the other callbacks are empty because the interface
            // requires them.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A return after rating counts here, whichever screen it lands on.
                RatingDialog.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
