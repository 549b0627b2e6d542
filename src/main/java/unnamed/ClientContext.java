/*
 * Keeps per-client lookup state on top of CacheLookup: a 512-bucket table of per-def range nodes,
 * an 8-bucket pending table, one focused def, a ScriptInput and a ModelUtil. Flag and sub-value
 * queries hash a def's scaled id into nodeTable, walk the chained nodes for the first whose
 * inclusive start..end range covers the def's scaled childIndex, and otherwise fall back to the
 * def's packedFlags. Ancestor lookups read a depth from bits 17-19 of those flags and climb
 * parentId links through lookupDef, and target resolution falls back to def.fallback. Starting a
 * script needs scriptInput to be idle and a target to resolve. Many methods repeat the same logic
 * under other names or as static forms that take the context as an argument.
 */
package unnamed;

public class ClientContext extends CacheLookup {

	/**
	 * Each reset variant writes a different constant here; no shown method reads it.
	 */
	public int state;

	/**
	 * Created only in the constructor, so reset methods keep its entries; they leave only through
	 * the group-removal methods.
	 */
	public NodeHashTable nodeTable;

	/**
	 * Replaced by a fresh 8-bucket table on every reset instead of being emptied.
	 */
	public NodeHashTable pendingNodes;

	public ActorDef heldDef;

	public int offset;

	public int slot;

	public boolean active;

	/**
	 * Compared by identity, never by equals, in every focus check.
	 */
	ActorDef focused;

	final ScriptInput scriptInput;

	final ModelUtil modelUtil;

	/**
	 * The five archives go straight to CacheLookup, and the tables, script input and model helper
	 * are built here.
	 */
	public ClientContext(Archive archive, Archive archive2, Archive archive3, Archive archive4, Archive archive5) {
		super(archive, archive2, archive3, archive4, archive5);
		this.state = -501964909;
		this.pendingNodes = new NodeHashTable(8);
		this.nodeTable = new NodeHashTable(512);
		this.heldDef = null;
		this.offset = 0;
		this.slot = -1812970079;
		this.focused = null;
		this.scriptInput = new ScriptInput();
		this.modelUtil = new ModelUtil();
		this.active = false;
	}

