/*
 * Holds the current V2 and V3 license info in atomic references and answers product expiry and
 * size queries against the V3 snapshot. Loaders build it from whichever versions they read, and
 * TLS observers later replace, append or merge V3 data into it. licVersion records which version
 * is in effect: V3 takes precedence, and V2 only sets it if nothing else has. The V3 append and
 * merge methods use compare-and-set retry loops, so a concurrent writer's change is not
 * overwritten by a stale copy; licVersion itself is a plain field.
 */
package io.zennenex.msl3.loader;

import dnw.srvlic.info.v2.LicInfoV2;
import dnw.srvlic.info.v3.CompFactory;
import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicInfoFactory;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LicenseInfoShims {
    public enum LicVersion {
        UNKNOWN,
        V2,
        V3
    }

    private LicVersion licVersion = LicVersion.UNKNOWN;
    private final AtomicReference<LicInfoV2> atomicLicInfoV2 = new AtomicReference<>();
    private final AtomicReference<LicInfoV3> atomicLicInfoV3 = new AtomicReference<>();

    public LicenseInfoShims() {
        this(null, null);
    }

    public LicenseInfoShims(LicInfoV3 licInfoV3) {
        this(licInfoV3, null);
    }

    public LicenseInfoShims(LicInfoV2 licInfoV2) {
        this(null, licInfoV2);
    }

    /**
     * V3 is applied second, so licVersion ends as V3 when both are given; with neither, it stays
     * UNKNOWN.
     */
    public LicenseInfoShims(LicInfoV3 licInfoV3, LicInfoV2 licInfoV2) {
        if (licInfoV2 != null) {
            atomicLicInfoV2.set(licInfoV2);
            licVersion = LicVersion.V2;
        }
        if (licInfoV3 != null) {
            atomicLicInfoV3.set(licInfoV3);
            licVersion = LicVersion.V3;
        }
    }

    public LicInfoV2 getLicInfoV2() {
        return atomicLicInfoV2.get();
    }

    public LicInfoV3 getLicInfoV3() {
        return atomicLicInfoV3.get();
    }

    public LicVersion getLicVersion() {
        return licVersion;
    }

    public boolean containsV2() {
        return atomicLicInfoV2.get() != null;
    }

    public boolean containsV3() {
        return atomicLicInfoV3.get() != null;
    }

    /**
     * Only upgrades from UNKNOWN, so setting V2 after V3 keeps licVersion at V3.
     */
    public void updateLicInfoV2(LicInfoV2 licInfoV2) {
        atomicLicInfoV2.set(licInfoV2);
        if (licVersion == LicVersion.UNKNOWN) {
            licVersion = LicVersion.V2;
        }
    }

    /**
     * Replaces unconditionally and marks V3, even when null is passed.
     */
    public void updateLicInfoV3(LicInfoV3 licInfoV3) {
        atomicLicInfoV3.set(licInfoV3);
        licVersion = LicVersion.V3;
    }

    /**
     * Puts the incoming component map entries on top of the current info, overwriting same-named
     * components and keeping all other current fields. With no current info, the incoming object
     * is installed as is. A null incoming info or an empty map exits without change. A failed
     * compare-and-set means another thread swapped the reference, so the loop rereads and
     * rebuilds.
     */
    public void appendLicInfoV3(LicInfoV3 licInfoV3) {
        while (true) {
            LicInfoV3 curLicInfo = atomicLicInfoV3.get();
            if (curLicInfo == null) {
                if (atomicLicInfoV3.compareAndSet(null, licInfoV3)) {
                    licVersion = LicVersion.V3;
                    break;
                }
            } else {
                if (licInfoV3 == null
                        || licInfoV3.getCompMapMap() == null
                        || licInfoV3.getCompMapMap().isEmpty()
                        || atomicLicInfoV3.compareAndSet(curLicInfo,
                                LicInfoV3.newBuilder(curLicInfo).putAllCompMap(licInfoV3.getCompMapMap()).build()
                        )) {
                    break;
                }
            }
        }
    }

    /**
     * Like appendLicInfoV3, but protobuf mergeFrom also lets the incoming info's set scalar
     * fields, such as cluster size and support start day, overwrite the current ones, and an empty
     * map still goes through.
     */
    public void mergeLicInfoV3(LicInfoV3 licInfoV3) {
        while (true) {
            LicInfoV3 curLicInfo = atomicLicInfoV3.get();
            if (curLicInfo == null) {
                if (atomicLicInfoV3.compareAndSet(null, licInfoV3)) {
                    licVersion = LicVersion.V3;
                    break;
                }
            } else {
                if (licInfoV3 == null
                        || licInfoV3.getCompMapMap() == null
                        || atomicLicInfoV3.compareAndSet(curLicInfo,
                        LicInfoV3.newBuilder(curLicInfo).mergeFrom(licInfoV3).build()
                )) {
                    break;
                }
            }
        }
    }

    public boolean isProductExpiredCurrent(CompTypeV3 product) {
        return LicInfoFactory.isCompExpiredCurrent(atomicLicInfoV3.get(), product);
    }

    /**
     * Returns true only when every listed product is expired, and also for a null or empty list;
     * the && short-circuits, so products after the first non-expired one are not queried.
     */
    public boolean isProductExpiredCurrent(ArrayList<CompTypeV3> productList) {
        boolean compExpired = true;
        if (productList != null) {
            for (CompTypeV3 product : productList) {
                compExpired = compExpired && isProductExpiredCurrent(product);
            }
        }
        return compExpired;
    }

    /**
     * Looks up the component by enum name and returns null when there is no V3 info or no entry;
     * otherwise CompFactory derives the expiry from the license's support start day and that
     * entry.
     */
    public Date getProductExpiredDate(CompTypeV3 product) {
        LicInfoV3 licInfoV3 = atomicLicInfoV3.get();
        if (licInfoV3 != null) {
            CompLicInfoV3 compLicInfo = licInfoV3.getCompMapMap().get(product.name());
            if (compLicInfo != null) {
                return CompFactory.getExpiredDate(licInfoV3.getSupportStartDay(),
                        licInfoV3.getCompMapMap().get(product.name()));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns the latest expiry among the listed products that have one, skipping those without an
     * entry, or null if none do; for example, dates for A and C with B missing give the later of A
     * and C.
     */
    public Date getLastProductExpiredDate(ArrayList<CompTypeV3> productList) {
        List<Date> productExpiredDateList = new ArrayList<>();
        if (productList != null) {
            for (CompTypeV3 product : productList) {
                Date expiredDate = getProductExpiredDate(product);
                if (expiredDate != null) {
                    productExpiredDateList.add(expiredDate);
                }
            }
        }
        if (productExpiredDateList.size() > 0) {
            Collections.sort(productExpiredDateList);
            return productExpiredDateList.get(productExpiredDateList.size() - 1);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 when the list is null or empty, when no V3 info is loaded, or when no product
     * matches; sizes 3 and 8 give 8, not 11.
     */
    public int getProductSize(ArrayList<CompTypeV3> productList) {
        LicInfoV3 licInfoV3 = atomicLicInfoV3.get();
        int productSize = 0;
        if (productList != null && !productList.isEmpty() && licInfoV3 != null) {
            for (CompTypeV3 product : productList) {
                CompLicInfoV3 compLicInfo = licInfoV3.getCompMapMap().get(product.name());
                if (compLicInfo != null) {
                    int thisProductSize = compLicInfo.getCompSize();
                    if (thisProductSize > productSize) { // find max comp size
                        productSize = thisProductSize;
                    }
                }
            }
        }
        return productSize;
    }
}
