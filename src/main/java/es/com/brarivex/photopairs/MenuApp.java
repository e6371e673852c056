/*
 * Shows a small menu that fades in and offers share, records and exit buttons. Each handled button
 * plays the same animation, stores a target intent in the intent field and posts a
 * ShareAndExitRunnable to run 600 ms later. Records needs a network connection and otherwise shows
 * a styled toast. Any other click, and the options-menu callback, closes the menu.
 */
package es.com.brarivex.photopairs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MenuApp extends Activity implements View.OnClickListener {
	/**
	 * Replaced on every handled click with the target of that button, so it holds only the most
	 * recent choice.
	 */
	Intent intent = null;
	ImageButton ib_compartir;
	ImageButton ib_records;
	ImageButton ib_salir;
	/**
	 * Starts as "otros" and becomes "compartir" only after the share button is pressed.
	 */
	String accion="otros";
	
	/**
	 * Reports a connection if either of the first two entries returned by getAllNetworkInfo is
	 * CONNECTED; later entries are never checked, and an empty array gives false.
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

	@Override
	public void onClick(View v) {
		Animation myanim;
		Handler han=new Handler();
		Runnable hilo;
		int id=v.getId();
		
		switch(id){
		case R.id.bt_compartir:
			this.accion = "compartir";
			myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
			hilo = new ShareAndExitRunnable(this);
			// The runnable is posted before intent and accion are assigned, but it runs on this
			// thread's looper only after onClick returns, so it always sees the values set below;
			// the 600 ms delay lets the animation play first.
			han.postDelayed(hilo, 600);
			ib_compartir.startAnimation(myanim);
			
			intent = new Intent(Intent.ACTION_SEND);
			
			intent.putExtra(Intent.EXTRA_TEXT, this.getApplicationContext().getString(R.string.url_market));
			intent.setType("text/plain");
			
			// Returning here skips the finish() at the end, so the menu stays open until the
			// delayed runnable runs.
			return;
			
		case R.id.bt_records:
			 if(isNetworkConnected(this.getApplicationContext())){

				 myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
				 hilo = new ShareAndExitRunnable(this);
				 intent = new Intent(this, Records.class);
				 intent.putExtra("verRecords", true);
				 han.postDelayed(hilo, 600);			 
				 ib_records.startAnimation(myanim);
				 return;
			}
			 else{
					// Sin conexión: se muestra un aviso y se cierra el menú.

					Toast msg = Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_conexion2), Toast.LENGTH_LONG);
	   				msg.setGravity(Gravity.TOP, 0, 0);
	   				LinearLayout msgLayout = (LinearLayout)msg.getView();

	   				// setBackground exists only from API 16 (Jelly Bean); older devices fall back
	   				// to the deprecated setBackgroundDrawable.
	   				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	   					msgLayout.setBackground(getResources().getDrawable(R.drawable.shape_toast));
	   				}
	   				else {
	   					msgLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_toast));
	   				}

	   				// Centres the message text only when the toast view has a child, avoiding an
	   				// index error on an empty layout.
	   				if (msgLayout.getChildCount() > 0){
	   					TextView textView = (TextView)msgLayout.getChildAt(0);
	   					textView.setGravity(Gravity.CENTER);
	   				}

	   				// This call replaces the TOP gravity set above, so the toast actually appears
	   				// centred.
	   				msg.setGravity(Gravity.CENTER, 0, 0);
	   				msg.show();
				}
			
			// Breaking out lets the closing finish() run, so an offline records click shows the
			// toast and also closes the menu.
			break;
			
		case R.id.bt_salir:
			myanim=AnimationUtils.loadAnimation(this, R.anim.redes_sociales);
			hilo = new ShareAndExitRunnable(this);
			intent = new Intent(this, SalirConfirmacion.class);

			han.postDelayed(hilo, 600);
			this.ib_salir.startAnimation(myanim);
			
			return;
		}
		// Cualquier otro botón cierra el menú.
		finish();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
	
		ib_compartir = (ImageButton)findViewById(R.id.bt_compartir);
		ib_records = (ImageButton)findViewById(R.id.bt_records);
		ib_salir = (ImageButton)findViewById(R.id.bt_salir);
		
		ib_compartir.setOnClickListener(this);
		ib_records.setOnClickListener(this);
		ib_salir.setOnClickListener(this);

		// Oyente de toques sobre la vista raíz.
		View rootView = findViewById(android.R.id.content);  
        // Touches anywhere on the content root go to MenuTouchListener, which receives this
        // activity.
        rootView.setOnTouchListener(new MenuTouchListener(this));
        
		RelativeLayout rel = (RelativeLayout)findViewById(R.id.rel_menu);
		 
		Animation myanim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		rel.startAnimation(myanim);
		
		// Oyente para el botón del menú.
		ImageButton ib = (ImageButton)findViewById(R.id.ib_menu);
		ib.setOnClickListener(this);
		
		// Esta imagen se pone oculta.
		ImageButton ibSpeaker = (ImageButton)findViewById(R.id.altavoz);
		// Hidden but still registered; a click on it would close the menu through the default
		// path.
		ibSpeaker.setVisibility(View.INVISIBLE);
		ibSpeaker.setOnClickListener(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Closes the menu and returns false, so no options menu is shown.
		finish();
		return false;
	}

	@Override
	public void onResume(){
		super.onResume();
	}
}
