package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The result screen after game over: the score and the best score, and the way back to the menu.
 */
public class DrawResultPage {

	GameCanvas GC;
	ApplicationMidlet AppMidlet;

	public DrawResultPage(GameCanvas gc, ApplicationMidlet appMidlet) {
		GC = gc;
		AppMidlet = appMidlet;
	}

	void drawResultPage(Graphics g) {
		g.drawImage(GameCanvas.imgGameOverScreen, 0, 0, Graphics.LEFT | Graphics.TOP);
		GC.drawScore(g);
		// The cast drops any fraction of the stored best, so 10.0 reads BEST :10.
		g.drawString("BEST :" + (int) GameCanvas.MAXscore, GameCanvas.ScreenFont.getHeight(),
				50 - GameCanvas.AdsHeightDisplacement + 2 * GameCanvas.ScreenFont.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	void keyPressed(int key) {
		if (key == Constants.RIGHT_SOFT_KEY) {
			AppMidlet.StartMenuScreen();
		}
	}

	void pointerReleased(int x, int y) {
		// Only a release inside the back image, flush in the bottom-right corner, leads back; the
		// strict bounds leave out its first row and column.
		if (x > GC.screenW - LoadingCanvas.back.getWidth() && y > GC.screenH - LoadingCanvas.back.getHeight()) {
			AppMidlet.StartMenuScreen();
		}
	}
}
