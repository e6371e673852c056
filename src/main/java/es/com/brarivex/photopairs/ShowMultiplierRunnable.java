package es.com.brarivex.photopairs;

import android.view.View;

class ShowMultiplierRunnable implements Runnable {    
    final PhotoPairs g;    
    
    ShowMultiplierRunnable(PhotoPairs g) {         
        this.g = g;      
    }
      
    
    @Override
	public void run() {
		// Integer division: 150 points per pair shows "x3", and 120 shows "x2".
		String xxText = "x" + g.pointsPerPair / 50;
		g.xxText.setText(xxText);			
		g.xxText.setVisibility(View.VISIBLE); 
		g.xxText.startAnimation(g.touchAnimation);	  
		// Hidden only after the animation has been started, so the multiplier still shows while it
		// plays.
		g.xxText.setVisibility(View.INVISIBLE);			
	}    
	
}
