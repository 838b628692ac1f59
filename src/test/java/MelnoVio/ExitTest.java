/*
 * Checks that Exit ends the MIDlet: from Play, two DOWN presses reach item 3, whose OK runs
 * midpStop, and MicroEmulator then reports another current MIDlet.
 */
package MelnoVio;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

	@Test
	public void exitDestroysTheMidlet() throws InterruptedException {
		midlet.StartMenuScreen();
		midlet.MC.keyPressed(Constants.DOWN_KEY);
		midlet.MC.keyPressed(Constants.DOWN_KEY);
		midlet.MC.keyPressed(Constants.OK_KEY);
		waitFor("the MIDlet to go", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
