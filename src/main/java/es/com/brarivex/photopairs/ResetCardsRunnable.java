/*
 * Turns each of the first cardCount card views, found through cardViewIds, back to the blank face
 * and re-enables it.
 */
package es.com.brarivex.photopairs;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

class ResetCardsRunnable implements Runnable {    
    final PhotoPairs g; 
    
    ResetCardsRunnable(PhotoPairs g) {         
        this.g = g;      
    }
      
    @Override
	public void run() {
		for (int k = 0; k < g.cardCount; k++) {
			// The blank drawable is looked up by name on every pass; cardCount must not exceed the
			// length of cardViewIds.
			int vacia = g.getResources().getIdentifier("fotovacia", "drawable", g.getPackageName());
			Drawable blank = g.getResources().getDrawable(vacia);
			ImageButton ib = (ImageButton) g.findViewById(g.cardViewIds[k]);
			ib.setImageDrawable(blank);
			ib.setEnabled(true);
			}		
	}    
	
}
