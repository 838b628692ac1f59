/*
 * Fetches full-screen ads through GetAddsData and shows one over the game with a click button and
 * a close button. A background thread polls every ten seconds while either image slot is empty.
 * adsReceived fills addImg1 and moves it into addImg, the static slot that Concept.checkLevel
 * tests to decide whether to pause and switch to the ad screen. LoadImages must run before
 * DrawFullScreenAd or pointerReleased, since both use the screen size and button images it sets.
 * Opening or closing an ad returns to the game screen, still paused, and clears addImg so the next
 * ad can take its place.
 */
package ValleTor.gameResources;

import MelnoVio.ApplicationMidlet;
import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {
    GetAddsData getAds;
    public static Image addImg = null;
    public static Image addImg1 = null;
    public static Image click;
    public static Image close;
    public static Image click1;
    public static Image close1;
    String addURL1 = "";
    String addURL = "";
    ApplicationMidlet aMidlet;
    int SelectedMenu = 1;
    int MaxMenuItem = 2;
    int ScreenW;
    int ScreenH;

    public FullScreenAd(ApplicationMidlet midlet) {
        this.aMidlet = midlet;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");

        getAdd();

    }

    public void getAdd() {
        // The thread never ends, and each exception is swallowed so polling keeps going.
        new Thread(new Runnable() {

            public void run() {
                while (true) {
                    try {
                        getAd();
                        Thread.sleep(10000);
                    } catch (Exception ee) {
                    }
                }
            }
        }).start();

    }

    public void getAd() {

        // A request is sent only while at least one of the two slots is free.
        if (addImg == null || addImg1 == null) {
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");
        }
    }

    public void LoadImages(int w, int h) {
        this.ScreenH = h;
        this.ScreenW = w;
        // Each icon is passed through LoadingCanvas.scaleImage with 50 and 50. A failure prints a
        // message and leaves that icon and the ones after it unset.
        try {
            click = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);
            click1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);

        } catch (Exception ee) {
            System.out.println("Full Screen Ad Image Load Error");
        }
    }

    /**
     * Needs addImg and the button images to be non-null. Every draw also sets GAME_STATE to
     * GAME_PAUSE, which holds the game while the ad is shown.
     */
    public void DrawFullScreenAd(Graphics g) {
        System.out.println("IN AD DRAW");
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;

        g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        // SelectedMenu 1 pairs click with close1 and SelectedMenu 2 pairs click1 with close, so
        // the alternate images show which button OK will act on.
        if (SelectedMenu == 1) {
            // The click button sits at the right edge, its middle lined up with the bottom of the
            // ad. The close button sits at the left edge, its middle lined up with the ad's top.
            g.drawImage(click, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
            g.drawImage(close1, 0, (ScreenH - addImg.getHeight() + click.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
        } else {
            g.drawImage(click1, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
            g.drawImage(close, 0, (ScreenH - addImg.getHeight() + click.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
        }

    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            default:
                break;
        }
    }

    /**
     * With two buttons, up and down both toggle SelectedMenu between 1 and 2.
     */
    public void HandleUp() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }

    }

    public void HandelOKKey() {

        if (SelectedMenu == 1) {
            OpenAd();
        } else {
            CancelAd();
        }

    }

    public void HandleLeft() {
    }

    public void HandleRight() {
    }

    public void pointerReleased(int x, int y) {
        // The click hit box is the right-edge strip one button wide, with y strictly between the
        // button's drawn top and that top plus its height. Example: with a screen 320 high, an ad
        // 200 high and a 50-pixel button, y runs from 235 to 285.
        if ((x < ScreenW && x > ScreenW - click.getWidth()) && (y > (ScreenH + addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH + addImg.getHeight() + click.getHeight()) / 2)) {
            OpenAd();
        }
        if ((x < close1.getWidth() && x > 0) && (y > (ScreenH - addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH - addImg.getHeight()) / 2 + click.getHeight())) {
            CancelAd();
        }
    }

    public void OpenAd() {
        try {

            GameCanvas.CurrentScreen = GameCanvas.GScreen;
            GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
            // platformRequest hands addURL to the device. If it throws
            // ConnectionNotFoundException, the trace is printed and addImg stays set, though the
            // screen has already switched back.
            aMidlet.platformRequest(addURL);
            addImg = null;


        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public void CancelAd() {
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
        GameCanvas.GAME_STATE = GameCanvas.GAME_PAUSE;
        addImg = null;
    }

    public void adsReceived(Vector vector) {
        // The vector holds the image at index 0 and its URL at index 1. An ad that arrives while
        // addImg1 is full is dropped.
        if (addImg1 == null) {
            addImg1 = (Image) vector.elementAt(0);
            addURL1 = (String) vector.elementAt(1);

        }

        // Promotes the queued ad when nothing is showing. Example: with both slots empty, an ad
        // lands in addImg1 and moves straight to addImg. A second ad then waits in addImg1 until
        // addImg is cleared and the next adsReceived call promotes it.
        if (addImg1 != null && addImg == null) {
            addImg = addImg1;
            addURL = addURL1;
            addImg1=null;
            addURL1 = "";
        }
        System.out.println("addImg :" + addImg);
        System.out.println("addImg1 :" + addImg1);


    }

    public void adsReceivedError(int i) {
    }
}
