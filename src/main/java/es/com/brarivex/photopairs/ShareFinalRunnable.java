package es.com.brarivex.photopairs;

import android.content.Intent;
import android.net.Uri;

class ShareFinalRunnable implements Runnable {
    
    final VentanaFinal ventanaFinal;
    
    
    ShareFinalRunnable(VentanaFinal ventanaFinal){
    	        
        this.ventanaFinal = ventanaFinal;
        
    }
    
    @Override
    public void run() {
		// lastShareTarget must be non-null; only the whatsapp branch checks shareIntent for null.
		if (ventanaFinal.lastShareTarget.equals("compartir")){
			ventanaFinal.startActivity(Intent.createChooser(ventanaFinal.shareIntent, ventanaFinal.getResources().getString(R.string.intent_compartir)));
			 }else if (ventanaFinal.lastShareTarget.equals("whatsapp")){			 
			// Shares the app name and the store link as text.
			String mensaje = ventanaFinal.getResources().getString(R.string.app_name) + ": " + ventanaFinal.getApplicationContext().getString(R.string.url_market);
			if (ventanaFinal.shareIntent != null) {
				ventanaFinal.shareIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
				ventanaFinal.startActivity(Intent.createChooser(ventanaFinal.shareIntent, ventanaFinal.getResources().getString(R.string.intent_compartir)));
			}else {
				// With no shareIntent, opens the store link directly instead.
				ventanaFinal.shareIntent = new Intent(Intent.ACTION_VIEW);
				ventanaFinal.shareIntent.setData(Uri.parse(ventanaFinal.getApplicationContext().getString(R.string.url_market)));
				ventanaFinal.startActivity(ventanaFinal.shareIntent);
			 }
		}else {	  
			ventanaFinal.startActivity(ventanaFinal.shareIntent);
		}
		// Later runs start shareIntent directly until a new target is set.
		ventanaFinal.lastShareTarget = "otros";
	}

}
