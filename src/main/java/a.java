/*
 * A blank white canvas that writes a label from WebClient.mainMenu and then the number of the
 * window last opened through b(int) in its top-left corner.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The browser screen.
 */
public class a extends Canvas {
	/**
	 * A window is open in the browser.
	 */
	public boolean b = false;

	/**
	 * Full-screen browsing, applied each time the browser is shown.
	 */
	public boolean a_9 = false;

	private int window = 0;

	a(WebClient midlet) {
	}

	// opens window n
	void b(int n) {
		window = n;
		b = true;
		repaint();
	}

	protected void showNotify() {
		// Read on every show, so a change to a_9 only takes effect the next time this screen is
		// shown.
		setFullScreenMode(a_9);
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.drawString(WebClient.mainMenu[23] + window, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
}
