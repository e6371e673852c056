/*
 * Asks the player to confirm leaving. "Yes" sets the shared GameFlags.exitConfirmed flag before
 * closing; "no" only closes.
 */
package es.com.brarivex.photopairs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class SalirConfirmacion extends Activity implements View.OnClickListener {
	Button bt_si;
	Button bt_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salir_confirmacion);
		
		bt_si=(Button)findViewById(R.id.bt_si);
		bt_no=(Button)findViewById(R.id.bt_no);
		
		this.bt_si.setOnClickListener(this);
		this.bt_no.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		
			switch(id){
		   
			case R.id.bt_si: 
				// VentanaFinal reads this flag in onResume and closes itself when it is set; the
				// flag is never cleared here.
				GameFlags.exitConfirmed = true;
				finish();
				break;
				  
			case R.id.bt_no:
				finish();
				break;
		   }
	}

}
