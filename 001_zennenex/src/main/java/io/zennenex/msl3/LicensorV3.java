/*
 * Static, process-wide entry point for license checks. setup loads the license once through a
 * loader chosen by configuration and records the component's product list.
 * registerLicenseFeatureMatrix then builds and caches a LicenseFeatureAvailableInfo per component
 * name, and getLicenseFeatureAvailableInfo hands it out. Every query method requires setup first
 * and throws otherwise. refreshSetup reloads the license, reloadLicenseFeatureMatrix rebuilds
 * every cached component against it, and close clears the recorded state so setup can run again.
 */
package io.zennenex.msl3;

import dnw.srvlic.info.v3.CompTypeV3OuterClass;
import dnw.srvlic.utils.LicUtils;

import io.zennenex.msl.conf.MSLConf;
import io.zennenex.msl3.loader.LicenseInfoShims;
import io.zennenex.msl3.loader.LicenseKernelLoaderV3;
import io.zennenex.msl3.loader.ZKLicenseKernelLoaderV3;
import io.zennenex.msl3.loader.tos.TLSLicenseKernelLoaderV3;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class LicensorV3 {
    private static Logger logger = Logger.getLogger(LicensorV3.class);

    protected static LicenseInfoShims licInfoShims;

    // product list of each comp, keyed by comp name
    protected static Map<String, ArrayList<CompTypeV3OuterClass.CompTypeV3>> productListMap =
            new HashMap<>();

    protected static Map<String, LicenseFeatureAvailableInfo>
            compFeatureAvailableMap = new HashMap<>();

    protected static boolean hasSetup = false;

    private static LicenseKernelLoaderV3 licenseKernelLoader;

    private static final String PRODUCT_SET_KEY = "LICENSE_PRODUCTS";

  
    /**
     * The body runs only while hasSetup is false, so a second component calling setup does nothing
     * and gets no productListMap entry. hasSetup turns true only after shims are obtained, so a
     * failed setup can be retried.
     */
    public static void setup(CompV3 comp) {
        if (!hasSetup) {
            ArrayList<CompTypeV3OuterClass.CompTypeV3> productList = getProductList(comp);
            productListMap.put(comp.getCompName(), productList);

            boolean isTOS = MSLConf.getBooleanVar(MSLConf.ConfVars.ZENNENEX_TLS_ENABLE);

            if (isTOS) {
                logger.info("Use the TOS LicenseServer. ");
                // Here we pass the default product of the comp to the TOS license loader.
                licenseKernelLoader = new TLSLicenseKernelLoaderV3(comp.getDefaultProduct(), productList);
            } else {
                logger.info("Use the zookeeper license cluster. ");
                licenseKernelLoader = new ZKLicenseKernelLoaderV3();
            }
            try {
                // Load failures are only logged here. The null-shims check below is what turns
                // them into an exception.
                licenseKernelLoader.loadLicenseKernel();
            } catch (Throwable e) {
                logger.warn("Can not load license because exception happened, the detail call stack is: " +
                        LicUtils.stringifyException(e));
            }

            if (licenseKernelLoader.getLicenseInfoShims() == null) {
                String licenseServerUrl = MSLConf.getStringVar(MSLConf.ConfVars.LICENSE_ZK_QUORUM);

                throw new RuntimeException("License info is empty!Please check if the license server is available:" + licenseServerUrl);
            }

            licInfoShims = licenseKernelLoader.getLicenseInfoShims();
            hasSetup = true;
        }
    }

    /**
     * Clearing the flag makes setup run again for comp with a new loader and shims. Cached feature
     * info keeps its old license until reloadLicenseFeatureMatrix is called.
     */
    public static void refreshSetup(CompV3 comp) {
        hasSetup = false;
        setup(comp);
    }

    public static boolean isHasSetup() {
        return hasSetup;
    }

    private static void checkSetup() {
        if (!hasSetup) {
            throw new RuntimeException("You should setup the license first.");
        }
    }

    public static void registerLicenseFeatureMatrix(CompV3 comp) {
        registerLicenseFeatureMatrix(comp, productListMap.get(comp.getCompName()));
    }

    /**
     * A null or empty list becomes a one-element list holding the default product, which is then
     * the primary product. This list is not stored in productListMap, and reload reads
     * productListMap instead. Exceptions from generateFeatureAvailMap propagate and leave the
     * cache unchanged.
     */
    public static void registerLicenseFeatureMatrix(CompV3 comp, ArrayList<CompTypeV3OuterClass.CompTypeV3> productList) {
        checkSetup();

        if (productList == null || productList.size() == 0) {
            productList = new ArrayList<CompTypeV3OuterClass.CompTypeV3>();
            productList.add(comp.getDefaultProduct());
            logger.info(String.format("Can not get product set from Manager API, use the default product type[%s] " +
                    "from component[%s].", comp.getDefaultProduct(), comp.getCompName()));

        } else {
            logger.info(String.format("Register feature matrix for component[%s] with product set[%s].",
                    comp.getCompName(), productList.toString()));
        }


        LicenseFeatureAvailableInfo lfai =
                new LicenseFeatureAvailableInfo(licInfoShims, comp, productList);
        lfai.generateFeatureAvailMap();
        compFeatureAvailableMap.put(comp.getCompName(), lfai);
    }

    public static void reloadLicenseFeatureMatrix() {
        checkSetup();
        // Putting under an existing key while iterating entrySet changes no map structure, so
        // HashMap raises no ConcurrentModificationException. Each rebuild uses the current
        // licInfoShims and the productListMap entry.
        for (Map.Entry<String, LicenseFeatureAvailableInfo> entry :
                compFeatureAvailableMap.entrySet()) {
            CompV3 comp = entry.getValue().getComp();
            LicenseFeatureAvailableInfo lfai =
                    new LicenseFeatureAvailableInfo(licInfoShims, comp, productListMap.get(comp.getCompName()));
            lfai.generateFeatureAvailMap();
            compFeatureAvailableMap.put(comp.getCompName(), lfai);
        }
    }

    public static LicenseFeatureAvailableInfo getLicenseFeatureAvailableInfo(CompV3 comp) {
        checkSetup();
        LicenseFeatureAvailableInfo res = compFeatureAvailableMap.get(comp.getCompName());
        if (res == null) {
            throw new RuntimeException(String.format("Please register the license feature matrix for the comp[%s] first. ",
                    comp.getCompName()));
        }
        return res;
    }

    public static boolean isCompExpiredCurrent(CompV3 comp) {
        checkSetup();
        // This is the list setup recorded, which is null for a component that setup did not
        // record.
        ArrayList<CompTypeV3OuterClass.CompTypeV3> productList = productListMap.get(comp.getCompName());
        return licInfoShims.isProductExpiredCurrent(productList);
    }

    public static String getCompExpiredDate(CompV3 comp) {
        checkSetup();
        ArrayList<CompTypeV3OuterClass.CompTypeV3> productSet = productListMap.get(comp.getCompName());
        Date lastExpiredDate = licInfoShims.getLastProductExpiredDate(productSet);
        // A null date gives a descriptive text naming the recorded product list instead of a date
        // string.
        return lastExpiredDate != null ? lastExpiredDate.toString() :
                String.format("No product defined[%s]", productSet);
    }

    public static int getCompSize(CompV3 comp) {
        checkSetup();
        ArrayList<CompTypeV3OuterClass.CompTypeV3> productSet = productListMap.get(comp.getCompName());
        return licInfoShims.getProductSize(productSet);
    }

    public static LicenseInfoShims getLicInfoShims() {
        checkSetup();
        return licInfoShims;
    }


    /**
     * The returned list is a new mutable ArrayList, and setup stores it directly in
     * productListMap.
     */
    public static ArrayList<CompTypeV3OuterClass.CompTypeV3> getProductList(CompV3 comp) {
        ArrayList<CompTypeV3OuterClass.CompTypeV3> productList =
                parseProductList();

        if (productList.size() == 0) {
            // set the default product of this comp if we cannot get the result from Manager.
            CompTypeV3OuterClass.CompTypeV3 defaultProduct = comp.getDefaultProduct();
            productList.add(defaultProduct);

            logger.info(String.format("Can not get product list from manager, use the " +
                            "default product type[%s] from component[%s]",
                    defaultProduct, comp.getCompName()));
        } else {
            logger.info(String.format("Use the product list[%s] from manager for component[%s]",
                    productList, comp.getCompName()));
        }

        return productList;
    }

    /**
     * Reads the LICENSE_PRODUCTS environment variable on every call. An unset or empty value gives
     * an empty list, which getProductList replaces with the default product.
     */
    private static ArrayList<CompTypeV3OuterClass.CompTypeV3> parseProductList() {
        String products = System.getenv(PRODUCT_SET_KEY);

        ArrayList<CompTypeV3OuterClass.CompTypeV3> productList = new ArrayList<>();
        if (products == null || products.isEmpty()) {
            logger.info("Can not get product list from manager.");
        } else {

            // Tokens are not trimmed and must equal a constant name exactly. With the value "X,
            // Y", the token " Y" makes valueOf throw, and it is logged and skipped.
            String productArr[] = products.split(",");
            for (String productStr : productArr) {
                CompTypeV3OuterClass.CompTypeV3 product = null;
                try {
                    // 获取到的string 应该与 CompTypeV3 中定义的相一致的。
                    product = CompTypeV3OuterClass.CompTypeV3.valueOf(productStr);
                } catch (Throwable e) {
                    logger.warn(String.format("Can not recognize product string %s because exception happened: %s", productStr, e.getMessage()));
                }
                if (product != null)
                    productList.add(product);
            }
        }

        return productList;
    }

  
    /**
     * Closes the loader if one exists and clears the flag and both maps, so checkSetup fails until
     * setup runs again. licInfoShims and the loader reference keep their values.
     */
    public static void close() {
        if (licenseKernelLoader != null)
            licenseKernelLoader.close();

        hasSetup = false;
        productListMap.clear();

        compFeatureAvailableMap.clear();
    }
}
