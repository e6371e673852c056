/*
 * Flashes the pair multiplier with the touch animation, computed as pointsPerPair / 50 in integer
 * division, so 150 shows "x3" and 120 shows "x2".
 */
package es.com.brarivex.photopairs;

import android.view.View;

class ShowMultiplierRunnable implements Runnable {    
    final PhotoPairs g;    
    
    ShowMultiplierRunnable(PhotoPairs g) {         
        this.g = g;      
    }
      
    
    @Override
	public void run() {
		g.multiplierText.setText("x" + g.pointsPerPair / 50);			
		g.multiplierText.setVisibility(View.VISIBLE); 
		g.multiplierText.startAnimation(g.touchAnimation);	  
		g.multiplierText.setVisibility(View.INVISIBLE);			
	}    
	
}
