/*
 * Plays whole rounds on the launched MIDlet and checks the game's states, timings, input, ads,
 * saved best score and screen-size handling. A proxy takes the place of the game's music player,
 * so start and stop calls show whether music plays. Phone launches the MIDlet once per class, so
 * the game canvas and its static state (GAME_STATE, levelNos, Concept.timeLeft) carry over between
 * tests. Each test therefore begins from startRound or play, which pass through the menu, and
 * waits with waitFor because timers and the display thread change that state.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;
import ValleTor.gameResources.Pointer;
import ValleTor.gameResources.Sheep;

public class GameTest extends Phone {

	GameCanvas game;
	/**
	 * The launch in Phone runs before this instance is built, so these copy the full-screen size
	 * that LoadingCanvas put into Constants.
	 */
	int W = Constants.CANVAS_WIDTH, H = Constants.CANVAS_HEIGHT;

	boolean music;

	/** The game's player, recording whether the game has it playing. */
	@Before
	public void listenToTheMusic() {
		game = game();
		// The proxy sets music true on start and false on stop and returns null from every call.
		game.bgMusic = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] { Player.class },
				(player, method, args) -> {
					if (method.getName().equals("start") || method.getName().equals("stop")) {
						music = method.getName().equals("start");
					}
					return null;
				});
	}

	boolean musicPlays() {
		return music;
	}

	@Test
	public void roundStartsReadyThenPlaysAndThePointerMoves() throws InterruptedException {
		startRound();
		// Taken just after StartGameScreen, so the READY period can be measured from here.
		long shown = System.currentTimeMillis();
		assertEquals(GameCanvas.GAME_READY, GameCanvas.GAME_STATE);
		assertEquals(180, Concept.timeLeft);
		// Six flags set and the seventh clear means level 1 plays six sheep.
		assertTrue("six sheep", GameCanvas.sheepInPlay[5] && !GameCanvas.sheepInPlay[6]);
		waitFor("play", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME);
		// 1400 rather than 1500 ms leaves slack for polling and timer jitter.
		assertTrue("READY for 1.5 s", System.currentTimeMillis() - shown >= 1400);
		assertTrue(musicPlays());

		int y = Pointer.posY;
		game.keyPressed(Constants.TWO_KEY);
		// Waiting for more than 5 px proves the held key moves the pointer across several ticks,
		// not just once.
		waitFor("the pointer to go up", () -> Pointer.posY < y - 5);
		game.keyReleased(Constants.TWO_KEY);
		int x = Pointer.posX;
		game.keyPressed(Constants.Q_SIX_KEY);
		waitFor("the pointer to go right", () -> Pointer.posX > x + 5);
		game.keyReleased(Constants.Q_SIX_KEY);
		game.pointerDragged(W / 3, H / 2);
		// A drag sets the pointer exactly where the finger is, with no stepping.
		assertEquals(W / 3, Pointer.posX);
		assertEquals(H / 2, Pointer.posY);

		waitFor("TIME to count down", () -> Concept.timeLeft < 180);
	}

	@Test
	public void aPushedSheepMovesThatWayAndTheOthersKeepTheirWay() throws InterruptedException {
		play();
		Sheep pushed = concept().sheep[0], other = concept().sheep[1];
		Pointer.posX = Concept.startBarnX;
		Pointer.posY = Concept.startBarnY;
		// A frame's collisions use the pointer where the frame before drew it.
		paintGame();
		int w = game.getPointerWidth();
		// With a pointer width of 30 the offset is (25, 5), inside the pointer's right side, so
		// the push is expected to be to the right.
		pushed.createXY(Pointer.posX + w * 5 / 6, Pointer.posY + w / 6);
		// Placed two sheep widths inside the barn's right edge, clear of the pointer, so its own
		// MOVE_UP must survive the frame.
		other.createXY(Concept.startBarnX + Concept.BarnWidth - 2 * game.getSheepWidth(), Concept.startBarnY);
		other.MOVE_STATE = Sheep.MOVE_UP;
		int x = pushed.posX;
		paintGame();
		assertEquals(Sheep.MOVE_RIGHT, pushed.MOVE_STATE);
		assertEquals(Sheep.MOVE_UP, other.MOVE_STATE);
		waitFor("the sheep to move right", () -> pushed.posX > x);
		// The pushed sheep moves sideways only; its y stays where it was placed.
		assertEquals(Concept.startBarnY + w / 6, pushed.posY);
	}

	@Test
	public void theLevelsSheepInTheBarnBringTheNextLevel() throws InterruptedException {
		play();
		int cageX = W / 2 - game.getBarnWidth() / 2;
		// The cage is centred across the screen and sits on the barn's bottom edge; these match
		// Concept's cageX and cageY.
		int cageY = Concept.startBarnY + Concept.BarnHeight - game.getBarnHeight();
		for (int i = 0; i < 6; i++) {
			// Offsets of 1 to 6 px keep every sheep strictly inside the cage, since a sheep on its
			// edge does not count.
			concept().sheep[i].createXY(cageX + 1 + i, cageY + 1);
		}
		waitFor("LEVEL UP", () -> GameCanvas.GAME_STATE == GameCanvas.LEVEL_UP);
		waitFor("level 2", () -> GameCanvas.levelNos == 2);
		assertTrue("seven sheep", GameCanvas.sheepInPlay[6] && !GameCanvas.sheepInPlay[7]);
		// Level 2 starts at 140 seconds; at most, because the countdown may already have ticked.
		assertTrue("less time", Concept.timeLeft <= 140);
	}

	@Test
	public void anAdStripPausesTheGameAndBackResumesIt() throws InterruptedException {
		play();
		// UP from play selects the top ad strip, which pauses the game and stops the music; DOWN
		// returns to play.
		game.keyPressed(Constants.UP_KEY);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		assertFalse(musicPlays());
		game.keyPressed(Constants.DOWN_KEY);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
		assertTrue(musicPlays());

		// A further DOWN selects the bottom strip and pauses again.
		game.keyPressed(Constants.DOWN_KEY);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		// The game reads the link from the menu canvas's addURL field.
		midlet.MC.addURL = "http://localhost/game-ad";
		game.keyPressed(Constants.OK_KEY);
		waitForRequest("http://localhost/game-ad");
		// A tap anywhere in the play area leaves the ad strip and resumes.
		game.pointerPressed(W / 2, H / 2);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);

		// Another screen taking the display, as an incoming call would, is expected to pause the
		// game and its music.
		Display.getDisplay(midlet).setCurrent(new Form("call"));
		waitFor("the lost screen to pause", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_PAUSE);
		assertFalse(musicPlays());
		// Since the game was the screen in use, startApp is expected to bring it back rather than
		// the menu.
		midlet.startApp();
		waitFor("the game as it was", () -> current() == game);

		game.keyPressed(Constants.RIGHT_SOFT_KEY);
		waitFor("the menu", () -> current() == midlet.MC);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
	}

	@Test
	public void aWaitingFullScreenAdShowsFromLevelTwoAndCloses() throws InterruptedException {
		play();
		// The full-screen ad asks for 0x0, so the ad library answers with its 150x100 default
		// banner.
		waitFor("a full-screen ad", () -> FullScreenAd.addImg != null);
		GameCanvas.levelNos = 2;
		// From level 2 a waiting full-screen ad replaces the game screen when items are reset.
		concept().resetItems();
		assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
		paintGame();
		// Merely drawing the ad screen pauses the round.
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		game.keyPressed(Constants.DOWN_KEY);
		game.keyPressed(Constants.UP_KEY);
		game.keyPressed(Constants.OK_KEY);
		// DOWN then UP leaves the ad's link selected; the answered link begins with this address.
		waitForRequest("http://localhost/");
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);

		FullScreenAd.addImg = Image.createImage(150, 100);
		concept().resetItems();
		game.keyPressed(Constants.DOWN_KEY);
		// DOWN selects close here; closing returns to the game and drops the image, so the same ad
		// does not show again.
		game.keyPressed(Constants.OK_KEY);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertNull(FullScreenAd.addImg);

		FullScreenAd.addImg = Image.createImage(150, 100);
		concept().resetItems();
		// 25 px in along the top edge of a 100 px high ad centred vertically, where the close
		// control is expected.
		game.pointerReleased(25, (H - 100) / 2);
		assertEquals("a tap on close", GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
	}

	@Test
	public void timeRunsOutIntoGameOverThenTheResult() throws InterruptedException {
		play();
		// Two seconds left means two countdown ticks to zero.
		Concept.timeLeft = 2;
		waitFor("GAME OVER", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_OVER);
		long over = System.currentTimeMillis();
		waitFor("the result", () -> GameCanvas.CurrentScreen == GameCanvas.RScreen);
		// 1300 ms allows for the time spent polling for GAME_OVER.
		assertTrue("GAME OVER for 1.5 s", System.currentTimeMillis() - over >= 1300);
		assertFalse(musicPlays());
		// Draws the result page once so its drawing code runs before leaving it.
		paintGame();
		game.keyPressed(Constants.RIGHT_SOFT_KEY);
		waitFor("the menu", () -> current() == midlet.MC);

		midlet.StartGameScreen();
		GameCanvas.CurrentScreen = GameCanvas.RScreen;
		// The bottom-right pixel lies inside the back image, which DrawResultPage's
		// pointerReleased checks against the screen's corner.
		game.pointerReleased(W - 1, H - 1);
		waitFor("the menu from the back image", () -> current() == midlet.MC);
	}

	void gameOver() throws InterruptedException {
		play();
		// One second left ends the round on the next tick; the test expects a score of 10 without
		// any sheep penned.
		Concept.timeLeft = 1;
		waitFor("GAME OVER", () -> GameCanvas.GAME_STATE == GameCanvas.GAME_OVER);
	}

	@Test
	public void theBestScoreIsSavedAndReadBackAndALowerScoreLeavesIt() throws InterruptedException {
		// A stored best below the round's score is replaced, written as the decimal text "10.0".
		rms_counter.Set("MAXscore", "5.0");
		gameOver();
		assertEquals("10.0", rms_counter.Get("MAXscore"));
		GameCanvas.MAXscore = 0;
		// With MAXscore zeroed, starting a game is expected to read the best back from the record
		// store.
		midlet.StartGameScreen();
		assertEquals(10, GameCanvas.MAXscore, 0);

		// A stored best above the score stays both in the record store and in MAXscore.
		rms_counter.Set("MAXscore", "50.0");
		gameOver();
		assertEquals("50.0", rms_counter.Get("MAXscore"));
		assertEquals(50, GameCanvas.MAXscore, 0);
	}

	@Test
	public void anotherScreenSizePausesAndShowsTheNotice() throws InterruptedException {
		play();
		// Swapping width and height stands for a turned phone: the next paint is expected to pause
		// and show a notice.
		game.sizeChanged(H, W);
		paintGame();
		assertEquals(GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		game.pointerPressed(W / 2, H / 2);
		// While the size differs, a tap does not resume; once the size is back, it does.
		assertEquals("input is ignored", GameCanvas.GAME_PAUSE, GameCanvas.GAME_STATE);
		game.sizeChanged(W, H);
		game.pointerPressed(W / 2, H / 2);
		assertEquals(GameCanvas.GAME_RESUME, GameCanvas.GAME_STATE);
	}
}
