package io.zennenex.msl3.quark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import io.zennenex.msl3.LicensorV3;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class QuarkServerDemoTest {

    @Test
    public void demoPrintsDbLinkAndEndsInMbosReason() throws Exception {
        HttpServer server = StandIn.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            QuarkServerDemo.main(new String[0]);
            fail();
        } catch (RuntimeException e) {
            // Compares the message with the reason the licensor gives now, so main must leave the
            // licensor set up for Quark.
            assertEquals(LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get()).getUnavaliableReason(QuarkFeatureV3.MBO),
                    e.getMessage());
            assertTrue(e.getMessage().startsWith("Current Feature: \nMBO[Materialization Based Optimization]\n"));
            assertTrue(e.getMessage().contains("Required License: \nproduct = "));
        } finally {
            System.setOut(stdout);
            server.stop(0);
        }
        // Exactly one line was printed before the exception.
        assertEquals("DB_LINK[DB-Link]" + System.lineSeparator(), out.toString());
    }
}
