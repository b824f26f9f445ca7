/*
 * Supplies a fixed table of which license editions grant each Quark feature on each component
 * type, stored as feature → component type → set of editions. init() builds the whole nested map
 * from anonymous HashMap and HashSet initializers and assigns it to the static volatile
 * licenseMatrix field. getLicenseFeatureMatrix() runs init() only while that field is still null,
 * using double-checked locking on the static lock, and then returns the same shared map to every
 * caller and instance. getFollowerUnsupportedLicenseFeatureMatrix() hands off to a factory for a
 * second table of the same shape. The class checks no license itself; it only holds the data that
 * a check reads.
 */
package io.zennenex.msl3.quark;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;

import io.zennenex.msl3.FeatureV3;
import io.zennenex.msl3.LicenseFeatureMatrix;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Instances hold no state of their own. The table and its monitor are both static, so every
 * instance reads and replaces the same map, including instances created after the first init().
 * The only work done per instance is calling the methods below.
 */
public class QuarkLicenseFeatureMatrix extends LicenseFeatureMatrix{
    /**
     * Static, so one table is shared by every instance, and it stays null until init() runs. The
     * field has package access, so other classes in io.zennenex.msl3.quark can read or replace it
     * without going through getLicenseFeatureMatrix().
     */
    static volatile Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> licenseMatrix;
    /**
     * A boxed Integer used only as the monitor for the double-checked initialization in
     * getLicenseFeatureMatrix. Its value 1 is never read, so only the object's identity matters.
     */
    static Integer lock = 1;

