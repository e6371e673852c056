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
		// accion must be non-null; only the whatsapp branch checks intent for null.
		if (ventanaFinal.accion.equals("compartir")){
			ventanaFinal.startActivity(Intent.createChooser(ventanaFinal.intent, ventanaFinal.getResources().getString(R.string.intent_compartir)));
			 }else if (ventanaFinal.accion.equals("whatsapp")){			 
			// Shares the app name and the store link as text.
			String mensaje = ventanaFinal.getResources().getString(R.string.app_name) + ": " + ventanaFinal.getApplicationContext().getString(R.string.url_market);
			if (ventanaFinal.intent != null) {
				ventanaFinal.intent.putExtra(Intent.EXTRA_TEXT, mensaje);
				ventanaFinal.startActivity(Intent.createChooser(ventanaFinal.intent, ventanaFinal.getResources().getString(R.string.intent_compartir)));
			}else {
				// With no intent, opens the store link directly instead.
				ventanaFinal.intent = new Intent(Intent.ACTION_VIEW);
				ventanaFinal.intent.setData(Uri.parse(ventanaFinal.getApplicationContext().getString(R.string.url_market)));
				ventanaFinal.startActivity(ventanaFinal.intent);
			 }
		}else {	  
			ventanaFinal.startActivity(ventanaFinal.intent);
		}
		// Later runs start intent directly until a new target is set.
		ventanaFinal.accion = "otros";
	}

}
