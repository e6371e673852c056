package es.com.brarivex.photopairs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Opens MenuApp from the ib_menu button of the given activity.
 */
public class MenuButtonController implements View.OnClickListener{
	ImageButton b1;
	Activity act;		
		
	public MenuButtonController(Activity activit) {
		super();
		act = activit;
	}
	
	/**
	 * Must run before the enable, disable and query methods, because they use b1 without a null
	 * check.
	 */
	public void setupMenuButton(){
		b1 = (ImageButton) act.findViewById(R.id.ib_menu);
		b1.setOnClickListener(this);
	}
	
	public boolean isMenuButtonEnabled(){
		if (b1.isEnabled()){
			return true;
		}
		return false;
	}
	
	public void disableMenuButton(){		
			
			b1.setEnabled(false);			
		}
	
	
	public void enableMenuButton(){		
		
		b1.setEnabled(true);			
	}

	
	public void openMenu(){
		
		Intent menu = new Intent(act, MenuApp.class);
		act.startActivity(menu);
	}
	
	@Override
	public void onClick(View v) {	
		
			
		// Only the ib_menu view opens the menu; clicks from other views are ignored.
		if (v.getId() == R.id.ib_menu){
			
			Intent menu = new Intent(act, MenuApp.class);
			act.startActivity(menu);
			
		}
		
	}
	
	
	



}
