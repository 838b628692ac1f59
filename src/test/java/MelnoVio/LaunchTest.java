/*
 * Follows the launch path: the WrapperAd form until the ad library's banner is appended, Continue
 * through commandAction, the loading canvas, then the menu.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LaunchTest extends Phone {

	@Test
	public void launchAdThenLoadingScreenThenMenu() throws InterruptedException {
		waitFor("the launch ad", () -> current() == midlet.wrapperAd);
		waitFor("its banner", () -> midlet.wrapperAd.size() == 1);
		midlet.wrapperAd.commandAction(midlet.wrapperAd.continueCommand, midlet.wrapperAd);
		waitFor("the loading screen", () -> current() == midlet.lc);
		waitFor("the menu", () -> current() == midlet.MC);
		// LoadingCanvas fixed these values from its own full-screen size, so the full-screen menu
		// must report the same.
		assertEquals(midlet.MC.getWidth(), Constants.CANVAS_WIDTH);
		assertEquals(midlet.MC.getHeight(), Constants.CANVAS_HEIGHT);
	}
}
