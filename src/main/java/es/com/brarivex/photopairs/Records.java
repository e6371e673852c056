/*
 * Hosts a WebView that POSTs form data to a scores server. With the verRecords extra it requests
 * the records list for the device's country; otherwise it submits the name, score and level from
 * the intent together with device and screen details. Orientation follows the DeviceTypeDetector
 * result, and MostrarRecords shows a progress bar while each page loads and keeps followed links
 * inside the same WebView.
 */
package es.com.brarivex.photopairs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class Records extends Activity {
	ProgressBar progressBar;
	
	/**
	 * Rejects a null string and a null or empty charset name with IllegalArgumentException; an
	 * unknown charset does not fail but falls back to the platform default encoding.
	 */
	public static byte[] toBytes(String in, String charset) {

        if (in == null) {
            throw new IllegalArgumentException("data may not be null");
        }

        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return in.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return in.getBytes();
        }

    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_records);
		
		// Se ajusta la orientación al tipo de dispositivo
		DeviceTypeDetector dtd = new DeviceTypeDetector();
		// Only the exact result "movil" locks portrait; any other result locks landscape.
		if(dtd.getDeviceType(Records.this).equals("movil")){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
		TextView tv = (TextView)findViewById(R.id.tv_records);
		
		final Typeface efectoFuente = TypefaceCache.getTypeface(getApplicationContext(), "jungle_fever.ttf");
		Typeface efectoBoton = TypefaceCache.getTypeface(getApplicationContext(), "marck_script.ttf");
		tv.setTypeface(efectoFuente);
		
		// Recuperamos la información pasada en el intent
		Intent i = this.getIntent();
		// Defaults to false, so an intent without this extra takes the score-submission branch.
		boolean verRecords = i.getBooleanExtra("verRecords",false);
		
		WebView web = (WebView) findViewById(R.id.wv_records); // Web de records
		
		if(verRecords){
		    String country = Locale.getDefault().getCountry();
		    
		    web.setWebViewClient(new MostrarRecords());
		    String body = "pais="+country;
		    // postUrl sends the body as a form POST and loads the server's response page in this
		    // WebView.
		    web.postUrl("http://scores.example/game/ver_records.php", toBytes(body, "UTF-8"));
		}
		else
		{ // Enviar la puntuación al servidor
			 // Averiguamos el tamaño en pulgadas de la pantalla.

		      DisplayMetrics dm = new DisplayMetrics();
		      getWindowManager().getDefaultDisplay().getMetrics(dm);
		      int width = dm.widthPixels;
		      int height = dm.heightPixels;
		      int dens=dm.densityDpi;
		      // Pixels divided by dots per inch give inches per side; casting before dividing
		      // avoids integer division. Example: 1080x1920 at 480 dpi gives 2.25 and 4.0, so the
		      // diagonal is sqrt(5.0625 + 16) ≈ 4.59.
		      double wi=(double)width/dens;
		      double hi=(double)height/dens;
		      double x = Math.pow(wi,2);
		      double y = Math.pow(hi,2);
		      double screenInches = Math.sqrt(x+y);
		      
		      // Recoger datos de la actividad anterior a traves del intent.
		    String name = i.getStringExtra("nombre");
		    // Missing score or level extras are sent as 0.
		    int score = i.getIntExtra("puntos",0);
		    int level = i.getIntExtra("nivel",0);
		    String country = Locale.getDefault().getCountry();
		    String fabricante = android.os.Build.MANUFACTURER;
		    String modelo = android.os.Build.MODEL;
		    String display = android.os.Build.DISPLAY;
		    String host = android.os.Build.HOST;
		    String version = android.os.Build.VERSION.RELEASE;
		    
		    String version_progr = this.getApplicationContext().getString(R.string.market_y_version);
		    String dispositivo = version_progr+ " - Dispositivo: " +
		    		fabricante + " " + modelo +
		    		" Android " + version;
		    String datostel=" resolucion: "+width+"x"+height+" pulgadas: "+screenInches+"host: "+host+" display: "+display;
		    
		    // El nombre y los datos del dispositivo se codifican para que no alteren los parámetros.
		    String nombreCodificado = String.valueOf(name);
		    try {
		        // Encoding keeps characters such as '&' or '=' in the name from splitting the form
		        // fields, e.g. "A&B" is sent as "A%26B".
		        nombreCodificado = URLEncoder.encode(nombreCodificado, "UTF-8");
		        dispositivo = URLEncoder.encode(dispositivo, "UTF-8");
		        datostel = URLEncoder.encode(datostel, "UTF-8");
		    } catch (UnsupportedEncodingException e) {
		        // UTF-8 siempre está disponible.
		    }
		    
		    // Preparar el envío de la información al servidor con el método POST
		    String parametros="nombre=" + nombreCodificado + "&puntos=" + score + "&nivel=" + level + "&pais=" + country+"&dispositivo="+dispositivo+"&datostel="+datostel;
			web.setWebViewClient(new MostrarRecords());
			web.postUrl("http://scores.example/game/grabar_puntos.php", toBytes(parametros, "UTF-8"));
		}
		
		Button bt = (Button)findViewById(R.id.bt_cerrar);
	    bt.setTypeface(efectoBoton);
	    // The close button gets a CloseClickListener built with this activity.
	    bt.setOnClickListener(new CloseClickListener(this));
	}
	
	
	// La clase WebViewClient es necesaria para controlar los eventos que ocurren mientras la página web está cargándose.
	public class MostrarRecords extends WebViewClient{
		
	
		/**
		 * Shows the shared progress bar at the start of every page load, including pages reached
		 * through followed links.
		 */
		@Override // Eventos que ocurren al iniciarse la página
	    public void onPageStarted(WebView w, String url, Bitmap icon) {
		   
		   super.onPageStarted(w, url, icon);
		   
		     // The view is looked up again on each event instead of being cached once in onCreate.
		     progressBar =  (ProgressBar) findViewById(R.id.progressBar1);
		     progressBar.setVisibility(View.VISIBLE);
	    }
	    
	    @Override // Eventos que ocurren al finalizar la carga de la página
	    public void onPageFinished(WebView w, String url) {
	    
	        super.onPageFinished(w, url);
	    
	        progressBar =  (ProgressBar) findViewById(R.id.progressBar1);
	        // INVISIBLE hides the bar but keeps its layout space, so the page does not shift when
	        // loading ends.
	        progressBar.setVisibility(View.INVISIBLE);
	    }			
		
		@Override // Carga de una nueva URL en la web
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			// Loading the URL here and returning true keeps every followed link inside this
			// WebView instead of handing it to another app.
			view.loadUrl(url);

			return true;
		}
		
	}
}