	/**
	 * Swaps in a new pending table, clears focus, then calls scriptInput.clear before
	 * ScriptInput.reset; nodeTable and state-independent entries are left alone.
	 */
	public void reset(int i) {
		try {
			this.state = -501964909;
			this.pendingNodes = new NodeHashTable(8);
			this.focused = null;
			this.scriptInput.clear(-612128531);
			ScriptInput.reset(this.scriptInput, -1834329988);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.aa(" + ')');
		}
	}

	/**
	 * A node's group is bits 16-31 of its key: a key of 0x00030007 gives group 3, so that node is
	 * detached when group is 3. A negative group never matches, since the masked value is 0 to
	 * 65535.
	 */
	public void removePending(int group, int i) {
		try {
			for (Node2 node = (Node2) this.pendingNodes.head(); null != node; node = (Node2) this.pendingNodes.advance()) {
				// When i equals -2068515547 the first node visited throws; an empty table returns
				// without checking i.
				if (i == -2068515547) {
					throw new IllegalStateException();
				}
				if (group == (node.key >> 16 & 0xffffL)) {
					if (i == -2068515547) {
						break;
					}
					node.detach();
				}
			}

		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ab(" + ')');
		}
	}

	/**
	 * The depth is 0 to 7: flags of 0x60000 shift to 3 and climb three parents, and each step must
	 * find its parent or the result is null.
	 */
	public ActorDef resolveAncestor(ActorDef def, int i) {
		try {
			// bits 17-19 of the flags tell how many parents to climb
			int depth = this.getFlags(def, -1450417824) >> 17 & 7;
			if (0 == depth) {
				// Callers in this class pass -446176385, which lets both null returns through.
				if (i != -446176385) {
					throw new IllegalStateException();
				}
				return null;
			}
			for (int step = 0; step < depth; step++) {
				def = this.lookupDef(def.parentId * 694320263, (byte) -95);
				if (null == def) {
					if (i != -446176385) {
						throw new IllegalStateException();
					}
					return null;
				}
			}
			return def;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ac(" + ')');
		}
	}

	/**
	 * When BitUtil reports bit index of the sub-value unset and there is no actionOverride, the
	 * result is null; when an override exists the method still reads from actions, not the
	 * override.
	 */
	public String getAction(ActorDef def, int index, int i) {
		try {
			// i must be below -659377117 for any path that passes one of the checks below.
			if (!BitUtil.isBitSet(this.getSubValue(def, (byte) 34), index, 1904387873)) {
				if (i >= -659377117) {
					throw new IllegalStateException();
				}
				if (def.actionOverride == null) {
					if (i >= -659377117) {
						throw new IllegalStateException();
					}
					return null;
				}
			}
			if (def.actions != null) {
				if (i >= -659377117) {
					throw new IllegalStateException();
				}
				// Only the upper bound is checked, so index must be non-negative.
				if (def.actions.length > index) {
					if (i >= -659377117) {
						throw new IllegalStateException();
					}
					if (def.actions[index] != null) {
						if (i >= -659377117) {
							throw new IllegalStateException();
						}
						// A blank entry gives null; a non-blank one is returned untrimmed.
						if (!def.actions[index].trim().isEmpty()) {
							return def.actions[index];
						}
						if (i >= -659377117) {
							throw new IllegalStateException();
						}
					}
				}
			}
			return (String) null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ad(" + ')');
		}
	}

	/**
	 * Same group filter as removePending, applied to nodeTable and using unlink; purgeGroup and
	 * dropGroup do the same.
	 */
	public void removeGroup(int group) {
		for (Node2 entry = (Node2) this.nodeTable.first(); null != entry; entry = (Node2) this.nodeTable.next()) {
			if (group == (entry.key >> 16 & 0xffffL)) {
				entry.unlink();
			}
		}

	}

	/**
	 * Same steps as reset, without the exception wrapper.
	 */
	public void resetState() {
		this.state = -501964909;
		this.pendingNodes = new NodeHashTable(8);
		this.focused = null;
		this.scriptInput.clear(-1211542622);
		ScriptInput.reset(this.scriptInput, 113681493);
	}

	/**
	 * A null def fails on the field read and the catch rethrows it wrapped with this method's tag.
	 */
	public boolean isFlagged(ActorDef def, int i) {
		try {
			return def.flagged;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.am(" + ')');
		}
	}

	/**
	 * True when def is special, has non-zero flags, has a non-zero sub-value, or is the script
	 * input's target; these are tried in that order.
	 */
	public boolean isReachableChecked(ActorDef def, int i) {
		try {
			if (!ActorDef.isSpecial(def, -1243755666)) {
				// Once def is not special, any i of -24355561 or above throws before a false can
				// be returned.
				if (i >= -24355561) {
					throw new IllegalStateException();
				}
				if (this.getFlags(def, -1518094360) == 0) {
					if (i >= -24355561) {
						throw new IllegalStateException();
					}
					if (this.getSubValue(def, (byte) -35) == 0) {
						if (i >= -24355561) {
							throw new IllegalStateException();
						}
						if (def != this.scriptInput.target(-1094587272)) {
							return false;
						}
					}
				}
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.aq(" + ')');
		}
	}

	public int resolveFlags(ActorDef def) {
		// The id, level and range-end factors here match those in getFlags. This method
		// never adds the forced flag.
		Node2 first = (Node2) this.nodeTable.get(def.id * 1461045985);
		int level = -2140649577 * def.childIndex;
		Node2 match;
		// The first covering node in chain order wins, and both bounds are inclusive, so
		// overlapping ranges resolve by chain order.
		for (match = first; null != match; match = match.next) {
			if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.flagsValue(-1724411564);
		}
		return 1627369 * def.packedFlags;
	}

	public boolean flagSet(ActorDef def) {
		return def.flagged;
	}

	/**
	 * Tries resolveAncestor first and uses def.fallback only when no ancestor is found; the
	 * fallback may itself be null.
	 */
	ActorDef resolveTarget(ActorDef def, byte i) {
		try {
			ActorDef target = this.resolveAncestor(def, -446176385);
			if (target == null) {
				// Every caller shown passes a positive byte, so the fallback path is reached.
				if (i <= 0) {
					throw new IllegalStateException();
				}
				target = def.fallback;
			}
			return target;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.aj(" + ')');
		}
	}

	/**
	 * i must equal 2123945592 when nothing is focused, or the call throws.
	 */
	public boolean isFocusNull(int i) {
		try {
			boolean empty;
			if (null == this.focused) {
				if (i != 2123945592) {
					throw new IllegalStateException();
				}
				empty = true;
			} else {
				empty = false;
			}
			return empty;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.be(" + ')');
		}
	}

	public ActorDef currentDef() {
		return this.scriptInput.current((byte) -31);
	}

	/**
	 * Result of the range lookup, then bit 21 forced on by a client-wide switch; ancestor depth,
	 * subValue and labelMode all read these flags.
	 */
	public int getFlags(ActorDef def, int i) {
		int guard = -1059133210;
		int flags;
		try {
			Node2 first = (Node2) this.nodeTable.get(def.id * 1461045985);
			int level = -2140649577 * def.childIndex;
			Node2 match;
			// find the node whose range covers the def's level
			for (match = first; null != match; match = match.next) {
				if (guard == 143053667) {
					throw new IllegalStateException();
				}
				if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
					break;
				}
			}
			if (null != match) {
				if (guard == 143053667) {
					throw new IllegalStateException();
				}
				// A covering node's flagsValue replaces the packed flags entirely; the two are not
				// combined.
				flags = match.flagsValue(-964541849);
			} else {
				flags = 1627369 * def.packedFlags;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ap(" + ')');
		}
		// Applied outside the try, so it covers both the node and the packed result: 0x60000
		// becomes 0x260000 and its ancestor depth stays 3.
		if (client.forceFlag) {
			flags |= 0x200000;
		}
		return flags;
	}

	/**
	 * Same steps as resetState but with a different state constant.
	 */
	public void reinitialize() {
		this.state = -1227061067;
		this.pendingNodes = new NodeHashTable(8);
		this.focused = null;
		this.scriptInput.clear(-384022315);
		ScriptInput.reset(this.scriptInput, -2139976947);
	}

	public void setFocused(ActorDef def) {
		this.focused = def;
	}

	public ActorDef getCurrent(int i) {
		try {
			return this.scriptInput.current((byte) 3);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bd(" + ')');
		}
	}

	public void resetFocus(int i) {
		try {
			this.focused = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bh(" + ')');
		}
	}

	/**
	 * i must equal -1978074686 when def is the focused one, or the call throws.
	 */
	public boolean isFocused(ActorDef def, int i) {
		try {
			if (this.focused == def) {
				if (i != -1978074686) {
					throw new IllegalStateException();
				}
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bk(" + ')');
		}
	}

	public ScriptInput fetchScriptInput(int i) {
		try {
			return this.scriptInput;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bm(" + ')');
		}
	}

	public void focus(ActorDef def, byte i) {
		try {
			this.focused = def;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bs(" + ')');
		}
	}

	public ModelUtil fetchModelUtil(byte i) {
		try {
			return this.modelUtil;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ai(" + ')');
		}
	}

	public ModelUtil getModelUtil() {
		return this.modelUtil;
	}

	/**
	 * Returns false while the script input is busy or when def is null or has no target; otherwise
	 * it starts the script with def, its target and the coordinates.
	 */
	public boolean begin(ActorDef def, int x, int y) {
		if (this.scriptInput.isBusy((byte) 0)) {
			return false;
		}
		if (null != def) {
			// resolveTarget runs twice, once as a test and once for the argument, so both calls
			// must see the same nodeTable and parent lookups to agree.
			if (null != (this.resolveTarget(def, (byte) 62))) {
				this.scriptInput.start(def, this.resolveTarget(def, (byte) 36), x, y, 1835999482);
				return true;
			}
		}
		return false;
	}

	/**
	 * Static form of getTitle with the same i rule.
	 */
	public static String labelOf(ClientContext context, ActorDef def, int i) {
		if (context == null) {
			context.getTitle(def, i);
		}
		try {
			// A label is only offered when FlagUtil.labelMode of the forced flags is non-zero; a
			// null or blank label still gives null.
			if (FlagUtil.labelMode(context.getFlags(def, 1730763082), 305942447) == 0) {
				if (i >= 62430258) {
					throw new IllegalStateException();
				}
				return null;
			}
			if (null != def.label) {
				if (i >= 62430258) {
					throw new IllegalStateException();
				}
				if (!def.label.trim().isEmpty()) {
					return def.label;
				}
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ao(" + ')');
		}
	}

	/**
	 * Static form of begin: busy first, then target resolution, then start.
	 */
	public static boolean tryBegin(ClientContext context, ActorDef def, int x, int y) {
		if (context.scriptInput.isBusy((byte) 0)) {
			return false;
		}
		if (null != def && context.resolveTarget(def, (byte) 40) != null) {
			context.scriptInput.start(def, context.resolveTarget(def, (byte) 83), x, y, 184260176);
			return true;
		}
		return false;
	}

	/**
	 * Static form of ancestor, with no sentinel argument to check.
	 */
	public static ActorDef ancestorOf(ClientContext context, ActorDef def) {
		if (context == null) {
			context.ancestorByGroup(def);
		}
		int depth = context.getFlags(def, 814856613) >> 17 & 7;
		if (0 == depth) {
			return null;
		}
		for (int step = 0; step < depth; step++) {
			def = context.lookupDef(def.parentId * 694320263, (byte) 103);
			if (null == def) {
				return null;
			}
		}
		return def;
	}

	/**
	 * Static form of resolveFlags, so bit 21 is never forced here.
	 */
	public static int flagsOf(ClientContext context, ActorDef def) {
		if (context == null) {
			context.isUnfocused();
		}
		Node2 first = (Node2) context.nodeTable.get(def.id * 1461045985);
		int level = -2140649577 * def.childIndex;
		Node2 match;
		for (match = first; null != match; match = match.next) {
			if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.flagsValue(-1105687340);
		}
		return 1627369 * def.packedFlags;
	}

	/**
	 * Same steps as the other resets, with yet another state constant.
	 */
	public void clearState() {
		this.state = 1927841294;
		this.pendingNodes = new NodeHashTable(8);
		this.focused = null;
		this.scriptInput.clear(-1525354697);
		ScriptInput.reset(this.scriptInput, -1259205786);
	}

	/**
	 * Without a covering node, the sub-value is bits 1-10 of the scaled packed flags: 0x806 shifts
	 * to 0x403 and masks to 3.
	 */
	public int subValueOf(ActorDef def) {
		Node2 first = (Node2) this.nodeTable.get(1461045985 * def.id);
		int level = -2140649577 * def.childIndex;
		Node2 match;
		for (match = first; null != match; match = match.next) {
			if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.subValue(-1680594591);
		}
		// Multiplication binds before the shift, so the scaling is applied first.
		return def.packedFlags * 1627369 >> 1 & 0x3ff;
	}

	/**
	 * Static form of getTitle without the sentinel argument.
	 */
	public static String labelFor(ClientContext context, ActorDef def) {
		if (context == null) {
			context.clearFocus();
		}
		if (FlagUtil.labelMode(context.getFlags(def, 1058711366), -1715112617) == 0) {
			return null;
		}
		if (null != def.label && !def.label.trim().isEmpty()) {
			return def.label;
		}
		return null;
	}

	public static void purgeGroup(ClientContext context, int group) {
		for (Node2 entry = (Node2) context.nodeTable.first(); null != entry; entry = (Node2) context.nodeTable.next()) {
			if (group == (entry.key >> 16 & 0xffffL)) {
				entry.unlink();
			}
		}
	}

	/**
	 * Static form of isReachableChecked with the same order and sentinel.
	 */
	public static boolean reachable(ClientContext context, ActorDef def, int i) {
		if (context == null) {
			return context.isReachableChecked(def, i);
		}
		try {
			if (!ActorDef.isSpecial(def, -1243755666)) {
				if (i >= -24355561) {
					throw new IllegalStateException();
				}
				if (context.getFlags(def, -1518094360) == 0) {
					if (i >= -24355561) {
						throw new IllegalStateException();
					}
					if (context.getSubValue(def, (byte) -35) == 0) {
						if (i >= -24355561) {
							throw new IllegalStateException();
						}
						if (def != context.scriptInput.target(-1094587272)) {
							return false;
						}
					}
				}
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.aq(" + ')');
		}
	}

	public void clearFocus() {
		this.focused = null;
	}

	/**
	 * Reads the array directly, so index must lie inside table.values or the access throws.
	 */
	public static int valueAt(ValueTable table, int index) {
		return table.values[index];
	}

	public void dropGroup(int group) {
		for (Node2 entry = (Node2) this.nodeTable.first(); null != entry; entry = (Node2) this.nodeTable.next()) {
			if (group == (entry.key >> 16 & 0xffffL)) {
				entry.unlink();
			}
		}
	}

	/**
	 * Short-circuits in order: isSpecial, flags, sub-value, then identity with the script input's
	 * target, so later lookups are skipped once one is true.
	 */
	public boolean isReachable(ActorDef def) {
		return ActorDef.isSpecial(def, -1048238263) || this.getFlags(def, 319234888) != 0
				|| this.getSubValue(def, (byte) 14) != 0 || def == this.scriptInput.target(-1094587272);
	}

	public ModelUtil modelHelper() {
		return this.modelUtil;
	}

	public static boolean isBusy(ClientContext context, byte i) {
		if (context == null) {
			context.isScriptBusy(i);
		}
		try {
			return context.scriptInput.isBusy((byte) 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bz(" + ')');
		}
	}

	/**
	 * Uses id, level, range and packed-flag factors that differ from getFlags, so its result need
	 * not match getFlags for the same def; bit 21 is not forced.
	 */
	public int fetchFlags(ActorDef def) {
		Node2 first = (Node2) this.nodeTable.get(def.id * 532948200);
		int level = 1106336046 * def.childIndex;
		Node2 match;
		for (match = first; null != match; match = match.next) {
			if (level >= 1482481620 * match.start && level <= 1526204469 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.flagsValue(-472593525);
		}
		return 767146667 * def.packedFlags;
	}

	/**
	 * Goes through getFlags, so the result includes the forced bit 21 when that switch is on.
	 */
	public int flagsFor(ActorDef def) {
		return this.getFlags(def, -1059133210);
	}

	public int lookupFlags(ActorDef def) {
		Node2 first = (Node2) this.nodeTable.get(def.id * 1461045985);
		int level = -2140649577 * def.childIndex;
		Node2 match;
		for (match = first; null != match; match = match.next) {
			// The range-start factor here is the same 233761761 used elsewhere.
			if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.flagsValue(-362426326);
		}
		return 1627369 * def.packedFlags;
	}

	/**
	 * Same lookup as resolveFlags, without the forced bit.
	 */
	public int baseFlags(ActorDef def) {
		Node2 first = (Node2) this.nodeTable.get(def.id * 1461045985);
		int level = -2140649577 * def.childIndex;
		Node2 match;
		for (match = first; null != match; match = match.next) {
			if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.flagsValue(-508950766);
		}
		return 1627369 * def.packedFlags;
	}

	public boolean hasFocus(ActorDef def) {
		return this.focused == def;
	}

	public boolean isFocusOn(ActorDef def) {
		return this.focused == def;
	}

	/**
	 * Same climb as resolveAncestor without a sentinel: depth 0 and any missing parent both give
	 * null.
	 */
	public ActorDef ancestor(ActorDef def) {
		int depth = this.getFlags(def, 1466359457) >> 17 & 7;
		if (0 == depth) {
			return null;
		}
		for (int step = 0; step < depth; step++) {
			def = this.lookupDef(def.parentId * 694320263, (byte) 68);
			if (null == def) {
				return null;
			}
		}
		return def;
	}

	/**
	 * Same as resolveTarget without the sentinel; findTarget, getTarget and pickTarget repeat it.
	 */
	ActorDef targetOf(ActorDef def) {
		ActorDef target = this.resolveAncestor(def, -446176385);
		if (target == null) {
			target = def.fallback;
		}
		return target;
	}

	ActorDef findTarget(ActorDef def) {
		ActorDef target = this.resolveAncestor(def, -446176385);
		if (target == null) {
			target = def.fallback;
		}
		return target;
	}

	ActorDef getTarget(ActorDef def) {
		ActorDef target = this.resolveAncestor(def, -446176385);
		if (target == null) {
			target = def.fallback;
		}
		return target;
	}

	ActorDef pickTarget(ActorDef def) {
		ActorDef target = this.resolveAncestor(def, -446176385);
		if (target == null) {
			target = def.fallback;
		}
		return target;
	}

	public ScriptInput getScriptInput() {
		return this.scriptInput;
	}

	public ActorDef peekCurrent() {
		return this.scriptInput.current((byte) -120);
	}

	public boolean scriptBusy() {
		return this.scriptInput.isBusy((byte) 0);
	}

	public boolean isUnfocused() {
		return null == this.focused;
	}

	public boolean hasNoFocus() {
		return null == this.focused;
	}

	public boolean noFocus() {
		return null == this.focused;
	}

	public void dropFocus() {
		this.focused = null;
	}

	/**
	 * Static form of ancestorByBase.
	 */
	public static ActorDef findAncestor(ClientContext context, ActorDef def) {
		if (context == null) {
			context.ancestorByBase(def);
		}
		int depth = context.getFlags(def, -2146673426) >> 17 & 7;
		if (0 == depth) {
			return null;
		}
		for (int step = 0; step < depth; step++) {
			def = context.lookupDef(def.parentId * 694320263, (byte) -13);
			if (null == def) {
				return null;
			}
		}
		return def;
	}

	public void unfocus() {
		this.focused = null;
	}

	public boolean focusMatches(ActorDef def) {
		return this.focused == def;
	}

	/**
	 * Same lookup as subValueOf, ending in the node's subValue or the packed bits 1-10.
	 */
	public int readSubValue(ActorDef def) {
		Node2 first = (Node2) this.nodeTable.get(1461045985 * def.id);
		int level = -2140649577 * def.childIndex;
		Node2 match;
		for (match = first; null != match; match = match.next) {
			if (level >= 233761761 * match.start && level <= -1666372233 * match.end) {
				break;
			}
		}
		if (null != match) {
			return match.subValue(747509371);
		}
		return def.packedFlags * 1627369 >> 1 & 0x3ff;
	}

	public ActorDef ancestorByGroup(ActorDef def) {
		int depth = this.getFlags(def, 814856613) >> 17 & 7;
		if (0 == depth) {
			return null;
		}
		for (int step = 0; step < depth; step++) {
			def = this.lookupDef(def.parentId * 694320263, (byte) 103);
			if (null == def) {
				return null;
			}
		}
		return def;
	}

	/**
	 * Returns the shared ScriptInput, not a copy of its state.
	 */
	public static ScriptInput scriptOf(ClientContext context) {
		if (context == null) {
			context.script();
		}
		return context.scriptInput;
	}

	public boolean isScriptBusy(byte i) {
		try {
			return this.scriptInput.isBusy((byte) 0);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.bz(" + ')');
		}
	}

	/**
	 * Same flow as begin; i must not equal 479639263 on the busy path or when def is non-null but
	 * has no target.
	 */
	public boolean beginChecked(ActorDef def, int x, int y, int i) {
		try {
			if (this.scriptInput.isBusy((byte) 0)) {
				if (i == 479639263) {
					throw new IllegalStateException();
				}
				return false;
			}
			if (null != def) {
				if (this.resolveTarget(def, (byte) 81) != null) {
					this.scriptInput.start(def, this.resolveTarget(def, (byte) 26), x, y, 1625994590);
					return true;
				}
				if (i == 479639263) {
					throw new IllegalStateException();
				}
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.br(" + ')');
		}
	}

	public ActorDef ancestorByBase(ActorDef def) {
		int depth = this.getFlags(def, -2146673426) >> 17 & 7;
		if (0 == depth) {
			return null;
		}
		for (int step = 0; step < depth; step++) {
			def = this.lookupDef(def.parentId * 694320263, (byte) -13);
			if (null == def) {
				return null;
			}
		}
		return def;
	}

	/**
	 * Static form of beginChecked with the same sentinel rule.
	 */
	public static boolean tryBeginChecked(ClientContext context, ActorDef def, int x, int y, int i) {
		if (context == null) {
			context.beginChecked(def, x, x, x);
		}
		try {
			if (context.scriptInput.isBusy((byte) 0)) {
				if (i == 479639263) {
					throw new IllegalStateException();
				}
				return false;
			}
			if (null != def) {
				if (context.resolveTarget(def, (byte) 81) != null) {
					context.scriptInput.start(def, context.resolveTarget(def, (byte) 26), x, y, 1625994590);
					return true;
				}
				if (i == 479639263) {
					throw new IllegalStateException();
				}
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.br(" + ')');
		}
	}

	/**
	 * Despite the pending-table tag it reuses, this walks nodeTable; i equal to -2068515547 throws
	 * at the first entry.
	 */
	public static void removeGroupChecked(ClientContext context, int group, int i) {
		if (context == null) {
			context.removePending(group, group);
		}
		try {
			for (Node2 entry = (Node2) context.nodeTable.first(); null != entry; entry = (Node2) context.nodeTable.next()) {
				if (i == -2068515547) {
					throw new IllegalStateException();
				}
				if (group == (entry.key >> 16 & 0xffffL)) {
					if (i == -2068515547) {
						return;
					}
					entry.unlink();
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ab(" + ')');
		}
	}

	public ScriptInput script() {
		return this.scriptInput;
	}

	/**
	 * Instance form of labelOf: i must be below 62430258 when labelMode is zero or a label is
	 * present.
	 */
	public String getTitle(ActorDef def, int i) {
		try {
			if (FlagUtil.labelMode(this.getFlags(def, 1730763082), 305942447) == 0) {
				if (i >= 62430258) {
					throw new IllegalStateException();
				}
				return null;
			}
			if (null != def.label) {
				if (i >= 62430258) {
					throw new IllegalStateException();
				}
				if (!def.label.trim().isEmpty()) {
					return def.label;
				}
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.ao(" + ')');
		}
	}

	/**
	 * Same range walk as subValueOf; once a node's start is reached, i must not be 1 or the call
	 * throws.
	 */
	public int getSubValue(ActorDef def, byte i) {
		try {
			Node2 first = (Node2) this.nodeTable.get(1461045985 * def.id);
			int level = -2140649577 * def.childIndex;
			Node2 match;
			for (match = first; null != match; match = match.next) {
				if (level >= 233761761 * match.start) {
					if (i == 1) {
						throw new IllegalStateException();
					}
					if (level <= -1666372233 * match.end) {
						if (i == 1) {
							throw new IllegalStateException();
						}
						break;
					}
				}
			}
			if (null != match) {
				if (i == 1) {
					throw new IllegalStateException();
				}
				return match.subValue(337216766);
			}
			return def.packedFlags * 1627369 >> 1 & 0x3ff;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "uo.at(" + ')');
		}
	}

}
