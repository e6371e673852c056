/*
 * Places the floating points label at the size and position recorded by CardTouchDownListener,
 * shows "+" and pointsPerPair on it and starts the points animation, setting it invisible again in
 * the same run.
 */
package es.com.brarivex.photopairs;

import android.view.View;
import android.widget.AbsoluteLayout;

class ShowPointsRunnable implements Runnable {    
    final PhotoPairs g;    
    
    ShowPointsRunnable(PhotoPairs g) {         
        this.g = g;      
    }
      
    
    @Override
	public void run() {
		AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(g.pointsLabelWidth, g.pointsLabelHeight, g.pointsLabelX, g.pointsLabelY);
		g.puntosAnim.setLayoutParams(params);
		g.puntosAnim.setText("+" + g.pointsPerPair);
		g.puntosAnim.setVisibility(View.VISIBLE);
		g.puntosAnim.startAnimation(g.pointsAnimation);
		g.puntosAnim.setVisibility(View.INVISIBLE);	
	}    
	
}
