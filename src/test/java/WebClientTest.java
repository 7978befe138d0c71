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
		ai.store.closeRecordStore();
		RecordStore.deleteRecordStore("settings");
		if (record1 != null) {
			RecordStore store = RecordStore.openRecordStore("settings", true);
			store.addRecord(record1, 0, record1.length);
			store.closeRecordStore();
		}
		Headless.main(args);
		settle(WebClient.instance);
		return WebClient.instance;
	}

	// Waits until the emulator's event thread has handled all that came before, setCurrent too.
	private static void settle(WebClient m) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		m.display.callSerially(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	private static void show(WebClient m, Displayable d) throws InterruptedException {
		m.display.setCurrent(d);
		settle(m);
	}

	private static void pauseAndResume(WebClient m) throws Exception {
		MIDletAccess access = MIDletBridge.getMIDletAccess(m);
		access.pauseApp();
		access.startApp();
		settle(m);
	}

	@Test
	public void firstStartStoresDefaultsAndSlot23MakesBothScreensFullScreen() throws Exception {
		WebClient m = start(null);
		assertArrayEquals(new byte[WebClient.settingsLabels.length], ai.store.getRecord(1));
		assertSame(m.browser, m.display.getCurrent());
		assertFalse(m.showBrowser || m.browser.a_9);
		int browserHeight = m.browser.getHeight();
		int coreHeight = WebClient.core.getHeight();

		byte[] record1 = new byte[WebClient.settingsLabels.length];
		record1[ao.j_5] = 1;
		m = start(record1);
		assertTrue(m.showBrowser && m.browser.a_9);
		assertTrue(m.browser.getHeight() > browserHeight);
		assertTrue(WebClient.core.getHeight() > coreHeight);
	}

	@Test
	public void startThatThrowsShowsCoreWithTheError() throws Exception {
		WebClient m = start(new byte[3]);
		assertSame(WebClient.core, m.display.getCurrent());
		assertEquals(WebClient.errorMessages[0], WebClient.core.line);
	}

	@Test
	public void startAgainShowsCoreAndExitClosesTheStore() throws Exception {
		WebClient m = start(null);
		MIDletAccess access = MIDletBridge.getMIDletAccess(m);
		access.startApp();
		settle(m);
		assertSame(WebClient.core, m.display.getCurrent());
		assertEquals(WebClient.startupLabels[9], WebClient.core.line);

		access.destroyApp(true);
		assertThrows(RecordStoreNotOpenException.class, ai.store::getNumRecords);
	}

	@Test
	public void resumeGoesBackToTheScreenThatWasLeft() throws Exception {
		WebClient m = start(null);
		show(m, WebClient.core);
		pauseAndResume(m);
		assertSame(m.browser, m.display.getCurrent());

		// restoreBrowser, the window that start-up opened: the browser
		m.restoreBrowser = true;
		show(m, WebClient.core);
		pauseAndResume(m);
		assertSame(m.browser, m.display.getCurrent());

		// restoreBrowser, no window open: a Form that was current comes back
		m.browser.b = false;
		Form form = new Form(null);
		show(m, form);
		pauseAndResume(m);
		assertSame(form, m.display.getCurrent());

		// restoreBrowser, no window open, the browser current: core
		show(m, m.browser);
		pauseAndResume(m);
		assertSame(WebClient.core, m.display.getCurrent());
	}
}
