/*
 * Shared static switches; BonusCounterRunnable checks all three to end its count early.
 */
package es.com.brarivex.photopairs;

public class GameFlags {
	static boolean exitConfirmed=false;
	static boolean stopped=false;
	static boolean bonusActive=false;

}
