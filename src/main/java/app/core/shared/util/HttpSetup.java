package app.core.shared.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpSetup {

    /**
     * The connect and read timeouts of the backend client.
     */
    public static void configure(OkHttpClient.Builder builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
    }
}
