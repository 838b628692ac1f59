/*
 * A timer task that repaints the game canvas on every tick and, in the ready, game-over and
 * level-up states, counts ticks until roughly 1500 ms have passed. It then resumes play with
 * music, switches screen and stops music, or raises the level and resets the items. One count
 * field serves all three states and is reset only when a wait finishes.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {
	
	GameCanvas GC;
	int count=0;
	int readyTime;
	int gameOverTime;
	int levelUp;
	boolean check=true;
	public AnimationGame(GameCanvas GC){
		this.GC = GC;
		
		// Integer division turns 1500 ms into ticks. For example, a gameTimerSpeed of 50 gives 30
		// ticks.
		readyTime = 1500/GameCanvas.gameTimerSpeed;
		gameOverTime = 1500/GameCanvas.gameTimerSpeed;
		levelUp = 1500/GameCanvas.gameTimerSpeed;
		check=true;
	}
	public void run()
	{
		this.GC.mypaint();
		// The ready, game-over and level-up states each wait their tick count before moving on.
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_READY)
		{
			count++;
			// The test uses ==, so the wait ends only when count lands exactly on the target.
			if(count==readyTime)
			{
				count = 0;
				GameCanvas.GAME_STATE=GameCanvas.GAME_RESUME;
				GC.playMusic();
				GC.selectedMenu = 1;
			}
		}
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_OVER)
		{
			count++;
			if(count==gameOverTime)
			{
				GC.changeScreen();
				GC.stopMusic();
				count = 0;
			}
		
		}
		
		if(GameCanvas.GAME_STATE==GameCanvas.LEVEL_UP)
		{
			count++;
			if(count==levelUp)
			{
				count = 0;
				GameCanvas.levelNos++;
				GC.con.resetItems();
				GameCanvas.GAME_STATE=GameCanvas.GAME_RESUME;
			}
		}
		
		
	}
}
