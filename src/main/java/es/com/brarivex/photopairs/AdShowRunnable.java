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
				timer.g.interstitialAd.a(new AdCloseListener(this));
				if (timer.g.interstitialAd.a()) {
					try{
						timer.g.interstitialAd.b();
					} catch (Exception e){}
					// Set as soon as a() returns true, even if b() throws; the final screen then
					// comes only from AdCloseListener.
					adShown = true;
				}
			} catch (Exception e) {}
		}
		// Reached with no ad, with a() returning false, or after an exception before adShown was
		// set.
		if (!adShown){
			timer.g.showFinalScreen();
		}
	}    
	
}
