/*
 * Plain state for one fade.
 */
package unnamed;

/**
 * One fade of an interface component: the component, how far the fade has got (0 up to
 * duration) and whether a task is stepping it now. duration is stored times the inverse of
 * 1153128559.
 */
public class FadeState {
	ActorDef widget;

	boolean running;

	float progress;

	int duration;

	FadeState(ActorDef widget, int duration) {
		this.widget = widget;
		// Stored times -1968634225; a read times 1153128559 recovers the plain duration.
		this.duration = duration * -1968634225;
	}
}
