package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Concept;

/**
 * Launches the real MIDlet on MicroEmulator's headless device, once for each test class (Surefire
 * gives every class a JVM of its own), and records the links the game asks the phone to open.
 */
public abstract class Phone {

	public static ApplicationMidlet midlet;
	public static final Vector requests = new Vector();

	@BeforeClass
	public static void launch() {
		// Every message text is kept; opening a link shows up here, so tests see which URLs were
		// asked for.
		Message.addListener((level, title, text, error) -> requests.addElement(text));
		// The system class loader lets tests and the MIDlet share the same statics; memory RMS
		// starts every JVM with empty stores.
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "MelnoVio.ApplicationMidlet" });
		// Set by the MIDlet when the emulator builds it.
		midlet = ApplicationMidlet.instance;
	}

	public static GameCanvas game() {
		return midlet.GC;
	}

	public static Concept concept() {
		return midlet.GC.con;
	}

	public static Background background() {
		return midlet.GC.gameBackground;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits up to ten seconds for the condition. */
	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Polls every 10 ms and fails after ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	public static void waitForRequest(String url) throws InterruptedException {
		// A substring of everything recorded, so an earlier request for the same URL also passes.
		waitFor("a request for " + url, () -> requests.toString().contains(url));
	}

	/** Waits until the phone has handled the screen changes asked for so far. */
	static void settle() throws InterruptedException {
		// Two rounds, so work queued while the first ran is also done.
		for (int i = 0; i < 2; i++) {
			CountDownLatch done = new CountDownLatch(1);
			Display.getDisplay(midlet).callSerially(done::countDown);
			done.await();
		}
	}

	/** A new round, started from the menu as Play does. */
	public static void startRound() throws InterruptedException {
		midlet.StartMenuScreen();
		// The menu must be shown before the game starts, as with Play.
		settle();
		midlet.StartGameScreen();
	}

	/** A round in play, past READY. */
	public static void play() throws InterruptedException {
		startRound();
		waitFor("play", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
	}

	/** Draws the game screen once, as the phone does on every tick. */
	public static void paintGame() {
		game().paint(offscreen());
	}

	static Graphics offscreen() {
		// A fresh full-screen image each call.
		return Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT).getGraphics();
	}
}
