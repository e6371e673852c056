/*
 * Runs the round countdown. Each tick shows the seconds left; below 6 it disables the menu button
 * and flashes the text. On finish it cancels pending card hiding, locks the cards, plays the
 * game-over sound and runs AdShowRunnable after 2.5 s.
 */
package es.com.brarivex.photopairs;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;

class GameTimer extends CountDownTimer {    
    final PhotoPairs g;    
    
    GameTimer(PhotoPairs g, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);         
        this.g = g;      
    }
      
    @Override
    public void onFinish() {
		if (g.hideCardsHandler != null) {
			g.hideCardsHandler.removeCallbacks(g.hideCards);
		}
		g.disableUnmatchedCards();
		g.resultColor = "red";
		g.infoText.setText(g.getResources().getString(R.string.tiempo_agotado));
		g.infoText.setTextColor(Color.WHITE);
		if (g.speakerIcon.equals("megaphone")){
			g.soundPlayer.playSound(g.gameOverSoundId, 0);	
			}
		g.delayRunnable = new AdShowRunnable(this);
		g.delayHandler = new Handler();
		g.delayHandler.postDelayed(g.delayRunnable, 2500);		    		
	}
    
	@Override
	public void onTick(long millisUntilFinished) {
		// The cast applies before the division, so the millis are truncated to int and then
		// divided: 5900 ms shows 5.
		g.savedSeconds = (int) millisUntilFinished / 1000;
		g.infoText.setText(g.getResources().getString(R.string.txt_tiempo) + ": " + g.savedSeconds);
		if (g.savedSeconds < 6) {
			g.menuButtonController.disableMenuButton();					
			g.infoText.setBackgroundColor(Color.RED);
			// resultColor alternates between "negro" and "red" on each tick, so the text flips
			// between white and black.
			if (g.resultColor.equals("negro")) {
				g.infoText.setTextColor(Color.WHITE);
				g.resultColor = "red";
			} else {
				g.infoText.setTextColor(Color.BLACK);
				g.resultColor = "negro";
				}
		} else {
				g.infoText.setTextColor(-15508316);				
			}
	}    
	
}
