/*
 * Keeps one Licensor per component type in a static map keyed by the type's string form, and
 * lazily builds and sets up that type's License. get() reads the component type from the first
 * constant of the feature enum, so the class must be an enum with at least one constant.
 */
package io.zennenex.msl;

import dnw.srvlic.info.v2.CompLicInfoV2;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public final class Licensor<T extends Feature> {
	private static Logger logger = Logger.getLogger(Licensor.class);
	private License<T> license;
	private CompLicInfoV2.CompTypeV2 compTypeV2;

	@Deprecated
	private Licensor(CompLicInfoV2.CompTypeV2 compTypeV2) {
		this.compTypeV2 = compTypeV2;
	}

	private static Map<String, Licensor> licensorMap = new HashMap<>();

	@Deprecated
	public static <T extends Feature> Licensor<T> get(Class<T> clazz) {
		CompLicInfoV2.CompTypeV2 compType = clazz.getEnumConstants()[0].getCompType();
		Licensor<T> targetLicensor = licensorMap.get(compType.toString());
		if (targetLicensor == null) {
			targetLicensor = new Licensor<T>(compType);
			licensorMap.put(compType.toString(), targetLicensor);
		}
		return targetLicensor;
	}

	@Deprecated
	public void setupLicense() throws Exception {
		if (license == null) {
			// The field is assigned before setup() runs, so a setup that throws still leaves this
			// License in place, and later calls do not retry.
			license = new License<T>(compTypeV2);
			license.setup();
		}
	}

	@Deprecated
	public License<T> getLicense() {
		return license;
	}

}
