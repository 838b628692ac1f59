package ValleTor.gameResources;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Two copies of the same image laid side by side and scrolled left together, so one always fills
 * the gap the other leaves.
 */
public class Background {

    Sprite[] spriteRoad;
    int MaxBackground = 2;
    Timer AnimationTimer;
    public static int roadSpeed = 20;
    // Arrays of Objects corrdinates
    int[] tunnel_Background_X;
    int[] tunnel_Background_Y;
    // Screan specification
    private int screenW = Constants.CANVAS_WIDTH;
    private int screenH = Constants.CANVAS_HEIGHT;

    public void createSprite(Image img) {

        spriteRoad = new Sprite[MaxBackground];

        for (int i = 0; i < MaxBackground; i++) {
            // Both sprites use GameCanvas.imgBackground_1 rather than the img argument, so the
            // parameter has no effect.
            spriteRoad[i] = new Sprite(GameCanvas.imgBackground_1, GameCanvas.imgBackground_1.getWidth(), GameCanvas.imgBackground_1.getHeight());

        }
    }

    // Method to set background positions
    public void setCoordinates() {

        MaxBackground = 2;

        // Must run before drawRoad or accelerate_1, which index these arrays directly.
        tunnel_Background_X = new int[MaxBackground];
        tunnel_Background_Y = new int[MaxBackground];
        int temp_back = 0;
        for (int i = 0; i < MaxBackground; i++) {

            // Each copy starts one image width to the right of the last; with a 240-wide image the
            // X values are 0 and 240.
            tunnel_Background_X[i] = temp_back;
            temp_back = temp_back + GameCanvas.imgBackground_1.getWidth();
            tunnel_Background_Y[i] = 0;

        }

    }

    /**
     * Expects createSprite and setCoordinates to have run and MaxBackground to be at least 2.
     */
    public void drawRoad(Graphics g) {

        spriteRoad[0].setFrame(0);
        spriteRoad[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
        spriteRoad[0].paint(g);

        spriteRoad[1].setFrame(0);
        spriteRoad[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
        spriteRoad[1].paint(g);

    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new TimerTask() {
                public void run() {
                    accelerate_1();
                }
            }, 1, roadSpeed);
        }
    }

    // Method to change background positions
    void accelerate_1() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {

            for (int i = 0; i < MaxBackground; i++) {
                // One pixel per call; startTimer calls this every roadSpeed ms.
                tunnel_Background_X[i] = tunnel_Background_X[i] - 1;
            }

            // Once the first copy has moved a full screen width off the left edge, both reset to
            // their start positions. This only lines up seamlessly if the image width equals
            // screenW.
            if (tunnel_Background_X[0] <= -screenW) {
                int temp_back = 0;

                for (int j = 0; j < MaxBackground; j++) {

                    tunnel_Background_X[j] = temp_back;
                    temp_back = temp_back + GameCanvas.imgBackground_1.getWidth();
                    tunnel_Background_Y[j] = 0;

                }
            }

        }
    }
}
