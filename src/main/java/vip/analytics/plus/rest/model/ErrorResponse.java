package vip.analytics.plus.rest.model;

import e.d.e.a.c_2;

/**
 * Only errorCode has a getter. errorMessage is parsed but not exposed.
 */
public class ErrorResponse {
	
	@c_2("error_code")
	private int errorCode;
	
	@c_2("error_msg")
	private String errorMessage;

	public int getErrorCode() {
		return errorCode;
	}
}
