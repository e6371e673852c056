package es.com.brarivex.photopairs;

class AdShowRunnable implements Runnable {    
    final GameTimer timer;    
    
    AdShowRunnable(GameTimer t) {         
        timer = t;      
    }
      
    @Override
	public void run() {
		boolean adShown = false;
		if (timer.g.interstitialAd != null) {
			try {
				timer.g.interstitialAd.setAdListener(new AdCloseListener(this));
				if (timer.g.interstitialAd.isLoaded()) {
					try{
						timer.g.interstitialAd.show();
					} catch (Exception e){}
					// Set as soon as isLoaded() returns true, even if show() throws; the final screen then
					// comes only from AdCloseListener.
					adShown = true;
				}
			} catch (Exception e) {}
		}
		// Reached with no ad, with isLoaded() returning false, or after an exception before adShown was
		// set.
		if (!adShown){
			timer.g.showFinalScreen();
		}
	}    
	
}
