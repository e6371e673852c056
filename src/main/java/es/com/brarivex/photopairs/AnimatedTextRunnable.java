/*
 * Reveals the game's info text and starts the supplied fade-in animation on it when run.
 */
package es.com.brarivex.photopairs;

import android.view.View;
import android.view.animation.Animation;

class AnimatedTextRunnable implements Runnable {    
    final PhotoPairs g;     
    
    final Animation fadeIn;     
    
    AnimatedTextRunnable(PhotoPairs g, Animation fadeIn) {         
        this.g = g;         
        this.fadeIn = fadeIn;      
    }
      
    @Override
	public void run() {
		// Made visible first so the fade-in plays on a shown view.
		g.infoText.setVisibility(View.VISIBLE); 
		g.infoText.startAnimation(fadeIn);			
	}    
	
}
