/*
 * Refreshes the points text with the score's current total and plays the given animation on it.
 * BonusCounterRunnable posts it 500 ms after adding the bonus, so the text shows the new total.
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

class PointsTextRunnable implements Runnable {    
    final Score s;     
    
    final TextView pointsText;     
    
    final Context context;     
    
    final Animation myAnimation;  
    
    PointsTextRunnable(Score s, TextView pointsText, Context context, Animation myAnimation) {         
        this.s = s;         
        this.pointsText = pointsText;         
        this.context = context;         
        this.myAnimation = myAnimation;      
    }
      
	@Override
	public void run() {
		pointsText.setText(context.getResources().getString(R.string.txt_puntos) + s.getPoints());
		pointsText.startAnimation(myAnimation);	    
	}    
	
}
