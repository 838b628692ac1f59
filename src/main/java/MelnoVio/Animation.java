package MelnoVio;

import java.util.TimerTask;

/**
 * Runs the menu repaint, puts a fallback image and link into any empty ad slot, and asks for fresh
 * ads every 25 ticks.
 */
class Animation extends TimerTask {
	
	MenuCanvas lc;
	int adscount=1;
	public Animation(MenuCanvas lc){
		this.lc = lc;
		
	}
	public void run()
	{
		this.lc.mypaint();
		if(this.lc.addImg==null)
		{
			this.lc.addImg=this.lc.tempImg;
			this.lc.addURL="http://www.gamemaker.example/";
		}
		if(this.lc.addImg1==null)
		{
			this.lc.addImg1=this.lc.tempImg;
			this.lc.addURL1="http://www.gamemaker.example/";
		}
		// adscount starts at 1, so the first request comes on the 25th tick.
		if(adscount%25==0)
		{
			this.lc.getAd();
			adscount=0;
		}
		adscount++;
	}
}
