/*
 * Stand-in for the outside ad library's callback: a plain replacement so the game runs here.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/** The banner at index 0 (an Image) and its link at index 1 (a String). */
	void adsReceived(Vector vector);

	void adsReceivedError(int error);
}
