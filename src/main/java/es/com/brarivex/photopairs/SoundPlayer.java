/*
 * Wraps a 16-stream SoundPool on the music stream; pass the ID returned by loadSound to playSound.
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayer {

	private SoundPool soundPool;
	private float volume = 1.0f;
	private float leftVolume=.1f;
	private float rightVolume=.1f;
	private Context context;
	
	
	public SoundPlayer(Context context){		
		soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);			
		this.context=context;
	}
	
	
	public int loadSound(int soundResource){
		return soundPool.load(context, soundResource, 1);		
	}
	
	public int playSound(int soundResource,int looping){
		// volume fills the rate argument, where 1.0 is normal speed; loudness comes from the 0.1
		// left and right values.
		return soundPool.play(soundResource, leftVolume, rightVolume,1,looping,volume);
	}
}
