/*
 * Pairs an ErrorResponse with an AuthResponse, both fixed by the constructor; either may be null.
 */
package vip.analytics.plus.rest.model;

public class ApiResult {

	private ErrorResponse error;
	private AuthResponse auth;

	public ApiResult(ErrorResponse error, AuthResponse auth) {
		this.error = error;
		this.auth = auth;
	}

	public ErrorResponse getError() {
		return error;
	}

	public AuthResponse getAuth() {
		return auth;
	}
}
