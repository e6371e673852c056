/*
 * On every move event over the view, plays the arrow sound when speakerIcon is "megaphone",
 * advances the level, stops the arrow animation and starts the new level.
 */
package es.com.brarivex.photopairs;

import android.view.MotionEvent;
import android.view.View;

class CardTouchMoveListener implements View.OnTouchListener {    
    final PhotoPairs g;     
    
    CardTouchMoveListener(PhotoPairs g) {         
        this.g = g;      
    }
      
    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (g.speakerIcon.equals("megaphone")){				
				g.soundPlayer.playSound(g.arrowSoundId, 0);	
			}
			g.advanceLevel();
			g.arrowLayout.clearAnimation();
			g.startLevel();
		}
		return false;
	}    
	
}
