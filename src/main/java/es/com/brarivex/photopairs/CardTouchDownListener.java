/*
 * On touch-down, stores where the floating points label should sit: centered on the touch and 20
 * pixels higher, sized from the label's current width and height.
 */
package es.com.brarivex.photopairs;

import android.view.MotionEvent;
import android.view.View;

class CardTouchDownListener implements View.OnTouchListener {    
    final PhotoPairs g;     
    
    CardTouchDownListener(PhotoPairs g) {         
        this.g = g;      
    }
      
    @Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			g.pointsLabelWidth = g.puntosAnim.getWidth();
			g.pointsLabelHeight = g.puntosAnim.getHeight();
			g.pointsLabelX = (int) event.getX() - g.pointsLabelWidth / 2;
			g.pointsLabelY = (int) event.getY() - g.pointsLabelHeight / 2 - 20;		   
		}
		// False leaves the event unconsumed, so the view still handles it.
		return false;
	}    
	
}
