/*
 * Gson fills each int from the short JSON key in its annotation and leaves 0 for an absent key;
 * only versionA and versionZ can be read back.
 */
package vip.analytics.plus.api.response;

import com.google.gson.annotations.SerializedName;

public class FeatureState {
	@SerializedName("a_c")
	private int adC;

	@SerializedName("r_c")
	private int remoteC;

	@SerializedName("r_m")
	private int remoteM;

	@SerializedName("v_a")
	private int versionA;

	@SerializedName("v_z")
	private int versionZ;

	@SerializedName("f_r")
	private int featureR;

	@SerializedName("f_u")
	private int featureU;

	public int getVersionA() {
		return versionA;
	}

	public int getVersionZ() {
		return versionZ;
	}
}
