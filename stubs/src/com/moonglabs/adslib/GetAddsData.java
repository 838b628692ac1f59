/*
 * Stand-in for the outside ad service: a plain replacement with no network. Each request answers
 * on a thread of its own with a blank banner of the asked size and a link on this machine.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

	/** The size given where the caller asks for 0x0, as a full-screen ad does. */
	static final int DEFAULT_WIDTH = 150, DEFAULT_HEIGHT = 100;

	int width;
	int height;
	AddsResponce responce;

	public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce,
			String store, String flag) {
		this.width = width > 0 ? width : DEFAULT_WIDTH;
		this.height = height > 0 ? height : DEFAULT_HEIGHT;
		this.responce = responce;
	}

	public void getAdsBannerInThread() {
		new Thread(new Runnable() {
			public void run() {
				Vector ad = new Vector();
				ad.addElement(Image.createImage(width, height));
				ad.addElement("http://localhost/ads/" + width + "x" + height);
				responce.adsReceived(ad);
			}
		}).start();
	}
}
