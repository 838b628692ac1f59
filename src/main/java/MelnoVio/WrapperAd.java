package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * The launch ad: a form that shows a banner from the ad library when it comes, and a command that
 * goes on to the game.
 */
public class WrapperAd extends Form implements AddsResponce, CommandListener {

	ApplicationMidlet AppMidlet;
	Command continueCommand = new Command("Continue", Command.OK, 1);

	public WrapperAd(ApplicationMidlet appMidlet) {
		super("Fun With Pigs");
		AppMidlet = appMidlet;
	}

	/**
	 * Sets up the launch ad screen and asks for its banner.
	 */
	void AdsForm(boolean launch) {
		// Cleared first so a repeat call does not stack banners.
		deleteAll();
		addCommand(continueCommand);
		setCommandListener(this);
		new GetAddsData(AppMidlet, Constants.MLID, getWidth(), 50, this, Constants.AppStore, "true").getAdsBannerInThread();
	}

	public void commandAction(Command c, Displayable d) {
		// Any command leads on, whichever it is.
		AppMidlet.startMainApp();
	}

	public void adsReceived(Vector vector) {
		// Each answer appends one more item; the link at index 1 is left out.
		append((Image) vector.elementAt(0));
	}

	public void adsReceivedError(int i) {
	}
}
