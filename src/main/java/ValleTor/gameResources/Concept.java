/*
 * Runs one level of a sheep-herding field: a pointer, ten sheep and a barn inside a drawn
 * rectangle. The constructor starts the pointer's timer and each sheep's timer, and createSprite
 * must run before draw. resetItems sets up each level: it reads GameCanvas.levelNos, computes the
 * rectangle and the barn spot, scatters the sheep at random spots and starts a one-second
 * SheepTimeClass task. draw then paints each frame and resolves contacts, with the four sprites in
 * objPointer.spritePointer_underArray pushing sheep and the barn blocking them. Level data is
 * shared through static fields here and in GameCanvas.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Concept {

    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;
    final static int maxSheeps = 10;
    public Pointer objPointer;
    public Sprite SpriteBird; // Bird Sprite
    public Sprite spriteAsteroid_1; // Asteroid Sprite Object
    public Sprite spriteBarn;
    public GameCanvas GC;
    ApplicationMidlet AppMidlet;
    public Sheep[] sheep;
    public static int BarnWidth;
    public static int BarnHeight;
    public static int startBarnX;
    public static int startBarnY;
    int cageX;
    int cageY;
    /**
     * checkLevel overwrites this on every resetItems, so 300 holds only before the first level is
     * set up.
     */
    public static int timeLeft = 300;
    /**
     * Null until startTimer runs; the Timer is kept here so a later resetItems does not schedule a
     * second countdown.
     */
    Timer sheepTime;

    public Concept(GameCanvas GC, ApplicationMidlet appMidlet) {
        this.AppMidlet = appMidlet;
        this.GC = GC;
        objPointer = new Pointer(this, appMidlet);
        objPointer.startTimer();


        // Always ten sheep, each with its own timer; sheepInPlay decides how many are drawn and
        // checked.
        sheep = new Sheep[maxSheeps];
        for (int i = 0; i < maxSheeps; i++) {
            sheep[i] = new Sheep(this);
            sheep[i].startTimer();
        }
    }

    public void resetItems() {
        objPointer.resetItems();

        // Runs before the layout below, so timeLeft and sheepInPlay are set before the sheep
        // are placed and the countdown timer starts.
        checkLevel();

        
        // Worked layout for a 240x320 screen, a 20x20 pointer and no ad offset: startBarnX 20,
        // startBarnY 70, BarnWidth 200, BarnHeight 320 - 100 - 40 = 180.
        startBarnX = GameCanvas.imgPointer.getWidth();
        startBarnY = 50 - GameCanvas.AdsHeightDisplacement + GameCanvas.imgPointer.getHeight();
        BarnWidth = screenW - 2 * GameCanvas.imgPointer.getWidth();
        BarnHeight = screenH - 100 - 2 * GameCanvas.imgPointer.getWidth() + 2 * GameCanvas.AdsHeightDisplacement;
        // The barn is centred horizontally and rests on the bottom edge of the rectangle, since
        // cageY plus the barn image height equals startBarnY plus BarnHeight.
        cageX=screenW/2 - GameCanvas.imgBarn.getWidth()/2;
        cageY=startBarnY+BarnHeight-GameCanvas.imgBarn.getHeight();

        int[] tempX = new int[maxSheeps];
        int[] tempY = new int[maxSheeps];

        // All ten sheep get positions, including those draw skips this level. X and Y values are
        // each unique within their own array, so no two sheep share a column or a row.
        tempX = ExactRandom_forX(tempX);
        tempY = ExactRandom_forY(tempY);


        for (int i = 0; i < maxSheeps; i++) {
            sheep[i].createXY(tempX[i], tempY[i]);
        }


        // Only the first call creates the countdown; on later levels the existing task keeps
        // running.
        startTimer();

    }

    /**
     * Sets the countdown for the level and turns on sheepInPlay entries; draw shows sheep only up
     * to the first false entry, so 6, 7, 8 and 9 sheep for levels 1 to 4.
     */
    void checkLevel() {
        if (GameCanvas.levelNos == 1) {

            timeLeft = 180;
            GameCanvas.sheepInPlay[0] = true;
            GameCanvas.sheepInPlay[1] = true;
            GameCanvas.sheepInPlay[2] = true;
            GameCanvas.sheepInPlay[3] = true;
            GameCanvas.sheepInPlay[4] = true;
            GameCanvas.sheepInPlay[5] = true;
        } else if (GameCanvas.levelNos == 2) {

            timeLeft = 140;

            // Only levels 2 and up check for a pending ad. When FullScreenAd holds an image, the
            // game pauses and switches to the ad screen before the new level plays.
            if (FullScreenAd.addImg != null) {
//                Ad is pending
                GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
                GameCanvas.CurrentScreen = GameCanvas.FSAScreen;

            }
            GameCanvas.sheepInPlay[0] = true;
            GameCanvas.sheepInPlay[1] = true;
            GameCanvas.sheepInPlay[2] = true;
            GameCanvas.sheepInPlay[3] = true;
            GameCanvas.sheepInPlay[4] = true;
            GameCanvas.sheepInPlay[5] = true;
            GameCanvas.sheepInPlay[6] = true;
        } else if (GameCanvas.levelNos == 3) {
            timeLeft = 100;

            if (FullScreenAd.addImg != null) {
//                Ad is pending

                GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
                GameCanvas.CurrentScreen = GameCanvas.FSAScreen;

            }
            GameCanvas.sheepInPlay[0] = true;
            GameCanvas.sheepInPlay[1] = true;
            GameCanvas.sheepInPlay[2] = true;
            GameCanvas.sheepInPlay[3] = true;
            GameCanvas.sheepInPlay[4] = true;
            GameCanvas.sheepInPlay[5] = true;
            GameCanvas.sheepInPlay[6] = true;
            GameCanvas.sheepInPlay[7] = true;
        } else if (GameCanvas.levelNos == 4) {
            timeLeft = 60;

            if (FullScreenAd.addImg != null) {
//                Ad is pending

                GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
                GameCanvas.CurrentScreen = GameCanvas.FSAScreen;

            }
            GameCanvas.sheepInPlay[0] = true;
            GameCanvas.sheepInPlay[1] = true;
            GameCanvas.sheepInPlay[2] = true;
            GameCanvas.sheepInPlay[3] = true;
            GameCanvas.sheepInPlay[4] = true;
            GameCanvas.sheepInPlay[5] = true;
            GameCanvas.sheepInPlay[6] = true;
            GameCanvas.sheepInPlay[7] = true;
            GameCanvas.sheepInPlay[8] = true;
        } else if (GameCanvas.levelNos >= 5) {
            // From level 5 on, each level has 10 less than the one before it, starting from
            // level 4's 60.
            timeLeft = 60 - 10 * (GameCanvas.levelNos - 4);

            if (FullScreenAd.addImg != null) {
//                Ad is pending

                GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
                GameCanvas.CurrentScreen = GameCanvas.FSAScreen;

            }
            GameCanvas.sheepInPlay[0] = true;
            GameCanvas.sheepInPlay[1] = true;
            GameCanvas.sheepInPlay[2] = true;
            GameCanvas.sheepInPlay[3] = true;
            GameCanvas.sheepInPlay[4] = true;
            GameCanvas.sheepInPlay[5] = true;
            GameCanvas.sheepInPlay[6] = true;
            GameCanvas.sheepInPlay[7] = true;
            GameCanvas.sheepInPlay[9] = true;
        }
    }

    public void createSprite() {

        // Builds the pointer, the barn and all ten sheep sprites; draw dereferences spriteBarn and
        // each spriteSheep, so this must run first.
        objPointer.createSprite();
        spriteBarn = new Sprite(GameCanvas.imgBarn, GameCanvas.imgBarn.getWidth(), GameCanvas.imgBarn.getHeight());
        for (int i = 0; i < maxSheeps; i++) {
            sheep[i].createSprite();
        }

    }

    public void draw(Graphics g) {
        // The time and level text is painted first, so the rectangle, barn, sheep and pointer draw
        // over it.
        drawTimeLeft(g);

               // Draw Sprites
        g.drawRect(startBarnX, startBarnY, BarnWidth, BarnHeight);
        drawBarn(g);
        // Stops at the first sheep not enabled for this level
        for (int i = 0; i < maxSheeps && GameCanvas.sheepInPlay[i]; i++) {
            sheep[i].draw(g);
            // Pixel-level collision with pointer sprite 0 moves the sheep up, sprite 1 right,
            // sprite 2 down and sprite 3 left. Several of these can fire in one frame.
            if (objPointer.spritePointer_underArray[0].collidesWith(sheep[i].spriteSheep, true)) {
                sheep[i].moveUp();
            }

            if (objPointer.spritePointer_underArray[1].collidesWith(sheep[i].spriteSheep, true)) {
                sheep[i].moveRight();
            }
            if (objPointer.spritePointer_underArray[2].collidesWith(sheep[i].spriteSheep, true)) {
                sheep[i].moveDown();
            }
            if (objPointer.spritePointer_underArray[3].collidesWith(sheep[i].spriteSheep, true)) {
                sheep[i].moveLeft();
            }
            if (sheep[i].spriteSheep.collidesWith(spriteBarn, true)) {
                // Setting moveCounter to 10 stops the sheep's MoveTimer from moving it until the
                // counter is reset elsewhere.
                sheep[i].moveCounter = 10;
                // A sheep touching the barn is pushed out to a side, using GC's sheep and barn
                // widths. Example with cageX 100, a barn 40 wide and a sheep 16 wide: posX below
                // 100 becomes 83, one pixel clear on the left. posX above 100 + 40 - 16 + 4 = 128
                // becomes 141, one pixel clear on the right. posX from 100 to 128 is left alone.
                if (sheep[i].posX < cageX) {
                    sheep[i].posX = cageX - GC.getSheepWidth()-1;
                } else if (sheep[i].posX > cageX + GC.getBarnWidth() - GC.getSheepWidth()+GC.getSheepWidth()/4) {
                    sheep[i].posX = cageX + GC.getBarnWidth()+1;
                }

                // While the sheep still touches the barn, each pointer sprite nudges it by a
                // single pixel in its push direction instead of calling the move methods.
                if (objPointer.spritePointer_underArray[0].collidesWith(sheep[i].spriteSheep, true)) {
                    sheep[i].posY-=1;
                }

                if (objPointer.spritePointer_underArray[1].collidesWith(sheep[i].spriteSheep, true)) {
                    sheep[i].posX+=1;
                }
                if (objPointer.spritePointer_underArray[2].collidesWith(sheep[i].spriteSheep, true)) {
                    sheep[i].posY+=1;
                }
                if (objPointer.spritePointer_underArray[3].collidesWith(sheep[i].spriteSheep, true)) {
                    sheep[i].posX-=1;
                }
            }
        }

        objPointer.draw(g);
    }

    void drawBarn(Graphics g) {
        spriteBarn.setFrame(0);
        spriteBarn.setPosition(cageX, cageY);
        spriteBarn.paint(g);
    }


    void drawTimeLeft(Graphics g) {

        g.setColor(25, 25, 25);

        int gap = GameCanvas.ScreenFont.getHeight();

        // Both labels sit at y = 50 - AdsHeightDisplacement, the value startBarnY uses before
        // adding the pointer height, so they lie in the band just above the rectangle.
        g.drawString("TIME :" + timeLeft, (gap), (50 - GameCanvas.AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);

        // The level label starts one label width in from the right edge, measured with ScreenFont.
        g.drawString("Level : " + GameCanvas.levelNos, screenW - GameCanvas.ScreenFont.stringWidth("Level :  "), (50 - GameCanvas.AdsHeightDisplacement), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Fills every slot with a random x from startBarnX up to, but not including, screenW minus a
     * quarter sheep width minus the pointer width; for the example layout and a 16-wide sheep that
     * is 20 to 215. A draw equal to any entry already in the array, including unfilled slots that
     * still hold their starting value, is retried. The call therefore ends only once the range
     * yields enough distinct values.
     */
    public int[] ExactRandom_forX(int[] values) {

        int i = 0;


        boolean UnfilledArray = true;
        boolean Found = false;

        while (UnfilledArray) {
            int RandomNumber = Concept.randam(startBarnX, screenW - GameCanvas.imgSheep.getWidth()/4 - GameCanvas.imgPointer.getWidth());

            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true;
                    break;
                }

            }

            if (Found == true) {
                Found = false;
            } else {
                values[i] = RandomNumber;
                i = i + 1;
            }

            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }

        return values;
    }

    /**
     * Uses the same retry scheme as ExactRandom_forX over y from startBarnY up to startBarnY plus
     * BarnHeight minus the pointer height, exclusive; for the example layout that is 70 to 229.
     */
    public int[] ExactRandom_forY(int[] values) {

        int i = 0;


        boolean UnfilledArray = true;
        boolean Found = false;

        while (UnfilledArray) {
            int RandomNumber = Concept.randam(startBarnY, startBarnY + BarnHeight - GameCanvas.imgPointer.getHeight());

            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true;
                    break;
                }

            }

            if (Found == true) {
                Found = false;
            } else {
                values[i] = RandomNumber;
                i = i + 1;
            }

            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }

        return values;
    }

     /**
      * Uses the same retry scheme over 0 to 5, so it finishes only for arrays short enough to be
      * filled with values not already present.
      */
     public int[] ExactRandom_forProperty(int[] values) {

        int i = 0;


        boolean UnfilledArray = true;
        boolean Found = false;

        while (UnfilledArray) {
            int RandomNumber = Concept.randam(0, 6);

            for (int j = 0; j < values.length; j++) {
                if (values[j] == RandomNumber) {
                    Found = true;
                    break;
                }

            }

            if (Found == true) {
                Found = false;
            } else {
                values[i] = RandomNumber;
                i = i + 1;
            }

            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }

        return values;
    }

    // Method to get RandamNumber
    public static int randam(int st, int end) {
        // Returns st plus the absolute random value modulo end - st, giving st to end - 1. end
        // must exceed st, as equal bounds divide by zero. A new Random is created on every call.
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + (no % (end - st));
    }

    void startTimer() {
        if (sheepTime == null) {
            sheepTime = new Timer();
            // The first SheepTimeClass tick comes after 100 ms, then one follows every second.
            sheepTime.schedule(new SheepTimeClass(this), 100, 1000);
        }
    }
}
