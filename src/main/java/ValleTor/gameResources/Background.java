/*
 * Scrolls a two-tile background to the left. setCoordinates places the two positions side by side
 * and createSprite builds the sprites. startTimer then runs accelerate_1 every scrollSpeed
 * milliseconds on a Timer thread, while draw paints both tiles at their current positions each
 * frame. The tiles move only while GameCanvas.GAME_STATE is GAME_RESUME, so the layout freezes
 * during a pause.
 */
package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {

    Sprite[] spriteBackground;
    int MaxBackground = 2;
    Timer AnimationTimer;
    public static int scrollSpeed = 20;
    // Arrays of Objects corrdinates
    int[] background_X;
    int[] background_Y;
    // Screan specification
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;

    public void createSprite(Image img) {

        spriteBackground = new Sprite[MaxBackground];

        for (int i = 0; i < MaxBackground; i++) {
            spriteBackground[i] = new Sprite(GameCanvas.imgBackground_1, GameCanvas.imgBackground_1.getWidth(), GameCanvas.imgBackground_1.getHeight());

        }
    }

    // Method to set background positions
    public void setCoordinates() {

        MaxBackground = 2;

        // Must run before draw or accelerate_1, which index these arrays directly.
        background_X = new int[MaxBackground];
        background_Y = new int[MaxBackground];
        int temp_back = 0;
        // Tiles sit one image width apart: with a 240-pixel image, x is 0 and 240.
        for (int i = 0; i < MaxBackground; i++) {

            background_X[i] = temp_back;
            temp_back = temp_back + GameCanvas.imgBackground_1.getWidth();
            background_Y[i] = 0;

        }

    }

    /**
     * Paints only the first two sprites and reads both coordinate arrays, so createSprite and
     * setCoordinates must have run.
     */
    public void draw(Graphics g) {

        spriteBackground[0].setFrame(0);
        spriteBackground[0].setPosition(background_X[0], background_Y[0]);
        spriteBackground[0].paint(g);

        spriteBackground[1].setFrame(0);
        spriteBackground[1].setPosition(background_X[1], background_Y[1]);
        spriteBackground[1].paint(g);

    }

    public void startTimer() {
        // The null check keeps repeated calls from starting a second scroll timer. scrollSpeed is
        // read only here, so changing it later does not alter a running timer.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new TimerTask() {
                public void run() {
                    accelerate_1();
                }
            }, 1, scrollSpeed);
        }
    }

    // Method to change background positions
    void accelerate_1() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {

            for (int i = 0; i < MaxBackground; i++) {
                // One pixel per call; startTimer calls this every scrollSpeed ms.
                background_X[i] = background_X[i] - 1;
            }

            // Once the first tile has moved a full screen width left, both tiles return to the
            // starting layout. Example: with screen and image both 240 wide, after 240 ticks x is
            // -240 and 0, then resets to 0 and 240, about every 4.8 seconds at 20 ms.
            if (background_X[0] <= -screenW) {
                int temp_back = 0;

                for (int j = 0; j < MaxBackground; j++) {

                    background_X[j] = temp_back;
                    temp_back = temp_back + GameCanvas.imgBackground_1.getWidth();
                    background_Y[j] = 0;

                }
            }

        }
    }
}
