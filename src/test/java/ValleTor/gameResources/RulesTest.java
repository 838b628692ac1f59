/*
 * Tests the game's rules on the shared game objects: each level's time and sheep count, the
 * full-screen ad from level 2, when the level goes up, the countdown, background scrolling and the
 * pointer's bounds. Many tests call checkLevel, the SheepTimeClass tick or the Background
 * directly, rather than waiting for a round to reach that state. Each test ends paused so the
 * round's timers stay still during the next one.
 */
package ValleTor.gameResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.Phone;

public class RulesTest extends Phone {

	/** Time enough that the round's own countdown does not end it during a test. */
	@Before
	public void giveTime() {
		Concept.timeLeft = 180;
	}

	@After
	public void pause() {
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
	}

	/** As a new round does. */
	void clearLevels() {
		// Clears all ten flags, since the level tests count how many are set from the start.
		for (int i = 0; i < 10; i++) {
			GameCanvas.sheepInPlay[i] = false;
		}
	}

	int countSheepInPlay() {
		int n = 0;
		// Stops at the first clear flag or at maxSheeps.
		while (n < Concept.maxSheeps && GameCanvas.sheepInPlay[n]) {
			n++;
		}
		return n;
	}

	@Test
	public void eachLevelSetsItsTimeAndSheepAndFromLevelTwoShowsAWaitingAd() {
		// Levels 1 to 4 lose 40 seconds each; level 5 resets the time to 50 and plays ten sheep.
		int[] times = { 180, 140, 100, 60 };
		// Any image counts as a full-screen ad waiting.
		FullScreenAd.addImg = Image.createImage(1, 1);
		clearLevels();
		for (int level = 1; level <= 4; level++) {
			GameCanvas.levelNos = level;
			// Set back each pass so only checkLevel can change it to FSAScreen.
			GameCanvas.CurrentScreen = GameCanvas.GScreen;
			concept().checkLevel();
			assertEquals(times[level - 1], Concept.timeLeft);
			assertEquals(5 + level, countSheepInPlay());
			assertEquals(level == 1 ? GameCanvas.GScreen : GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
		}
		GameCanvas.levelNos = 5;
		Concept.timeLeft = 42;
		concept().checkLevel();
		assertEquals(50, Concept.timeLeft);
		assertEquals(10, countSheepInPlay());
	}

	/** Puts the first n sheep inside the barn. */
	void penSheep(Concept con, int n) {
		for (int i = 0; i < n; i++) {
			// Offsets of i + 1 px put each sheep strictly inside the cage's top-left corner.
			con.sheep[i].createXY(con.cageX + 1 + i, con.cageY + 1);
		}
	}

	@Test
	public void theLevelGoesUpOnlyWithAllItsSheepStrictlyInsideTheBarn() {
		Concept con = concept();
		SheepTimeClass tick = new SheepTimeClass(con);
		GameCanvas.levelNos = 1;
		clearLevels();
		con.resetItems();
		penSheep(con, 10);
		// Level 1 plays sheep 0 to 5, so moving sheep 5 onto the cage edge must hold the level
		// back.
		con.sheep[5].posX = con.cageX;
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		tick.run();
		assertEquals("a sheep on the edge is out", GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		con.sheep[5].posX = con.cageX + 1;
		tick.run();
		assertEquals(GameCanvas.LEVEL_UP, GameCanvas.GAME_STATE);

		GameCanvas.levelNos = 4;
		// Running level 4, then 5, sets all ten flags, as reaching level 5 would.
		con.checkLevel();
		GameCanvas.levelNos = 5;
		con.checkLevel();
		penSheep(con, 9);
		// The barn's top-left corner lies outside the cage, so this tenth sheep is not penned.
		con.sheep[9].createXY(con.startBarnX, con.startBarnY);
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		tick.run();
		assertEquals("level 5 wants ten", GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		penSheep(con, 10);
		tick.run();
		assertEquals(GameCanvas.LEVEL_UP, GameCanvas.GAME_STATE);
	}

	@Test
	public void theCountdownRunsOnlyInPlayAndEndsTheGameAtZero() {
		SheepTimeClass tick = new SheepTimeClass(concept());
		Concept.timeLeft = 5;
		// While paused, a tick leaves the time alone.
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		tick.run();
		assertEquals(5, Concept.timeLeft);
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		Concept.timeLeft = 1;
		tick.run();
		assertEquals(0, Concept.timeLeft);
		assertEquals(GameCanvas.GAME_OVER, GameCanvas.GAME_STATE);
	}

	@Test
	public void theBackgroundScrollsInPlayAndStartsAgainAfterAScreen() throws InterruptedException {
		Background bg = background();
		bg.setCoordinates();
		bg.startTimer();
		Thread.sleep(100);
		// Starting at 0, the first image has not moved because the game is paused.
		assertEquals("no scrolling while paused", 0, bg.background_X[0]);
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		waitFor("the background to scroll", () -> bg.background_X[0] < 0);

		int W = Constants.CANVAS_WIDTH;
		// The first image is 3 px from leaving the screen and is expected to start again to the
		// right.
		bg.background_X[0] = -W + 3;
		bg.background_X[1] = 3;
		waitFor("the background to start again", () -> bg.background_X[0] > -W + 3);
		GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
		Thread.sleep(50);
		// After starting again, the two images still sit exactly one image width apart.
		assertEquals(GameCanvas.imgBackground_1.getWidth(), bg.background_X[1] - bg.background_X[0]);
	}

	@Test
	public void thePointerStaysInThePlayArea() throws InterruptedException {
		Pointer pointer = concept().objPointer;
		Pointer.posX = 6;
		pointer.goLeft();
		GameCanvas.GAME_STATE = GameCanvas.GAME_RESUME;
		Thread.sleep(300);
		// Starting 6 px from the left edge, the pointer is expected to stop no more than one step
		// past it.
		assertTrue(Pointer.posX >= -Pointer.dx && Pointer.posX <= 2);

		// The top of the bottom ad strip less the pointer's height: the lowest the pointer may go.
		int bottom = Constants.CANVAS_HEIGHT - 50 + GameCanvas.AdsHeightDisplacement - GameCanvas.imgPointer.getHeight();
		Pointer.posY = bottom - 6;
		pointer.goDown();
		Thread.sleep(300);
		assertTrue(Pointer.posY <= bottom + Pointer.dy && Pointer.posY >= bottom - 2);
		// Stops the held movement so the pointer does not keep moving after the test.
		pointer.keyReleased();
	}
}
