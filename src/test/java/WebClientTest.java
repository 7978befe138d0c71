/*
 * Runs WebClient twice per case inside a headless MicroEmulator. The first run creates the
 * settings store, which is then deleted and optionally seeded with one record before a second run
 * starts the MIDlet under test. Checks wait on the display's serial queue before reading the
 * current screen, and drive pause, resume, restart and destroy through MIDletAccess.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Hosts WebClient in MicroEmulator, headless and in process, as the phone starts it.
 */
public class WebClientTest {
	/**
	 * Starts a new WebClient whose stored settings are record1 alone, or none where it is null.
	 * The start before it gives the record store a running MIDlet.
	 */
	private static WebClient start(byte[] record1) throws Exception {
		String[] args = { "--rms", "file", "--appclassloader", "system", "WebClient" };
		Headless.main(args);
		// The first run leaves ai.store open, and MIDP's deleteRecordStore refuses a store that is
		// still open, so it is closed first.
		ai.store.closeRecordStore();
		RecordStore.deleteRecordStore("settings");
		if (record1 != null) {
			RecordStore store = RecordStore.openRecordStore("settings", true);
			store.addRecord(record1, 0, record1.length);
			store.closeRecordStore();
		}
		Headless.main(args);
		// Ensures the screen set during start-up is already current before the caller inspects it.
		settle(WebClient.instance);
		return WebClient.instance;
	}

	// Waits until the emulator's event thread has handled all that came before, setCurrent too.
	private static void settle(WebClient midlet) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs the countdown after the events queued before it, so the await returns
		// once they are handled. The 10-second limit fails the test instead of letting it hang.
		midlet.display.callSerially(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	private static void show(WebClient midlet, Displayable screen) throws InterruptedException {
		midlet.display.setCurrent(screen);
		settle(midlet);
	}

	private static void pauseAndResume(WebClient midlet) throws Exception {
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		access.pauseApp();
		access.startApp();
		settle(midlet);
	}

	@Test
	public void firstStartStoresDefaultsAndFullScreenSettingAppliesToBothScreens() throws Exception {
		WebClient midlet = start(null);
		assertArrayEquals(new byte[WebClient.settingsLabels.length], ai.store.getRecord(1));
		assertSame(midlet.browser, midlet.display.getCurrent());
		assertFalse(midlet.showBrowser || midlet.browser.a_9);
		int browserHeight = midlet.browser.getHeight();
		int coreHeight = WebClient.core.getHeight();

		byte[] record1 = new byte[WebClient.settingsLabels.length];
		// Switching on slot j_5 alone should make both screens full screen. Each should then
		// report a greater height than in the default run.
		record1[ao.j_5] = 1;
		midlet = start(record1);
		assertTrue(midlet.showBrowser && midlet.browser.a_9);
		assertTrue(midlet.browser.getHeight() > browserHeight);
		assertTrue(WebClient.core.getHeight() > coreHeight);
	}

	@Test
	public void startThatThrowsShowsCoreWithTheError() throws Exception {
		// A three-byte record is shorter than slot j_5 (23), so reading that slot throws. The
		// start is expected to fail and leave core showing errorMessages[0].
		WebClient midlet = start(new byte[3]);
		assertSame(WebClient.core, midlet.display.getCurrent());
		assertEquals(WebClient.errorMessages[0], WebClient.core.line);
	}

	@Test
	public void startAgainShowsCoreAndExitClosesTheStore() throws Exception {
		WebClient midlet = start(null);
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		// A second startApp on a MIDlet that is already running must leave core showing
		// startupLabels[9].
		access.startApp();
		settle(midlet);
		assertSame(WebClient.core, midlet.display.getCurrent());
		assertEquals(WebClient.startupLabels[9], WebClient.core.line);

		access.destroyApp(true);
		// After destroyApp the store is closed, so any further use of it throws
		// RecordStoreNotOpenException.
		assertThrows(RecordStoreNotOpenException.class, ai.store::getNumRecords);
	}

	@Test
	public void resumeGoesBackToTheScreenThatWasLeft() throws Exception {
		WebClient midlet = start(null);
		show(midlet, WebClient.core);
		pauseAndResume(midlet);
		assertSame(midlet.browser, midlet.display.getCurrent());

		// restoreBrowser, the window that start-up opened: the browser
		midlet.restoreBrowser = true;
		show(midlet, WebClient.core);
		pauseAndResume(midlet);
		assertSame(midlet.browser, midlet.display.getCurrent());

		// restoreBrowser, no window open: a Form that was current comes back
		midlet.browser.b = false;
		Form form = new Form(null);
		show(midlet, form);
		pauseAndResume(midlet);
		assertSame(form, midlet.display.getCurrent());

		// restoreBrowser, no window open, the browser current: core
		show(midlet, midlet.browser);
		pauseAndResume(midlet);
		assertSame(WebClient.core, midlet.display.getCurrent());
	}
}
