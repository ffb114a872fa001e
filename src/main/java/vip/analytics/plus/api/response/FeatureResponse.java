package vip.analytics.plus.api.response;

import e.d.e.a.c_2;

/**
 * Only status, message and features have getters. features stays null unless the reply sets "fs".
 */
public class FeatureResponse {
	
	@c_2("status")
	private int status;

	@c_2("message")
	private String message;

	@c_2("version")
	private String version;

	@c_2("fs")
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
