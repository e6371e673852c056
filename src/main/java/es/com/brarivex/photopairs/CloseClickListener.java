/*
 * Any click, from whatever view it is attached to, finishes the Records activity it was built
 * with.
 */
package es.com.brarivex.photopairs;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    
    final Records records;
    
    
    CloseClickListener(Records records){
        
        this.records = records;
        
    }

	@Override
	public void onClick(View v) {
		records.finish();		
	}



}
