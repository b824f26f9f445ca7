package io.zennenex.msl;

import dnw.srvlic.info.v2.CompLicInfoV2;

import java.util.Set;

/**
 * A V2 feature of one component. License.isAvailableOf grants it from its least edition up,
 * except for the excluded editions. Licensor.get takes an enum that implements it.
 */
public interface Feature {
	public CompLicInfoV2.CompTypeV2 getCompType();

	public CompLicInfoV2.LicEditionV2 getLeastEdition();

	public Set<CompLicInfoV2.LicEditionV2> getExcludeEditions();
}
