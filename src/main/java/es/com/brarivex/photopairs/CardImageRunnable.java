/*
 * When run, sets a card button's face to the given drawable and then starts the given animation on
 * it.
 */
package es.com.brarivex.photopairs;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageButton;

class CardImageRunnable implements Runnable {    
    final PhotoPairs g;     
    final ImageButton ib;     
    final Drawable image;     
    final Animation hideAnim;  
    
    CardImageRunnable(PhotoPairs g, ImageButton ib, Drawable image, Animation hideAnim) {         
        this.g = g;         
        this.ib = ib;         
        this.image = image;         
        this.hideAnim = hideAnim;      
    }
      
    @Override
	public void run() {
		// The image is set before the animation starts, so the animation plays over the new face.
		ib.setImageDrawable(image);
		ib.startAnimation(hideAnim);						
	}    
	
}
