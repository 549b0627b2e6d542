/*
 * Models one interface component. The decoder reads an opcode stream into layout, options, key
 * bindings and script listeners, and the remaining methods answer the engine's and the host's
 * queries. Most ints are kept multiplied by a fixed factor, so each write must use the constant
 * that matches its read, or readers get a different number. Listener opcodes 20 and up go through
 * LISTENERS and reflection into public fields of the same name, so renaming such a field or
 * reordering LISTENERS changes what an opcode fills. Type-11 and type-12 components carry extra
 * state, made lazily (ComponentState) or at the end of decode (ScriptHandle).
 */
package unnamed;

/**
 * An interface component (widget). Ints are stored times odd constants; each field's comment gives the
 * factor its readers use.
 */
public class ActorDef {

	/** Packed component id (group &lt;&lt; 16 | index); read ×1461045985. */
	public int id;

	/** Id of the parent component, -1 at the top; read ×694320263. */
	public int parentId = -1995802935; // -1

	/** Position in the parent's dynamic children array, -1 for a static component; read ×-2140649577. */
	public int childIndex = -2083432487; // -1

	/** Within a dynamic tree, the childIndex of the parent, -1 directly under the layer; read ×-1661012943. */
	public int parentChildIndex = -1267721425; // -1

	/** Component type, 0 = layer; read ×1404198381. */
	public int type;

	/** Range of root.children that belongs to this component; read ×545998793 and ×-324157087. */
	public int firstChildIndex;
	public int lastChildIndex;

	/** Dynamic children (created by scripts), indexed by their childIndex. */
	public ActorDef[] children;

	/** Flag word used when no range node of the context covers this component; read ×1627369. */
	public int packedFlags;

	/** Target used when the flags name no ancestor. */
	public ActorDef fallback;

	/** Label (tooltip or text). */
	public String label;

	/** Option texts, index = option number. */
	public String[] actions;

	/** Override text for the options; when set, options are offered without their flag bit. */
	public String actionOverride;

	public boolean flagged;

	/** Font id, -1 for none; read ×159419309. */
	public int entryId = 57339867; // -1

	/**
	 * A component with its own script listeners counts as usable whatever its flags.
	 */
	public static boolean isSpecial(ActorDef def, int guard) {
		if (def == null) {
			def.getOriginalX();
		}
		return def.hasScripts;
	}

	/**
	 * Set by decode whenever a listener opcode appears; isSpecial reads it.
	 */
	public boolean hasScripts;

	/**
	 * Returns the raw originX field, with no factor applied.
	 */
	public int getOriginalX() {
		return this.originX;
	}

	/**
	 * The value a script reads from this component with the given property code: 0 id, 1 type, 2 child
	 * index, 3 parent id, 4 label, 5 the option text whose number is arg (an Integer); null otherwise.
	 */
	public Object getProperty(int code, Object arg, int guard) {
		// Cases 0 to 3 undo each field's stored factor, so a script sees plain values, for example
		// -1 for a top-level parent.
		switch (code) {
		case 0:
			// A stored id whose plain value is group 5, index 2 comes back as 5 << 16 | 2 =
			// 327682.
			return this.id * 1461045985;
		case 1:
			return this.type * 1404198381;
		case 2:
			return this.childIndex * -2140649577;
		case 3:
			return this.parentId * 694320263;
		case 4:
			return this.label;
		case 5:
			// An arg that is not an Integer, a missing option array or an index outside it all
			// give null, the same as an unknown code.
			if (arg instanceof Integer && this.actions != null) {
				int index = (Integer) arg;
				if (index >= 0 && index < this.actions.length) {
					return this.actions[index];
				}
			}
			return null;
		default:
			return null;
		}
	}

