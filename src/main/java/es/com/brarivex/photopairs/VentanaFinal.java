/*
 * Shows the end-of-game screen with the score and level from the launching intent. The player can
 * save a name and send the score to Records, view the records, start a new game or ask to exit,
 * and share through several apps after a short button animation. onResume reads puntosGuardados
 * and GameFlags.exitConfirmed, so returning from Records or SalirConfirmacion either blocks
 * resubmission or closes this screen; the flag survives recreation through the saved instance
 * state.
 */
package es.com.brarivex.photopairs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class VentanaFinal extends Activity implements View.OnClickListener {
	int puntos;
	int nivel;
	EditText et_nombre;
	ImageButton ib_compartir;
	ImageButton ib_whatsapp;
	ImageButton ib_facebook;
	ImageButton ib_twitter;
	ImageButton ib_gplus;
	String accion="otros";
	/**
	 * Set when a score is sent to Records and kept in the saved state, so it persists across
	 * recreation.
	 */
	boolean puntosGuardados=false;
	/**
	 * Holds the share or link intent built by the most recent social button press; the local
	 * Intent in nuevaPartida is separate.
	 */
	Intent intent = null;
	
	/**
	 * Returns RESULT_OK with nuevaPartida=true so the calling activity can start a new game, then
	 * closes this screen.
	 */
	public void nuevaPartida(){
		Intent intent = new Intent();
		intent.putExtra("nuevaPartida", true);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Checks only the first two entries from getAllNetworkInfo; an empty array gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
        NetworkInfo[] networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
 
        boolean isConnected = false;
        for (int i = 0; i < 2 && i < networkInfo.length; i++) {
            if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED){
            	isConnected = true;
            }
        }     
        return isConnected;
    }
	
	/**
	 * commit() writes synchronously, so onResume reads the new name right away from the same
	 * "config" file.
	 */
	public void guardarNombre(String nombre) {
		 SharedPreferences preferencias = getSharedPreferences("config", Context.MODE_PRIVATE );
		 SharedPreferences.Editor editor = preferencias.edit(); 
		 editor.putString("nombre", nombre); 
		 editor.commit();
	}

	@Override
	public void onBackPressed() {
		                // El botón atrás queda desactivado en esta pantalla ventanafinal.
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		Animation myanim;
		Handler han;
		Runnable hilo;
		Toast msg;
		LinearLayout msgLayout;
		Intent destino;
		
		
		switch(id){
		case R.id.bt_nueva_partida:
		   	 this.nuevaPartida();
		   	 break;
		   	 
		case R.id.bt_salir:
			 // Exit confirmation runs on top of this screen; its answer arrives through
			 // GameFlags.exitConfirmed, checked when onResume runs again.
			 destino = new Intent(this, SalirConfirmacion.class);
			 startActivity(destino);
		   	 break;
		   	 
		case R.id.bt_ver_records:// Sin conexión se muestra un aviso.
			     if(isNetworkConnected(this.getApplicationContext())){
			     destino = new Intent(this, Records.class);
		         destino.putExtra("verRecords", true);
		         startActivity(destino);
			     }else{

							msg = Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_conexion2), Toast.LENGTH_LONG);
			   				msg.setGravity(Gravity.TOP, 0, 0);
			   				msgLayout = (LinearLayout)msg.getView();
			   				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			   					msgLayout.setBackground(getResources().getDrawable(R.drawable.shape_toast));
			   				}
			   				else {
			   					msgLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_toast));
			   				}
			   				if (msgLayout.getChildCount() > 0)
			   				{
			   					TextView textView = (TextView)msgLayout.getChildAt(0);
			   					textView.setGravity(Gravity.CENTER);
			   				}
				 
			   				// The later setGravity wins, so the toast appears at the top shifted
			   				// 40 pixels down.
			   				msg.setGravity(Gravity.TOP, 0, 40);
			   				msg.show();
			    	 
            
                     // Returning here has the same effect as the break below, since nothing
                     // follows the switch.
                     return;
			    }
		   	 break;
		
		   	 case R.id.bt_grabar:// Si el nombre tiene menos de 2 caracteres, me quedo en esta y muestro un aviso
		    	 // Names shorter than two characters are rejected, e.g. "A" is refused and "Al"
		    	 // accepted; spaces count as characters.
		    	 if(et_nombre.getText().toString().length()<2){
		    		
		    		
		    		 msg = Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_caracteres), Toast.LENGTH_LONG);
		    		 msg.setGravity(Gravity.TOP, 0, 0);
		    		 msgLayout = (LinearLayout)msg.getView();
		 			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {			
		 				msgLayout.setBackground(getResources().getDrawable(R.drawable.shape_toast));
		 			}
		 			else {					
		 				msgLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_toast));
		 			}
		    		 if (msgLayout.getChildCount() > 0)
		    		 {
		    			 TextView textView = (TextView)msgLayout.getChildAt(0);
		    			 textView.setGravity(Gravity.CENTER);
		    		 }
			 
		    		 msg.setGravity(Gravity.TOP, 0, 40);
		    		 msg.show();

		        return;
		    	 }
		  
		         
		         
		         // The name is stored before the connectivity check, so it is remembered even when
		         // the score cannot be sent.
		         this.guardarNombre(et_nombre.getText().toString());// Guarda el nombre
		         
		         if(isNetworkConnected(this.getApplicationContext())){

		      		   destino = new Intent(this, Records.class);
		      		   destino.putExtra("nombre", et_nombre.getText().toString());
		      		   destino.putExtra("puntos", puntos);
		      		   destino.putExtra("nivel", nivel);
		      		   // Set before starting Records, so when the player returns, onResume
		      		   // disables the save button and name field.
		      		   puntosGuardados=true;
		      		   startActivity(destino);      		   
		         }
		         else{
		        	 // Sin conexión se muestra un aviso.

						msg = Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_conexion), Toast.LENGTH_LONG);
		   				msg.setGravity(Gravity.TOP, 0, 0);
		   				msgLayout = (LinearLayout)msg.getView();
		   				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			  					msgLayout.setBackground(getResources().getDrawable(R.drawable.shape_toast));
			  			}
			  			else {
			  				msgLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_toast));
			  			}

		   				if (msgLayout.getChildCount() > 0)
		   				{
		   					TextView textView = (TextView)msgLayout.getChildAt(0);
		   					textView.setGravity(Gravity.CENTER);
		   				}
			 
		   				msg.setGravity(Gravity.TOP, 0, 40);
		   				msg.show();
		        	 
		         }
		        
		        break; 
		     
		    case R.id.ib_share:
		    	this.accion = "compartir";
		    	myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
				hilo = new ShareFinalRunnable(this);
				han=new Handler();
				// The ShareFinalRunnable runs 600 ms later on this thread, after onClick has
				// returned and the intent and accion fields below are set.
				han.postDelayed(hilo, 600);			 
				this.ib_compartir.startAnimation(myanim);
			    
			    intent = new Intent(Intent.ACTION_SEND);
			    
			    intent.putExtra(Intent.EXTRA_TEXT,this.getApplicationContext().getString(R.string.url_market));
			    
			    intent.setType("text/plain");
		    	
		    break;
		    	
		    case R.id.ib_whatsapp:
		    	this.accion = "whatsapp";
		    	myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
				hilo = new ShareFinalRunnable(this);
				han=new Handler();
				han.postDelayed(hilo, 600);			 
				this.ib_whatsapp.startAnimation(myanim);
		    	
				
		    	intent = new Intent(Intent.ACTION_SEND);
			    intent.setType("text/plain");
			    // setPackage restricts the send intent to that one app instead of offering a
			    // chooser.
			    intent.setPackage("com.whatsapp");
			    
		    	break;
			    
		    case R.id.ib_facebook:
		    	myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
				hilo = new ShareFinalRunnable(this);
				han=new Handler();
				han.postDelayed(hilo, 600);			 
				this.ib_facebook.startAnimation(myanim);
		    	
		    	// The social buttons other than share and WhatsApp build ACTION_VIEW intents for a
		    	// fixed page and leave accion unchanged.
		    	intent = new Intent(Intent.ACTION_VIEW);
		    	intent.setData(Uri.parse("https://www.facebook.com/examplegame"));		    	
		    	
		    	break;
		    	
		    case R.id.ib_twitter:
		    	myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
				hilo = new ShareFinalRunnable(this);
				han=new Handler();
				han.postDelayed(hilo, 600);			 
				this.ib_twitter.startAnimation(myanim);
		    	
		    	intent = new Intent(Intent.ACTION_VIEW);
		    	intent.setData(Uri.parse("https://twitter.com/examplegame"));
		    	
		    	break;
		    	
		    case R.id.ib_gplus:
		    	myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
				hilo = new ShareFinalRunnable(this);
				han=new Handler();
				han.postDelayed(hilo, 600);			 
				this.ib_gplus.startAnimation(myanim);
		    	
		    	intent = new Intent(Intent.ACTION_VIEW);
		    	intent.setData(Uri.parse("https://plus.google.com/000000000000000000000/about"));
		    	
		    	break; 
		}
		
		
	     
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ventana_final);
		
		Intent i = getIntent();
       
		// Recoger datos de la partida a través del intent.
	    puntos=i.getIntExtra("puntos", 0);
	    // A missing level defaults to 1, while a missing score defaults to 0.
	    nivel=i.getIntExtra("nivel", 1);
	    
	    final Typeface efectoFuente = TypefaceCache.getTypeface(getApplicationContext(), "jungle_fever.ttf");
	    Typeface efectoBoton = TypefaceCache.getTypeface(getApplicationContext(), "marck_script.ttf");
	    
	    TextView tv_pts=(TextView)findViewById(R.id.tv_puntos);
		TextView tv_lvl=(TextView)findViewById(R.id.tv_nivel);
		TextView tv = (TextView)findViewById(R.id.tv_fin_partida);
	    tv.setTypeface(efectoFuente);
	    tv_pts.setTypeface(efectoFuente);
	    tv_lvl.setTypeface(efectoFuente);
		   
	    tv_pts.setText(getResources().getString(R.string.txt_puntos)+" "+puntos);
	    tv_lvl.setText(getResources().getString(R.string.txt_nivel)+" "+nivel);
	   
	    // Botón jugar de nuevo
	    
	    Button bt = (Button)findViewById(R.id.bt_nueva_partida);
	    bt.setTypeface(efectoBoton);
	    bt.setOnClickListener(this);
	    
	    TextView tv2 = (TextView)findViewById(R.id.tv_introduce);
	    tv2.setTypeface(efectoBoton);
	   
	    // Y botón salir
	    
	    Button bt2 = (Button)findViewById(R.id.bt_salir);
	    bt2.setTypeface(efectoBoton);
	    bt2.setOnClickListener(this);
	    
	    Button bt3 = (Button)findViewById(R.id.bt_grabar);
	    bt3.setTypeface(efectoBoton);
	    bt3.setOnClickListener(this);
	    bt3.setTypeface(efectoBoton);
	    
	    Button bt4 = (Button)findViewById(R.id.bt_ver_records);
	    bt4.setTypeface(efectoBoton);
	    bt4.setOnClickListener(this);
	    
	    // Campo de introducir nombre
	    
	    et_nombre=(EditText)findViewById(R.id.et_nombre);
	    et_nombre.setTypeface(efectoBoton);
	    
	    this.ib_compartir=(ImageButton)findViewById(R.id.ib_share);
		this.ib_compartir.setOnClickListener(this);
		
		ib_whatsapp=(ImageButton)findViewById(R.id.ib_whatsapp);
		this.ib_whatsapp.setOnClickListener(this);
		
		ib_facebook=(ImageButton)findViewById(R.id.ib_facebook);
		this.ib_facebook.setOnClickListener(this);
		
		ib_twitter=(ImageButton)findViewById(R.id.ib_twitter);
		this.ib_twitter.setOnClickListener(this);
		
		ib_gplus=(ImageButton)findViewById(R.id.ib_gplus);
		this.ib_gplus.setOnClickListener(this);
	    
	    // Si la puntuación es 0, se deshabilita el botón de grabar.
	    if(puntos==0){
	    	bt3.setEnabled(false);
	    	et_nombre.setEnabled(false);
	    }
	    
	    
	    // Restaura el estado de la actividad.
		if(savedInstanceState != null) {
			// Restores the saved flag; onResume runs after onCreate and disables the save controls
			// again if it is true.
			puntosGuardados=savedInstanceState.getBoolean("b_scoreSaved");
		}
	}


	@Override
	public void onResume(){
		super.onResume();

			// Si se confirmó la salida, se cierra esta ventana.
			if(GameFlags.exitConfirmed){
				finish();
			}
		
		// Para evitar que un jugador tramposo siga grabando un puntuación que ya está grabada.
		if(puntosGuardados==true){
		    Button bt_guardar=(Button)findViewById(R.id.bt_grabar);
			bt_guardar.setEnabled(false);
			
			// Looked up again and stored back into the field, which onCreate has already set.
			et_nombre=(EditText)findViewById(R.id.et_nombre);
			et_nombre.setEnabled(false);

		}
		
		
		 // Se recupera el último nombre guardado
		SharedPreferences preferencias = getSharedPreferences("config", Context.MODE_PRIVATE );
		// An empty default leaves the field unchanged when no name has been saved yet.
		String nombre = preferencias.getString("nombre", "");
		
		if(nombre.equals("") == false){
			this.et_nombre.setText(nombre);
            // Moves the cursor to the end of the restored name so the player can keep typing after
            // it.
            this.et_nombre.setSelection(this.et_nombre.getText().length());

		}

	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	  // Guardamos el estado de la actividad.
	  super.onSaveInstanceState(savedInstanceState);
	  // Saves the flag so a recreated screen keeps resubmission blocked.
	  savedInstanceState.putBoolean("b_scoreSaved", puntosGuardados);
	}
}
