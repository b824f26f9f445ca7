/*
 * Tests License and Licensor for the V2 INCEPTOR component. A RefusingLicenseServer is started
 * once for the class on a free port, and before each test TLS is switched on and the TLS server
 * URL is set to it. The setup tests check three things: a refused request leaves the default
 * licence in place, setup starts CheckTLSThread, and close stops that thread. The remaining tests
 * build a License from a LicenseKernel over a LicInfoV2 made in code. They check edition ranking,
 * excluded editions, and what each query returns for a component the licence does not name.
 */
package io.zennenex.msl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import dnw.srvlic.info.v2.CompLicInfoV2;
import dnw.srvlic.info.v2.CompLicInfoV2.CompTypeV2;
import dnw.srvlic.info.v2.CompLicInfoV2.LicEditionV2;
import dnw.srvlic.info.v2.LicInfoV2;

import io.zennenex.msl.conf.MSLConf.ConfVars;
import io.zennenex.msl.hooks.RecordingHook;
import io.zennenex.msl.hooks.contexts.TLSRequestFailureHookContext;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tls.server.RefusingLicenseServer;

public class LicenseTest {
	enum InceptorFeature implements Feature {
		SQL(LicEditionV2.STANDARD), AUDIT(LicEditionV2.ENTERPRISE), LEGACY(LicEditionV2.COMMUNITY, LicEditionV2.PROFESSIONAL);

		private final LicEditionV2 leastEdition;
		private final Set<LicEditionV2> excludeEditions;

		InceptorFeature(LicEditionV2 leastEdition, LicEditionV2... excludeEditions) {
			this.leastEdition = leastEdition;
			// EnumSet.of takes a first element and then varargs, so the first exclusion is passed
			// twice and the set collapses the duplicate. For LEGACY, [PROFESSIONAL] gives
			// {PROFESSIONAL}. An empty array would make excludeEditions[0] throw, which is why
			// that case returns an empty set instead.
			this.excludeEditions = excludeEditions.length == 0 ? Collections.emptySet() : EnumSet.of(excludeEditions[0], excludeEditions);
		}

		public CompTypeV2 getCompType() {
			return CompTypeV2.INCEPTOR;
		}

		public LicEditionV2 getLeastEdition() {
			return leastEdition;
		}

		public Set<LicEditionV2> getExcludeEditions() {
			return excludeEditions;
		}
	}

	/**
	 * Exists so the Licensor test has a second feature class and can check that each class gets
	 * its own Licensor.
	 */
	enum ArgodbFeature implements Feature {
		TABLE;

		public CompTypeV2 getCompType() {
			return CompTypeV2.ARGODB;
		}

		public LicEditionV2 getLeastEdition() {
			return LicEditionV2.COMMUNITY;
		}

		public Set<LicEditionV2> getExcludeEditions() {
			return Collections.emptySet();
		}
	}

