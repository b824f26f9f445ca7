/*
 * Holds a fixed lookup table from a feature to a product and then to a set of license editions,
 * grouped under the name "follower unsupported". Only the two TORC table features have entries.
 * The table is built once when the class loads and handed out unchanged by its single static
 * getter.
 */
package io.zennenex.msl3.quark;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;

import io.zennenex.msl3.FeatureV3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plain holder of static data; there is no instance state and nothing to construct.
 */
public class QuarkFollowerUnsupportedLicenseFeatureMatrixFactory {
    /**
     * Built with double-brace initialization, so each map and set here is an anonymous subclass
     * filled in its instance initializer when the class is loaded. Because the inner sets are
     * HashSets, the order editions are added in is not the order they iterate in.
     */
    private static Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> followerUnsupportedLicenseMatrix =
            new HashMap<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>>() {{
                // For TORC_TABLE_READ four products are listed: ARGODB, SLIPSTREAM, STREAMING and
                // STELLARDB.
                put(QuarkFeatureV3.TORC_TABLE_READ,
                        new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                            put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.BASIC);
                                add(LicEditionV3.ARGODB);
                                add(LicEditionV3.ENTERPRISE_DW_DM);
                                add(LicEditionV3.ARGODB_REALTIME);
                                add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                            }});
                            put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.EXPRESS);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.WAREHOUSE);
                                add(LicEditionV3.REALTIME);
                            }});
                            put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.EXPRESS);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.WAREHOUSE);
                                add(LicEditionV3.REALTIME);
                            }});
                            // STELLARDB appears only under the read feature; the DDL/insert entry
                            // below lists just three products, so a lookup of STELLARDB there
                            // returns null.
                            put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.COMMUNITY);
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.ONLINE_QUERY);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                            }});
                        }});
                // Same ARGODB, SLIPSTREAM and STREAMING edition sets as the read feature, repeated
                // as separate set objects.
                put(QuarkFeatureV3.TORC_TABLE_DDL_INSERT,
                        new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                            put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.BASIC);
                                add(LicEditionV3.ARGODB);
                                add(LicEditionV3.ENTERPRISE_DW_DM);
                                add(LicEditionV3.ARGODB_REALTIME);
                                add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                            }});
                            put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.EXPRESS);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.WAREHOUSE);
                                add(LicEditionV3.REALTIME);
                            }});
                            put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.EXPRESS);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.WAREHOUSE);
                                add(LicEditionV3.REALTIME);
                            }});
                        }});
            }};

    /**
     * Returns the stored map itself rather than a copy, so any change a caller makes is seen by
     * every later caller; a feature with no entry yields null from get.
     */
    public static Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> getFollowerUnSupportedMap() {
        return followerUnsupportedLicenseMatrix;
    }
}
