package es.com.brarivex.photopairs;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Slides rl in; BonusCounterRunnable posts it 850 ms after the bonus count ends.
 */
class LayoutAnimationRunnable implements Runnable {    
    final Score s;     
    
    final RelativeLayout rl;     
    
    final Animation slideInRight;     
    
    LayoutAnimationRunnable(Score s, RelativeLayout rl, Animation slideInRight) {         
        this.s = s;         
        this.rl = rl;         
        this.slideInRight = slideInRight;      
    }
      
    @Override
	public void run() {
		rl.startAnimation(slideInRight);					
	}    
	
}
