/* Stand-in for the Facebook SDK's GraphResponse: one answer of the local Graph data set (see README). */
package com.facebook;

import android.net.Uri;
import android.os.Bundle;

import org.json.JSONObject;

public class GraphResponse {

    public enum PagingDirection { NEXT, PREVIOUS }

    private final GraphRequest request;
    private final JSONObject json;

    GraphResponse(GraphRequest request, JSONObject json) {
        this.request = request;
        this.json = json;
    }

    /**
     * The answer's body, or null when there was no token or no data.
     */
    public JSONObject getJSONObject() {
        return json;
    }

    /**
     * A request, without callback, for the page after this one: same path and parameters, plus
     * the offset that paging.next names. Null when there is no next page. The stand-in pages
     * forward only, so PREVIOUS gives null.
     */
    public GraphRequest getRequestForPagedResults(PagingDirection direction) {
        if (direction != PagingDirection.NEXT || json == null) return null;
        JSONObject paging = json.optJSONObject("paging");
        String next = paging == null ? null : paging.optString("next", null);
        if (next == null) return null;
        Bundle parameters = new Bundle(request.getParameters());
        parameters.putString("offset", Uri.parse(next).getQueryParameter("offset"));
        GraphRequest nextRequest = GraphRequest.newGraphPathRequest(request.getAccessToken(), request.getGraphPath(), null);
        nextRequest.setParameters(parameters);
        return nextRequest;
    }
}
