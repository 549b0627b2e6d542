/*
 * Input frames come from the four-argument constructor, which scales each int by its own factor as
 * it stores it. The private constructor makes only DEFAULT, whose ints stay 0 and whose widget
 * stays null. The two static helpers return fixed values whatever their arguments are.
 */
package unnamed;

/**
 * Two things under one name. An instance is an input frame: a mouse press (type 0) or drag (type 1)
 * at a point relative to a component, queued in TaskManager's frame list. The statics are the
 * language the client runs in (DEFAULT, the only one) and two script helpers. Ints are stored times
 * odd constants; each field's comment gives the factor its readers use.
 */
public class LanguageConstants extends SceneEntity {

	/** The language names are normalised for. */
	public static final LanguageConstants DEFAULT = new LanguageConstants();
	/**
	 * The same instance as DEFAULT under a second name, so comparing the two with == gives true.
	 */
	public static final LanguageConstants defaultLanguage = DEFAULT;

	/** The component the frame is for. */
	public ActorDef widget;

	/** 0 press, 1 drag; read ×250112973. */
	public int eventType;

	/** The point relative to the component; read ×1034708409 and ×-979830545. */
	public int mouseX;
	public int mouseY;

	/**
	 * Private, so DEFAULT is the only instance made without a frame's data.
	 */
	private LanguageConstants() {
	}

	public LanguageConstants(int eventType, int x, int y, ActorDef widget) {
		// Each int gets its own factor; a value passed in already scaled would be scaled twice.
		this.eventType = eventType * -1232439035;
		this.mouseX = x * 1282543753;
		this.mouseY = y * -890685937;
		this.widget = widget;
	}

	/**
	 * The third place a client script's bytes are looked for, after the two archives. There is no
	 * such place in this client, so it gives null.
	 */
	public static byte[] lookup(int id, byte guard) {
		return null;
	}

	/**
	 * Script opcodes 6900 to 6999. None of them is known to this client: 2 hands the opcode on as
	 * not handled.
	 */
	public static int executeRange6900(int opcode, ClientScript script, boolean flag, int guard) {
		return 2;
	}
}
