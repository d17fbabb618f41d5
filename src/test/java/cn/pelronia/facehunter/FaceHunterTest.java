/*
 * JUnit tests that drive the library through FaceHunter and its managers against the in-memory
 * platform stub on localhost. One stub is started before all tests and shared by them.
 * Repositories, surveillances, subscriptions and camera edits made by one test therefore remain
 * for later ones, unless a restart replaces the stub. Each test gets a new FaceHunter from
 * connect. The helper byId keys listed items by id, so assertions can find one item whatever the
 * list order.
 */
package cn.pelronia.facehunter;

import cn.pelronia.facehunter.bean.Face;
import cn.pelronia.facehunter.manager.CameraManager;
import cn.pelronia.facehunter.manager.FaceRepoManager;
import cn.pelronia.facehunter.manager.SubscriptionManager;
import cn.pelronia.facehunter.manager.SurveillanceManager;
import cn.pelronia.facehunter.packet.Camera;
import cn.pelronia.facehunter.packet.CreateFaceRepoRequest;
import cn.pelronia.facehunter.packet.CreateSurveillanceResponse;
import cn.pelronia.facehunter.packet.FaceRepo;
import cn.pelronia.facehunter.packet.ModifyFaceRepoRequest;
import cn.pelronia.facehunter.packet.Subscription;
import cn.pelronia.facehunter.packet.Surveillance;

