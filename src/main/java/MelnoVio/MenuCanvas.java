package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.GetAddsData;

/**
 * The main menu and the About screen, chosen by Currentscreen, with an ad strip at the top and
 * bottom. Selection 0 is the top ad, 1 to MaxItem the menu items and MaxItem + 1 the bottom ad.
 */
public class MenuCanvas extends Canvas {

	ApplicationMidlet AppMidlet;
	/**
	 * Copied when the canvas is built, so LoadingCanvas must have set Constants first.
	 */
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	int MScreen = 1;// main menu
	int AScreen = 2;// about screen
	int Currentscreen = MScreen;
	int AdsHeightDisplacement = 0;
	String[] items = { "Play", "About", "Exit" };
	int MaxItem = items.length;
	int selectedMenu = 1;
	Image addImg, addImg1, tempImg;
	String addURL = "", addURL1 = "";
	Aboutscreen about;
	Timer AnimationTimer;

	public MenuCanvas(ApplicationMidlet appMidlet) {
		AppMidlet = appMidlet;
		setFullScreenMode(true);
		// Same rule as GameCanvas: on short screens the 50 px ad strips move 15 px to the edge.
		if (screenH <= 320) {
			AdsHeightDisplacement = 15;
		}
		try {
			// If the image fails to load, tempImg stays null and nothing is reported.
			tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
		} catch (Exception ex) {
		}
		about = new Aboutscreen(this);
		AnimationTimer = new Timer();
		AnimationTimer.schedule(new Animation(this), 1, 100);
	}

	/**
	 * Asks the ad library for banners; the game canvas takes the answer and fills the strips.
	 */
	void getAd() {
		new GetAddsData(AppMidlet, Constants.MLID, screenW, 50, AppMidlet.GC, Constants.AppStore, "true").getAdsBannerInThread();
	}

	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	protected void paint(Graphics g) {
		g.setColor(25, 25, 25);
		g.fillRect(0, 0, screenW, screenH);
		// The strips are drawn only once both images are there.
		if (addImg != null && addImg1 != null) {
			// Anchored by its bottom at the strip edge, so a 50 px image starts
			// AdsHeightDisplacement px above the screen.
			g.drawImage(addImg, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
			g.drawImage(addImg1, 0, screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
		}
		if (Currentscreen == AScreen) {
			about.draw(g);
			return;
		}
		g.setFont(GameCanvas.ScreenFont);
		g.setColor(255, 255, 255);
		g.drawString("Fun With Pigs", screenW / 2, 55 - AdsHeightDisplacement, Graphics.HCENTER | Graphics.TOP);
		for (int i = 1; i <= MaxItem; i++) {
			if (i == selectedMenu) {
				g.setColor(246, 234, 46);
			} else {
				g.setColor(255, 255, 255);
			}
			g.drawString(items[i - 1], screenW / 2, itemY(i), Graphics.HCENTER | Graphics.TOP);
		}
		g.setColor(246, 234, 46);
		if (selectedMenu == 0) {
			g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
		} else if (selectedMenu == MaxItem + 1) {
			g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
		}
	}

	/** Top of menu item i (1 to MaxItem); the items stand centred on the screen. */
	int itemY(int i) {
		// Rows of font height + 10 with the middle item centred: with screenH 320, font 14 and
		// three items, i = 1 to 4 give 124, 148, 172, 196.
		return screenH / 2 + (2 * i - MaxItem - 2) * (GameCanvas.ScreenFont.getHeight() + 10) / 2;
	}

	/** The selection under a tap, or -1 where there is none. */
	int itemAt(int x, int y) {
		if (y < 50 - AdsHeightDisplacement) {
			return 0;
		}
		// The bottom strip starts where paint draws addImg1.
		if (y >= screenH - 50 + AdsHeightDisplacement) {
			return MaxItem + 1;
		}
		for (int i = 1; i <= MaxItem; i++) {
			// itemY(MaxItem + 1) is the bottom of the last item, so each item owns the band from
			// its top to the next one's top.
			if (y >= itemY(i) && y < itemY(i + 1)) {
				return i;
			}
		}
		return -1;
	}

	protected void keyPressed(int keyCode) {
		if (Currentscreen == AScreen) {
			about.keyPressed(keyCode);
		} else if (keyCode == Constants.UP_KEY) {
			selectedMenu--;
			// Up from the top ad wraps to the bottom ad.
			if (selectedMenu < 0) {
				selectedMenu = MaxItem + 1;
			}
		} else if (keyCode == Constants.DOWN_KEY) {
			selectedMenu++;
			// Down from the bottom ad wraps to the top ad.
			if (selectedMenu > MaxItem + 1) {
				selectedMenu = 0;
			}
		} else if (keyCode == Constants.OK_KEY) {
			HandelOKKey();
		}
		mypaint();
	}

	void HandelOKKey() {
		if (selectedMenu == 0) {
			AppMidlet.iOpenUrl(addURL);
		} else if (selectedMenu == 1) {
			AppMidlet.StartGameScreen();
		} else if (selectedMenu == 2) {
			Currentscreen = AScreen;
		} else if (selectedMenu == 3) {
			AppMidlet.midpStop();
		} else {
			AppMidlet.iOpenUrl(addURL1);
		}
	}

	protected void pointerPressed(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerPressed(x, y);
		} else {
			int item = itemAt(x, y);
			if (item >= 0) {
				selectedMenu = item;
			}
		}
		mypaint();
	}

	protected void pointerReleased(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerReleased(x, y);
		} else if (itemAt(x, y) == selectedMenu) {
			HandelOKKey();
		}
		mypaint();
	}

	protected void pointerDragged(int x, int y) {
		if (Currentscreen == AScreen) {
			about.pointerDragged(x, y);
		}
	}
}
