/*
 * Builds and serves a lookup table that records, for each feature, which license editions of which
 * master product component types grant it. The table is one static volatile map shared by every
 * instance. init() builds a complete nested map of feature to component type to edition set and
 * publishes it in a single assignment. getMasterProductLicenseMatrix() calls init() under a
 * class-level lock only while the field is still null. After that it returns the same map object
 * without locking until init() runs again, and a check against the table takes two map lookups and
 * one set membership test.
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
 * Instances hold no state of their own: both methods read and write only the static field. A table
 * built through one instance is therefore the table every other instance sees.
 */
public class QuarkMasterProductFeatureMatrix {
    // feature -> master product component type -> license editions that grant the feature
    static volatile Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> masterProductLicenseMatrix;

    /**
     * Builds the whole table and assigns it to the static field, replacing any earlier table. It
     * takes no lock itself, so the getter wraps the first call in one. A second call creates new
     * map and set objects rather than changing the old ones, so a caller still holding the earlier
     * map keeps reading that earlier map.
     */
    public void init() {
        // The right-hand side is an anonymous HashMap subclass whose instance initializer runs
        // every put below. Java evaluates that whole expression, with all nested maps and sets,
        // before the assignment happens, so no reader can observe a half-filled table through the
        // field. If any step threw, the assignment would be skipped and the field would keep its
        // previous value, which is null on first use.
        masterProductLicenseMatrix = new HashMap<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>>() {{
            // First of 19 feature entries; each value maps a component type to the editions that
            // grant the feature on that component. This read entry lists eight component types,
            // including SCOPE, which the DDL/insert and UD entries for the same table kind leave
            // out. Asking the inner map for a component type not listed returns null rather than
            // an empty set.
            put(QuarkFeatureV3.HYPERBASE_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // HYPERBASE accepts six editions here: COMMUNITY, STANDARD, PROFESSIONAL,
                // SUBSCRIPTION, EXPRESS and ENTERPRISE. Worked check: (HYPERBASE_TABLE_READ,
                // HYPERBASE, COMMUNITY) finds this set and it contains COMMUNITY, giving true.
                // (HYPERBASE_TABLE_READ, HYPERBASE, WAREHOUSE) finds the same set, but WAREHOUSE
                // is absent, giving false.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    {
                        // The extra brace pair around these calls is an ordinary nested block
                        // inside the anonymous set's initializer, and the add calls run in it just
                        // as they would without it. Adding an edition that is already present
                        // leaves a single element, because a HashSet ignores duplicates. The order
                        // of the add calls has no effect on membership tests.
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.SUBSCRIPTION);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // SEARCH accepts four editions: STANDARD, PROFESSIONAL, EXPRESS and ENTERPRISE.
                // COMMUNITY and SUBSCRIPTION, which HYPERBASE accepts under the same feature, are
                // not in it. Example: (HYPERBASE_TABLE_READ, SEARCH, COMMUNITY) returns false even
                // though (HYPERBASE_TABLE_READ, HYPERBASE, COMMUNITY) returns true.
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // ELASTICSEARCH has the same four editions as SEARCH, but in a separate HashSet
                // object. Editing one set through the returned map leaves the other unchanged, so
                // the two lists stay identical only while both are edited together.
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // INCEPTOR carries the widest set in the table, eleven editions.
                // LicEditionV3.ARGODB is an edition constant, separate from the component key
                // CompTypeV3.ARGODB. An INCEPTOR component under the ARGODB edition therefore
                // matches in this set and never in the set stored under the ARGODB component key.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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

                    }
                }});
                // SLIPSTREAM accepts six editions: the four SEARCH editions plus WAREHOUSE and
                // REALTIME. The identical six-edition set appears under SLIPSTREAM in 15 of the 19
                // features. The only other SLIPSTREAM variant is the five-edition set under
                // TORC_TABLE_UD, and ARGODB_* features list no SLIPSTREAM key at all.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                // STREAMING mirrors SLIPSTREAM throughout the table. Both keys appear under the
                // same 16 features, with the same six editions in 15 of them and the same
                // five-edition set under TORC_TABLE_UD. A change to one is matched by a change to
                // the other in the existing data.
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                // The ARGODB component uses its own edition family: BASIC, ARGODB,
                // ENTERPRISE_DW_DM, ARGODB_REALTIME and HIGH_PERFORM_REALTIME_DW_DM. BASIC,
                // ENTERPRISE_DW_DM and HIGH_PERFORM_REALTIME_DW_DM appear nowhere else in the
                // table. The ARGODB key is present under all 19 features, with these five editions
                // everywhere except ARGODB_TABLE_UD, which drops BASIC.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // SCOPE accepts only STANDARD, PROFESSIONAL and ENTERPRISE; EXPRESS, accepted here
                // by SEARCH, SLIPSTREAM and STREAMING, is missing. Among the HYPERBASE and SEARCH
                // features, only the two read entries carry a SCOPE key.
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
            }});
            // Same component keys and edition sets as HYPERBASE_TABLE_READ, minus SCOPE. Worked
            // check: (HYPERBASE_TABLE_DDL_INSERT, SCOPE, STANDARD) makes the inner lookup return
            // null because no SCOPE entry exists. The same question under HYPERBASE_TABLE_READ
            // finds the three-edition SCOPE set and returns true.
            put(QuarkFeatureV3.HYPERBASE_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Repeats the six HYPERBASE editions of the read entry. Each feature builds its
                // own set objects instead of sharing one, so the list is written out once per
                // feature and each copy is edited on its own.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.SUBSCRIPTION);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // INCEPTOR keeps all eleven editions here, including STANDARD. The UD entries for
                // HYPERBASE, SEARCH and TORC tables remove STANDARD from their INCEPTOR sets.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                // The six-edition SLIPSTREAM set again; under the DDL/insert features it matches
                // the read features exactly.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                // The five-edition ARGODB set, unchanged from the read entry. Only ARGODB_TABLE_UD
                // varies it.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
            }});
            // Same seven component keys as HYPERBASE_TABLE_DDL_INSERT, again with no SCOPE key.
            // The only difference is that the INCEPTOR set loses STANDARD; the other six component
            // sets match the DDL/insert entry edition for edition.
            put(QuarkFeatureV3.HYPERBASE_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // HYPERBASE still accepts STANDARD under this feature. Only the INCEPTOR set drops
                // STANDARD, so the outcome for STANDARD depends on which component type is asked
                // about.
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.SUBSCRIPTION);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // Ten editions: the full INCEPTOR list without STANDARD. Worked check:
                // (HYPERBASE_TABLE_UD, INCEPTOR, STANDARD) finds this set and returns false.
                // (HYPERBASE_TABLE_DDL_INSERT, INCEPTOR, STANDARD) finds the eleven-edition set
                // and returns true, while (HYPERBASE_TABLE_UD, INCEPTOR, PLUS) still returns true.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                // SLIPSTREAM keeps STANDARD under this feature. The narrower five-edition
                // SLIPSTREAM set appears only under TORC_TABLE_UD.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
            }});
            // Carries the same eight component keys and the same edition sets as
            // HYPERBASE_TABLE_READ, SCOPE included. A lookup gives the same answer under either
            // feature for every (component, edition) pair.
            put(QuarkFeatureV3.SEARCH_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.SUBSCRIPTION);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // Same four SEARCH editions as under the HYPERBASE features. Across the six
                // HYPERBASE_* and SEARCH_* features, SEARCH and ELASTICSEARCH never change their
                // lists.
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                // The ARGODB component set is identical to the HYPERBASE entries: five editions
                // with BASIC included.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // SCOPE appears here, as under HYPERBASE_TABLE_READ, but not under
                // SEARCH_TABLE_DDL_INSERT or SEARCH_TABLE_UD. For those two features a SCOPE
                // lookup yields null.
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
            }});
            // Mirrors HYPERBASE_TABLE_DDL_INSERT: seven component keys, no SCOPE, and INCEPTOR
            // with all eleven editions.
            put(QuarkFeatureV3.SEARCH_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.SUBSCRIPTION);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // The full eleven-edition INCEPTOR set. (SEARCH_TABLE_DDL_INSERT, INCEPTOR,
                // STANDARD) returns true here, whereas the UD entry below returns false for the
                // same pair.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
            }});
            // Mirrors HYPERBASE_TABLE_UD: seven component keys, no SCOPE, and an INCEPTOR set
            // without STANDARD.
            put(QuarkFeatureV3.SEARCH_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.HYPERBASE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.SUBSCRIPTION);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.SEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.ELASTICSEARCH, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // Ten INCEPTOR editions, STANDARD absent, the same as HYPERBASE_TABLE_UD. Worked
                // check: (SEARCH_TABLE_UD, INCEPTOR, COMMUNITY) returns true, and
                // (SEARCH_TABLE_UD, INCEPTOR, STANDARD) returns false.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
            }});
            // Five component keys: SLIPSTREAM, STREAMING, ARGODB, INCEPTOR and SCOPE. HYPERBASE,
            // SEARCH and ELASTICSEARCH have no entry, so lookups for them return null. The put
            // order here differs from the other entries, but a HashMap does not depend on
            // insertion order, so this has no effect.
            put(QuarkFeatureV3.SCOPE_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // INCEPTOR is limited to a single edition, PLUS. Worked check: (SCOPE_TABLE_READ,
                // INCEPTOR, ENTERPRISE) returns false and (SCOPE_TABLE_READ, INCEPTOR, PLUS)
                // returns true. The DDL/insert entry that follows gives INCEPTOR all eleven
                // editions.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
                // Same three SCOPE editions as elsewhere. The SCOPE list is STANDARD, PROFESSIONAL
                // and ENTERPRISE in every feature that has a SCOPE key.
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
            }});
            // Five component keys, the same types as SCOPE_TABLE_READ, but INCEPTOR is listed
            // first and with the full eleven editions. Example: (SCOPE_TABLE_DDL_INSERT, INCEPTOR,
            // ENTERPRISE) returns true, while (SCOPE_TABLE_READ, INCEPTOR, ENTERPRISE) returns
            // false.
            put(QuarkFeatureV3.SCOPE_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // The eleven-edition INCEPTOR list, STANDARD included. This is the same list used
                // by the HYPERBASE and SEARCH DDL/insert entries.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
            }});
            // Matches SCOPE_TABLE_READ in both its component keys and its edition sets. That
            // includes the single-edition INCEPTOR set and the SCOPE key, which HYPERBASE_TABLE_UD
            // and SEARCH_TABLE_UD do not have.
            put(QuarkFeatureV3.SCOPE_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // Only PLUS again, as under SCOPE_TABLE_READ. An INCEPTOR component on any other
                // edition gets false for this feature.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
            }});
            // Seven component keys. TIMELYRE and STELLARDB join INCEPTOR, SLIPSTREAM, STREAMING,
            // ARGODB and SCOPE, while HYPERBASE, SEARCH and ELASTICSEARCH have no entry. This is
            // the only TORC_* feature with a STELLARDB key.
            put(QuarkFeatureV3.TORC_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // TIMELYRE accepts STANDARD, PROFESSIONAL, ENTERPRISE and PLUS. The same
                // four-edition list appears in every TORC_* feature and every file-format feature.
                // The ARGODB_* features cut it down to PLUS alone.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.PLUS);
                    }
                }});
                // STELLARDB accepts COMMUNITY, STANDARD, ONLINE_QUERY, PROFESSIONAL and
                // HIGH_PERFORM_ANALYSIS. ONLINE_QUERY and HIGH_PERFORM_ANALYSIS appear only under
                // STELLARDB keys anywhere in the table.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.ONLINE_QUERY);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                    }
                }});
            }});
            // Six component keys: the read entry's set without STELLARDB. Worked check:
            // (TORC_TABLE_DDL_INSERT, STELLARDB, COMMUNITY) makes the inner lookup return null.
            // (TORC_TABLE_READ, STELLARDB, COMMUNITY) returns true.
            put(QuarkFeatureV3.TORC_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // TIMELYRE keeps its four editions, so DDL/insert for this table kind is granted
                // to TIMELYRE on the same editions as read.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // Five component keys: INCEPTOR, SLIPSTREAM, STREAMING, ARGODB and TIMELYRE. SCOPE and
            // STELLARDB are absent. This entry narrows three edition lists by removing STANDARD,
            // from INCEPTOR, SLIPSTREAM and STREAMING.
            put(QuarkFeatureV3.TORC_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Ten INCEPTOR editions without STANDARD, the same narrowing used by the HYPERBASE
                // and SEARCH UD entries.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                // Five editions, STANDARD removed from the usual six. Worked check:
                // (TORC_TABLE_UD, SLIPSTREAM, STANDARD) returns false, while
                // (TORC_TABLE_DDL_INSERT, SLIPSTREAM, STANDARD) returns true. EXPRESS through
                // REALTIME are still accepted.
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                // STREAMING gets the same five-edition set as SLIPSTREAM. This is the one feature
                // where either of them lacks STANDARD.
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // TIMELYRE keeps STANDARD even here. (TORC_TABLE_UD, TIMELYRE, STANDARD) returns
                // true while (TORC_TABLE_UD, SLIPSTREAM, STANDARD) returns false.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // Four component keys: ARGODB, INCEPTOR, STELLARDB and TIMELYRE. Only the ARGODB
            // component keeps its full edition family, and INCEPTOR and TIMELYRE are reduced to
            // PLUS. SLIPSTREAM, STREAMING and SCOPE have no entry under any ARGODB_* feature.
            put(QuarkFeatureV3.ARGODB_TABLE_READ, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // Only PLUS. Example: (ARGODB_TABLE_READ, INCEPTOR, COMMUNITY) returns false,
                // while the DDL/insert entry below returns true for the same pair.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
                // Three STELLARDB editions: COMMUNITY, PROFESSIONAL and HIGH_PERFORM_ANALYSIS.
                // STANDARD and ONLINE_QUERY are left out. Worked check: (ARGODB_TABLE_READ,
                // STELLARDB, ONLINE_QUERY) returns false, whereas (TORC_TABLE_READ, STELLARDB,
                // ONLINE_QUERY) returns true.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                    }
                }});
                // TIMELYRE reduced to PLUS; STANDARD, PROFESSIONAL and ENTERPRISE return false for
                // this feature.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // Same four component keys as the read entry, but INCEPTOR is listed first with all
            // eleven editions instead of PLUS only. STELLARDB and TIMELYRE keep their read-entry
            // lists.
            put(QuarkFeatureV3.ARGODB_TABLE_DDL_INSERT, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // The same three-edition STELLARDB set as under ARGODB_TABLE_READ.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                    }
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // Three component keys: ARGODB, INCEPTOR and TIMELYRE. STELLARDB has no entry, so
            // (ARGODB_TABLE_UD, STELLARDB, COMMUNITY) reaches a null inner set.
            put(QuarkFeatureV3.ARGODB_TABLE_UD, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                // Four editions, BASIC absent. This is the only place the ARGODB component lacks
                // BASIC. Worked check: (ARGODB_TABLE_UD, ARGODB, BASIC) returns false, while
                // (ARGODB_TABLE_DDL_INSERT, ARGODB, BASIC) returns true.
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                // INCEPTOR limited to PLUS, as under ARGODB_TABLE_READ and unlike
                // ARGODB_TABLE_DDL_INSERT.
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // First of four file-format features, which have no read, DDL/insert and UD split.
            // Each lists the same seven component keys with identical sets: INCEPTOR 11 editions,
            // SLIPSTREAM 6, STREAMING 6, ARGODB 5, SCOPE 3, STELLARDB 5 and TIMELYRE 4. That makes
            // 40 (component, edition) pairs that return true per feature.
            put(QuarkFeatureV3.TEXT_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                // The five-edition STELLARDB list, ONLINE_QUERY included, the same list used by
                // TORC_TABLE_READ.
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.ONLINE_QUERY);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                    }
                }});
                // The four-edition TIMELYRE list, unchanged from the TORC_* entries.
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // Same seven component keys and edition sets as TEXT_TABLE. Every (component, edition)
            // pair gives the same answer under either feature.
            put(QuarkFeatureV3.CSV_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.ONLINE_QUERY);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                    }
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // Again identical to TEXT_TABLE: seven component keys and 40 granted pairs.
            put(QuarkFeatureV3.PARQUET_TABLE, new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                    {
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
                    }
                }});
                put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.EXPRESS);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.WAREHOUSE);
                        add(LicEditionV3.REALTIME);
                    }
                }});
                put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.BASIC);
                        add(LicEditionV3.ARGODB);
                        add(LicEditionV3.ENTERPRISE_DW_DM);
                        add(LicEditionV3.ARGODB_REALTIME);
                        add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                    }
                }});
                put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                    }
                }});
                put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.COMMUNITY);
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.ONLINE_QUERY);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                    }
                }});
                put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                    {
                        add(LicEditionV3.STANDARD);
                        add(LicEditionV3.PROFESSIONAL);
                        add(LicEditionV3.ENTERPRISE);
                        add(LicEditionV3.PLUS);
                    }
                }});
            }});
            // The last feature entry, split across lines but built the same way. Its content
            // matches TEXT_TABLE, CSV_TABLE and PARQUET_TABLE. The closing braces after it end the
            // outer map's initializer, and only then is the finished map assigned to the field.
            put(QuarkFeatureV3.ORC_TABLE,
                    new HashMap<CompTypeV3, Set<LicEditionV3>>() {{
                        put(CompTypeV3.INCEPTOR, new HashSet<LicEditionV3>() {{
                            {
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
                            }
                        }});
                        put(CompTypeV3.SLIPSTREAM, new HashSet<LicEditionV3>() {{
                            {
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.EXPRESS);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.WAREHOUSE);
                                add(LicEditionV3.REALTIME);
                            }
                        }});
                        put(CompTypeV3.STREAMING, new HashSet<LicEditionV3>() {{
                            {
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.EXPRESS);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.WAREHOUSE);
                                add(LicEditionV3.REALTIME);
                            }
                        }});
                        put(CompTypeV3.ARGODB, new HashSet<LicEditionV3>() {{
                            {
                                add(LicEditionV3.BASIC);
                                add(LicEditionV3.ARGODB);
                                add(LicEditionV3.ENTERPRISE_DW_DM);
                                add(LicEditionV3.ARGODB_REALTIME);
                                add(LicEditionV3.HIGH_PERFORM_REALTIME_DW_DM);
                            }
                        }});
                        put(CompTypeV3.SCOPE, new HashSet<LicEditionV3>() {{
                            {
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.ENTERPRISE);
                            }
                        }});
                        put(CompTypeV3.STELLARDB, new HashSet<LicEditionV3>() {{
                            {
                                add(LicEditionV3.COMMUNITY);
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.ONLINE_QUERY);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.HIGH_PERFORM_ANALYSIS);
                            }
                        }});
                        // TIMELYRE is the last set added. When this initializer returns, all 19
                        // feature entries are in place.
                        put(CompTypeV3.TIMELYRE, new HashSet<LicEditionV3>() {{
                            {
                                add(LicEditionV3.STANDARD);
                                add(LicEditionV3.PROFESSIONAL);
                                add(LicEditionV3.ENTERPRISE);
                                add(LicEditionV3.PLUS);
                            }
                        }});
                    }});
        }};
    }

    /**
     * Returns the shared table and builds it on the first call through double-checked locking. The
     * table comes back as the same mutable map object, not a copy, so any change a caller makes
     * through it is visible to every later caller.
     */
    public Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> getMasterProductLicenseMatrix() {
        // Fast path: a single volatile read. Once the field is set, no call enters the lock.
        if (masterProductLicenseMatrix != null) {
            return masterProductLicenseMatrix;
        }
        // Locks on the class object, the same monitor a static synchronized method of this class
        // would use. Several threads that all saw null reach this point, but only one at a time
        // enters the block.
        synchronized (QuarkMasterProductFeatureMatrix.class) {
            // Second check inside the lock. A thread that waited while another built the table now
            // finds the field set and skips init(), so the getter runs init() only once. A direct
            // call to init() from elsewhere can still replace the table.
            if (masterProductLicenseMatrix == null) {
                // If init() throws, the exception leaves the synchronized block, which releases
                // the lock, and the field stays null. The next call then tries the build again.
                init();
            }
        }
        // Re-reads the field instead of caching it before the lock, so a thread that skipped
        // init() returns the table another thread published.
        return masterProductLicenseMatrix;
    }

}