import faceplatform.FacePlatformStub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class FaceHunterTest {

	private static final int[] PORTS = {Ports.P_11180, Ports.P_9900, Ports.P_9600};

	/**
	 * start assigns a new instance here, so after a restart the stub has none of the old sessions,
	 * repositories or other stored items, and it reloads the cameras from the file.
	 */
	private static FacePlatformStub platform;

	private static FaceHunter hunter;

	@BeforeClass
	public static void start() throws IOException {
		// These credentials must match the ones the tests pass to Connector; the camera count and
		// names asserted below come from this file.
		platform = new FacePlatformStub("admin", "admin123", "stubs/cameras.json");
		platform.start();
	}

	@Before
	public void connect() {
		hunter = new FaceHunter(new Connector("admin", "admin123", "localhost", PORTS));
	}

	@AfterClass
	public static void stop() {
		platform.stop();
	}

	@Test
	public void loginNeedsTheRightPassword() {
		// The count of two must match the cameras in stubs/cameras.json; editing that file changes
		// it.
		assertEquals(2, new FaceHunter(new Connector("admin", "admin123", "localhost", PORTS)).getCameraManager().list().size());
		try {
			// The whole chain is inside the try, so the AuthException may come from any step of
			// it.
			new FaceHunter(new Connector("admin", "wrong", "localhost", PORTS)).getCameraManager().list();
			fail("a wrong password logged in");
		} catch (AuthException expected) {
		}
	}

	/**
	 * The timeout fails the test if a call to the stopped platform hangs instead of failing.
	 */
	@Test(timeout = 10000)
	public void callsFailWhileThePlatformIsAwayAndLogInAgainAfter() throws IOException {
		// Stops the shared stub without replacing it, and the next call is expected to raise
		// AuthException.
		platform.stop();
		try {
			hunter.getCameraManager().list();
			fail("logged in with the platform away");
		} catch (AuthException expected) {
		}
		// The same manager is used across every restart, so this one client has to carry on by
		// itself.
		FaceRepoManager repos = hunter.getFaceRepoManager();
		for (int restart = 0; restart < 3; restart++) {
			// Each stop and start builds a new stub whose session set is empty. Calling stop again
			// on a stopped stub only clears an empty server list.
			stop();
			start();
			// Expects a real id here, not -1, although the session held before the restart is
			// gone.
			assertNotEquals(-1, repos.create(new CreateFaceRepoRequest()));
			stop();
			start();
			// Straight after the next restart, the create is expected to give -1 instead; the loop
			// checks this alternation three times.
			assertEquals(-1, repos.create(new CreateFaceRepoRequest()));
		}
	}

	@Test
	public void camerasAreListedAndModified() {
		CameraManager cameras = hunter.getCameraManager();
		List<Camera> listed = cameras.list();
		// Relies on the file listing East gate before Lobby; the stub keeps its cameras in
		// insertion order.
		assertEquals(Arrays.asList("East gate", "Lobby"), listed.stream().map(Camera::getName).collect(Collectors.toList()));
		// The rename stays on the shared stub, so any later test on the same stub sees the new
		// name.
		listed.get(1).setName("后门");
		cameras.modify(listed.get(1));
		assertEquals("后门", cameras.list().get(1).getName());
	}

	@Test
	public void faceRepositoriesAreCreatedFilledClearedAndRemoved() throws IOException {
		FaceRepoManager repos = hunter.getFaceRepoManager();
		int id = repos.create(new CreateFaceRepoRequest());
		ModifyFaceRepoRequest modify = new ModifyFaceRepoRequest();
		modify.setId(id);
		modify.setName("guests");
		assertTrue(repos.modify(modify));
		assertEquals("guests", byId(repos.list(), FaceRepo::getId).get(id).getName());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// An 8 by 8 blank PNG, which is real image data, so the picture is accepted.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
		Face face = new Face();
		face.setName("Zhang San");
		face.setImageData(png.toByteArray());
		assertTrue(repos.addFace(face, id));
		// The same Face now carries bytes that are not an image, so addFace must return false and
		// the face count must stay at one.
		face.setImageData("no picture".getBytes());
		assertFalse(repos.addFace(face, id));
		assertEquals(1, byId(repos.list(), FaceRepo::getId).get(id).getFaceImageNum());

		// Clearing brings the face count back to zero but keeps the repository; remove then
		// deletes it, and a second remove returns false.
		assertTrue(repos.clear(id));
		assertEquals(0, byId(repos.list(), FaceRepo::getId).get(id).getFaceImageNum());
		assertTrue(repos.remove(id));
		assertFalse(byId(repos.list(), FaceRepo::getId).containsKey(id));
		assertFalse(repos.remove(id));
	}

	@Test
	public void surveillancesAreCreatedModifiedRemovedAndBatchCreated() {
		SurveillanceManager surveillances = hunter.getSurveillanceManager();
		int repoId = hunter.getFaceRepoManager().create(new CreateFaceRepoRequest());
		// Camera id 1 must exist in the cameras file, and the repository is the one just created.
		Surveillance surveillance = new Surveillance(1, repoId, 0.8);
		// The returned id is stored so that modify and remove address the same surveillance.
		surveillance.setId(surveillances.create(surveillance));
		surveillance.setThreshold(0.9);
		assertTrue(surveillances.modify(surveillance));
		// A delta of 0 demands that 0.9 comes back exactly equal after the JSON round trip.
		assertEquals(0.9, byId(surveillances.list(), Surveillance::getId).get(surveillance.getId()).getThreshold(), 0);
		assertTrue(surveillances.remove(surveillance.getId()));
		assertFalse(byId(surveillances.list(), Surveillance::getId).containsKey(surveillance.getId()));

		// Camera 99 is absent from the file, so the second entry must fail while the first
		// succeeds; one result is expected per entry, in request order.
		List<CreateSurveillanceResponse> results = surveillances.batchCreate(
				Arrays.asList(new Surveillance(1, repoId, 0.8), new Surveillance(99, repoId, 0.8)));
		assertTrue(results.get(0).isSuccess());
		assertEquals(repoId, results.get(0).getRepoId());
		assertTrue(byId(surveillances.list(), Surveillance::getId).containsKey(results.get(0).getId()));
		assertFalse(results.get(1).isSuccess());
	}

	@Test
	public void subscriptionsComeBackWithTheirDescription() {
		SubscriptionManager subscriptions = hunter.getSubscriptionManager();
		Subscription described = new Subscription();
		// hit_in names repository 7, which need not exist; the test only checks that the
		// description is parsed back.
		described.setDescStr("{\"is_hit\":true,\"hit_in\":[7],\"camera_id\":[1]}");
		int describedId = subscriptions.create(described);
		Subscription plain = new Subscription();
		plain.setDescStr("");
		int plainId = subscriptions.create(plain);

		Map<Integer, Subscription> listed = byId(subscriptions.list(), Subscription::getId);
		assertTrue(listed.get(describedId).getDesc().isHit());
		assertArrayEquals(new int[]{7}, listed.get(describedId).getDesc().getHitIn());
		// A subscription stored without conditions is expected to list with a null Description.
		assertNull(listed.get(plainId).getDesc());
		assertTrue(subscriptions.remove(describedId));
		assertFalse(byId(subscriptions.list(), Subscription::getId).containsKey(describedId));
	}

	/**
	 * Collectors.toMap throws IllegalStateException on a repeated id, so a listing with duplicate
	 * ids fails the test.
	 */
	private static <T> Map<Integer, T> byId(List<T> items, Function<T, Integer> id) {
		return items.stream().collect(Collectors.toMap(id, item -> item));
	}
}
