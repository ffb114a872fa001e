package vip.analytics.plus.api.response;

import e.d.e.a.c_2;

/**
 * Only versionA and versionZ have getters. The other keys are parsed into fields that nothing here
 * reads.
 */
public class FeatureState {
	@c_2("a_c")
	private int adC;

	@c_2("r_c")
	private int remoteC;

	@c_2("r_m")
	private int remoteM;

	@c_2("v_a")
	private int versionA;

	@c_2("v_z")
	private int versionZ;

	@c_2("f_r")
	private int featureR;

	@c_2("f_u")
	private int featureU;

	public int getVersionA() {
		return versionA;
	}

	public int getVersionZ() {
		return versionZ;
	}
}
