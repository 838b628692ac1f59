/*
 * Runs the on-screen part of one game round on a full-screen MIDP canvas. The constructor loads
 * and scales every image and the looping background sound. SetInitialValue resets the static game
 * state and starts a repeating animation task. paint draws the current screen (game, result page
 * or full-screen ad); on the game screen it adds a banner for the current GAME_STATE, and on every
 * screen it draws the ad strips and back button on top. Key and pointer events are routed to this
 * class, DrawResultPage or FullScreenAd by CurrentScreen. On the game screen, selectedMenu tracks
 * whether the top ad (0), the play area (1) or the bottom ad (2) has focus; focus on 1 resumes
 * play and any other index pauses it.
 */
package MelnoVio;

import ValleTor.gameResources.Background;
import ValleTor.gameResources.Concept;
import ValleTor.gameResources.FullScreenAd;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import src.com.moonglabs.adslib.AddsResponce;

/**
 * Also receives ad-fetch results through AddsResponce and stores the image and URL in fields of
 * MC, which drawAdd and the URL openers read back.
 */
public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * drawScore uses this font's height as its left margin as well as for the text.
     */
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    String str_score = "";
    /**
     * Screen size comes from the constants, not getWidth/getHeight; sizeChanged compares against
     * the same constants to detect a rotation.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    //current Screen
    public static int GScreen = 1;// game screen
    public static int RScreen = 2;// result screen
    public static int FSAScreen = 3;// FullScreenAds
    /**
     * Holds one of GScreen, RScreen or FSAScreen; it is static, so other classes can switch
     * screens by assigning it.
     */
    public static int CurrentScreen = GScreen;
    //menu item number
    int MaxMenuItem = 1;
    int selectedMenu = 1;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    /**
     * Index 0 enables the top ad strip and focus index 0; index 1 enables the bottom strip and
     * focus index MaxMenuItem + 1.
     */
    public static boolean isAsdOn[] = { true,
            true
        };
    /**
     * False while the reported size differs from the constants; paint then shows only the
     * orientation notice, and the key and pointer handlers ignore input.
     */
    boolean screen_size = true;
    public static final int GAME_PAUSE = 0, GAME_RESUME = 1, GAME_READY = 2, GAME_OVER = 3,
            LEVEL_UP = 4;
    public static int GAME_STATE = GAME_PAUSE;

    Image iFScreen, tempImg;
    public Image background;
    public static Image imgReady, imgGameOver, imgPause, imgLevelUp, imgBackground_1, imgPointer;
    public static Image imgBarn, imgSheep, imgGameOverScreen;
    public static Image[] imgPointerUnderArray;
    /**
     * Shrinks both ad strips on short screens: at 15, the top strip ends at y = 35 and the bottom
     * one starts at screenH - 35.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * MAXscore is persisted through rms_counter under the key "MAXscore" as the text of a double.
     */
    public static double score = 0, MAXscore = 0;
    Timer AnimationTimer;
    MenuCanvas MC;
    ApplicationMidlet AppMidlet;
    DrawResultPage drawResult;
    Concept con;
    Background gameBackground;
    FullScreenAd fsa;
    /**
     * Short and long screen sides, so sprite sizes stay the same in portrait and landscape.
     */
    int tempScreenW = 0, tempScreenH = 0;
    public static int gameLevel = 2;
    public static int lifeCount = 3;
    /**
     * Period in ms of the AnimationGame task; it is read only when startTimer creates the timer.
     */
    public static int gameTimerSpeed = 100;
    public static boolean[] sheepInPlay = {true, true, true, true, true, true, true, true, true, true};
    public static int levelNos;

    /*
     * @see javax.microedition.lcdui.Canvas#sizeChanged(int, int)
     * to know the screen orientation change
     */
    protected void sizeChanged(int w, int h) {
        // Only an exact match with both constants counts as the supported orientation.
        if ((w == Constants.CANVAS_WIDTH) && (h == Constants.CANVAS_HEIGHT)) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }

    /**
     * tempScreenW/H must be set before LoadImage, which sizes sprites from them. LoadImage must
     * run before createSprite, which hands imgBackground_1 to the background.
     */
    public GameCanvas(ApplicationMidlet appMidlet) {
        setFullScreenMode(true);
        // A 240x320 screen gets 15; a screen taller than 320 keeps full 50 px strips.
        if (screenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        // A 320x240 landscape screen gives tempScreenW = 240 and tempScreenH = 320.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        AppMidlet = appMidlet;
        MC = appMidlet.MC;
        drawResult = new DrawResultPage(this, appMidlet);
        con = new Concept(this, appMidlet);
        gameBackground = new Background();
        fsa = new FullScreenAd(appMidlet);
        LoadImage();
        createSprite();

        screen_size = true;
        selectedMenuMinMaxValue();
    }

    /**
     * Starts a new round in the ready state with score 10 and level 1, clears all ten sheepInPlay
     * flags, resets the concept and background, and starts both timers.
     */
    void SetInitialValue() {
        GAME_STATE = GAME_READY;
        gameLevel = 1;
        CurrentScreen = GScreen;// game screen

        str_score = rms_counter.Get("MAXscore");
        // A missing record gives 0. A value that fails to parse is ignored, and MAXscore keeps
        // whatever it held before.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Double.parseDouble(str_score);
            } catch (Exception ex) {
            }
        }
        score = 10;
        for (int i = 0; i < sheepInPlay.length; i++) {
            sheepInPlay[i] = false;
        }
        levelNos = 1;
        con.resetItems();
        gameBackground.setCoordinates();
        gameBackground.startTimer();
        startTimer();
    }
    /**
     * Created and prefetched in LoadImage; playMusic and stopMusic call it directly and catch only
     * MediaException.
     */
    Player bgMusic;

    void playMusic() {
        try {
            bgMusic.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    void stopMusic() {
        try {
            bgMusic.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Whenever the canvas is hidden, the game is paused and the music stopped, so play resumes
     * only on a focus move, OK or a tap.
     */
    protected void hideNotify() {
        super.hideNotify();
        stopMusic();
        GAME_STATE = GAME_PAUSE;
    }

    /**
     * Each image load has its own try block, so a missing file leaves only that image null and the
     * rest still load. Banners are 5/6 of the width by 1/4 of the height: on 240x320 they are
     * 200x80.
     */
    void LoadImage() {
        try {
            imgBackground_1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), screenW, screenH);
        } catch (Exception ex) {
        }
        try {
            imgGameOverScreen = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/game_over_screen.png"), screenW, screenH);
        } catch (Exception ex) {
        }
        try {
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.25));
        } catch (Exception ex) {
        }
        try {
            imgGameOver = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.25));
        } catch (Exception ex) {
        }
        try {
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.25));
        } catch (Exception ex) {
        }
        try {
            imgLevelUp = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/level.png"), (int) (screenW * 0.8333333333333334), (int) (screenH * 0.25));
        } catch (Exception ex) {
        }
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
        } catch (Exception ex) {
        }
        try {
            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);
        } catch (Exception ex) {
        }

        // Full-screen ad images are sized from the short and long sides, independent of
        // orientation.
        fsa.LoadImages(tempScreenW, tempScreenH);

        loadPlayerLeftOrRight();
        loadBarn();
        loadSheep();

        // Four numbered object images, each square at about one sixth of the short side (39 px on
        // 240). Only an IOException is caught, which leaves that entry null.
        imgPointerUnderArray = new Image[4];
        for (int i = 0; i < 4; i++) {
            try {
                imgPointerUnderArray[i] = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/" + (i + 1) + ".png"), (int) (tempScreenW * 0.16666666666666663), (int) (tempScreenW * 0.16666666666666663));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {

            // The loop count of -1 makes the track repeat until stopped. realize and prefetch
            // acquire the player's resources ahead of time, so start can begin promptly.
            bgMusic = Manager.createPlayer(getClass().getResourceAsStream("/sound/bgMusic.wav"), "audio/x-wav");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        bgMusic.setLoopCount(-1);

        try {
            bgMusic.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            bgMusic.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    void loadBarn() {
        try {
            // Barn width is 5/12 of the short side and height is 5/32 of the long side: on 240x320
            // that is 100x50.
            imgBarn = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/barn.png"), (int) (tempScreenW * 0.4166666666666667), (int) (tempScreenH * 0.15625));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void loadSheep() {
        // The sheep image is a 4x4 frame sheet. Each frame is one ninth of the short side: 240
        // gives 26 px, so the sheet is 104x104. Multiplying by 4 already yields a multiple of 4,
        // so the modulo trims never change the size.
        int MaxCol_man1_ = 4;
        int MaxRow_man1_ = 4;
        try {
            int Tempx = (int) (tempScreenW * 0.3333333333333333 / 3);
            int Tempy = (int) (tempScreenW * 0.3333333333333333 / 3);
            Tempx = Tempx * MaxCol_man1_;
            Tempy = Tempy * MaxRow_man1_;
            if ((Tempx % MaxCol_man1_) != 0) {
                Tempx = Tempx - Tempx % MaxCol_man1_;
            }
            if ((Tempy % MaxRow_man1_) != 0) {
                Tempy = Tempy - Tempy % MaxRow_man1_;
            }
            imgSheep = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/sheep.png"), Tempx, Tempy);
        } catch (Exception ex) {
        }
    }

    /**
     * Same sizing scheme as loadSheep with a 1x1 grid, so the pointer is square at just under one
     * sixth of the short side (240 gives 39 px) and the modulo steps never change it.
     */
    void loadPlayerLeftOrRight() {
        int MaxCol_man1_ = 1;
        int MaxRow_man1_ = 1;
        try {
            int Tempx = (int) (tempScreenW * 0.16666666666666663);
            int Tempy = (int) (tempScreenW * 0.16666666666666663);
            Tempx = Tempx * MaxCol_man1_;
            Tempy = Tempy * MaxRow_man1_;
            if ((Tempx % MaxCol_man1_) != 0) {
                Tempx = Tempx - Tempx % MaxCol_man1_;
            }
            if ((Tempy % MaxRow_man1_) != 0) {
                Tempy = Tempy - Tempy % MaxRow_man1_;
            }
            imgPointer = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameObjects/pointer.png"), Tempx, Tempy);
        } catch (Exception ex) {
        }
    }

    /**
     * Must run after LoadImage, since the background sprite is built from imgBackground_1.
     */
    void createSprite() {
        con.createSprite();
        gameBackground.createSprite(imgBackground_1);
    }

    /**
     * With both ads on, focus ranges from 0 to 2. Turning an ad off drops its index from the
     * wrap-around range that HandleUp and HandleDown use.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void paint(Graphics g) {

        // An unsupported orientation also forces a pause, so the game does not run behind the
        // notice.
        if (!screen_size) {
            GAME_STATE = GAME_PAUSE;
            showisOrientationChange(g);
        } else {
            //filled dark bg
            g.setColor(25, 25, 25);
            g.fillRect(0, 0, screenW, screenH);
            /// for backGround
            drawBackground(g);
            // Restores a full-screen clip before the screen content draws.
            g.setClip(0, 0, screenW, screenH);
            g.setColor(255, 255, 255);
            if (CurrentScreen == GScreen) {
                drawGamesection(g);
            } else if (CurrentScreen == RScreen) {
                drawResult.drawResultPage(g);
            } else if (CurrentScreen == FSAScreen) {
                // The game section is drawn under the ad, so the playfield shows behind it.
                drawGamesection(g);
                fsa.DrawFullScreenAd(g);
            }
            // Ads and the back button are drawn last, so they sit above every screen.
            drawAdd(g);
            drawBack(g);
            g.setColor(25, 25, 25);
        }
    }

    private void showisOrientationChange(Graphics g) {
        // Uses the real canvas size here, because in this state it differs from screenW and
        // screenH.
        int W = this.getWidth();
        int H = this.getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    void drawGamesection(Graphics g) {
        gameBackground.draw(g);
        g.setColor(25, 25, 25);

        con.draw(g);
        // GAME_RESUME draws no banner.
        if (GAME_STATE == GAME_READY) {
            drawReady(g);
        } else if (GAME_STATE == GAME_PAUSE) {
            drawPause(g);
        } else if (GAME_STATE == LEVEL_UP) {
            drawLevelUP(g);
        } else if (GAME_STATE == GAME_OVER) {
            drawGameOver(g);
        }
    }

    public void drawScore(Graphics g) {
        int gap = ScreenFont.getHeight();
        g.setFont(ScreenFont);
        g.setColor(25, 25, 25);
        // y = 50 - AdsHeightDisplacement places the text just under the top ad strip, at y = 35 on
        // short screens.
        g.drawString("SCORE :" + (int) score, gap, 50 - AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawPause(Graphics g) {
        // The FSA screen also calls drawGamesection, and this check keeps the pause banner off it.
        if (CurrentScreen == GScreen) {
            g.drawImage(imgPause, screenW / 2, screenH / 2 - imgPause.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }

    }

    public void drawLevelUP(Graphics g) {
        // The anchor point is half the banner height above the screen centre, so the banner's
        // bottom edge sits on the centre line.
        g.drawImage(imgLevelUp, screenW / 2, screenH / 2 - imgLevelUp.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void drawGameOver(Graphics g) {
        g.drawImage(imgGameOver, screenW / 2, screenH / 2 - imgGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void gameOver() {
        // Vibrates for 1000 ms. A new best is saved at once, as for example "25.0", which
        // SetInitialValue later parses back.
        Display.getDisplay(AppMidlet).vibrate(1000);
        GAME_STATE = GAME_OVER;
        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", "" + MAXscore);
        }
    }

    void changeScreen() {
        stopMusic();
        CurrentScreen = RScreen;
    }

    /**
     * The back button sits in the bottom-right corner; calculateSelectionitem and pointerReleased
     * hit-test the same rectangle.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void mypaint() {
        // serviceRepaints blocks until paint has finished, so each caller's change is on screen
        // before it returns.
        repaint();
        serviceRepaints();
    }

    /**
     * UP and DOWN move focus between the ads and the play area. OK acts on the focused item. The
     * pointer moves only while the play area (index 1) has focus and the game is resumed.
     */
    public void keyPresssedMenu(int keyCode) {

        // The digits 2/4/6/8 and the letters at their place on a QWERTY layout give a second set
        // of up/left/right/down keys.
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRightSoft();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeftSoft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;

            case Constants.TWO_KEY:
                handlePointerUp();
                break;
            case Constants.FOUR_KEY:
                handlePointerLeft();
                break;
            case Constants.SIX_KEY:
                handlePointerRight();
                break;
            case Constants.EIGHT_KEY:
                handlePointerDown();
                break;
            case Constants.Q_EIGHT_KEY:
                handlePointerDown();
                break;
            case Constants.Q_FOUR_KEY:
                handlePointerLeft();
                break;
            case Constants.Q_SIX_KEY:
                handlePointerRight();
                break;
            case Constants.Q_TWO_KEY:
                handlePointerUp();
                break;
            default:
                break;
        }
    }
    /*
     * @see javax.microedition.lcdui.Canvas#keyPressed(int)
     * Passes the key code on to the handler of the current screen
     */

    protected void keyPressed(int keyCode) {
        // The screen is repainted after every key, whichever screen handled it.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else if (CurrentScreen == RScreen) {
                drawResult.keyPressed(keyCode);
            } else {
                fsa.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    protected void keyReleased(int keyCode) {
        if (screen_size) {
            // The release reaches the pointer object only during active play.
            if (GAME_STATE == GAME_RESUME) {
                con.objPointer.keyReleased();
            }
        }
    }

    private void HandleUp() {
        // Wraps from the minimum to the maximum index: with both ads on, pressing up at 0 goes to
        // 2. Landing on the play area resumes play with music; landing on an ad pauses it.
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
        if (selectedMenu != MaxMenuItem) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();

        }
        if (selectedMenu == MaxMenuItem) {
            GAME_STATE = GAME_RESUME;
            playMusic();
        }

    }

    private void HandleDown() {
        // Wraps from the maximum index back to the minimum: with both ads on, pressing down at 2
        // goes to 0.
        selectedMenu++;

        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
        if (selectedMenu != MaxMenuItem) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
        }
        if (selectedMenu == MaxMenuItem) {
            GAME_STATE = GAME_RESUME;
            playMusic();
        }

    }

    private void handlePointerRight() {
        // All four pointer moves need play-area focus and GAME_RESUME, so digit keys do nothing in
        // the ready, pause, level-up or game-over states.
        if (selectedMenu == 1 && GAME_STATE == GAME_RESUME) {
            con.objPointer.goRight();
        }
    }

    private void handlePointerLeft() {
        if (selectedMenu == 1 && GAME_STATE == GAME_RESUME) {
            con.objPointer.goLeft();
        }
    }

    private void handlePointerUp() {
        if (selectedMenu == 1 && GAME_STATE == GAME_RESUME) {
            con.objPointer.goUp();
        }
    }

    private void handlePointerDown() {
        if (selectedMenu == 1 && GAME_STATE == GAME_RESUME) {
            con.objPointer.goDown();
        }
    }

    private void HandelOKKey() {
        // Focus on either ad index pauses the game, stops the music and asks the platform to open
        // MC.addURL. Any other index resumes play with music.
        if (selectedMenu == 0) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
            openTopURl();
        } else if (selectedMenu == (MaxMenuItem + 1)) {
            GAME_STATE = GAME_PAUSE;
            stopMusic();
            openTopURl();
        } else {
            GAME_STATE = GAME_RESUME;
            playMusic();
        }
    }

    void HandleLeftSoft() {
    }

    void HandleRightSoft() {
        // Pauses before handing over to the menu screen, so the game is still paused when it
        // returns.
        GAME_STATE = GAME_PAUSE;
        AppMidlet.StartMenuScreen();
        stopMusic();
    }

    void startTimer() {
        // The null guard keeps repeated SetInitialValue calls from scheduling a second task. The
        // first run comes after 1 ms, then every gameTimerSpeed ms.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new AnimationGame(this), 1, gameTimerSpeed);
        }
    }

    void endTimer() {
    }

    void calculateSelectionitem(int x, int y) {
        // The back button is tested first because its corner can fall inside the bottom ad band.
        // On 240x320 the bottom band starts at y = 285 and the top band ends at y = 35. A tap in
        // the play area only resumes from pause; in the other states it only repaints.
        if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            GAME_STATE = GAME_PAUSE;
            HandleRightSoft();
        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y < 50 - AdsHeightDisplacement) {
            System.out.println("top ADS");
            selectedMenu = 0;
            HandelOKKey();
        } else if (GAME_STATE == GAME_PAUSE) {
            selectedMenu = 1;
            GAME_STATE = GAME_RESUME;
            playMusic();
        }
        mypaint();
    }

    protected void pointerPressed(int x, int y) {
        // Presses on the FSA screen are ignored there; fsa receives only releases.
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else if (CurrentScreen == RScreen) {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        if (screen_size) {

            if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
                // On both the game and result screens, a release on the back button pauses the
                // game and opens the menu.
                if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
                    GAME_STATE = GAME_PAUSE;
                    AppMidlet.StartMenuScreen();
                } else if (GAME_STATE == GAME_RESUME) {
                    con.objPointer.keyReleased();
                }
            } else {
                fsa.pointerReleased(x, y);
            }
        }
    }

    /**
     * A drag that goes past the screen edge or into an ad strip is clamped but not passed on, so
     * the pointer only moves for drags fully inside the play area. Drags never resume a game in
     * the level-up or game-over state, nor while the orientation notice is shown.
     */
    protected void pointerDragged(int x, int y) {
        if (screen_size && CurrentScreen == GScreen) {
            // On 240x320 with a 39 px pointer, the accepted y range is 35 to 246. A drag at y = 30
            // is clamped to 37 and then dropped.
            if (x < 0) {
                x = 2;
            } else if ((x + imgPointer.getWidth()) > screenW) {
                x = screenW - imgPointer.getWidth() - 2;
            } else if (y < (50 - AdsHeightDisplacement)) {
                y = 50 - AdsHeightDisplacement + 2;
            } else if ((y + imgPointer.getWidth()) > (screenH - 50 + AdsHeightDisplacement)) {
                y = screenH - 50 + AdsHeightDisplacement - imgPointer.getWidth() - 2;
            } else {
                if (GAME_STATE != LEVEL_UP && GAME_STATE != GAME_OVER) {
                    GAME_STATE = GAME_RESUME;
                    con.objPointer.pointerDragged(x, y);
                }
            }
        }
    }
    /*
     * @see src.com.moonglabs.adslib.AddsResponce#adsReceived(java.util.Vector)
     * to get the ads
     */

    public void adsReceived(Vector vector) {
        // Element 0 is the image and element 1 the URL, and the same ad fills both the top and
        // bottom slots. A null image brings in the bundled tempImg along with the fallback URL.
        MC.addImg = (Image) vector.elementAt(0);
        MC.addURL = (String) vector.elementAt(1);
        MC.addImg1 = (Image) vector.elementAt(0);
        MC.addURL1 = (String) vector.elementAt(1);

        if (MC.addImg == null) {
            MC.addImg = tempImg;
            MC.addURL = "http://www.ads-fallback.example/";
        }
        if (MC.addImg1 == null) {
            MC.addImg1 = tempImg;
            MC.addURL1 = "http://www.ads-fallback.example/";
        }
        mypaint();
    }
    /*
     * @see src.com.moonglabs.adslib.AddsResponce#adsReceivedError(int)
     * falls back to the bundled ad image
     */

    public void adsReceivedError(int i) {
        // Unlike adsReceived, no repaint is requested here, so the fallback appears on the next
        // paint.
        try {
            MC.addImg1 = tempImg;
            MC.addImg = tempImg;
            MC.addURL = "http://www.ads-fallback.example/";
            MC.addURL1 = "http://www.ads-fallback.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void drawAdd(Graphics g) {
        // Any exception, such as an ad image that is still null before a result arrives, skips the
        // rest of the ad drawing.
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                // Focus on the top ad draws a 2 px yellow bar along the strip's lower edge.
                g.fillRect(0, 50 - AdsHeightDisplacement, MC.addImg.getWidth(), 2);
            }
            if (selectedMenu == (MaxMenuItem + 1)) {
                g.setColor(246, 234, 46);
                // This fill starts 2 px above the bottom strip. The ad image drawn afterwards
                // covers the rest of it, leaving a 2 px yellow edge above the ad.
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MC.addImg1.getWidth(), MC.addImg1.getHeight());
            }
            if (isAsdOn[0]) {
                // The BOTTOM anchor puts the top ad's lower edge at y = 50 -
                // AdsHeightDisplacement, the boundary that calculateSelectionitem tests.
                g.drawImage(MC.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
            }
            if (isAsdOn[1]) {
                g.drawImage(MC.addImg, 0, screenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception ex) {
        }
    }

    void openBottumURl() {
        try {
            // Any failure of platformRequest is ignored, so a bad URL leaves the game paused and
            // nothing else happens.
            AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(MC.addURL);
        } catch (Exception ee) {
        }
    }

    public int getPointerHeight() {
        return imgPointer.getWidth();
    }

    public int getPointerWidth() {
        return imgPointer.getWidth();
    }

    /**
     * The sheep sheet has 4 frames per row and column, so dividing by 4 gives one frame's size.
     */
    public int getSheepWidth() {
        return imgSheep.getWidth() / 4;
    }

    public int getSheepHeight() {
        return imgSheep.getHeight() / 4;
    }

    public int getBarnWidth() {
        return imgBarn.getWidth();
    }

    public int getBarnHeight() {
        return imgBarn.getHeight();
    }
}