    /**
     * Builds a new table on each call and points the static field at it. Callers that still hold
     * the earlier map keep seeing that one, and any changes they made to it are not carried into
     * the new map. Each "new HashMap<...>() {{ ... }}" and "new HashSet<...>() {{ ... }}" is an
     * anonymous subclass whose instance initializer runs the put and add calls right after
     * construction. So every set and inner map is complete before it is put into its parent, and
     * the outer map is complete before the assignment.
     */
    public void init() {
        // A lookup reads three levels: the feature key, then the component type, then contains on
        // the edition set. HashMap.get returns null for a key that was never put, so a feature
        // with no entry, or a component missing under a feature, gives null, not an empty set.
        // Code that reads this map has to handle that null before it calls contains.
        licenseMatrix = new HashMap<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>>() {{
            // The broadest entry, with ten component types keyed. It is also the only feature
            // whose SLIPSTREAM and STREAMING sets differ: SLIPSTREAM includes SUBSCRIPTION (9
            // editions) and STREAMING does not (8). In every other entry these two components are
            // either both keyed with equal sets or both absent.
            put(QuarkFeatureV3.HIVEQL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Nine editions, from COMMUNITY up to REALTIME. The ArgoDB-, StellarDB- and
                // TimelyRE-specific editions are absent, so for example (HIVEQL, SLIPSTREAM, PLUS)
                // is false even though PLUS is granted under INCEPTOR.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                // The same as the SLIPSTREAM set above without SUBSCRIPTION. So (HIVEQL,
                // STREAMING, SUBSCRIPTION) is false, while the same edition is true for
                // SLIPSTREAM.
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                // This five-edition ARGODB set (BASIC, ARGODB, ENTERPRISE_DW_DM, ARGODB_REALTIME,
                // HIGH_PERFORM_REALTIME_DW_DM) is repeated unchanged in most general-purpose
                // entries below. Later entries narrow it by dropping BASIC or the ARGODB edition.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Twelve editions, the largest set in the table. It spans the general editions
                // (COMMUNITY through REALTIME) as well as ARGODB, ARGODB_REALTIME and PLUS, so
                // INCEPTOR accepts editions that belong to several other components.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                // Seven editions, the general ladder COMMUNITY through ENTERPRISE including
                // SUBSCRIPTION. WAREHOUSE, REALTIME and PLUS are not listed for HYPERBASE.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // SEARCH and ELASTICSEARCH are given equal sets in every entry that keys either of
                // them, and each entry keys both or neither. Here that set is six editions, with
                // no SUBSCRIPTION.
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // Equal to the SEARCH set just above. The two are separate HashSet objects, so
                // editing one leaves the other unchanged.
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // SCOPE gets the same three editions (STANDARD, PROFESSIONAL, ENTERPRISE) in every
                // entry where it is keyed, so COMMUNITY or BASIC never grant a feature on SCOPE.
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // ONLINE_QUERY and HIGH_PERFORM_ANALYSIS appear only in STELLARDB sets anywhere in
                // the table. STELLARDB in turn never lists BASIC, EXPRESS or ENTERPRISE.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                // TIMELYRE keeps this four-edition set (STANDARD, PROFESSIONAL, ENTERPRISE, PLUS)
                // in every general feature. It narrows only in the TIMELYRE_* entries near the end
                // and in the ArgoDB entries, where it is PLUS alone.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Narrower than HIVEQL. COMMUNITY, BASIC and SUBSCRIPTION drop out of SLIPSTREAM and
            // STREAMING, leaving 6 editions each. BASIC drops out of INCEPTOR (11) and HYPERBASE
            // (6). SEARCH and ELASTICSEARCH keep only STANDARD, PROFESSIONAL, EXPRESS and
            // ENTERPRISE. ARGODB, SCOPE, STELLARDB and TIMELYRE keep the HIVEQL sets.
            // DATA_DICTIONARY, STARGATE and METADATA repeat this entry set for set, each with its
            // own copies.
            put(QuarkFeatureV3.ANSI_SQL2003, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Example: this set holds COMMUNITY but not BASIC. So (ANSI_SQL2003, INCEPTOR,
                // BASIC) finds the component and then gets false from contains, whereas under
                // HIVEQL the same triple is true.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                // Six editions. This is the HIVEQL HYPERBASE set without BASIC; COMMUNITY and
                // SUBSCRIPTION are still granted.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // Four editions. COMMUNITY and BASIC, which HIVEQL grants for SEARCH, are absent,
                // and SUBSCRIPTION is absent as it is for SEARCH throughout the table.
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Matches HIVEQL in every component except SLIPSTREAM, where SUBSCRIPTION is missing,
            // so both streaming components have the same 8 editions. COMMUNITY and BASIC stay in
            // every component that HIVEQL gives them. METASTORE_HA below is identical to this
            // entry.
            put(QuarkFeatureV3.JDBC_ODBC, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // A set-for-set copy of JDBC_ODBC, with ten components and COMMUNITY and BASIC present
            // wherever JDBC_ODBC has them. Each put builds its own HashMap and HashSets, so
            // changing one of the two entries does not affect the other.
            put(QuarkFeatureV3.METASTORE_HA, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // JDBC_ODBC with COMMUNITY removed from the streaming and search components:
            // SLIPSTREAM and STREAMING fall to 7 editions, and SEARCH and ELASTICSEARCH to 5.
            // INCEPTOR, HYPERBASE and STELLARDB keep COMMUNITY. So (GUARDIAN, INCEPTOR, COMMUNITY)
            // is true and (GUARDIAN, SEARCH, COMMUNITY) is false.
            put(QuarkFeatureV3.GUARDIAN, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Seven editions: BASIC is kept but COMMUNITY is not. GUARDIAN is the only feature
                // in which a streaming component lists BASIC without COMMUNITY.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // Five editions, BASIC through ENTERPRISE. COMMUNITY is left out here and in
                // ELASTICSEARCH below.
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Identical, component by component, to ANSI_SQL2003. Each streaming component has 6
            // editions, INCEPTOR has 11 and HYPERBASE 6 (neither lists BASIC), and SEARCH and
            // ELASTICSEARCH have 4.
            put(QuarkFeatureV3.DATA_DICTIONARY, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Another entry equal to ANSI_SQL2003 and DATA_DICTIONARY in all ten components. Its
            // sets are separate objects, so the equality holds only as long as each copy is edited
            // the same way.
            put(QuarkFeatureV3.STARGATE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Equal set for set to STARGATE, DATA_DICTIONARY and ANSI_SQL2003. INCEPTOR still
            // includes STANDARD, which the MAT_VIEW group below removes.
            put(QuarkFeatureV3.METADATA, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Starts from the STARGATE sets but takes STANDARD out of HYPERBASE, leaving
            // COMMUNITY, PROFESSIONAL, SUBSCRIPTION, EXPRESS and ENTERPRISE. INCEPTOR still
            // contains STANDARD in this entry.
            put(QuarkFeatureV3.WINDRUNNER, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // STANDARD is added before COMMUNITY here, but a HashSet keeps no insertion order.
                // The result is the same 11-edition set that STARGATE and METADATA give INCEPTOR.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                // Five editions. Example: (WINDRUNNER, HYPERBASE, STANDARD) is false, while
                // (METADATA, HYPERBASE, STANDARD) is true.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Removes STANDARD from INCEPTOR as well, giving INCEPTOR 10 editions and HYPERBASE 5.
            // SLIPSTREAM, STREAMING, SEARCH, ELASTICSEARCH, SCOPE, STELLARDB and TIMELYRE keep
            // STANDARD. MBO, FURION, CBO and ADVANCED_CBO use exactly this layout.
            put(QuarkFeatureV3.MAT_VIEW, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Example: (MAT_VIEW, INCEPTOR, STANDARD) is false but (MAT_VIEW, TIMELYRE,
                // STANDARD) is true. Whether an edition grants a feature depends on the component
                // being asked about, not on the edition alone.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                // The same five editions as WINDRUNNER's HYPERBASE set: COMMUNITY, PROFESSIONAL,
                // SUBSCRIPTION, EXPRESS and ENTERPRISE.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Same layout as MAT_VIEW: INCEPTOR without BASIC and STANDARD (10 editions),
            // HYPERBASE with 5, and the six-edition streaming sets.
            put(QuarkFeatureV3.MBO, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // A further copy of the MAT_VIEW layout, with ten components and INCEPTOR and
            // HYPERBASE narrowed in the same way.
            put(QuarkFeatureV3.FURION, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Matches MAT_VIEW, MBO and FURION component by component.
            put(QuarkFeatureV3.CBO, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The last of the MAT_VIEW group. It is identical to CBO, so the two features
            // currently give the same answer for every (component, edition) pair.
            put(QuarkFeatureV3.ADVANCED_CBO, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Tighter than the MAT_VIEW group. INCEPTOR loses COMMUNITY (9 editions), HYPERBASE
            // keeps only PROFESSIONAL, SUBSCRIPTION, EXPRESS and ENTERPRISE, and STELLARDB loses
            // STANDARD. STELLARDB lacks STANDARD only here, in INCEPTOR_SERVER_HA and in
            // HIGH_PERFORMANCE_ANALYSIS.
            put(QuarkFeatureV3.INCEPTOR_SERVER_LB, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Nine editions, starting at PROFESSIONAL. Example: COMMUNITY grants HIVEQL
                // through MAT_VIEW on INCEPTOR, but (INCEPTOR_SERVER_LB, INCEPTOR, COMMUNITY) is
                // false.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                // Four editions. SUBSCRIPTION stays even though COMMUNITY and STANDARD are gone.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                // Four editions: COMMUNITY remains while STANDARD is gone, so for STELLARDB this
                // feature accepts a lower edition but not the next one.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Identical to INCEPTOR_SERVER_LB in all ten components, including the four-edition
            // STELLARDB set without STANDARD.
            put(QuarkFeatureV3.INCEPTOR_SERVER_HA, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // INCEPTOR narrows to 8 editions: STANDARD, PROFESSIONAL and EXPRESS are removed and
            // COMMUNITY and SUBSCRIPTION come back. HYPERBASE keeps only SUBSCRIPTION and
            // ENTERPRISE, and STELLARDB again includes STANDARD. DB_LINK and INCEPTOR_SCHEDULER
            // repeat this entry.
            put(QuarkFeatureV3.DATA_AUDIT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Example: PROFESSIONAL is in every INCEPTOR set above, but (DATA_AUDIT, INCEPTOR,
                // PROFESSIONAL) is false, while the lower COMMUNITY edition is true.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                // Two editions, the smallest HYPERBASE set in the table.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Only five components are keyed. HYPERBASE, SEARCH, ELASTICSEARCH, SCOPE and
            // STELLARDB have no inner entry, so get on them returns null and a reader must test
            // for null before calling contains. SLIPSTREAM and STREAMING drop STANDARD (5 editions
            // each).
            put(QuarkFeatureV3.ORACLE_PLSQL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                // Four editions, the usual ARGODB set without BASIC. So BASIC grants the general
                // SQL features on ARGODB but not this one.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // The same 8 editions as DATA_AUDIT's INCEPTOR set: COMMUNITY and SUBSCRIPTION are
                // in, STANDARD, PROFESSIONAL and EXPRESS are out.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Identical to ORACLE_PLSQL: the same five components, with the same sets and the same
            // missing keys.
            put(QuarkFeatureV3.DB2_SQLPL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Only ARGODB, INCEPTOR and TIMELYRE are keyed; unlike ORACLE_PLSQL and DB2_SQLPL,
            // there are no SLIPSTREAM or STREAMING entries.
            put(QuarkFeatureV3.TD_SQL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // The same four-edition ARGODB set as the two dialect features above, without
                // BASIC.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Equal, component by component, to DATA_AUDIT. ARGODB keeps BASIC here, unlike the
            // dialect features just above.
            put(QuarkFeatureV3.DB_LINK, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // A third copy of the DATA_AUDIT layout, with all ten components keyed and HYPERBASE
            // limited to SUBSCRIPTION and ENTERPRISE.
            put(QuarkFeatureV3.INCEPTOR_SCHEDULER, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // From here the entries are ArgoDB-specific. ARGODB drops BASIC (4 editions), INCEPTOR
            // and TIMELYRE are granted under PLUS only, and no other component is keyed.
            put(QuarkFeatureV3.ARGODB_DWDM, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // A one-element set. (ARGODB_DWDM, INCEPTOR, ENTERPRISE) is false even though
                // ENTERPRISE grants most general features on INCEPTOR.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The key QuarkFeatureV3.ARGODB_REALTIME and the edition LicEditionV3.ARGODB_REALTIME
            // have the same name but are constants of different types. ARGODB narrows to
            // ENTERPRISE_DW_DM, ARGODB_REALTIME and HIGH_PERFORM_REALTIME_DW_DM, dropping both
            // BASIC and the ARGODB edition.
            put(QuarkFeatureV3.ARGODB_REALTIME, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (ARGODB_REALTIME, ARGODB, ARGODB) is false, while (ARGODB_DWDM, ARGODB,
                // ARGODB) above is true.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Same three components and sets as ARGODB_REALTIME: the three upper ARGODB editions,
            // with PLUS alone for INCEPTOR and TIMELYRE.
            put(QuarkFeatureV3.ARGODB_BACKUP_RESTORE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // ARGODB here holds BASIC but neither the ARGODB nor the ARGODB_REALTIME edition, a
            // different subset from the entries around it. INCEPTOR accepts five editions, not
            // only PLUS.
            put(QuarkFeatureV3.ARGODB_DYNAMIC_DESENSITIZATION, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (ARGODB_DYNAMIC_DESENSITIZATION, ARGODB, BASIC) is true, yet
                // (ARGODB_DYNAMIC_DESENSITIZATION, ARGODB, ARGODB_REALTIME) is false. The ARGODB
                // editions are not treated as strictly nested here.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // STANDARD, PROFESSIONAL, ENTERPRISE, EXPRESS and PLUS. COMMUNITY and SUBSCRIPTION
                // are absent, as are the ARGODB editions that other INCEPTOR sets include.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // ARGODB is the same BASIC/ENTERPRISE_DW_DM/HIGH_PERFORM_REALTIME_DW_DM set as dynamic
            // desensitization. INCEPTOR narrows further to three editions, and TIMELYRE is PLUS
            // only.
            put(QuarkFeatureV3.ARGODB_SQL_AUDIT_BLOCKING, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Three editions. STANDARD and PROFESSIONAL, which the desensitization entry
                // grants on INCEPTOR, are absent here.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Keys only ARGODB and INCEPTOR. TIMELYRE has no entry, so a TIMELYRE lookup returns
            // null where the neighbouring ArgoDB entries give {PLUS}.
            put(QuarkFeatureV3.ARGODB_CCR, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The only component is STELLARDB, with the general five-edition STELLARDB set. The
            // feature key and the LicEditionV3.ONLINE_QUERY edition are separate constants.
            put(QuarkFeatureV3.ONLINE_QUERY, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Every STELLARDB edition that appears in the table is listed, so any STELLARDB
                // edition grants this feature.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
            }});
            // Three STELLARDB editions. STANDARD and ONLINE_QUERY, which grant ONLINE_QUERY, are
            // absent.
            put(QuarkFeatureV3.HIGH_PERFORMANCE_ANALYSIS, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (HIGH_PERFORMANCE_ANALYSIS, STELLARDB, ONLINE_QUERY) is false, while
                // the same edition grants the ONLINE_QUERY feature above.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
            }});
            // Keys only the two streaming components, each with the six-edition set, STANDARD
            // through REALTIME.
            put(QuarkFeatureV3.SLIPSTREAM_REAL_TIME, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
            // Same components and sets as SLIPSTREAM_REAL_TIME.
            put(QuarkFeatureV3.SLIPSTREAM_MANAGEABILITY, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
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
            // The streaming sets drop STANDARD and start at PROFESSIONAL (5 editions each).
            put(QuarkFeatureV3.SLIPSTREAM_PREDICTION, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (SLIPSTREAM_PREDICTION, SLIPSTREAM, STANDARD) is false, while STANDARD
                // grants SLIPSTREAM_MANAGEABILITY on the same component.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
            }});
            // The narrowest streaming entry: ENTERPRISE, WAREHOUSE and REALTIME for both
            // components.
            put(QuarkFeatureV3.SLIPSTREAM_ANALYTICS, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // PROFESSIONAL and EXPRESS, which grant SLIPSTREAM_PREDICTION, are absent here.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
            }});
            // The first of three HyperBase table-operation entries (READ, DDL_INSERT, UD). All
            // three key only HYPERBASE with the same six editions: COMMUNITY through ENTERPRISE,
            // including SUBSCRIPTION but not BASIC.
            put(QuarkFeatureV3.HYPERBASE_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // The same six editions as ANSI_SQL2003's HYPERBASE set, so BASIC is false for all
                // three table operations.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Same single component and same six editions as HYPERBASE_TABLE_READ.
            put(QuarkFeatureV3.HYPERBASE_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Same again. Updates and deletes on HYPERBASE need no higher edition than reads.
            put(QuarkFeatureV3.HYPERBASE_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // The first of three Search table-operation entries. Each keys SEARCH and
            // ELASTICSEARCH with STANDARD, PROFESSIONAL, EXPRESS and ENTERPRISE.
            put(QuarkFeatureV3.SEARCH_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Same two components and four-edition sets as SEARCH_TABLE_READ.
            put(QuarkFeatureV3.SEARCH_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Same as the two Search entries above.
            put(QuarkFeatureV3.SEARCH_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // The first of three SCOPE table-operation entries. Each keys only SCOPE with its
            // usual three editions.
            put(QuarkFeatureV3.SCOPE_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Same single SCOPE set as SCOPE_TABLE_READ.
            put(QuarkFeatureV3.SCOPE_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Same single SCOPE set as the two entries above.
            put(QuarkFeatureV3.SCOPE_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
            }});
            // Six components: INCEPTOR with its full 12 editions, ARGODB with 5, the two streaming
            // components with 6, TIMELYRE and STELLARDB. HYPERBASE, SEARCH, ELASTICSEARCH and
            // SCOPE are not keyed, so lookups for them return null.
            put(QuarkFeatureV3.TORC_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // The full 12-edition INCEPTOR set, the same one HIVEQL uses, so BASIC and
                // STANDARD are accepted here.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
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
                // Components here are put in a different order from the entries above. HashMap
                // lookup does not depend on insertion order, so the order has no effect on
                // results.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
                // STELLARDB appears for reads only. TORC_TABLE_DDL_INSERT and TORC_TABLE_UD below
                // have no STELLARDB key.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
            }});
            // The same components and sets as TORC_TABLE_READ, except that STELLARDB is not keyed.
            put(QuarkFeatureV3.TORC_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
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
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Updates and deletes are narrower. INCEPTOR drops BASIC and STANDARD (10 editions),
            // SLIPSTREAM and STREAMING drop STANDARD (5), and ARGODB and TIMELYRE stay the same as
            // in the read entry.
            put(QuarkFeatureV3.TORC_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (TORC_TABLE_DDL_INSERT, INCEPTOR, STANDARD) is true but (TORC_TABLE_UD,
                // INCEPTOR, STANDARD) is false.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // Five editions, starting at PROFESSIONAL. This matches the SLIPSTREAM_PREDICTION
                // set.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // ARGODB gets the full five-edition set including BASIC, while INCEPTOR and TIMELYRE
            // are granted only under PLUS.
            put(QuarkFeatureV3.ARGODB_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Same components and sets as ARGODB_TABLE_READ.
            put(QuarkFeatureV3.ARGODB_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Like ARGODB_TABLE_READ, except that ARGODB drops BASIC.
            put(QuarkFeatureV3.ARGODB_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (ARGODB_TABLE_DDL_INSERT, ARGODB, BASIC) is true but (ARGODB_TABLE_UD,
                // ARGODB, BASIC) is false.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The first of three ARGODB_SLIPSTREAM_* entries. Each keys ARGODB with the three
            // upper ArgoDB editions and INCEPTOR and TIMELYRE with PLUS alone.
            put(QuarkFeatureV3.ARGODB_SLIPSTREAM_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Neither BASIC nor the ARGODB edition is accepted, unlike ARGODB_TABLE_READ.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Same three components and sets as ARGODB_SLIPSTREAM_READ.
            put(QuarkFeatureV3.ARGODB_SLIPSTREAM_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Same as the two ARGODB_SLIPSTREAM entries above.
            put(QuarkFeatureV3.ARGODB_SLIPSTREAM_IUD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});

            // Seven components keyed. HYPERBASE, SEARCH and ELASTICSEARCH have no entry.
            // CSV_TABLE, PARQUET_TABLE and ORC_TABLE below copy this entry set for set, INCEPTOR
            // with its full 12 editions and ARGODB with its 5.
            put(QuarkFeatureV3.TEXT_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Identical to TEXT_TABLE in all seven components.
            put(QuarkFeatureV3.CSV_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Identical to TEXT_TABLE and CSV_TABLE.
            put(QuarkFeatureV3.PARQUET_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Identical to the three file-format entries above. It differs from TORC_TABLE_READ by
            // keying SCOPE as well.
            put(QuarkFeatureV3.ORC_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.SUBSCRIPTION);
                    add(LicEditionV3.EXPRESS);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.WAREHOUSE);
                    add(LicEditionV3.REALTIME);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.PLUS);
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
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.BASIC);
                    add(LicEditionV3.ARGODB);
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.COMMUNITY);
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.ONLINE_QUERY);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // ARGODB is limited to ARGODB_REALTIME and HIGH_PERFORM_REALTIME_DW_DM. TIMELYRE is
            // PLUS only, and INCEPTOR has no key here, unlike the ArgoDB entries on either side.
            put(QuarkFeatureV3.ARGODB_INDEX, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (ARGODB_INDEX, ARGODB, ENTERPRISE_DW_DM) is false, although that
                // edition grants ARGODB_WIDE_FORMAT below.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                // The only component besides ARGODB. A lookup of (ARGODB_INDEX, INCEPTOR) returns
                // null.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The three upper ArgoDB editions, plus PLUS alone for INCEPTOR and TIMELYRE.
            // ARGODB_PERF_ROWKEY and ARGODB_ROW_FORMAT repeat this entry.
            put(QuarkFeatureV3.ARGODB_WIDE_FORMAT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});

            // Same three components and sets as ARGODB_WIDE_FORMAT.
            put(QuarkFeatureV3.ARGODB_PERF_ROWKEY, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});

            // Same as ARGODB_WIDE_FORMAT and ARGODB_PERF_ROWKEY.
            put(QuarkFeatureV3.ARGODB_ROW_FORMAT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE_DW_DM);
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PLUS);
                }});
            }});

            // The first of three ArgoDB-only entries. Each keys only ARGODB, with ARGODB_REALTIME
            // and HIGH_PERFORM_REALTIME_DW_DM, so INCEPTOR and TIMELYRE lookups return null, even
            // under PLUS.
            put(QuarkFeatureV3.ARGODB_MEMORY_REAL_TIME_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Two editions. ENTERPRISE_DW_DM is not accepted here.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
            }});
            // Same single ARGODB set as ARGODB_MEMORY_REAL_TIME_TABLE.
            put(QuarkFeatureV3.ARGODB_NO_RATE_LIMIT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
            }});
            // Same as the two ArgoDB-only entries above.
            put(QuarkFeatureV3.ARGODB_INCREMENT_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ARGODB_REALTIME);
                    add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                }});
            }});
            // The TIMELYRE_* entries key only TIMELYRE and use subsets of its four-edition set.
            // This one omits STANDARD, leaving PROFESSIONAL, ENTERPRISE and PLUS.
            put(QuarkFeatureV3.TIMELYRE_DDL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (TIMELYRE_DDL, TIMELYRE, STANDARD) is false, while the same edition
                // grants TIMELYRE_EXTERNAL_DDL below.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The full four TIMELYRE editions, STANDARD through PLUS.
            put(QuarkFeatureV3.TIMELYRE_EXTERNAL_DDL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Only ENTERPRISE and PLUS, the narrowest TIMELYRE DDL set.
            put(QuarkFeatureV3.TIMELYRE_HDF5_DDL, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Two editions. PROFESSIONAL grants TIMELYRE_DDL but not this HDF5 variant.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // PROFESSIONAL, ENTERPRISE and PLUS, without STANDARD.
            put(QuarkFeatureV3.TIMELYRE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // All four TIMELYRE editions, STANDARD included.
            put(QuarkFeatureV3.TIMELYRE_EXPORT_DATA, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // The same three editions as TIMELYRE_READ.
            put(QuarkFeatureV3.TIMELYRE_HDF5_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // All four editions, so STANDARD is granted writes but not reads.
            put(QuarkFeatureV3.TIMELYRE_WRITE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Example: (TIMELYRE_WRITE, TIMELYRE, STANDARD) is true and (TIMELYRE_READ,
                // TIMELYRE, STANDARD) is false.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // PROFESSIONAL, ENTERPRISE and PLUS. The STANDARD edition is not in this set.
            put(QuarkFeatureV3.TIMELYRE_STANDARD_UDF, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // Only ENTERPRISE and PLUS. The PROFESSIONAL edition is not in this set.
            put(QuarkFeatureV3.TIMELYRE_PROFESSIONAL_UDF, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Two editions, one fewer than TIMELYRE_STANDARD_UDF, which also accepts
                // PROFESSIONAL.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // All four TIMELYRE editions, STANDARD included.
            put(QuarkFeatureV3.TIMELYRE_PYTHON_BASIC_API, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.STANDARD);
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
            // PROFESSIONAL, ENTERPRISE and PLUS. Example: STANDARD grants the basic Python API
            // above but not this one.
            put(QuarkFeatureV3.TIMELYRE_PYTHON_DATAFRAME_API, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    add(LicEditionV3.PROFESSIONAL);
                    add(LicEditionV3.ENTERPRISE);
                    add(LicEditionV3.PLUS);
                }});
            }});
        }};
    }

    /**
     * Returns the same string literal for every instance. Nothing in this class reads it, and the
     * table built by init() does not depend on it.
     */
    public String getVersion() {
        return "master";
    }

    /**
     * Lazily builds and returns the shared table. The first call on any instance runs init() under
     * the lock, and every later call skips the lock and returns the stored reference. The result
     * is the live static map, not a copy, so a caller that puts into it or into its inner sets
     * changes what every other caller sees.
     */
    public Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> getLicenseFeatureMatrix() {
        // The unlocked first check lets calls after initialization return without synchronizing.
        // This relies on the field being volatile.
        if (licenseMatrix == null) {
            // Only one thread at a time can enter here. Another thread that also saw null waits at
            // this point until the first one finishes.
            synchronized (lock) {
                // The second check inside the lock is what keeps init() from running twice.
                // Example: threads A and B both see null; A enters, builds and assigns the map; B
                // then enters, finds it non-null and skips init().
                if (licenseMatrix == null) {
                    init();
                }
            }
        }
        // Returns the field as it is now. If init() is called directly later, later calls here
        // return the new map.
        return licenseMatrix;
    }

    /**
     * Delegates to a static factory method and does not read licenseMatrix or call init(). The
     * returned map has the same feature → component → edition-set shape, but its contents and
     * lifecycle are entirely that factory's.
     */
    public Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> getFollowerUnsupportedLicenseFeatureMatrix() {
        return QuarkFollowerUnsupportedLicenseFeatureMatrixFactory.getFollowerUnSupportedMap();
    }
}
