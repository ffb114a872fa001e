/*
 * Hands out one shared factory whose buildRequest returns a new default Mobile Ads request on each
 * call, with nothing added to it.
 */
package lib.app.core.util;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request for the native list ads.
 */
public class AdRequestFactory {

    private static final AdRequestFactory instance = new AdRequestFactory();

    private AdRequestFactory() {
    }

    public static AdRequestFactory getInstance() {
        return instance;
    }

    public AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }
}