	/**
	 * Reads one script listener: a count byte (0 = none), then per argument a type byte, 0 for an int,
	 * 1 for a string.
	 */
	public static Object[] readAttachment(ActorDef def, ByteStream stream, int guard) {
		// This reader and readExtraList both treat a zero count as no data and return null rather
		// than an empty array.
		int count = stream.readUByteRawAlt((byte) -1);
		if (count == 0) {
			return null;
		}
		// The array has exactly count slots, one per argument, in stream order.
		Object[] args = new Object[count];
		for (int i = 0; i < count; i++) {
			int kind = stream.readUByteRawAlt((byte) -1);
			// A type byte other than 0 or 1 reads no value and leaves that slot null.
			if (kind == 0) {
				args[i] = Integer.valueOf(stream.readInt((byte) -1));
			} else if (kind == 1) {
				args[i] = ByteStream.readStringStaticB(stream, -1);
			}
		}
		return args;
	}

	/** Reads a count byte (0 = none) and that many ints. */
	public int[] readExtraList(ByteStream stream, int guard) {
		int count = stream.readUByteRawAlt((byte) -1);
		if (count == 0) {
			return null;
		}
		int[] list = new int[count];
		for (int i = 0; i < count; i++) {
			list[i] = stream.readInt((byte) -1);
		}
		return list;
	}

	/** The packed bit-range definition with the given id (a stray static of this class). */
	public static BitPosition lookup(int id, int guard) {
		// Delegates straight to BitPosition.lookup with the same arguments.
		return BitPosition.lookup(id, guard);
	}

	// Fields written only by the decoder copy LoginResponse.readLocDefinition (it has no caller).
	public boolean hasPayload;
	public int formatVersion;
	public int modelWidth;
	public int ambient;
	public int contrast;
	public int fogStart;
	public int fogEnd;
	public int originX;
	public int originY;
	public int originZ;
	public int scaleX;
	public int modelId;
	public int flagsA;
	public boolean castShadow;
	public int anchorX;
	public int anchorY;
	public boolean anchorEnabled;
	public int colorA;
	public int colorB;
	public boolean colorC;
	public int brightness;
	public int tint;
	public int shade;
	public boolean blink;
	public boolean interactive;
	public int mode;
	public int texture;
	public int offsetA;
	public int offsetB;
	public int sizeA;
	public int sizeB;
	public int heightA;
	public int heightB;
	public int animId;
	public boolean resetOnLoad;
	public int extraA;
	public int groupId;
	public int dimX;
	public int dimY;
	public int dimZ;
	public boolean solid;
	public int extra;
	public boolean passable;
	public int ambientB;
	public boolean hidden;
	public int priority;
	public String description;
	public String[] options;
	public int rotation;
	public int scale;
	public boolean cullable;
	public String name;
	public Object[] attachment1;
	public Object[] attachment2;
	public Object[] attachment3;
	public Object[] attachment4;
	public Object[] attachment5;
	public Object[] attachment6;
	public Object[] attachment7;
	public Object[] attachment8;
	public Object[] attachment9;
	public Object[] attachment10;
	public Object[] attachment11;
	public Object[] attachment12;
	public Object[] attachment13;
	public Object[] attachment14;
	public Object[] attachment15;
	public Object[] attachment16;
	public Object[] attachment17;
	public Object[] attachment18;
	public int[] extraList1;
	public int[] extraList2;
	public int[] extraList3;

	/** Bumped when the component's queued events go stale; an EventBuilder keeps the value it saw. */
	public int stage;

	/** Set while an event of this component is queued or running. */
	public boolean busy;

	/** The text this component shows for text; type-11 components show it as given, null as empty. */
	public String formatText(String text, short guard) {
		return text == null ? "" : text;
	}

	/** Called only from `if (widget == null) widget.invalidate()` guards, which throw before it runs. */
	void invalidate() {
	}

	/** Progress of a fade on this component, written by FadeWriter. */
	public int fadeLevel;

	/** Whether the component is ready to show a fade: its group has been read into it. */
	public boolean isLoaded(int guard) {
		// A freshly made component has id 0 and type 0 until it is decoded, and either being
		// non-zero counts as loaded; a layer (type 0) with id 0 therefore reads as not loaded.
		return this.id != 0 || this.type != 0;
	}

	/** Arguments of the event scripts post to this component (script ops 1927/2927). */
	public Object[] modelKey;

	/** The value a queued action on this component carries (script ops 1928/2928); read ×1243874365. */
	public int plane;

	// The interface engine's view of a component (EntityRenderer). Ints are read times the factor
	// given, so they are stored times its inverse.

