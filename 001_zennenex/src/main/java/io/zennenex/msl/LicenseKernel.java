/*
 * Holds the license info and the component type it is read for. License and its loader share one
 * instance, and updateLicInfo replaces the info in place, so every holder sees the new data.
 * Equality covers both fields.
 */
package io.zennenex.msl;

import dnw.srvlic.info.v2.CompLicInfoV2;
import dnw.srvlic.info.v2.LicInfoV2;

import java.io.Serializable;

/**
 * wrapper for license info
 */
public class LicenseKernel implements Serializable {
	private static final long serialVersionUID = -3886235257595269789L;

	LicInfoV2 licInfo;

	CompLicInfoV2.CompTypeV2 compTypeV2;

	public LicenseKernel(LicInfoV2 licInfo, CompLicInfoV2.CompTypeV2 compTypeV2) {
		this.licInfo = licInfo;
		this.compTypeV2 = compTypeV2;
	}

	public LicInfoV2 getLicInfo() {
		return licInfo;
	}


	public void updateLicInfo(LicInfoV2 licInfo) {
		this.licInfo = licInfo;
	}


	public CompLicInfoV2 getCompLic() {
		// Looks this component up in the license's map; licInfo must already be set, and the
		// result is null when the component has no entry.
		return licInfo.getCompMap().get(compTypeV2);
	}


	public CompLicInfoV2.CompTypeV2 getCompTypeV2() {
		return compTypeV2;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		LicenseKernel that = (LicenseKernel) obj;
		return
				compTypeV2 == that.compTypeV2
						&& (licInfo == null ? that.licInfo == null : licInfo.equals(that.licInfo));
	}
}
