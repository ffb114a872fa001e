package vip.analytics.plus.rest.model;

import e.d.e.a.c_2;

/**
 * Only accessToken is exposed. secret and sessionKey have no getters.
 */
public class AuthResponse {
	
	@c_2("access_token")
	private String accessToken;
	
	@c_2("secret")
	private String secret;
	
	@c_2("session_key")
	private String sessionKey;

	public String getAccessToken() {
		return accessToken;
	}
	
	
}
