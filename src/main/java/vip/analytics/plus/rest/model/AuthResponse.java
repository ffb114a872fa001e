/*
 * Gson fills the three fields from access_token, secret and session_key; only the access token has
 * a getter.
 */
package vip.analytics.plus.rest.model;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
	
	@SerializedName("access_token")
	private String accessToken;
	
	@SerializedName("secret")
	private String secret;
	
	@SerializedName("session_key")
	private String sessionKey;

	public String getAccessToken() {
		return accessToken;
	}
	
	
}
