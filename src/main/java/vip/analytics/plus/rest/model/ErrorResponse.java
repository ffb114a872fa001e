/*
 * Gson fills the code and message from error_code and error_msg; only the code has a getter.
 */
package vip.analytics.plus.rest.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
	
	@SerializedName("error_code")
	private int errorCode;
	
	@SerializedName("error_msg")
	private String errorMessage;

	public int getErrorCode() {
		return errorCode;
	}
}
