/*
 * Drives the main menu by keys and taps: item and ad selection with wrap-around, opening ad links,
 * the About screen and its way back, banner filling and startApp. The MIDlet and its MenuCanvas
 * are shared by all tests in the class, so the setup returns to the main screen with Play selected
 * before each one. Requests to open links are checked through the texts Phone records.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

import ValleTor.gameResources.FullScreenAd;

public class MenuTest extends Phone {

	MenuCanvas menu;

	@Before
	public void showMenu() throws InterruptedException {
		midlet.StartMenuScreen();
		waitFor("the menu", () -> current() == midlet.MC);
		menu = midlet.MC;
		// An earlier test may have left About open or another item selected.
		menu.Currentscreen = menu.MScreen;
		menu.selectedMenu = 1;
	}

	@Test
	public void playStartsARound() throws InterruptedException {
		menu.keyPressed(Constants.OK_KEY);
		waitFor("the game", () -> current() == midlet.GC);
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
		assertEquals(1, GameCanvas.levelNos);
	}

	@Test
	public void keysAndTapsChooseItemsAndAds() throws InterruptedException {
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		// From 1, UP reaches the top ad (0); a second UP goes below 0 and wraps to MaxItem + 1,
		// which is 4 with three items.
		assertEquals("up wraps from the top ad to the bottom ad", menu.MaxItem + 1, menu.selectedMenu);
		menu.keyPressed(Constants.DOWN_KEY);
		// From 4, DOWN passes MaxItem + 1 and wraps to 0.
		assertEquals("down wraps to the top ad", 0, menu.selectedMenu);
		menu.addURL = "http://localhost/top";
		menu.keyPressed(Constants.OK_KEY);
		waitForRequest("http://localhost/top");

		menu.addURL1 = "http://localhost/bottom";
		// The last row lies at or below screenH - 50 + AdsHeightDisplacement, so itemAt returns
		// MaxItem + 1 and the release opens addURL1.
		menu.pointerPressed(1, Constants.CANVAS_HEIGHT - 1);
		menu.pointerReleased(1, Constants.CANVAS_HEIGHT - 1);
		waitForRequest("http://localhost/bottom");

		// itemY(2) + 1 falls in [itemY(2), itemY(3)), so the tap selects item 2, About.
		menu.pointerPressed(Constants.CANVAS_WIDTH / 2, menu.itemY(2) + 1);
		menu.pointerReleased(Constants.CANVAS_WIDTH / 2, menu.itemY(2) + 1);
		assertEquals(menu.AScreen, menu.Currentscreen);
	}

	@Test
	public void aboutOpensWrapsOpensLinksAndGoesBack() throws InterruptedException {
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		// Draws the About screen once so its drawing runs before its keys are tried.
		menu.paint(offscreen());

		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.DOWN_KEY);
		// About keeps its own SelectedItem, which the test expects to wrap to 0 after two DOWN
		// presses.
		assertEquals("down wraps to the top ad", 0, menu.about.SelectedItem);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.UP_KEY);
		menu.keyPressed(Constants.OK_KEY);
		waitForRequest(Constants.HyperLink);

		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(menu.MScreen, menu.Currentscreen);

		// selectedMenu is still 2, so OK opens About again.
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(menu.AScreen, menu.Currentscreen);
		// The bottom-right pixel, where the back image is drawn.
		menu.pointerPressed(Constants.CANVAS_WIDTH - 1, Constants.CANVAS_HEIGHT - 1);
		menu.pointerReleased(Constants.CANVAS_WIDTH - 1, Constants.CANVAS_HEIGHT - 1);
		assertEquals("the back image returns", menu.MScreen, menu.Currentscreen);
	}

	@Test
	public void bannersFillTheStripsAndTheBundledAdAnEmptySlot() throws InterruptedException {
		menu.addImg1 = null;
		new Animation(menu).run();
		// With the bottom strip empty, Animation is expected to fill it with the bundled tempImg
		// and its default link.
		assertSame(menu.tempImg, menu.addImg1);
		assertEquals("http://www.gamemaker.example/", menu.addURL1);

		// getAd hands the game canvas to the ad library as the callback, so the banners reach the
		// menu's strips through the game.
		menu.getAd();
		waitFor("a banner", () -> menu.addImg != menu.tempImg && menu.addImg1 != menu.tempImg);
		// The ad library answers with a blank banner of the asked size, screenW by 50.
		assertEquals(Constants.CANVAS_WIDTH, menu.addImg.getWidth());
		assertEquals(50, menu.addImg.getHeight());
		assertTrue(menu.addURL1.startsWith("http://localhost/"));
		waitFor("a full-screen ad", () -> FullScreenAd.addImg != null);
	}

	@Test
	public void startAppAgainShowsTheMenu() throws InterruptedException {
		Form call = new Form("call");
		Display.getDisplay(midlet).setCurrent(call);
		waitFor("the other screen", () -> current() == call);
		// Calling startApp again while another screen is showing must bring the menu back.
		midlet.startApp();
		waitFor("the menu again", () -> current() == midlet.MC);
	}
}
