package es.com.brarivex.photopairs;

/**
 * Process-wide static flags that BonusCounterRunnable checks on every count step.
 */
public class GameFlags {
	static boolean paused=false;
	static boolean stopped=false;
	static boolean bonusActive=false;

}
