package es.com.brarivex.photopairs;

import android.content.Intent;

class ShareAndExitRunnable implements Runnable {    
    final MenuApp menuApp;     
	
	ShareAndExitRunnable(MenuApp menuApp) {         
        this.menuApp = menuApp;    
    }

	@Override
	public void run() {
		// accion must be non-null. "compartir" goes through a chooser; any other value starts
		// intent directly.
		if (menuApp.accion.equals("compartir")) {
			menuApp.startActivity(Intent.createChooser(menuApp.intent, menuApp.getResources().getString(R.string.intent_compartir)));
		} else {
			menuApp.startActivity(menuApp.intent);
		}
		// Reset before finishing, so a later run starts intent directly.
		menuApp.accion = "otros";
		menuApp.finish();
	}
    
}
