package es.com.brarivex.photopairs;

import android.content.Intent;

class ShareAndExitRunnable implements Runnable {    
    final MenuApp menuApp;     
	
	ShareAndExitRunnable(MenuApp menuApp) {         
        this.menuApp = menuApp;    
    }

	@Override
	public void run() {
		// lastAction must be non-null. "compartir" goes through a chooser; any other value starts
		// shareIntent directly.
		if (menuApp.lastAction.equals("compartir")) {
			menuApp.startActivity(Intent.createChooser(menuApp.shareIntent, menuApp.getResources().getString(R.string.intent_compartir)));
		} else {
			menuApp.startActivity(menuApp.shareIntent);
		}
		// Reset before finishing, so a later run starts shareIntent directly.
		menuApp.lastAction = "otros";
		menuApp.finish();
	}
    
}
