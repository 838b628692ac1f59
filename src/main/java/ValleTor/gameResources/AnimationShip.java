package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

/**
 * Timer task that advances the given Pointer each tick, but only while GameCanvas.GAME_STATE is
 * GAME_RESUME, so ticks during a pause do nothing.
 */
class AnimationShip extends TimerTask {

    int animateCounter = 0;
    int moveCounter = 0;
    int count = 0;
    int moveCount = 0;

    Pointer pointer;

    public AnimationShip(Pointer pointer) {
        this.pointer = pointer;
        animateCounter = 2;
        moveCounter = 0;
    }

    public void run() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            pointer.accelerate();
        }
    }
}
