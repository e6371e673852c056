/*
 * Any touch event on the attached view, whatever its action, finishes MenuApp; returning false
 * leaves the event for the view to handle as well.
 */
package es.com.brarivex.photopairs;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {    
    final MenuApp menuApp;     
    
    MenuTouchListener(MenuApp menuApp) {         
        this.menuApp = menuApp;      
    }
      
    @Override
    public boolean onTouch(View v, MotionEvent event) {
		menuApp.finish();
		return false;
	}

}
