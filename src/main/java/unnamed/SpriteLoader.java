/*
 * Two shared static fade lists; ArrayList is unsynchronised, so every access must come from one
 * thread or be locked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The fades that FadeInTask steps, by id: the task-state list and the other one. */
public class SpriteLoader {
	static final List<FadeState> activeFades = new ArrayList<>();

	static final List<FadeState> inactiveFades = new ArrayList<>();

	SpriteLoader() {
	}
}