	private static HttpServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		// Port 0 lets the system pick a free port. The @Before method reads it back through
		// server.getAddress().getPort().
		server = RefusingLicenseServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/**
	 * Runs before every test, so a test that changes these two settings does not carry the change
	 * into the next test.
	 */
	@Before
	public void pointAtTheStandIn() {
		ConfVars.ZENNENEX_TLS_ENABLE.setConfValue("true");
		ConfVars.TLS_SERVER_URL.setConfValue("http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	/**
	 * Started ten days ago for thirty days, size 5.
	 */
	static License<InceptorFeature> license(CompTypeV2 licensed, LicEditionV2 edition) {
		LicInfoV2 licInfo = new LicInfoV2(3, TestLicences.day(-10),
				Collections.singletonMap(licensed, new CompLicInfoV2(edition, 5, 30)));
		// The kernel is always INCEPTOR, whatever licensed is. Passing ARGODB therefore gives a
		// licence with no entry for the component the kernel asks about.
		return new License<>(new LicenseKernel(licInfo, CompTypeV2.INCEPTOR));
	}

	@Test
	public void tlsSetupHoldsTheEmptyLicenceAndCloseReleasesAndStops() throws Exception {
		License<InceptorFeature> license = new License<>(CompTypeV2.INCEPTOR);
		license.setup();
		assertTrue(license.isDefaultLicense());
		assertFalse(license.isAvailableOf(InceptorFeature.SQL));
		assertEquals(-1, license.getCompSize());
		// Finds the thread by name. If setup started no such thread, get() throws and the test
		// fails.
		Thread checkThread = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().equals("CheckTLSThread")).findFirst().get();
		// RecordingHook.contexts is static and already holds contexts from setup and from other
		// tests. The count is taken just before close, and the assertion below expects close to
		// add exactly one more request failure.
		long requestFailures = RecordingHook.contexts.stream().filter(c -> c instanceof TLSRequestFailureHookContext).count();

		license.close();
		// The 5000 ms bound means a thread that never stops fails the assertion instead of hanging
		// the test.
		checkThread.join(5000);
		assertFalse(checkThread.isAlive());
		assertEquals(requestFailures + 1,
				RecordingHook.contexts.stream().filter(c -> c instanceof TLSRequestFailureHookContext).count());
	}

	@Test
	public void tlsSetupWithNoServerThrows() throws Exception {
		String url;
		// The socket takes a free port and is closed when the try block ends. The URL therefore
		// names a port with no listener, and setup must throw an IOException whose message carries
		// that URL.
		try (ServerSocket socket = new ServerSocket(0)) {
			url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
		}
		ConfVars.TLS_SERVER_URL.setConfValue(url);
		try {
			new License<InceptorFeature>(CompTypeV2.INCEPTOR).setup();
			fail();
		} catch (IOException e) {
			assertEquals("Can not init the connection with the TOS License server: " + url, e.getMessage());
		}
	}

	@Test
	public void isAvailableOfRanksEditionsAndHonoursExclusions() {
		License<InceptorFeature> professional = license(CompTypeV2.INCEPTOR, LicEditionV2.PROFESSIONAL);
		// The test expects PROFESSIONAL to rank at or above STANDARD, so SQL is granted, and below
		// ENTERPRISE, so AUDIT is refused.
		assertTrue(professional.isAvailableOf(InceptorFeature.SQL));
		assertFalse(professional.isAvailableOf(InceptorFeature.AUDIT));
		// LEGACY starts at COMMUNITY, so rank alone would grant it. It is refused because
		// PROFESSIONAL is in its excluded set.
		assertFalse(professional.isAvailableOf(InceptorFeature.LEGACY));
		// The licence names only ARGODB, so an INCEPTOR feature is refused even at ENTERPRISE.
		assertFalse(license(CompTypeV2.ARGODB, LicEditionV2.ENTERPRISE).isAvailableOf(InceptorFeature.SQL));
	}

	@Test
	public void queriesAnswerFromTheComponentsEntry() {
		ConfVars.ZENNENEX_TLS_ENABLE.setConfValue("false");
		License<InceptorFeature> licensed = license(CompTypeV2.INCEPTOR, LicEditionV2.PROFESSIONAL);
		assertEquals(LicEditionV2.PROFESSIONAL, licensed.getEdition());
		assertEquals(5, licensed.getCompSize());
		assertFalse(licensed.isCompExpiredCurrent());
		// A thirty-day term that started ten days ago ends twenty days from today. The dates are
		// compared as yyyyMMdd text.
		assertEquals(TestLicences.day(20), new SimpleDateFormat("yyyyMMdd").format(licensed.getCompExpiredDate()));
		assertFalse(licensed.isDefaultLicense());
		// Two licences built separately from equal inputs are equal, so equality follows content
		// rather than identity.
		assertEquals(licensed, license(CompTypeV2.INCEPTOR, LicEditionV2.PROFESSIONAL));

		License<InceptorFeature> other = license(CompTypeV2.ARGODB, LicEditionV2.PROFESSIONAL);
		assertNotEquals(licensed, other);
		// When the kernel's component is missing, edition, info and date are null and size is 0,
		// unlike the -1 the default licence gives in the first test. The component also counts as
		// expired.
		assertNull(other.getEdition());
		assertNull(other.getCompLicInfo());
		assertNull(other.getCompExpiredDate());
		assertEquals(0, other.getCompSize());
		assertTrue(other.isCompExpiredCurrent());
	}

	@Test
	public void licensorIsOnePerComponentAndSetsUpOnce() throws Exception {
		Licensor<InceptorFeature> licensor = Licensor.get(InceptorFeature.class);
		// Licensor.get returns one instance per feature enum class: the same class gives the same
		// object, and another class gives a different one.
		assertSame(licensor, Licensor.get(InceptorFeature.class));
		assertNotSame(licensor, Licensor.get(ArgodbFeature.class));

		licensor.setupLicense();
		License<InceptorFeature> license = licensor.getLicense();
		licensor.setupLicense();
		// The second setupLicense call keeps the License from the first.
		assertSame(license, licensor.getLicense());
		assertTrue(license.isDefaultLicense());
		// Closed because the first test shows that close is what stops CheckTLSThread.
		license.close();
	}
}
