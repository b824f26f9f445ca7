package io.zennenex.msl;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import tls.api.LicenseResponse;

/**
 * Licences built in test code, to be handed straight to the library's classes.
 */
public class TestLicences {

	/**
	 * yyyyMMdd, the given number of days from today.
	 */
	public static String day(int daysFromToday) {
		return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	public static CompLicInfoV3 comp(LicEditionV3 edition, int compSize, int termDays) {
		return CompLicInfoV3.newBuilder().setLicEdition(edition).setCompSize(compSize).setTermDays(termDays).build();
	}

	/**
	 * A licence server's grant of one product, started ten days ago for thirty days.
	 */
	public static LicenseResponse response(long timestamp, int clusterSize, String product, String edition) {
		LicenseResponse response = new LicenseResponse();
		response.Timestamp = timestamp;
		response.ClusterSize = clusterSize;
		response.SupportStartDay = day(-10);
		LicenseResponse.Component component = new LicenseResponse.Component();
		component.Edition = edition;
		component.CompSize = 5;
		component.TermDays = 30;
		response.Components.put(product, component);
		return response;
	}
}
