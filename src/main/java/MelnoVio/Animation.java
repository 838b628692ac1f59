/*
 * A timer task that repaints the menu canvas on every tick and fills any missing ad image with
 * MC.tempImg and a fallback URL. It requests a fresh ad through MC.getAd every 25th tick.
 */
package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {
	
	MenuCanvas MC;
	int adscount=1;
	public Animation(MenuCanvas MC){
		this.MC = MC;
		
	}
	public void run()
	{
		this.MC.mypaint();
		if(this.MC.addImg==null)
		{
			this.MC.addImg=this.MC.tempImg;
			this.MC.addURL="http://www.gamemaker.example/";
		}
		if(this.MC.addImg1==null)
		{
			this.MC.addImg1=this.MC.tempImg;
			this.MC.addURL1="http://www.gamemaker.example/";
		}
		if(adscount%25==0)
		{
			this.MC.getAd();
			adscount=0;
		}
		adscount++;
	}
}