	/** Content type: 1337, 1338 and 1400 get special handling; read ×-1748990469. */
	public int contentType;

	/** Position in the parent, read ×-450643537 and ×214412161; size, read ×-1223437005 and ×124430729. */
	public int x;
	public int y;
	public int width;
	public int height;

	/** Where the interface walk last began the component, in canvas pixels (ScriptInput.setPosition). */
	int drawnX;
	int drawnY;

	/** Scroll position, read ×590540907 and ×9463393; scrollable content height, read ×235919357. */
	public int scrollX;
	public int scrollY;
	public int scrollHeight;

	/** Index in the same group of the component hover also selects, -1 for none; read ×2139590355. */
	public int linkedIndex = 26740389; // -1

	/** Non-zero when the component is selected by hover even without a linked one; read ×802525691. */
	public int hasExtra;

	/** Drag dead zone in pixels, read ×-763835689; ticks a press must last before it drags, read ×-1721404151. */
	public int dragDeadZone;
	public int dragDeadTime;

	/** Item shown, passed with the options; read ×1243874365. */
	public int itemId;

	/** Last counters of the event queue seen by the change listeners (stats ×-1389783319, vars ×1477055471, skills ×117891801, the rest ×101145729). */
	public int statCursor;
	public int varCursor;
	public int skillCursor;
	public int scrollCursor;

	/** Only shown while the context's mode admits it. */
	public boolean conditional;

	/** A press on it resets the tasks; hover over it selects it. */
	public boolean hasClickHandler;
	public boolean hasHoverHandler;

	/** Pointer state of the last frame: pressed on it, and inside it. */
	public boolean hoverStarted;
	public boolean hoverInside;

	/** Key-bound options: key codes and modifier bits per option, the delay, the next allowed cycle and the first extra delay. */
	public int[][] opNames = new int[0][];
	public byte[][] opFlags = new byte[0][];
	public int[] opDelays = new int[0];
	/**
	 * decode never sets opTimes or opBase, so they stay null until something else fills them.
	 */
	public int[] opTimes;
	public int[] opBase;

	/** The stats, vars and skills whose change triggers the listeners below, null for any. */
	public int[] statIds;
	public int[] varIds;
	public int[] skillIds;

	/** Script listeners: each is the script id followed by its arguments. */
	public Object[] onLoadScript;
	public Object[] onInit;
	public Object[] onMouseEnter;
	public Object[] onMouseMove;
	public Object[] onMouseLeave;
	public Object[] onClickScript;
	public Object[] onHoverStart;
	public Object[] onHoverEnd;
	public Object[] onHoverExit;
	public Object[] onTimer;
	public Object[] onStatChange;
	public Object[] onVarChange;
	public Object[] onSkillChange;
	public Object[] onInvChange;
	public Object[] onChatChange;
	public Object[] onMenu;
	public Object[] onKeyPress;
	public Object[] onTick;
	public Object[] onResize;
	public Object[] onScroll;
	public Object[] onRefresh;
	public Object[] onRender;
	public Object[] onMaintain;
	public Object[] onSetup;
	public Object[] onClick;
	public Object[] onHover;
	public Object[] onDragListener;
	public Object[] onDragCompleteListener;
	public Object[] onLoadListener;

	/** Where the host last saw the component on the canvas (EntityRenderer.repositionWidgets). */
	public int canvasX;
	public int canvasY;

	/** The text field of a type-12 component, null for other types; its filter and line limit (opcode 15). */
	public ScriptHandle scriptHandle;
	int fieldFilter;
	int fieldLines;
	public Object[] onTextChange;
	public Object[] onCaretChange;

	/** The content state of a type-11 component, made on first use. */
	ComponentState state;

	/** The settings revision a type-11 component was last rebuilt for, -1 for never. */
	int builtRevision = -1;

	/** Fill colour (0xRRGGBB) of a rectangle or text, and the sprite (a group of the sprites archive) of a sprite. */
	public int color;
	public int spriteId = -1;

