/*
 * One sheep sprite whose sheet is a 4 by 4 grid of frames. Each row is a direction (up, right,
 * down, left) and each column is a walk step. A push through moveUp, moveRight, moveDown or
 * moveLeft sets the direction and the frame row. Each move call then steps 3 px that way, clamped
 * inside the barn rectangle given by Concept.startBarnX and startBarnY, BarnWidth and BarnHeight
 * and the sheep size from GameCanvas, and advances the walk frame. startTimer schedules a
 * MoveTimer task every 50 ms on a single Timer.
 */
package ValleTor.gameResources;

import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Sheep 
{
	Timer moveTimer;
	Concept con;
	
	 public final static int dx = 3;
	 public final static int dy = 3;
	 
	 public final static int MOVE_UP	= 1;
	 public final static int MOVE_RIGHT	= 2;
	 public final static int MOVE_DOWN	= 3;
	 public final static int MOVE_LEFT	= 4;

	 public final static int STOP	= 10;
	 public final static int MOVE	= 0;
	
	 /**
	  * Each sheep's own direction, set when the pointer pushes it.
	  */
	 public int MOVE_STATE	= 0;

	 public int posX = 0;
	 public int posY = 0;
	 public int moveCounter = 10;
	 
	 public Sprite spriteSheep;
	 
	 /**
	  * Row index is frameI, set by the move methods. Column index is frameJ, cycled 0 to 3 by
	  * move.
	  */
	 public static final int frameSequence[][]	= { {0,1,2,3},
	 																{4,5,6,7},
	 																{8,9,10,11},
	 																{12,13,14,15}
	 															 };
	 public int frameI= 0;
	 public int frameJ=0;
	 
	public Sheep(Concept con) {
		this.con = con;
	}

	public void createXY(int x, int y)
	{
		this.posX = x;
		this.posY = y;
		this.moveCounter = 10;
	}
		
	public void createSprite() {
		// Sprite requires the image size to be a whole multiple of the frame size. For example, a
		// 128x128 sheet gives 32x32 frames, numbered 0 to 15 as frameSequence expects.
		spriteSheep = new Sprite(GameCanvas.imgSheep, GameCanvas.imgSheep.getWidth()/4,
														GameCanvas.imgSheep.getHeight()/4);
	}
	
	public void draw(Graphics g) 
	{
		spriteSheep.setFrame(frameSequence[frameI][frameJ]);
		spriteSheep.setPosition(this.posX, this.posY);
		spriteSheep.paint(g);
		
	
	}

	void moveUp() {
		MOVE_STATE = MOVE_UP;
		moveCounter = 0;
		frameI = 0;
	}

	void moveRight() {
		MOVE_STATE = MOVE_RIGHT;
		moveCounter = 0;
		frameI = 1;
	}

	void moveDown() {
		MOVE_STATE = MOVE_DOWN;
		moveCounter = 0;
		frameI = 2;
	}

	void moveLeft() {
		MOVE_STATE = MOVE_LEFT;
		moveCounter = 0;
		frameI = 3;
	}

	void move() {
		if (MOVE_STATE == MOVE) {
		}

		if (MOVE_STATE == MOVE_UP) {
			
			// The limit is checked before the step. With startBarnY at 40, a posY of 41 steps to
			// 38, and on the next call snaps to 41.
			if (this.posY < Concept.startBarnY) {
				this.posY = Concept.startBarnY + 1;
			}
			else
			{
				this.posY = this.posY - dy;
			}
		}

		if (MOVE_STATE == MOVE_RIGHT) {
			
			// Uses the sheep width so the sprite's right side stays inside the barn rather than
			// just its left corner.
			if ( this.posX > (Concept.startBarnX+Concept.BarnWidth)-con.GC.getSheepWidth()) 
			{
				this.posX = (Concept.startBarnX+Concept.BarnWidth) - con.GC.getSheepWidth() - 1;
			}
			else
			{
				this.posX = this.posX + dx;
			}
		}
		
		if (MOVE_STATE == MOVE_DOWN) 
		{
			
			if (this.posY > Concept.startBarnY+Concept.BarnHeight-  con.GC.getSheepHeight()) 
			{
				this.posY = Concept.startBarnY +Concept.BarnHeight- con.GC.getSheepHeight()-1;
			}
			else
			{
				this.posY = this.posY + dy;
			}
		}
		
		
		if (MOVE_STATE == MOVE_LEFT) 
		{
			
			if (this.posX < Concept.startBarnX) 
			{
				this.posX = Concept.startBarnX + 1;
			}
			else
			{
				this.posX = this.posX - dx;
			}
			
		}
		
		// The frame advances on every call, even when MOVE_STATE is 0 or STOP, so a stopped sheep
		// still cycles its walk frames.
		frameJ++;
		if(frameJ>3)
		{
			frameJ = 0;
		}
	}

	void startTimer() {
		if (moveTimer == null) {
			moveTimer = new Timer();
			// The null check keeps a second call from starting another timer for this sheep.
			moveTimer.schedule(new MoveTimer(this), 1, 50);
		}
	}

}
