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
			g.unusedIntA = g.puntosAnim.getWidth();
			g.unusedIntB = g.puntosAnim.getHeight();
			// Top-left corner that centres puntosAnim 20 px above the touch: width 80 and touch x
			// 300 give x 260.
			g.unusedIntC = (int) event.getX() - g.unusedIntA / 2;
			g.unusedIntD = (int) event.getY() - g.unusedIntB / 2 - 20;		   
		}
		// Returning false lets the touch still reach the card.
		return false;
	}    
	
}
