/*
 * Sets the message text to the category name, makes it visible, starts the gallery animation and
 * sets it invisible again in the same run.
 */
package es.com.brarivex.photopairs;

import android.view.View;

class ShowMessageRunnable implements Runnable {    
    final PhotoPairs g;    
    
    ShowMessageRunnable(PhotoPairs g) {         
        this.g = g;      
    }
      
    
    @Override
	public void run() {
		g.messageText.setText(g.categoryName);
		g.messageText.setVisibility(View.VISIBLE); 
		g.messageText.startAnimation(g.galleryAnimation);	  
		g.messageText.setVisibility(View.INVISIBLE);			
	}    
	
}
