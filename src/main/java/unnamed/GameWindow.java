/*
 * Two static fields carry the values between calls; instances hold nothing.
 */
package unnamed;

/**
 * Times kept between calls of ClientTask.collectGcPercent: lastTime (stored times
 * 480692785040575911) and lastGcTime (stored times 560329468120651783), -1 when unset.
 */
public class GameWindow {
	static long lastTime = -480692785040575911L;
	static long lastGcTime = -560329468120651783L;

	GameWindow() {
	}
}
