/*
 * Decides, for one component, which features its license unlocks. The constructor takes the
 * license data from the shims and the component's ordered product list. generateFeatureAvailMap
 * pairs each listed product with its licensed edition, reads the component's feature matrix, and
 * fills two maps: availability per feature and a reason text per feature. isAvailableOf and
 * getUnavaliableReason only read those maps, so until generateFeatureAvailMap completes they
 * answer false or a generic "not defined" text.
 */
package io.zennenex.msl3;

import dnw.srvlic.info.v3.CompFactory;
import dnw.srvlic.info.v3.CompLicInfoV3OuterClass;
import dnw.srvlic.info.v3.CompTypeV3OuterClass;
import dnw.srvlic.info.v3.LicEditionV3OuterClass;
import dnw.srvlic.info.v3.LicInfoV3OuterClass;
import dnw.srvlic.utils.LicUtils;

import io.zennenex.msl3.loader.LicenseInfoShims;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class LicenseFeatureAvailableInfo {

    private static Logger logger = Logger.getLogger(LicenseFeatureAvailableInfo.class);

    private LicenseInfoShims licInfoShims;
    /**
     * Read once in the constructor, and generateFeatureAvailMap uses only this reference, so a
     * license the shims return later needs a new instance, which is what LicensorV3 builds on
     * reload.
     */
    private LicInfoV3OuterClass.LicInfoV3 licenseInfo;

    // which comp want to use feature matrix
    private CompV3 comp;
    // this comp's manager configuration product set
    // set the default product if we could not get the right product of this comp.
    private ArrayList<CompTypeV3OuterClass.CompTypeV3> productList;

    /**
     * Each instance answers for its own component from these maps.
     */
    private Map<FeatureV3, Boolean> featureAvailMap = new HashMap<FeatureV3, Boolean>();

    /**
     * Holds a text for every matrix feature, available or not, that shows current editions against
     * required ones. getUnavaliableReason uses a generic text only for features absent here.
     */
    private Map<FeatureV3, String> featureUnAvailReasonMap = new HashMap<FeatureV3, String>();

    /**
     * Calls getLicInfoV3 at once, so licInfoShims must not be null. productList order matters:
     * generateFeatureAvailMap treats index 0 as the primary product and the rest as followers.
     */
    public LicenseFeatureAvailableInfo(LicenseInfoShims licInfoShims, CompV3 comp, ArrayList<CompTypeV3OuterClass.CompTypeV3> productList) {
        this.licInfoShims = licInfoShims;
        this.licenseInfo = licInfoShims.getLicInfoV3();
        this.comp = comp;
        this.productList = productList;
    }

    /**
     * Builds a new matrix object on each call through the class's no-argument constructor. Any
     * Throwable is logged and becomes a null return, and generateFeatureAvailMap then returns
     * early.
     */
    private LicenseFeatureMatrix getLicenseFeatureMatrixFactory() {
        LicenseFeatureMatrix compLicenseFeatureMatrix = null;
        try {
            compLicenseFeatureMatrix = comp.getLicenseFeatureMatrixClass().newInstance();
        } catch (Throwable e) {
            logger.warn(String.format("Can not init license matrix class[%s] for this comp %s. " +
                            "The exception call stack is %s ",
                    comp.getLicenseFeatureMatrixClass(), comp.getCompName(), LicUtils.stringifyException(e)));
        }


        return compLicenseFeatureMatrix;
    }


    private Map<FeatureV3, Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>>> initLiceseMatrix() {
        LicenseFeatureMatrix compLicenseFeatureMatrix = null;
        try {
            compLicenseFeatureMatrix = comp.getLicenseFeatureMatrixClass().newInstance();
        } catch (Throwable e) {
            logger.warn(String.format("Can not init license matrix class[%s] for this comp %s. " +
                            "The exception call stack is %s ",
                    comp.getLicenseFeatureMatrixClass(), comp.getCompName(), LicUtils.stringifyException(e)));
        }

        return compLicenseFeatureMatrix.getLicenseFeatureMatrix();
    }

    /**
     * The results are built in local maps and assigned to the fields only at the end.
     * Readers therefore never see a half-filled map. The early return below leaves the previous
     * maps in place.
     */
    public void generateFeatureAvailMap() {
        Map<FeatureV3, Boolean> featureAvailMap = new HashMap<>();
        Map<FeatureV3, String> featureUnAvailReasonMap = new HashMap<>();
        // The product list is checked before the license. Both failures throw and leave the fields
        // untouched.
        if (productList == null || productList.size() == 0) {
            throw new RuntimeException("Please register the product for the Licensor of this process.");
        }
        // Each product is looked up in the license by its enum constant name. Products the license
        // lacks get no entry, so their later edition lookups yield null.
        Map<CompTypeV3OuterClass.CompTypeV3, LicEditionV3OuterClass.LicEditionV3> curProductEditionMap = new HashMap<>();
        if (licenseInfo != null) {
            for (CompTypeV3OuterClass.CompTypeV3 comp : productList) {
                CompLicInfoV3OuterClass.CompLicInfoV3 compLicInfoV3 = licenseInfo.getCompMapMap().get(comp.name());
                if (compLicInfoV3 != null) {
                    LicEditionV3OuterClass.LicEditionV3 licEdition = compLicInfoV3.getLicEdition();
                    if (licEdition != null) {
                        curProductEditionMap.put(comp, licEdition);
                    }
                } else {
                    logger.info("License doesn't contain the product " + comp);
                }
            }
        } else {
            throw new RuntimeException("Cat not get license info.");
        }

        curProductEditionMap.toString();

        Map<FeatureV3, Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>>> licenseMatrix = null;
        Map<FeatureV3, Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>>> followerUnsupportedLicenseMatrix = null;
        LicenseFeatureMatrix licenseFeatureMatrixFactory = getLicenseFeatureMatrixFactory();
        if (licenseFeatureMatrixFactory != null) {
            licenseMatrix = licenseFeatureMatrixFactory.getLicenseFeatureMatrix();
            followerUnsupportedLicenseMatrix = licenseFeatureMatrixFactory.getFollowerUnsupportedLicenseFeatureMatrix();
            // Defaulted to an empty map so the reason text below can call get without a null
            // check. A missing row formats as an empty section.
            if (followerUnsupportedLicenseMatrix == null) {
                followerUnsupportedLicenseMatrix = new HashMap<>();
            }
        } else {
            logger.warn("Can not get license feature matrix object for component " + comp);
        }


        // Records, per feature, whether any follower product (index 1 onward) unlocks it. It is
        // merged into featureAvailMap only after the follower vetoes below.
        Map<FeatureV3, Boolean> followerFeatureAvailMap = new HashMap<>();
        if (licenseMatrix == null) {
            logger.warn("No license feature matrix defined in comp: " + comp);
            return;
        }
        // Every matrix feature starts as false in both maps. Inside this loop only true is ever
        // written, so one matching product is enough.
        for (FeatureV3 feature : licenseMatrix.keySet()) {
            featureAvailMap.put(feature, false);

            followerFeatureAvailMap.put(feature, false);
            Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>> licenseMap = licenseMatrix.get(feature);
            // Index 0 is the primary product. Example: list [P, Q], license gives P edition E1 and
            // Q edition E2, and the feature row maps P to {E2} and Q to {E2}. P does not match, Q
            // does, so only the follower map turns true.
            for (int i = 0; i < productList.size(); i++) {
                CompTypeV3OuterClass.CompTypeV3 product = productList.get(i);
                Set<LicEditionV3OuterClass.LicEditionV3> editionSet = licenseMap.get(product);
                LicEditionV3OuterClass.LicEditionV3 curProductEdition = curProductEditionMap.get(product);
                if (editionSet != null) {
                    // To judge the availability, we only need to know if curProductEdition is in the set.
                    boolean isAvailable = editionSet.contains(curProductEdition);
                    if (isAvailable) {
                        if (i == 0) {
                            featureAvailMap.put(feature, isAvailable);
                        } else {
                            followerFeatureAvailMap.put(feature, isAvailable);
                        }
                    }
                }
            }

            // Built for every feature, available or not, from the full matrix row and the
            // follower-unsupported row. Products appear in hash map iteration order.
            StringBuilder sb = new StringBuilder();
            sb.append("Current Feature: ").append('\n').append(feature.getFullName()).append('\n')
                    .append("Current License: ").append('\n')
                    .append(formatCurProductEdition(curProductEditionMap)).append('\n')
                    .append("Required License: ").append('\n')
                    .append(formatFeatureLicenseMatrix(licenseMatrix.get(feature))).append('\n')
                    .append("Follower Unsupported License: ").append('\n')
                    .append(formatFeatureLicenseMatrix(followerUnsupportedLicenseMatrix.get(feature)));

            featureUnAvailReasonMap.put(feature, sb.toString());
        }

        // Check features which are not supported running as a follow product.
        if (followerUnsupportedLicenseMatrix != null && followerUnsupportedLicenseMatrix.size() > 0) {
            for (FeatureV3 feature : followerUnsupportedLicenseMatrix.keySet()) {
                Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>> unsupportedLicenseMap = followerUnsupportedLicenseMatrix.get(feature);
                // Starts at 1, so this table never vetoes the primary product.
                for (int i = 1; i < productList.size(); i++) {
                    CompTypeV3OuterClass.CompTypeV3 followerProduct = productList.get(i);
                    Set<LicEditionV3OuterClass.LicEditionV3> unsupportedEditionSet = unsupportedLicenseMap.get(followerProduct);
                    LicEditionV3OuterClass.LicEditionV3 curFollowerProductEdition = curProductEditionMap.get(followerProduct);
                    if (unsupportedEditionSet != null && unsupportedEditionSet.size() > 0) {
                        boolean isUnsupported = unsupportedEditionSet.contains(curFollowerProductEdition);
                        if (isUnsupported) {
                            followerFeatureAvailMap.put(feature, false);
                            logger.info(String.format("The feature[%s] is not supported when the product[%s] " +
                                            "with edition[%s] is follower.",
                                    feature, followerProduct, curFollowerProductEdition));
                        }
                    }
                }
            }
        }

        // A feature is available when the primary product unlocks it or, after vetoes, some
        // follower does. A follower false never overrides a primary true, and features found only
        // in the unsupported table add nothing.
        if (followerFeatureAvailMap.size() > 0) {
            for (FeatureV3 feature : followerFeatureAvailMap.keySet()) {
                if (followerFeatureAvailMap.get(feature)) {
                    featureAvailMap.put(feature, true);
                }
            }
        }

        this.featureAvailMap = featureAvailMap;
        this.featureUnAvailReasonMap = featureUnAvailReasonMap;
    }

    /**
     * Lists each licensed product by its English name with its edition, one per line. An empty or
     * null map gives an empty string.
     */
    private String formatCurProductEdition(Map<CompTypeV3OuterClass.CompTypeV3, LicEditionV3OuterClass.LicEditionV3> curProductEditionMap) {
        StringBuilder sb = new StringBuilder();
        if (curProductEditionMap != null && curProductEditionMap.size() > 0) {
            for (CompTypeV3OuterClass.CompTypeV3 product : curProductEditionMap.keySet()) {
                sb.append("product = ").append(CompFactory.getEnName(product)).append(" && ");
                sb.append("edition = ").append(curProductEditionMap.get(product)).append('\n');
            }
        }

        return sb.toString();
    }

    /**
     * Same layout as formatCurProductEdition, with each product's allowed editions joined by
     * commas. A null or empty row gives an empty string.
     */
    private String formatFeatureLicenseMatrix(Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>> featureLicenseMatrix) {
        StringBuilder sb = new StringBuilder();
        if (featureLicenseMatrix != null && featureLicenseMatrix.size() > 0) {
            for (CompTypeV3OuterClass.CompTypeV3 product : featureLicenseMatrix.keySet()) {
                sb.append("product = ").append(CompFactory.getEnName(product)).append(" && ");
                sb.append("edition = ").append(StringUtils.join(featureLicenseMatrix.get(product), ",")).append('\n');
            }
        }

        return sb.toString();
    }

    /**
     * Unknown features and features checked before generation both read as false. Only
     * getUnavaliableReason tells "not licensed" apart from "not defined".
     */
    public boolean isAvailableOf(FeatureV3 feature) {
        Boolean isAvail = featureAvailMap.get(feature);
        if (isAvail != null) {
            return isAvail;
        } else {
            return false;
        }
    }

    /**
     * Returns the built text even for available features. When no text exists, feature must be
     * non-null because the fallback calls getFullName.
     */
    public String getUnavaliableReason(FeatureV3 feature) {
        String reason = featureUnAvailReasonMap.get(feature);
        if (reason == null) {
            reason = String.format("This feature[%s] is not defined in LicenseFeatureMatrix.", feature.getFullName());
        }
        return reason;
    }

    public CompV3 getComp() {
        return comp;
    }
}
