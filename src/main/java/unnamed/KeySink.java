/*
 * Each event kind has several methods of the same shape, some with an extra int or short argument.
 * An implementation chooses, method by method, whether to act and what to return. KeyboardState
 * implements all of them.
 */
package unnamed;

/**
 * Receives the keyboard: key presses and releases by code (0..111), typed characters and focus
 * changes. The key listener calls it; KeyboardState records what it gets. Each call returns whether the
 * event was taken.
 */
public interface KeySink {
	boolean charInput(char c);

	boolean keyPressed(int code, int guard);

	boolean typeChar(char c);

	boolean focusChanged(boolean focused, int guard);

	boolean pressKey(int code);

	boolean dropKey(int code);

	boolean putChar(char c);

	boolean focusLost(boolean focused);

	boolean focusGained(boolean focused);

	boolean keyTyped(char c, short guard);

	boolean keyReleased(int code, int guard);

	boolean appendChar(char c);

	boolean inputChar(char c);

	boolean releaseKey(int code);
}
