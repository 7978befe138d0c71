/*
 * Keeps the "settings" record store open in a static field and loads its first record into a byte
 * array that the rest of the program reads through a(int). g() must run before f(), because f()
 * uses the store that g() opens.
 */
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The stored settings: one byte for each slot of WebClient.settingsLabels, kept as record 1 of
 * the record store "settings". 0 is a setting's first choice, 关 (off) for a switch; 1 is 开 (on).
 */
public class ai {
	// Opened by g(); ao.r() closes it on exit.
	static RecordStore store = null;

	static byte[] settings = null;

	static void g() throws RecordStoreException {
		store = RecordStore.openRecordStore("settings", true);
	}

	/**
	 * Reads record 1; on the first start, when the store holds no record yet, adds the defaults.
	 */
	static void f() throws RecordStoreException {
		// An empty store gets an all-zero array sized to the labels, added as record 1 so later
		// starts read it back.
		if (store.getNumRecords() == 0) {
			settings = new byte[WebClient.settingsLabels.length];
			store.addRecord(settings, 0, settings.length);
		} else {
			settings = store.getRecord(1);
		}
	}

	static boolean a(int slot) {
		// Any value other than 1 counts as off. A slot past the end of a short record throws
		// ArrayIndexOutOfBoundsException.
		return settings[slot] == 1;
	}

	/**
	 * Readies core as the screen shown while the MIDlet starts.
	 */
	static Displayable a(ao core) {
		core.line = WebClient.startupLabels[10];
		return core;
	}

	static void a(WebClient midlet, Displayable screen) {
		midlet.display.setCurrent(screen);
	}
}
