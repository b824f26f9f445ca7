/*
 * Decides, once per setup, which features the current master product's license edition allows, and
 * keeps a readable explanation for each feature. setup reads the edition from LicensorV3's license
 * info, then generateFeatureAvailMap checks every feature of QuarkMasterProductFeatureMatrix
 * against it. The result sits in one static instance read by isAvailableOf and
 * getUnavailableReason. setup must run before any getter, since they all dereference that
 * instance.
 */
package io.zennenex.msl3.quark;

import dnw.srvlic.info.v3.CompFactory;
import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;

import io.zennenex.msl3.FeatureV3;
import io.zennenex.msl3.LicensorV3;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QuarkLicenseAvailableInfo {
    private static final Log LOG = LogFactory.getLog(QuarkLicenseAvailableInfo.class);
    /**
     * Set to true only after the maps are generated, so a thread seeing true never finds
     * half-built state; reSetup clears it to force a rebuild.
     */
    protected static volatile boolean hasSetup = false;
    private static QuarkLicenseAvailableInfo instance;
    private CompTypeV3 currentProduct = null;
    /**
     * Stays 0 when the license has no entry for the product, and LicEditionV3.forNumber is then
     * applied to 0.
     */
    private int currentProductEditionValue = 0;
    private Map<FeatureV3, Boolean> featureMPAvailMap = new HashMap<FeatureV3, Boolean>();
    private Map<FeatureV3, String> featureUnAvailReasonMap = new HashMap<FeatureV3, String>();

    /**
     * Later calls do nothing while hasSetup is true, even with a different product; use reSetup to
     * rebuild.
     */
    public static void setup(CompTypeV3 curProduct) {
        if (!hasSetup) {
            synchronized (QuarkLicenseAvailableInfo.class) {
                if (!hasSetup) {
                    instance = new QuarkLicenseAvailableInfo();
                    instance.currentProduct = curProduct;
                    // The license's component map is keyed by the product's enum name, for example
                    // "INCEPTOR".
                    CompLicInfoV3 compLicInfoV3 =
                            LicensorV3.getLicInfoShims().getLicInfoV3().getCompMapMap()
                                    .get(instance.currentProduct.name());
                    if (compLicInfoV3 == null) {
                        LOG.warn("License doesn't contain the product " + instance.currentProduct);
                    } else {
                        instance.currentProductEditionValue = compLicInfoV3.getLicEditionValue();
                    }
                    // Must run after instance and currentProduct are assigned, because
                    // generateFeatureAvailMap reads both through the static instance.
                    generateFeatureAvailMap();
                    hasSetup = true;
                }
            }
        }
    }

    /**
     * Requires an earlier setup, since getCurrentProduct reads the existing instance; a fresh
     * instance is then built for the same product, picking up the edition from the license info
     * now held by LicensorV3.
     */
    public static void reSetup() {
        hasSetup = false;
        setup(QuarkLicenseAvailableInfo.getCurrentProduct());
        LOG.info("Quark license has been reset. New current license : " + instance.currentProduct + "[" + LicEditionV3
                .forNumber(instance.currentProductEditionValue) + "]");
    }

    @Deprecated
    public static CompTypeV3 getCurrentProduce() {
        return instance.currentProduct;
    }

    public static CompTypeV3 getCurrentProduct() {
        return instance.currentProduct;
    }

    /**
     * Fills local maps and assigns them to the instance only at the end, so readers never see a
     * partly filled map.
     */
    public static void generateFeatureAvailMap() {
        Map<FeatureV3, Boolean> featureMPAvailMap = new HashMap<FeatureV3, Boolean>();
        Map<FeatureV3, String> featureUnAvailReasonMap = new HashMap<FeatureV3, String>();

        /*
         *  First, we'll get feature availability description of the master product
         */
        QuarkMasterProductFeatureMatrix matrix = new QuarkMasterProductFeatureMatrix();
        matrix.init();

        // ---- Handle master product:
        Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> masterProductLicenseMatrix =
                matrix.getMasterProductLicenseMatrix();

        // A null result here makes contains below false for every edition set that holds no null.
        LicEditionV3 curProductEdition = LicEditionV3.forNumber(instance.currentProductEditionValue);

        // iterate through all the features defined in QuarkMasterProductFeatureMatrix,
        // and check each feature's availability against master product license.
        for (FeatureV3 feature : masterProductLicenseMatrix.keySet()) {
            // assume it is NOT available by default.
            featureMPAvailMap.put(feature, false);

            // first, check whether current feature is available on the master product or not.
            Map<CompTypeV3, Set<LicEditionV3>> licenseMap =
                    masterProductLicenseMatrix.get(feature);
            // A feature listed only for other products leaves editionSet null, so the feature
            // stays unavailable; for example, with INCEPTOR as current product and a matrix entry
            // naming only ARGODB, the result is false.
            Set<LicEditionV3> editionSet = licenseMap.get(instance.currentProduct);

            if (editionSet != null) {
                // current feature has definition in master product's license, its availability should depend on it.
                boolean isAvailable = editionSet.contains(curProductEdition);
                featureMPAvailMap.put(feature, isAvailable);
            }

            // then, generate the un-available string information for current feature
            StringBuilder sb = new StringBuilder();
            sb.append("Master Product: ");
            sb.append("product = ").append(CompFactory.getEnName(instance.currentProduct)).append(" && ");
            sb.append("edition = ").append(curProductEdition).append("\n\n");

            sb.append("Current Feature: ").append(feature.getFullName()).append("\n\n");

            sb.append("Required License on Master Product: ").append('\n');
            sb.append(formatFeatureLicenseMatrix(masterProductLicenseMatrix.get(feature)));

            featureUnAvailReasonMap.put(feature, sb.toString());
        }

        instance.featureMPAvailMap = featureMPAvailMap;
        instance.featureUnAvailReasonMap = featureUnAvailReasonMap;
    }

    /**
     * Writes one line per product, its editions joined with commas, such as "product = X &&
     * edition = A,B"; null or empty input gives an empty string. Line order follows the map's
     * iteration order.
     */
    private static String formatFeatureLicenseMatrix(Map<CompTypeV3, Set<LicEditionV3>> featureLicenseMatrix) {
        StringBuilder sb = new StringBuilder();
        if (featureLicenseMatrix != null && featureLicenseMatrix.size() > 0) {
            for (CompTypeV3 product : featureLicenseMatrix.keySet()) {
                sb.append("product = ").append(CompFactory.getEnName(product)).append(" && ");
                sb.append("edition = ").append(StringUtils.join(featureLicenseMatrix.get(product), ",")).append('\n');
            }
        }
        return sb.toString();
    }

    public static boolean isAvailableOf(QuarkFeatureV3 feature) {
        Boolean isAvail;

        // judge whether the feature is available on the main master product or not.
        isAvail = instance.featureMPAvailMap.get(feature);
        // A feature missing from the master matrix counts as available, while a listed one
        // defaults to unavailable unless its edition check passed.
        return isAvail == null || isAvail;
    }

    public static String getUnavailableReason(QuarkFeatureV3 feature) {
        // get reason information for current feature.
        String reason = instance.featureUnAvailReasonMap.get(feature);
        // Only features absent from the master matrix reach this fallback.
        if (reason == null) {
            reason = String.format(
                    "This feature[%s] is not defined in MasterProductLicenseFeatureMatrix.",
                    feature.getFullName()
            );
        }
        return reason;
    }
}
