/*
 * Centres a single text line on a white canvas. A successful start-up sets that line to a label
 * through e(). b() then puts in an error message unless e() ran first, and repaints either way.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStoreException;

/**
 * The core screen: one line of text in its middle, shown while starting and when start-up fails.
 */
public class ao extends Canvas {
	// The slot of 全屏浏览 (full-screen browsing) in the stored settings.
	static final int j_5 = 23;

	String line = "";

	/**
	 * Set only by e(). b() uses it to tell a finished start-up from one that threw before e().
	 */
	private boolean started = false;

	ao(WebClient midlet) {
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.drawString(line, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
	}

	// start-up went through
	void e() {
		started = true;
		line = WebClient.startupLabels[9];
	}

	void a(boolean fullScreen) {
		setFullScreenMode(fullScreen);
	}

	/**
	 * Ends start-up, whether it went through or threw.
	 */
	void b() {
		if (!started) {
			line = WebClient.errorMessages[0];
		}
		repaint();
	}

	// exit
	void r() {
		// Skipped when g() never ran and store is still null.
		if (ai.store != null) {
			try {
				ai.store.closeRecordStore();
			} catch (RecordStoreException e) {
				// destroyApp declares no exception
			}
		}
	}
}
