/*
 * Holds app-wide access to the backend. One eager instance builds, in init, a Retrofit service
 * over an OkHttp client pinned to three key hashes, and keeps a feature state in private shared
 * preferences. init must run before any other method, since prefs and service stay null until
 * then. updateFeatureState reduces two numbers to 1, 0 or -1, stores the result and reports an
 * enabled or disabled event; getAppFeature reads the stored value back.
 */
package vip.analytics.plus.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.core.shared.util.EventTracker;
import app.core.shared.util.HttpSetup;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vip.analytics.plus.social.R;

public class ApiManager {

    /**
     * Created when the class loads; the private constructor keeps this the only instance.
     */
    private static final ApiManager instance = new ApiManager();

    private AnalyticsService service;

    private SharedPreferences prefs;

    private boolean loaded = false;
    private boolean ready = false;

    private ApiManager() {
    }

    public static ApiManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        prefs = application.getSharedPreferences(application.getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // OkHttp refuses a TLS connection to this host unless a certificate in its chain matches
        // at least one of the three pins added below.
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();

        certificatePinnerBuilder.add("service.backend.example", "sha256/wefxO01ZbaZdUgLY6thNUEqVWyX0vmiYHvkuyna5a/k=");
        certificatePinnerBuilder.add("service.backend.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=");
        certificatePinnerBuilder.add("service.backend.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=");

        CertificatePinner certificatePinner = certificatePinnerBuilder.build();


        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();

        httpClientBuilder.certificatePinner(certificatePinner);

        // Runs after pinning and before build, so whatever it sets on the builder is part of the
        // final client.
        HttpSetup.configure(httpClientBuilder);


        OkHttpClient httpClient = httpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        // Retrofit requires a base URL ending in a slash; AnalyticsService paths without a leading
        // slash resolve under /v1/.
        builder.baseUrl("https://service.backend.example/v1/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        service = retrofit.create(AnalyticsService.class);
    }

    public int getAppFeature() {
        // Returns -1 until updateFeatureState has stored a value.
        return prefs.getInt("app_feature", -1);
    }

    public AnalyticsService getService() {
        return service;
    }

    private void saveAppFeature(int feature) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("app_feature", feature);
        // apply writes to disk in the background, but getInt sees the new value at once.
        editor.apply();
    }

    public void updateFeatureState(int versionA, int versionZ) {
        // Example: (4, 3) stores 1; (3, 5) stores 0 because 3 is not above 3; (-1, 5) stores -1.
        if (3 < versionA && 2 < versionZ) {
            saveAppFeature(1);
            EventTracker.getInstance().trackFeatureEnabled();
        } else if (versionA >= 0 && versionZ >= 0) {
            saveAppFeature(0);
            EventTracker.getInstance().trackFeatureDisabled();
        } else {
            saveAppFeature(-1);
            EventTracker.getInstance().trackFeatureDisabled();
        }

    }
}
