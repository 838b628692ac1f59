/*
 * A cursor the player steers over the playfield. The go methods set STATE, keyReleased clears it,
 * and accelerate moves the cursor 3 px in that direction while the game is running. startTimer
 * schedules an AnimationShip task every 50 ms on a single Timer. posX, posY and STATE are static,
 * so every Pointer and any other class share one cursor position and direction. Vertical movement
 * is kept between the top ad band and the bottom ad band, both shifted by
 * GameCanvas.AdsHeightDisplacement.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Pointer {

	private Concept con;
	public Sprite spritePointer;
	public Sprite spritePointer_underArray[];
	private int screenW = Constants.CANVAS_WIDTH;
	private int screenH = Constants.CANVAS_HEIGHT;
	/**
	 * Static, so the assignments through this in resetItems change the value for all users.
	 */
	public static int posX=2;
	public static int posY=2;
	
	
	public static final int GO_RIGHT	= 1;
	public static final int GO_LEFT     = 2;
	public static final int GO_UP		= 3;
	public static final int GO_DOWN	= 4;
	
	public static int STATE = 0;
	public static final int dx = 3;
	public static final int dy = 3;

	Timer	AnimationTimer;
	ApplicationMidlet AppMidlet;

	public Pointer(Concept con,ApplicationMidlet appMidlet) {
		this.con = con;
		this.AppMidlet = appMidlet;
	}
	
	public void resetItems()
	{
		// Centres the sprite's top-left corner, not its middle. On a 240x320 canvas that is
		// (120,160).
		this.posX = this.screenW/2;
		this.posY = this.screenH/2;
		this.STATE =0;
		System.out.println(this.posX+" "+this.posY);
	}
	
	// Vibrates the device for 20 ms.
	void vibratePhone() {
		Display.getDisplay(AppMidlet).vibrate(20);
		
	}

	public void createSprite() {
		spritePointer = new Sprite(GameCanvas.imgPointer, GameCanvas.imgPointer.getWidth(),
				GameCanvas.imgPointer.getHeight());
		// GameCanvas.imgPointerUnderArray must hold at least four images or the loop fails.
		spritePointer_underArray = new Sprite[4];

		for (int i = 0; i < 4; i++) {
			spritePointer_underArray[i]=new Sprite(GameCanvas.imgPointerUnderArray[i], GameCanvas.imgPointerUnderArray[i].getWidth(), 
					GameCanvas.imgPointerUnderArray[i].getHeight());
		}
		
	}

	public void draw(Graphics g) {
		
		// The four under-sprites are painted first so the pointer sprite is drawn over them.
		for (int i = 0; i < 4; i++) {
			spritePointer_underArray[i].setFrame(0);
			spritePointer_underArray[i].setPosition(posX, posY);
			spritePointer_underArray[i].paint(g);
		}
		
		spritePointer.setFrame(0);
		spritePointer.setPosition(posX, posY);
		spritePointer.paint(g);
	}
	
	public void goLeft() {
		STATE = GO_LEFT;
	}

	public void goRight() {
		STATE = GO_RIGHT;
	}
	
	public void goUp() {
		STATE = GO_UP;
	}
	
	public void goDown() {
		STATE = GO_DOWN;
	}

	public void keyReleased() {
		STATE = 0;
	}

	
	public void startTimer() {
		// The null check keeps a second call from scheduling another task, so there is only one
		// timer per Pointer.
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new AnimationShip(this), 1, 50);
		}
	}

	/**
	 * Moves 3 px per tick in the held direction, only while GAME_STATE is GAME_RESUME. Limits are
	 * checked before the step, so the cursor can pass an edge by up to 3 px before being snapped
	 * back 2 px inside.
	 */
	void accelerate() {
		
		if(GameCanvas.GAME_STATE==GameCanvas.GAME_RESUME)
		{
			if (STATE == GO_LEFT) {
				if(posX<0)
				{
					posX=2;
				}
				else
				{
					posX = posX - dx;
				}
			}
			
			if (STATE == GO_RIGHT) {
				if(posX+GameCanvas.imgPointer.getWidth()>screenW)
				{
					posX=screenW-2-GameCanvas.imgPointer.getWidth();
				}
				else
				{
					posX = posX + dx;
				}
			}
			
			if (STATE == GO_UP) {
				// With a displacement of 0, a posY of 51 steps to 48, and on the next tick 48 is
				// below 50 and snaps to 52.
				if(posY<50-GameCanvas.AdsHeightDisplacement)
				{
					posY=50-GameCanvas.AdsHeightDisplacement+2;
				}
				else
				{
					posY = posY - dy;
				}
			}
			if (STATE == GO_DOWN) {
				if(posY+GameCanvas.imgPointer.getHeight()>screenH-50+GameCanvas.AdsHeightDisplacement)
				{
					posY=screenH-50+GameCanvas.AdsHeightDisplacement-2-GameCanvas.imgPointer.getHeight();
				}
				else
				{
					posY = posY + dy;
				}
				
			}
		}

		
	}
	
	public void pointerPressed(int x,int y)
	{
	}
	public void pointerReleased(int x,int y)
	{
		
	}
	/**
	 * If the cursor is currently out of bounds, this event only snaps one edge back, checked left,
	 * right, top, bottom, and ignores x and y. Otherwise the top-left corner jumps to the touch
	 * point without a bounds check, and the next drag corrects any overshoot.
	 */
	public void pointerDragged(int x, int y)
	{
		
		if(posX<0)
		{
			posX=2;
		}
		else if(posX+GameCanvas.imgPointer.getWidth()>screenW)
		{
			posX=screenW-2-GameCanvas.imgPointer.getWidth();
		}
		else if(posY<50-GameCanvas.AdsHeightDisplacement)
		{
			posY=50-GameCanvas.AdsHeightDisplacement+2;
		}
		else if(posY+GameCanvas.imgPointer.getHeight()>screenH-50+GameCanvas.AdsHeightDisplacement)
		{
			posY=screenH-50+GameCanvas.AdsHeightDisplacement-2-GameCanvas.imgPointer.getHeight();
		}
		else
		{
			posX=x;
			posY=y;
		}
	}

	void animate() {

	}
}
