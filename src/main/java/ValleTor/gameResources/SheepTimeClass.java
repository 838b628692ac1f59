package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

/**
 * A countdown tick that ends the game at zero time, otherwise counting the sheep inside the cage.
 */
class SheepTimeClass extends TimerTask {

	Concept con;
	int sheepTimeLeft;
	int countSheepTimeLeft= 0;
	
	public SheepTimeClass(Concept con) {
		this.con = con; 
		// With sheepTimeLeft at 1, every tick takes one unit off the shared level time.
		sheepTimeLeft = 1;
	}
	
	public void run()
	{
	
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
		{
				countSheepTimeLeft++;
				if(countSheepTimeLeft == sheepTimeLeft)
				{
					countSheepTimeLeft = 0;
				
					Concept.timeLeft--;
					
					if(Concept.timeLeft<=0)
					{
						Concept.timeLeft = 0;
						con.GC.gameOver();
					}
					else
					{
						int k = 0;
						
						// Counts only up to the first sheep whose sheepInPlay entry is false.
						for(int i = 0; i<Concept.maxSheeps; i++)
						{
							if(!GameCanvas.sheepInPlay[i])
								break;
							
							// The bounds are strict, so a sheep exactly on a cage edge is not
							// counted.
							if(con.sheep[i].posX>con.cageX&&con.sheep[i].posX<con.cageX + con.GC.getBarnWidth()
									&&con.sheep[i].posY >con.cageY
									&&con.sheep[i].posY < con.cageY+con.GC.getBarnHeight())
							{
								k++;
							}
						}
						
						// A level is done when exactly 5 plus the level number sheep are penned,
						// capped at 10 from level 5 onward; LEVEL_UP starts the level-up delay.
						if(GameCanvas.levelNos==1)
						{
							if(k == 6)
								GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
						}
						else if(GameCanvas.levelNos==2)
						{
							if(k == 7)
								GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
						}
						else if(GameCanvas.levelNos==3)
						{
							if(k == 8)
								GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
						}
						else if(GameCanvas.levelNos==4)
						{
							if(k == 9)
								GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
						}
						else if(GameCanvas.levelNos>=5)
						{
							if(k == 10)
								GameCanvas.GAME_STATE=GameCanvas.LEVEL_UP;
						}
					}
				}
		}
	}
}