	/**
	 * Reads one component of the interfaces archive (a file per component), opcodes up to a 0:
	 * 1 type byte, content type short; 2 x, y, width, height (signed shorts); 3 parent id (int,
	 * -1 at the top); 4 scroll height short; 5 takes input; 6 in view; 7 label string; 8 option
	 * number byte and its text; 9 drag dead zone byte and dead time byte; 10 key op: op number
	 * byte, key count byte, per key its code and modifier byte, then the delay short; 11 font id
	 * short; 12 colour int; 13 sprite id short; 14 event flags int, used while no range node of
	 * the context covers the component (the engine walks only components with flags, listeners or
	 * the drag); 15 a text field's filter (ScriptHandle's charset mode) and line limit, bytes; 20 to
	 * 50 a script listener (readAttachment: the script id, then its arguments) in
	 * the order of LISTENERS, where onMouseEnter runs once per press on the component,
	 * onClickScript each tick it is held and onMouseLeave on its release. Types used: 0 layer,
	 * 3 rectangle, 4 text, 5 sprite, 12 text field (it gets its ScriptHandle).
	 */
	public void decode(ByteStream stream, int guard) {
		// Reads opcodes until a 0 byte. A repeated opcode overwrites the earlier value, except 8
		// and 10, which each fill one slot of a growing array.
		for (int opcode; (opcode = stream.readUByteRawAlt((byte) 0)) != 0; ) {
			if (opcode == 1) {
				this.type = stream.readUByteRawAlt((byte) 0) * 1817348069;
				this.contentType = stream.readShort(0) * 1195490611;
			} else if (opcode == 2) {
				this.x = stream.readSignedShortB() * -491438769;
				this.y = stream.readSignedShortB() * -298019711;
				this.width = stream.readSignedShortB() * -2003030533;
				this.height = stream.readSignedShortB() * 79469753;
			} else if (opcode == 3) {
				// A parent id of -1 on the wire is stored as -1 × 1995802935 = -1995802935, the
				// same as the default, so an explicit top level matches an absent opcode 3.
				this.parentId = stream.readInt((byte) 0) * 1995802935;
			} else if (opcode == 4) {
				this.scrollHeight = stream.readShort(0) * -348242603;
			} else if (opcode == 5) {
				this.interactive = true;
			} else if (opcode == 6) {
				this.conditional = true;
			} else if (opcode == 7) {
				this.label = ByteStream.readStringStaticB(stream, 0);
			} else if (opcode == 8) {
				int option = stream.readUByteRawAlt((byte) 0);
				// The option array grows to option + 1 and keeps the earlier texts; for example,
				// option 3 on an array of length 2 gives length 4, with slot 2 left null.
				if (this.actions == null || this.actions.length <= option) {
					this.actions = java.util.Arrays.copyOf(this.actions == null ? new String[0] : this.actions, option + 1);
				}
				// A repeated option number replaces the earlier text.
				this.actions[option] = ByteStream.readStringStaticB(stream, 0);
			} else if (opcode == 9) {
				this.dragDeadZone = stream.readUByteRawAlt((byte) 0) * -1113601817;
				this.dragDeadTime = stream.readUByteRawAlt((byte) 0) * -1938380487;
			} else if (opcode == 10) {
				int op = stream.readUByteRawAlt((byte) 0);
				// The three op arrays grow together so that one op number indexes each of them.
				// Ops skipped over stay null in opNames and opFlags, and 0 in opDelays.
				if (this.opNames.length <= op) {
					this.opNames = java.util.Arrays.copyOf(this.opNames, op + 1);
					this.opFlags = java.util.Arrays.copyOf(this.opFlags, op + 1);
					this.opDelays = java.util.Arrays.copyOf(this.opDelays, op + 1);
				}
				int keys = stream.readUByteRawAlt((byte) 0);
				// A repeated op number replaces that op's keys entirely.
				this.opNames[op] = new int[keys];
				this.opFlags[op] = new byte[keys];
				for (int key = 0; key < keys; key++) {
					// Each key is a code byte followed by a modifier byte, stored at the same
					// index in the two arrays.
					this.opNames[op][key] = stream.readUByteRawAlt((byte) 0);
					this.opFlags[op][key] = (byte) stream.readUByteRawAlt((byte) 0);
				}
				// The delay is stored raw, with no factor.
				this.opDelays[op] = stream.readShort(0);
			} else if (opcode == 11) {
				this.entryId = stream.readShort(0) * -57339867;
			} else if (opcode == 12) {
				// Colour and sprite id are kept raw, unlike most ints here.
				this.color = stream.readInt((byte) 0);
			} else if (opcode == 13) {
				this.spriteId = stream.readShort(0);
			} else if (opcode == 14) {
				this.packedFlags = stream.readInt((byte) 0) * -950189223;
			} else if (opcode == 15) {
				this.fieldFilter = stream.readUByteRawAlt((byte) 0);
				this.fieldLines = stream.readUByteRawAlt((byte) 0);
			} else if (opcode >= 20 && opcode < 20 + LISTENERS.length) {
				this.hasScripts = true;
				setListener(LISTENERS[opcode - 20], readAttachment(this, stream, 0));
			} else {
				// Any other opcode aborts the decode; the message splits the plain id into group
				// (high 16 bits) and index (low 16 bits).
				throw new IllegalStateException("component " + (this.id * 1461045985 >>> 16) + ":" + (this.id * 1461045985 & 0xffff) + ": opcode " + opcode);
			}
		}
		// The text field is made after the loop, because opcode 1 may come at any point in the
		// stream and only the final type counts.
		if (this.type * 1404198381 == 12) {
			this.scriptHandle = new ScriptHandle();
		}
	}

