package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

/**
 * TimerTask for Sheep movement.
 */
class MoveTimer extends TimerTask {
    Sheep sheep;

    /**
     * Each tick moves the sheep one step while GAME_STATE is GAME_RESUME. It stops after
     * moveCounter reaches 10, until something outside resets the counter.
     */
    public MoveTimer(Sheep sheep) {
        this.sheep = sheep;

    }

    public void run() {
        if (GameCanvas.GAME_STATE == GameCanvas.GAME_RESUME) {
            if (sheep.moveCounter < 10) {
                sheep.moveCounter++;
                sheep.move();
            }
        }

    }
}
