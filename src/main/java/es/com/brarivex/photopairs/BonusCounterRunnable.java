/*
 * Counts a time bonus up on screen in steps of 10, reposting itself on counterHandler every 70 ms
 * until the count passes multiplier × 10. It then adds the points to the score and posts the
 * points-text refresh (500 ms) and the layout animation (850 ms). The static GameFlags can end the
 * count early, and a tick sound plays every few steps when speakerIcon is "megaphone".
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

class BonusCounterRunnable implements Runnable {    
    final Score s;     
    
    final TextView counterText;     
    
    final Context context;     
    
    final int multiplier;     
    
    final Handler counterHandler;     
    
    final TextView pointsText;     
    
    final Runnable addPointsPostDelayed;     
    
    final Handler rlHandler;     
    
    final Runnable rlAnimationPostDelayed;     
    
    final String speakerIcon;     
    
    final SoundPlayer soundPlayer;     
    
    final int bonusTickSoundId;     
    
    /**
     * Bonus shown so far, raised by 10 on each run.
     */
    int counter;     
    
    /**
     * Paces the tick sound: starting from 1, it first plays on the fourth counting run, then on
     * every third.
     */
    int tickCounter;     
    
    BonusCounterRunnable(Score s, TextView counterText, Context context, int multiplier, Handler counterHandler, TextView pointsText, Runnable addPointsPostDelayed, Handler rlHandler, Runnable rlAnimationPostDelayed, String speakerIcon, SoundPlayer soundPlayer, int bonusTickSoundId) {         
        this.s = s;         
        this.counterText = counterText;         
        this.context = context;         
        this.multiplier = multiplier;         
        this.counterHandler = counterHandler;         
        this.pointsText = pointsText;         
        this.addPointsPostDelayed = addPointsPostDelayed;         
        this.rlHandler = rlHandler;         
        this.rlAnimationPostDelayed = rlAnimationPostDelayed;         
        this.speakerIcon = speakerIcon;         
        this.soundPlayer = soundPlayer;         
        this.bonusTickSoundId = bonusTickSoundId;         
        this.counter = 0;         
        this.tickCounter = 1;      
    }
      
    @Override
	public void run() {
		counter = counter + 10;
		counterText.setText(context.getResources().getString(R.string.txt_bono) + ": " + multiplier + " X  " + 10 + " = " + counter);
		// Reposted before the checks below, so each stop case must remove this callback to end the
		// loop.
		counterHandler.postDelayed(this, 70);
		if (GameFlags.stopped) {
			counterHandler.removeCallbacks(this);
		}
		if (GameFlags.exitConfirmed) {
			counterHandler.removeCallbacks(this);
		}
		// Credits the full multiplier × 10 at once and ends the count on this run.
		if (GameFlags.bonusActive==true) {
			counterHandler.removeCallbacks(this);
			counterText.setText("BONO TIEMPO: " + multiplier + " X  " + 10 + " = " + multiplier * 10);
			s.addPoints(multiplier * 10);
			pointsText.postDelayed(addPointsPostDelayed, 500);
			rlHandler.postDelayed(rlAnimationPostDelayed, 850);
		}
		// With multiplier 3 the runs show 10, 20, 30, then 40 > 30, so the count steps back to 30
		// and exactly 30 points are added.
		if (counter > multiplier * 10) {
			counterHandler.removeCallbacks(this);
			if (multiplier < 4) {
				if (speakerIcon.equals("megaphone")){
					soundPlayer.playSound(bonusTickSoundId, 0);	
				}
			}
			counter = counter - 10;
			counterText.setText(context.getResources().getString(R.string.txt_bono) + ": " + multiplier + " X  " + 10 + " = " + counter);
			s.addPoints(counter);
			pointsText.postDelayed(addPointsPostDelayed, 500);
			rlHandler.postDelayed(rlAnimationPostDelayed, 850);
		} else {
			if (tickCounter == 4) {
				if (speakerIcon.equals("megaphone")){
					soundPlayer.playSound(bonusTickSoundId, 0);	
				}
				tickCounter=1;
			}
			tickCounter++;
		}
	}    
	
}
