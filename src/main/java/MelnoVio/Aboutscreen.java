/*
 * Shows the about screen: title and version text, a privacy-policy link and a back image, plus a
 * highlight bar under whichever item is selected. The selection index runs over the top ad (0),
 * the link (1) and the bottom ad (MaxItem+1). The ends of that range come from isAsdOn. Keys and
 * touches move the selection, and OK opens the matching URL through the MenuCanvas's midlet. The
 * right soft key or a tap on the back image sets MC.Currentscreen to MC.MScreen. Positions depend
 * on MC.AdsHeightDisplacement and on the canvas size copied at construction.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public  MenuCanvas MC ;
	int screenH=Constants.CANVAS_HEIGHT;
	int screenW=Constants.CANVAS_WIDTH;
	Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	 
	int SelectedItem = 1;
	int MaxItem = 1; // 0 top ad, 1 hyperlink, MaxItem+1 bottom ad
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	/**
	 * Index 0 is the top ad and index 1 the bottom ad. They are read only by
	 * selectedMenuMinMaxValue, which the constructor calls, so a later change needs another call
	 * before it affects Up and Down.
	 */
	boolean isAsdOn[] = {true/*TopAdd*/,true/*BottomAdd*/};
	
	public Aboutscreen(MenuCanvas canvas){
		this.MC = canvas;
		selectedMenuMinMaxValue();
	}
	
	
	/**
	 * With both ads on, the range is 0..2. With both off it is 1..1, so Up and Down stay on the
	 * link.
	 */
	void selectedMenuMinMaxValue()
	{
		if(isAsdOn[0] )
			selectedMenuMinValue = 0;
		else
			selectedMenuMinValue = 1;

		if(isAsdOn[1] )
			selectedMenuMaxValue = MaxItem+1;
		else
			selectedMenuMaxValue = MaxItem;
	}
	
	void draw(Graphics g){
		g.setColor(255,255,255);
		g.setFont(Aboutfont);
		
		// The first line sits 55 px down, and each following line is one font height plus 5 px
		// lower. All of them move up by AdsHeightDisplacement.
		g.drawString("Fun With",screenW/2,55-this.MC.AdsHeightDisplacement,Graphics.HCENTER|Graphics.TOP);
		g.drawString("Pigs",screenW/2,55+Aboutfont.getHeight()+5-this.MC.AdsHeightDisplacement,Graphics.HCENTER|Graphics.TOP);
		g.drawString("Version: 1.0.0",screenW/2,55+2*(Aboutfont.getHeight()+5)-this.MC.AdsHeightDisplacement,Graphics.HCENTER|Graphics.TOP);
		g.drawString("Developed By:",screenW/2,55+3*(Aboutfont.getHeight()+5)-this.MC.AdsHeightDisplacement,Graphics.HCENTER|Graphics.TOP);
		g.drawString("Example Games",screenW/2,55+4*(Aboutfont.getHeight()+5)-this.MC.AdsHeightDisplacement,Graphics.HCENTER|Graphics.TOP);

		drawHyperLink(g);			
		drawBack(g);			
		
		drawAdd(g);
		drawBack(g);
	}
	
	private void drawHyperLink(Graphics g)
	{
		g.setColor(255, 255, 255);
		g.drawString("Read Privacy policy",screenW/2,screenH-50-(Aboutfont.getHeight()+5)+MC.AdsHeightDisplacement,Graphics.HCENTER|Graphics.TOP);
	
	}
	
	/**
	 * The bar is yellow, 2 px high and spans the full width, just below y 50 for the top ad or
	 * just above the bottom 50 px band for the bottom ad. Otherwise, including when an ad image is
	 * null, the bar underlines the link in the current colour. That colour is white, left over
	 * from drawHyperLink. Any exception skips the bar for that frame.
	 */
	private void drawAdd(Graphics g){
		
		try
		{
			if(this.MC.addImg!=null&&SelectedItem==0)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, 50-this.MC.AdsHeightDisplacement, screenW, 2);
			}
			else if(this.MC.addImg1!=null&&SelectedItem==MaxItem+1)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH-50-2+MC.AdsHeightDisplacement, screenW, 2);	
			}
			else
			{
				g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2, screenH-50-5+MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);	
			}
		}
		catch (Exception e) {
		}
	}
	
	void drawBack(Graphics g){
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT|Graphics.TOP);
	}
	
	void loadImage(){
		
	}
	
	protected void keyPressed(int key) {

		switch (key) {
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;
		}
	}

	/**
	 * The selection wraps around. From the minimum 0 it goes to -1, which is below the minimum,
	 * and so becomes the maximum, 2 when both ads are on.
	 */
	private void HandleUp() {

		SelectedItem--;
	
		if(SelectedItem < selectedMenuMinValue){
				SelectedItem = selectedMenuMaxValue;
		}
	
	}

			
	private void HandleDown() {

		
		SelectedItem++;
			if(SelectedItem > selectedMenuMaxValue){
			SelectedItem = selectedMenuMinValue;
		}	
		
	}

	
		
		private void HandelOKKey() {
			if(SelectedItem == 0){
				try {
					MC.AppMidlet.platformRequest(MC.addURL);
				} catch (Exception ee) {
					System.out.println("Add");
				}
			}else if(SelectedItem == MaxItem+1){
				try {
					MC.AppMidlet.platformRequest(MC.addURL1);
				} catch (Exception ee) {
					System.out.println("Add");
				}
				
			}else if(SelectedItem == 1){
				try {
					MC.AppMidlet.platformRequest(Constants.HyperLink);
				} catch (Exception ee) {
					System.out.println("Add");
				}
				
			}
		}
	
		private void HandleLeft() {
		}
	
		private void HandleRight() {
			
			this.MC.Currentscreen =this.MC.MScreen;
		}
	
		/**
		 * A touch above the top band selects 0. A touch in the bottom 50 px selects 2, which
		 * equals MaxItem+1 only while MaxItem is 1. A touch in the one-line strip just above that
		 * band selects the link. A touch anywhere else leaves the selection as it was.
		 */
		void calculateSelectionitem(int x,int y)
		{
			if(y<(50-this.MC.AdsHeightDisplacement))
			{
				System.out.println("Top ADS");
				this.SelectedItem = 0; 
			}
			else if(y>=screenH-50)
			{
				System.out.println("Bottum ADS");
				this.SelectedItem = 2; 
			}
			else if(y>=screenH-50-(Aboutfont.getHeight()+5)&&y<screenH-50)
			{
				System.out.println("HyperLink");
				this.SelectedItem = 1; 
			}
			
		}
		
		protected void pointerPressed(int x,int y)
		{
			calculateSelectionitem(x, y);
		}
		protected void pointerReleased(int x,int y)
		{
			// This covers the bottom 50 px strip outside the back-image corner. OK then acts on
			// whatever item pointerPressed selected.
			if((x>0&&x<screenW)&&(y>screenH-50&&y<screenH-LoadingCanvas.back.getHeight())||	(x>0&&x<(screenW-LoadingCanvas.back.getWidth()))&&(y>screenH-50&&y<screenH))
			{
				keyPressed(Constants.OK_KEY);
			}
			else if(y>=screenH-50-(Aboutfont.getHeight()+5)&&y<screenH-50)
			{
				keyPressed(Constants.OK_KEY);
			}
			else if((x>0&&x<screenW)&&(y>0&&y<50))
			{
				keyPressed(Constants.OK_KEY);
			}
			
			else if((x>(screenW-LoadingCanvas.back.getWidth()))&&(y>screenH-LoadingCanvas.back.getHeight()))
			{
				this.MC.Currentscreen =this.MC.MScreen;
			}
		}
		protected void pointerDragged(int x,int y)
		{
			
		}
	
}
