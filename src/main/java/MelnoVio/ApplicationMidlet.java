/*
 * The MIDlet that builds the ad wrapper, loading, menu and game screens once in its constructor
 * and switches the display between them. ScreenNo records which screen is active. startApp reads
 * it, so a first start shows the ad form while a restart after a pause returns to the menu or to
 * the running game.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {
	
	WrapperAd wrapperAd;
	boolean game = false; 
	boolean menu = false;
	
	LoadingCanvas lc;
	MenuCanvas MC;
	GameCanvas GC;

	static String App_ID = "";
	public static int ScreenNo;
	public static ApplicationMidlet instance;
	
	public ApplicationMidlet() {
		ScreenNo = 0;
		instance=this;
		// Read from the application property App_ID. Constants.MLID copies this field at the
		// moment Constants is initialised.
		App_ID  =  getAppProperty("App_ID");
		wrapperAd=new WrapperAd(this);
		lc=new LoadingCanvas(this);
		MC = new MenuCanvas(this);
		GC = new GameCanvas(this);
	}

	protected void destroyApp(boolean unconditional) {
	}

	void StartResultAnimation() {
		
	}

	public void iOpenUrl(String URL) {
		System.out.println("oepn URL" + URL);
		try {
			platformRequest(URL);
		} catch (Exception e) {
		}

	}

	
	/**
	 * Calls destroyApp before notifyDestroyed, so cleanup placed in destroyApp runs before the
	 * MIDlet exits.
	 */
	void midpStop() {
		destroyApp(false);
		notifyDestroyed();
	}

	

	protected void pauseApp() {

	}
	
	void StartMenuScreen(){
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(MC);
	}
	void StartGameScreen(){
		ScreenNo = 2;
		// SetInitialValue runs before the game canvas is shown, so each new game starts from fresh
		// values. gameResume skips that call to continue the current game.
		GC.SetInitialValue();
		Display.getDisplay(this).setCurrent(GC);
	}
	
	
	void gameResume(){
		Display.getDisplay(this).setCurrent(GC);
	}
	
	private void lunchAdd() {

	}
	protected void startMainApp() {
		Display.getDisplay(this).setCurrent(lc);

	}
	
	public void constructorMainApp(){
	}


	public void startApp() {
		
		if(ScreenNo == 0){
			
			
			
			wrapperAd.AdsForm(true);
						
			Display.getDisplay(this).setCurrent(wrapperAd);
			
		}
		else if(ScreenNo == 1){
			StartMenuScreen();
		
		}
		else if(ScreenNo == 2){
			
			gameResume();
		}
		
		
		
		
	}

}