	/** The listeners of opcodes 20 and up, in order. */
	static final String[] LISTENERS = {"onLoadListener", "onClickScript", "onMouseEnter", "onMouseMove", "onMouseLeave", "onHoverStart",
			"onHoverEnd", "onHoverExit", "onTimer", "onDragListener", "onDragCompleteListener", "onInit", "onStatChange", "onVarChange",
			"onSkillChange", "onInvChange", "onChatChange", "onMenu", "onKeyPress", "onTick", "onResize", "onScroll", "onRefresh",
			"onRender", "onMaintain", "onSetup", "onLoadScript", "onClick", "onHover", "onTextChange", "onCaretChange"};

	void setListener(String name, Object[] listener) {
		try {
			// Looks up the public field by name; a name in LISTENERS with no matching public field
			// fails here and is rethrown as an IllegalStateException.
			ActorDef.class.getField(name).set(this, listener);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The item slots of the component: item id + 1 (0 for an empty slot) and quantity. */
	public int[] itemIds;
	public int[] itemQuantities;

	/** The item in slot, or null when the slot is out of range or empty. */
	static WidgetItem getItem(ActorDef widget, int slot, int guard) {
		// Ids are stored plus one, so a stored 0 or less means empty; a stored 5 gives item id 4.
		if (widget.itemIds == null || slot < 0 || slot >= widget.itemIds.length || widget.itemIds[slot] <= 0) {
			return null;
		}
		// The quantity comes from the same slot without its own bounds check, so itemQuantities
		// must be at least as long as itemIds.
		return new WidgetItem(widget.itemIds[slot] - 1, widget.itemQuantities[slot], slot, widget);
	}

	public static ScriptHandle getScriptHandle(ActorDef def, int guard) {
		return def.scriptHandle;
	}

	/** True once for each change of the settings: the type-11 component has to be rebuilt. */
	public boolean isVisibleTo(ClientContext context, ScriptConfig config, byte guard) {
		// The first call for a revision records it and returns true; later calls return false
		// until config.revision changes. Starting builtRevision at -1 makes the first call true
		// unless the revision itself is -1.
		if (this.builtRevision == config.revision) {
			return false;
		}
		this.builtRevision = config.revision;
		return true;
	}

	public boolean isAccessible(ClientContext context, ScriptConfig config, byte guard) {
		return isVisibleTo(context, config, guard);
	}

	/** A type-11 component rebuilds its children only when it has them. */
	public boolean isEnabled(int guard) {
		return this.children != null;
	}

	public ComponentState getAnimator(int guard) {
		// Created on first request and reused afterwards; getChildAt returns the same object.
		if (this.state == null) {
			this.state = new ComponentState();
		}
		return this.state;
	}

	public ComponentState getChildAt(int guard) {
		return getAnimator(guard);
	}

	/** One frame of a type-12 component: its text field is set up once its font is held, and blinks its caret. */
	public void refresh(ClientContext context, int guard) {
		// Only type-12 components get a scriptHandle (made in decode), so other types do nothing
		// here.
		if (this.scriptHandle != null) {
			setUpField(context);
			// The caret blink ticks every frame, even before a font has been found.
			ScriptHandle.tickBlinkStatic(this.scriptHandle, 261216131);
		}
	}

	/**
	 * Sets up the text field in its font (EntryList.findCached; a font not yet fetched leaves it
	 * for the next try) and size, with its filter and line limit; its changes of text and of caret
	 * or selection queue the component's onTextChange and onCaretChange scripts.
	 */
	void setUpField(CacheLookup lookup) {
		// When isEditable(0) is true, font stays null and none of the setup below runs.
		CachedEntry font = this.scriptHandle.isEditable(0) ? null : EntryList.findCached(this, lookup);
		if (font != null) {
			this.scriptHandle.setSource(font, 0);
			// Width and height are read with their factors, so the field gets the plain pixel
			// size.
			ScriptHandle.setViewSize(this.scriptHandle, this.width * -1223437005, this.height * 124430729);
			this.scriptHandle.setMaxWidth(this.width * -1223437005);
			this.scriptHandle.setCharset(this.fieldFilter);
			this.scriptHandle.setLineSelection(this.fieldLines, (byte) 101);
			// Both lambdas read the listener fields when they are called, not when they are set
			// up, so a listener replaced later is the one queued.
			this.scriptHandle.setChangeListener(guard -> queue(this.onTextChange), (byte) 0);
			this.scriptHandle.setListener(guard -> queue(this.onCaretChange), 0);
		}
	}

	private void queue(Object[] script) {
		// A component without that listener queues nothing. Otherwise an event is built for this
		// component with the listener's id and arguments and added to the client event queue.
		if (script != null) {
			client.eventQueue.addTask(Vec3.lookupBuilder(this, -1192019641).withArgs(script, 1393517145).build(-1526903933), -451393056);
		}
	}

	public void refreshFlags(ClientContext context, int guard) {
		refresh(context, guard);
	}

	/** Only types 11 and 12 take input frames (EntityRenderer.processEvent). */
	public boolean hasLayout(int guard) {
		int kind = this.type * 1404198381;
		return kind == 11 || kind == 12;
	}

	public boolean isVisible(int guard) {
		return hasLayout(guard);
	}

	/** Whether (x, y), taken relative to (offsetX, offsetY), lies inside the component. */
	public boolean isHit(int x, int y, int offsetX, int offsetY, int guard) {
		// Shifts the point into the component's own space. The left and top edges count as inside
		// and the right and bottom edges do not, so width 10 covers x 0 through 9.
		x -= offsetX;
		y -= offsetY;
		return x >= 0 && y >= 0 && x < this.width * -1223437005 && y < this.height * 124430729;
	}

	public boolean canDrop(int x, int y, int offsetX, int offsetY, int guard) {
		return isHit(x, y, offsetX, offsetY, guard);
	}

	// The component as the host sees it.

	public int getId() {
		// The host getters undo the stored factors and return plain values.
		return this.id * 1461045985;
	}

	public int getType() {
		return this.type * 1404198381;
	}

	public int getIndex() {
		return this.childIndex * -2140649577;
	}

	public int getRelativeX() {
		return this.x * -450643537;
	}

	public int getRelativeY() {
		return this.y * 214412161;
	}

	public void setCanvasX(int x) {
		this.canvasX = x;
	}

	public void setCanvasY(int y) {
		this.canvasY = y;
	}

	/** The parent the host sees: the engine keeps its own parentId, a mounted group's roots keep -1. */
	public void setParentId(int id) {
		this.hostParentId = id;
	}

	/**
	 * Stays -1 until the host assigns a parent.
	 */
	public int hostParentId = -1;

	public boolean isSelfHidden() {
		return this.hidden;
	}
}
