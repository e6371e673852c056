package es.com.brarivex.photopairs;

class AdCloseListener extends com.google.android.gms.ads.AdListener {    
    final AdShowRunnable adShow;     
	
	AdCloseListener(AdShowRunnable adShow) {         
        this.adShow = adShow;    
    }

	/**
	 * Shows the final screen after the superclass handling of onAdClosed().
	 */
	@Override
	public void onAdClosed() {
		super.onAdClosed();
		adShow.timer.g.showFinalScreen();
	}

}
