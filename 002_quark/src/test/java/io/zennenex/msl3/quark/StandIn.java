package io.zennenex.msl3.quark;

import com.sun.net.httpserver.HttpServer;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;

import io.zennenex.msl.conf.MSLConf.ConfVars;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import tls.server.RefusingLicenseServer;

/**
 * The TLS licence server stand-in on a free loopback port, and licences built in test code.
 */
public class StandIn {

    /**
     * Starts the stand-in and points the settings at it in TLS mode.
     */
    public static HttpServer start() throws IOException {
        HttpServer server = RefusingLicenseServer.start(0);
        ConfVars.ZENNENEX_TLS_ENABLE.setConfValue("true");
        ConfVars.TLS_SERVER_URL.setConfValue("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /**
     * yyyyMMdd, the given number of days from today.
     */
    public static String day(int daysFromToday) {
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    public static CompLicInfoV3 comp(LicEditionV3 edition, int compSize, int termDays) {
        return CompLicInfoV3.newBuilder().setLicEdition(edition).setCompSize(compSize).setTermDays(termDays).build();
    }
}
