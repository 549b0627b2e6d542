/*
 * Turns AWT mouse and focus events into static mouse state for the game loop. Press, move and drag
 * events update the live position and the held button at once, and a press is also parked in the
 * pending fields. poll, run once per frame, copies the pending press into the click fields and
 * then clears it. The handlers and poll lock the one instance, so a press cannot arrive halfway
 * through that copy.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The mouse listener of the canvas and the mouse state it keeps. The state is static and stored
 * times the inverse of the factor its readers use: mouseButton ×520063087, mouseX ×-1655706797,
 * mouseY ×239763703, clickButton ×650181903, clickX ×1541106701, clickY ×-696668623.
 * mouseButton is the button held now (0 none, 1 left, 2 right, 4 middle); clickButton, clickX and clickY
 * are the press of the current frame (button 0: none). The listener keeps a press until the
 * program's loop calls poll at the start of its next frame.
 */
public class ClientVars implements MouseListener, MouseMotionListener, FocusListener {
	static int mouseButton;
	/**
	 * -1 means the pointer is outside the canvas, and mouseExited sets it back to that.
	 */
	static int mouseX = -1 * -1856925477;
	static int mouseY = -1 * -1125629753;
	static int clickButton;
	static int clickX;
	static int clickY;

	/** The press not yet handed to a frame. */
	static int pendingButton;
	static int pendingX;
	static int pendingY;

	/** The one listener; the program's start adds it to the canvas. */
	static final ClientVars instance = new ClientVars();

	/** 1 for the left button, 2 for the right one, 4 for the middle one. */
	static int buttonOf(MouseEvent event) {
		// On AWT, isMetaDown is also true for a right-button press; a left click with meta held
		// counts as right, so BUTTON1 with meta gives 2.
		if (event.getButton() == MouseEvent.BUTTON2) {
			return 4;
		}
		return event.isMetaDown() || event.getButton() == MouseEvent.BUTTON3 ? 2 : 1;
	}

	@Override
	public synchronized void mousePressed(MouseEvent event) {
		int button = buttonOf(event);
		// Only the latest press before poll survives, so two presses within one frame leave just
		// the second.
		pendingButton = button;
		pendingX = event.getX();
		pendingY = event.getY();
		mouseButton = button * -550840689;
		mouseX = event.getX() * -1856925477;
		mouseY = event.getY() * -1125629753;
		if (event.isPopupTrigger()) {
			event.consume();
		}
	}

	@Override
	public synchronized void mouseReleased(MouseEvent event) {
		// Only the held button is cleared; the pending press stays for poll, so a press released
		// before the frame still counts.
		mouseButton = 0;
		if (event.isPopupTrigger()) {
			event.consume();
		}
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		if (event.isPopupTrigger()) {
			event.consume();
		}
	}

	@Override
	public synchronized void mouseEntered(MouseEvent event) {
		mouseMoved(event);
	}

	@Override
	public synchronized void mouseExited(MouseEvent event) {
		mouseX = -1 * -1856925477;
		mouseY = -1 * -1125629753;
	}

	@Override
	public synchronized void mouseDragged(MouseEvent event) {
		mouseMoved(event);
	}

	@Override
	public synchronized void mouseMoved(MouseEvent event) {
		mouseX = event.getX() * -1856925477;
		mouseY = event.getY() * -1125629753;
	}

	@Override
	public void focusGained(FocusEvent event) {
	}

	@Override
	public void focusLost(FocusEvent event) {
		onFocusEvent(event);
	}

	/** Losing the focus lets go of any held button. */
	public synchronized void onFocusEvent(FocusEvent event) {
		// A button held when focus is lost would never get its release event, so it is cleared
		// here.
		mouseButton = 0;
	}

	/** Frame start: the press made since the last frame becomes this frame's press. */
	static void poll() {
		synchronized (instance) {
			// pendingX and pendingY are left as they are; with pendingButton at 0, the next frame
			// sees no click whatever they hold.
			clickButton = pendingButton * 1176392175;
			clickX = pendingX * -464207163;
			clickY = pendingY * -126817583;
			pendingButton = 0;
		}
	}
}
