package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The loading screen shown after the launch ad. It is built before the other canvases, so its
 * constructor fixes Constants.CANVAS_WIDTH/CANVAS_HEIGHT from the full-screen size that every
 * other class copies. When shown, it draws the loading screen and then shows the menu.
 */
public class LoadingCanvas extends Canvas implements Runnable {

	/** The back button drawn at the bottom right of every screen. */
	public static Image back;
	ApplicationMidlet AppMidlet;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		AppMidlet = appMidlet;
		setFullScreenMode(true);
		// Read after full-screen mode is on, so these are the whole screen; the other canvases
		// copy them in their field initialisers and must be built after this.
		Constants.CANVAS_WIDTH = getWidth();
		Constants.CANVAS_HEIGHT = getHeight();
		try {
			back = Image.createImage("/res/back.png");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * A copy of img scaled to width x height by nearest pixel, keeping the alpha of every pixel.
	 */
	public static Image scaleImage(Image img, int width, int height) {
		int srcW = img.getWidth();
		int srcH = img.getHeight();
		int[] src = new int[srcW * srcH];
		img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
		int[] dst = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Source pixel by integer division: scaling width 100 to 250, x = 249 takes column
				// 249 * 100 / 250 = 99, so the index never passes the last column.
				dst[y * width + x] = src[(y * srcH / height) * srcW + x * srcW / width];
			}
		}
		return Image.createRGBImage(dst, width, height, true);
	}

	protected void paint(Graphics g) {
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
	}

	protected void showNotify() {
		// A new thread on every showNotify, so each time this screen shows it leads to the menu
		// again.
		new Thread(this).start();
	}

	public void run() {
		try {
			// The loading screen stays about 1.5 s; an interrupt only cuts the wait short.
			Thread.sleep(1500);
		} catch (InterruptedException ex) {
		}
		AppMidlet.StartMenuScreen();
	}
}
