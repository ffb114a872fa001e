/*
 * Gson fills these fields from the JSON keys named in the annotations, and the nested fs object
 * becomes a FeatureState.
 */
package vip.analytics.plus.api.response;

import com.google.gson.annotations.SerializedName;

public class FeatureResponse {
	
	@SerializedName("status")
	private int status;

	@SerializedName("message")
	private String message;

	@SerializedName("version")
	private String version;

	@SerializedName("fs")
	private FeatureState features;

	public FeatureState getFeatures() {
		return features;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}
