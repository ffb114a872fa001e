/* Stand-in for the Facebook SDK's GraphRequest: answers from a local JSON data set (see README) instead of the Graph server. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    AccessToken getAccessToken() {
        return accessToken;
    }

    String getGraphPath() {
        return graphPath;
    }

    /**
     * Answers now and hands the response to the callback on the main thread.
     */
    public void executeAsync() {
        final GraphResponse response = executeAndWait();
        final Callback target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onCompleted(response));
        }
    }

    /**
     * Answers in place; the callback is not called. Without an access token there is no data.
     */
    public GraphResponse executeAndWait() {
        JSONObject json = accessToken == null ? null : GraphDataSet.answer(graphPath, parameters);
        return new GraphResponse(this, json);
    }
}
