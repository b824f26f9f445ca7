/*
 * Wraps the license data for one component type and answers edition, feature, expiry and size
 * questions from it. A License shares one LicenseKernel with a loader chosen in the constructor.
 * setup() asks that loader to load, then requires the kernel to hold license info, so the query
 * methods are meant to be called after setup. Most queries read this component's entry from the
 * kernel, and return null, false or 0 when the entry is missing. close() hands shutdown to the
 * loader.
 */
package io.zennenex.msl;

import dnw.srvlic.info.v2.CompLicInfoV2;

import io.zennenex.msl.conf.MSLConf;
import io.zennenex.msl.host.CLSLicenseKernelLoader;
import io.zennenex.msl.tos.TLSLicenseKernelLoader;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;

public final class License<T extends Feature> implements Serializable {
	private static final long serialVersionUID = 5060973248201962232L;
	private static Logger logger = Logger.getLogger(License.class);
	/**
	 * The kernel is the only serialized state and the only thing equals() compares.
	 */
	LicenseKernel licenseKernel;

	/**
	 * Transient, so it is not serialized; on a deserialized License this field is null.
	 */
	transient LicenseKernelLoader licenseKernelLoader;

	public License(CompLicInfoV2.CompTypeV2 comp) {
		// Starts with no license info, so setup() has to run before the kernel can answer queries.
		this(new LicenseKernel(null, comp));
	}

	public License(LicenseKernel kernel) {
		// The loader is picked once, here, from ZENNENEX_TLS_ENABLE. Changing that flag later
		// does not switch it.
		boolean isTOS = MSLConf.getBooleanVar(MSLConf.ConfVars.ZENNENEX_TLS_ENABLE);
		this.licenseKernel = kernel;
		// The loader gets this same kernel instance, which is how a load becomes visible to this
		// License.
		licenseKernelLoader = isTOS ? new TLSLicenseKernelLoader(kernel) : new CLSLicenseKernelLoader(kernel);
	}

	public CompLicInfoV2.LicEditionV2 getEdition() {
		CompLicInfoV2 compLic = licenseKernel.getCompLic();
		if (compLic == null) {
			return null;
		}
		return compLic.getLicEdition();
	}

	public CompLicInfoV2 getCompLicInfo() {
		return licenseKernel.getCompLic();
	}

	public LicenseKernel getLicenseKernel() {
		return licenseKernel;
	}

	public boolean isAvailableOf(T feature) {
		CompLicInfoV2 compLic = this.licenseKernel.getCompLic();
		if (compLic == null) {
			// The address logged is the one for the active mode: the TLS server URL when TLS is
			// enabled, otherwise the ZooKeeper quorum.
			String licenseServerUrl =
					MSLConf.getBooleanVar(MSLConf.ConfVars.ZENNENEX_TLS_ENABLE) ?
							MSLConf.getStringVar(MSLConf.ConfVars.TLS_SERVER_URL)
							: MSLConf.getStringVar(MSLConf.ConfVars.LICENSE_ZK_QUORUM);
			logger.error("license info is empty:" + licenseServerUrl);
			return false;
		}
		CompLicInfoV2.LicEditionV2 edition = compLic.getLicEdition();
		// Editions are compared by enum declaration order, so reordering the LicEditionV2
		// constants changes results; for example, an edition at ordinal 1 fails a feature whose
		// least edition is at ordinal 2.
		if (edition.ordinal() < (feature.getLeastEdition().ordinal())) {
			logger.error("license edition " + edition.name() + " less than the least edition of feature "
					+ feature.toString() + ":" + feature.getLeastEdition().name());
			return false;
		}
		// An edition that is high enough is still refused when the feature lists it as excluded.
		if (feature.getExcludeEditions().contains(edition)) {
			logger.error("the exclude editions of feature " + feature.toString()
					+ " contains your license edition:" + edition
					.name());
			return false;
		}
		return true;
	}

	public void setup() throws Exception {
		licenseKernelLoader.loadLicenseKernel();
		// A load that leaves license info null becomes a RuntimeException naming the server
		// address, chosen as in isAvailableOf.
		if (this.licenseKernel.getLicInfo() == null) {
			String licenseServerUrl =
					MSLConf.getBooleanVar(MSLConf.ConfVars.ZENNENEX_TLS_ENABLE) ?
							MSLConf.getStringVar(MSLConf.ConfVars.TLS_SERVER_URL)
							: MSLConf.getStringVar(MSLConf.ConfVars.LICENSE_ZK_QUORUM);
			throw new RuntimeException("License info is empty!Please check if the license server is available:" + licenseServerUrl);
		}
	}

	public boolean isCompExpiredCurrent() {
		boolean isCompExpiredCurrent = this.licenseKernel.getLicInfo().isCompExpiredCurrent(this.licenseKernel.getCompTypeV2());
		if (isCompExpiredCurrent) {
			// When the component has no entry, no expiry date can be derived, so a different
			// message is logged.
			Date expiredDate = getCompExpiredDate();
			if (expiredDate == null) {
				logger.error("component license info is empty!");
			} else {
				logger.error("License is expired! And expired date is:" + getCompExpiredDate());
			}
		}
		return isCompExpiredCurrent;
	}

	public Date getCompExpiredDate() {
		CompLicInfoV2 compLicInfoV2 = this.licenseKernel.getCompLic();
		// The expiry date is derived from the component entry together with the license's support
		// start day.
		return compLicInfoV2 == null ? null : compLicInfoV2.getExpiredDate(this.licenseKernel.getLicInfo().getSupportStartDay());
	}

	public int getCompSize() {
		boolean isTOS = MSLConf.getBooleanVar(MSLConf.ConfVars.ZENNENEX_TLS_ENABLE);
		// In TLS mode the size is reported as -1 without reading license info; otherwise 0 means
		// there is no entry for this component.
		if (isTOS) {
			return -1;
		}
		CompLicInfoV2 compLicInfoV2 = this.licenseKernel.getCompLic();
		return compLicInfoV2 == null ? 0 : compLicInfoV2.getCompSize();
	}

	public boolean isDefaultLicense() {
		return this.licenseKernel.getLicInfo().isDefaultLicense();
	}

	public void close() {
		this.licenseKernelLoader.close();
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
		License license = (License) obj;
		// Two licenses are equal when their kernels are equal, whatever loader each one holds.
		return licenseKernel == null ? license.licenseKernel == null : licenseKernel.equals(license.licenseKernel);
	}

}
