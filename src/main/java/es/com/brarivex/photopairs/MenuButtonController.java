/*
 * Wires the activity's ib_menu button to open MenuApp, and lets game code enable, disable or query
 * that button; GameTimer disables it in the final seconds.
 */
package es.com.brarivex.photopairs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

public class MenuButtonController implements View.OnClickListener{
	ImageButton menuButton;
	Activity activity;		
		
	public MenuButtonController(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Must run before the enable, disable and query methods, because they use menuButton without a
	 * null check.
	 */
	public void setupMenuButton(){
		menuButton = (ImageButton) activity.findViewById(R.id.ib_menu);
		menuButton.setOnClickListener(this);
	}
	
	public boolean isMenuButtonEnabled(){
		if (menuButton.isEnabled()){
			return true;
		}
		return false;
	}
	
	public void disableMenuButton(){		
			
			menuButton.setEnabled(false);			
		}
	
	
	public void enableMenuButton(){		
		
		menuButton.setEnabled(true);			
	}

	
	/**
	 * Starts MenuApp the same way a click on ib_menu does, for calls from code.
	 */
	public void openMenu(){
		
		Intent menu = new Intent(activity, MenuApp.class);
		activity.startActivity(menu);
	}
	
	@Override
	public void onClick(View v) {	
		
			
		// Clicks from any other view this listener is attached to are ignored.
		if (v.getId() == R.id.ib_menu){
			
			Intent menu = new Intent(activity, MenuApp.class);
			activity.startActivity(menu);
			
		}
		
	}
	
	
	



}
