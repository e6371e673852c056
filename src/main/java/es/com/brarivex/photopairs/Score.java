/*
 * Holds a point total and runs the end-of-round time-bonus display. animateBonus loads a sound and
 * three animations and builds the runnables that count the bonus, refresh the points text and
 * slide the layout. It then starts the count 70 ms later. Points change only through the
 * constructor, setPoints and addPoints.
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Score {
	private int points;
	private String label;

	public Score(int points, String label) {
		this.points = points;
		this.label = label;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;

	}

	public void animateBonus(TextView counterText, int multiplier, RelativeLayout rl, TextView pointsText, String speakerIcon, Context context) {		
				
		// A new SoundPlayer is made on each call, so the coin sound is loaded again every time
		// animateBonus runs.
		SoundPlayer soundPlayer = new SoundPlayer(context);
		int bonusTickSoundId = soundPlayer.loadSound(R.raw.coin);

		// load the animations
	    Animation myAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_tiempo_restante);
	    Animation fade_away = AnimationUtils.loadAnimation(context, R.anim.anim_sumafinal);
	    Animation slideInRight = AnimationUtils.loadAnimation(context, R.anim.anim_flecha);
	    counterText.startAnimation(myAnimation);
		final Handler rlHandler = new Handler();
		final Handler counterHandler = new Handler();
		final Runnable addPointsPostDelayed = new PointsTextRunnable(this, pointsText, context, fade_away);
		counterText.setTextSize(17);
		final Runnable rlAnimationPostDelayed = new  LayoutAnimationRunnable(this, rl, slideInRight);
		final Runnable counterPostDelayed = new BonusCounterRunnable(this, counterText, context, multiplier, counterHandler, pointsText, addPointsPostDelayed, rlHandler, rlAnimationPostDelayed, speakerIcon, soundPlayer, bonusTickSoundId);
		// Only the first step is posted here; BonusCounterRunnable then reposts itself every 70 ms
		// until the total passes multiplier × 10.
		counterHandler.postDelayed(counterPostDelayed, 70);		
	}

	public void addPoints(int points) {
		this.points = this.points + points;

	}	
}
