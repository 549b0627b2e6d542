/*
 * Collects child widgets of a root ActorDef as an int stack of indices into root.children, then
 * hands them back one at a time. It also holds a script-opcode handler for ClientHolder lookups
 * and a brightness setter for TextureStore. A scan begins with one of the start, restart, rewind
 * or init methods: each resets root, size and top, checks the mode and the root, then fills the
 * stack with every child or with the children scanWidgetRange finds inside a widget's first..last
 * window, optionally descending. The filter methods narrow the stack by swapping it with
 * spareStack and re-pushing only entries whose getProperty result equals an operand. Readers such
 * as nextChild advance top until it reaches size, then return null or -1.
 */
package unnamed;

import java.util.Arrays;

public class WidgetScanner {
	/**
	 * Read position of the next entry to hand out; reads stop once it reaches the pushed count,
	 * and every start method sets it back to 0 together with size.
	 */
	int top;

	/**
	 * Compared against mode to switch recursion off in the range scans; MODE_CHILDREN holds the
	 * same value.
	 */
	static final int MODE_RANGE = 1;
	/**
	 * Exclusive upper bound on mode; with the >= 0 check, only modes 0, 1 and 2 get past
	 * validation, and anything else throws RuntimeException before a single push.
	 */
	static final int MODE_COUNT = 3;
	/**
	 * Widget whose children array every pushed index points into; readers and filters use it to
	 * turn an index back into an ActorDef, so it must not change between a scan and its reads.
	 */
	ActorDef root;
	/**
	 * Count of pushed entries, always read through the same constant product; push raises it,
	 * start methods and filters zero it, and reads leave it alone.
	 */
	int size;
	/**
	 * Pushed child indices in push order, starting with room for 32 and doubling whenever a push
	 * finds it full.
	 */
	int[] stack = new int[32];

	// Scan modes: 0 pushes every child, 1 a widget's own range, 2 that range recursively.
	static final int MODE_ALL = 0;

	/**
	 * Second buffer that the filters swap with stack, so filtering reuses the old array instead of
	 * allocating; after a swap its contents are stale and only the first size entries of stack
	 * count.
	 */
	int[] spareStack = new int[32];

	public static final int MODE_CHILDREN = 1;
	static final float SCALE = 325.949F;

	/**
	 * Static reset-and-fill. A non-null widget must be top level, with a derived childIndex of -1
	 * and a derived type of 0, or RuntimeException is thrown; a null widget or one without
	 * children leaves the stack empty. spacing decides what a range mode covers: -1 means the
	 * whole root, 0..children.length-1 means only that child's subtree, and any other value pushes
	 * nothing.
	 */
	public static void startScan(WidgetScanner scanner, int mode, ActorDef widget, int spacing) {
		if (scanner == null) {
			scanner.startScanFrom(mode, widget, mode);
			return;
		}
		// State is reset before validation, so a call that throws still leaves an empty scan over
		// the new root.
		scanner.root = widget;
		scanner.size = 0;
		scanner.top = 0;
		if (mode >= 0 && mode < MODE_COUNT) {
			if (widget == null || widget.childIndex * -2140649577 == -1 && 1404198381 * widget.type == 0) {
				if (null != widget && null != widget.children) {
					if (MODE_ALL == mode) {
						ActorDef[] list = widget.children;
						// Mode 0 walks the array directly and pushes each non-null entry's own
						// childIndex with no parent test or window; children [A, null, B] push A's
						// and B's indices in that order.
						for (int i = 0; i < list.length; i++) {
							ActorDef widget2 = list[i];
							if (widget2 != null) {
								scanner.push(widget2.childIndex * -2140649577, (byte) -126);
							}
						}
					} else {
						boolean doRecurse = MODE_RANGE != mode;
						if (-1 == spacing) {
							// widget is root here, so scanWidgetRange covers indices 0 through
							// children.length-1.
							WidgetScanner.scanWidgetRange(scanner, widget, doRecurse, (byte) -93);
						} else if (spacing >= 0 && spacing < widget.children.length) {
							ActorDef widget3 = widget.children[spacing];
							if (null != widget3) {
								// widget3 is not root, so its window comes from its own
								// firstChildIndex..lastChildIndex; widget3 itself is not pushed,
								// only the children that name it as parent.
								WidgetScanner.scanWidgetRange(scanner, widget3, doRecurse, (byte) -84);
							}
						}
					}
				}
			} else {
				throw new RuntimeException("");
			}
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Hands out the next unread entry. Once top has caught up with size, option -887081298 makes
	 * it return -1 and any other option throws IllegalStateException; the child readers below all
	 * pass that value, so for them exhaustion comes back as -1. Every RuntimeException leaves
	 * wrapped by ExceptionWrapper with a tag.
	 */
	public int pop(int option) {
		try {
			if (-754881057 * top >= 384561597 * size) {
				if (option == -887081298) {
					return -1;
				}
				throw new IllegalStateException();
			}
			// top is advanced first and the slot just before it is read, so each call consumes
			// exactly one entry.
			return stack[((top -= 1335980513) * -754881057) - 1];
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.ah(" + ')');
		}
	}

	/**
	 * Same reset-and-fill as startScan, with the mode bound written as 3; mode, widget and spacing
	 * choose what gets pushed in exactly the same way.
	 */
	public static void restartScan(WidgetScanner scanner, int mode, ActorDef widget, int spacing) {
		if (scanner == null) {
			scanner.pop(mode);
		}
		scanner.root = widget;
		scanner.size = 0;
		scanner.top = 0;
		if (mode >= 0 && mode < 3) {
			if (widget == null || widget.childIndex * -2140649577 == -1 && 1404198381 * widget.type == 0) {
				if (null != widget && null != widget.children) {
					if (MODE_ALL == mode) {
						ActorDef[] widgets = widget.children;
						for (int i = 0; i < widgets.length; i++) {
							ActorDef widget2 = widgets[i];
							if (widget2 != null) {
								scanner.push(widget2.childIndex * -2140649577, (byte) -21);
							}
						}
					} else {
						boolean recurse = MODE_RANGE != mode;
						if (-1 == spacing) {
							WidgetScanner.scanWidgetRange(scanner, widget, recurse, (byte) -108);
						} else if (spacing >= 0 && spacing < widget.children.length) {
							ActorDef widget3 = widget.children[spacing];
							if (null != widget3) {
								WidgetScanner.scanWidgetRange(scanner, widget3, recurse, (byte) -110);
							}
						}
					}
				}
			} else {
				throw new RuntimeException("");
			}
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Repeats startScan's steps unchanged; only local names and the option bytes given to push and
	 * scanWidgetRange differ, and none of those bytes reach the limits at which those calls throw
	 * or stop early.
	 */
	public static void rewindScan(WidgetScanner scanner, int mode, ActorDef widget, int spacing) {
		if (scanner == null) {
			scanner.popInt();
		}
		scanner.root = widget;
		scanner.size = 0;
		scanner.top = 0;
		if (mode >= 0 && mode < 3) {
			if (widget == null || widget.childIndex * -2140649577 == -1 && 1404198381 * widget.type == 0) {
				if (null != widget && null != widget.children) {
					if (MODE_ALL == mode) {
						ActorDef[] children = widget.children;
						for (int i = 0; i < children.length; i++) {
							ActorDef child = children[i];
							if (child != null) {
								scanner.push(child.childIndex * -2140649577, (byte) -51);
							}
						}
					} else {
						boolean recurse = MODE_RANGE != mode;
						if (-1 == spacing) {
							WidgetScanner.scanWidgetRange(scanner, widget, recurse, (byte) -96);
						} else if (spacing >= 0 && spacing < widget.children.length) {
							ActorDef child2 = widget.children[spacing];
							if (null != child2) {
								WidgetScanner.scanWidgetRange(scanner, child2, recurse, (byte) -74);
							}
						}
					}
				}
			} else {
				throw new RuntimeException("");
			}
		} else {
			throw new RuntimeException("");
		}
	}

	// Keeps only the entries whose property equals operand.
	public void removeMatching(int opcode, Object operand, Object stackArg) {
		// The buffers are swapped so the loop reads old entries from elements while push writes
		// survivors from index 0 into the former spare array, keeping their order. Entries [3, 7,
		// 9] where only 7's property equals operand end as [7] with size 1.
		int[] elements = stack;
		int elementCount = 384561597 * size;
		stack = spareStack;
		size = 0;
		spareStack = elements;
		for (int i = 0; i < elementCount; i++) {
			// An index whose slot in root.children is null is dropped, since there is nothing to
			// ask for its property.
			ActorDef widget = root.children[elements[i]];
			if (null != widget) {
				Object stackValue = widget.getProperty(opcode, stackArg, -2088286089);
				// The identity test covers operand and value both null; otherwise equals is called
				// on the value, so a null value never matches a non-null operand.
				if (operand == stackValue || null != stackValue && stackValue.equals(operand)) {
					push(elements[i], (byte) -94);
				}
			}
		}
	}

	/**
	 * Same read as pop but always returns -1 when exhausted, with no option check and no exception
	 * wrapping.
	 */
	public int readInt() {
		if (-754881057 * top >= 384561597 * size) {
			return -1;
		}
		return stack[((top -= 1335980513) * -754881057) - 1];
	}

	/**
	 * Copies the first size entries whether read or not, so the result does not depend on top, and
	 * later pushes or filters leave the returned array as it was.
	 */
	public int[] toArray(byte option) {
		try {
			return Arrays.copyOf(stack, 384561597 * size);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.aw(" + ')');
		}
	}

	/**
	 * Unguarded static counterpart of scanRangeChecked: pushes each child in widget's window whose
	 * parent index equals widget's childIndex and, when doRecurse is set, descends into any pushed
	 * child whose own window is not empty. A child is pushed before its descendants, so the stack
	 * reads as a pre-order walk.
	 */
	public static void scanRange(WidgetScanner scanner, ActorDef widget, boolean doRecurse) {
		// The root has no window of its own and spans its whole children array; any other widget
		// uses firstChildIndex..lastChildIndex, inclusive at both ends, so a window of 4..6
		// examines root.children[4], [5] and [6].
		int startIdx = scanner.root == widget ? 0 : widget.firstChildIndex * 545998793;
		int endIndx = widget == scanner.root ? widget.children.length - 1 : widget.lastChildIndex * -324157087;
		for (int i = startIdx; i <= endIndx; i++) {
			ActorDef rootChild = scanner.root.children[i];
			if (rootChild != null && -2140649577 * widget.childIndex == -1661012943 * rootChild.parentChildIndex) {
				scanner.push(-2140649577 * rootChild.childIndex, (byte) -17);
				// A child whose first index is above its last has nothing to visit, so the call is
				// skipped rather than made with a loop that runs zero times.
				if (doRecurse && rootChild.firstChildIndex * 545998793 <= -324157087 * rootChild.lastChildIndex) {
					WidgetScanner.scanWidgetRange(scanner, rootChild, true, (byte) -85);
				}
			}
		}
	}

	/**
	 * Instance form of startScan's reset-and-fill, writing into this scanner; spacing picks the
	 * whole root with -1 or a single child's subtree by index.
	 */
	public void startScanAt(int mode, ActorDef widget, int spacing) {
		root = widget;
		size = 0;
		top = 0;
		if (mode >= 0 && mode < 3) {
			if (widget == null || widget.childIndex * -2140649577 == -1 && 1404198381 * widget.type == 0) {
				if (null != widget && null != widget.children) {
					if (WidgetScanner.MODE_ALL == mode) {
						ActorDef[] widgetArray = widget.children;
						for (int i = 0; i < widgetArray.length; i++) {
							ActorDef widget2 = widgetArray[i];
							if (widget2 != null) {
								push(widget2.childIndex * -2140649577, (byte) -127);
							}
						}
					} else {
						boolean recurse = 1 != mode;
						if (-1 == spacing) {
							WidgetScanner.scanWidgetRange(this, widget, recurse, (byte) -108);
						} else if (spacing >= 0 && spacing < widget.children.length) {
							ActorDef rootChild = widget.children[spacing];
							if (null != rootChild) {
								WidgetScanner.scanWidgetRange(this, rootChild, recurse, (byte) -127);
							}
						}
					}
				}
			} else {
				throw new RuntimeException("");
			}
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * The same reset-and-fill once more on this scanner, with mode bounded by MODE_COUNT instead
	 * of a literal.
	 */
	public void startScanFrom(int mode, ActorDef widget, int spacing) {
		root = widget;
		size = 0;
		top = 0;
		if (mode >= 0 && mode < WidgetScanner.MODE_COUNT) {
			if (widget == null || widget.childIndex * -2140649577 == -1 && 1404198381 * widget.type == 0) {
				if (null != widget && null != widget.children) {
					if (WidgetScanner.MODE_ALL == mode) {
						ActorDef[] widgetArray = widget.children;
						for (int i = 0; i < widgetArray.length; i++) {
							ActorDef widget2 = widgetArray[i];
							if (widget2 != null) {
								push(widget2.childIndex * -2140649577, (byte) -106);
							}
						}
					} else {
						boolean recurse = WidgetScanner.MODE_RANGE != mode;
						if (-1 == spacing) {
							WidgetScanner.scanWidgetRange(this, widget, recurse, (byte) -79);
						} else if (spacing >= 0 && spacing < widget.children.length) {
							ActorDef rootChild = widget.children[spacing];
							if (null != rootChild) {
								WidgetScanner.scanWidgetRange(this, rootChild, recurse, (byte) -97);
							}
						}
					}
				}
			} else {
				throw new RuntimeException("");
			}
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Returns the pushed count, which does not shrink as entries are read; any RuntimeException is
	 * wrapped with a tag.
	 */
	public static int sizeOf(WidgetScanner scanner, byte option) {
		if (scanner == null) {
			return scanner.size(option);
		}
		try {
			return 384561597 * scanner.size;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.av(" + ')');
		}
	}

	/**
	 * Another copy of readInt: consumes one entry, or returns -1 once top reaches size.
	 */
	public int popInt() {
		if (-754881057 * top >= 384561597 * size) {
			return -1;
		}
		return stack[((top -= 1335980513) * -754881057) - 1];
	}

	/**
	 * Same copy of the pushed entries as toArray, without the wrapper.
	 */
	public int[] copyStack() {
		return Arrays.copyOf(stack, 384561597 * size);
	}

	/**
	 * Static form of readInt on the given scanner, returning -1 when nothing is left to read.
	 */
	public static int popFrom(WidgetScanner scanner) {
		if (-754881057 * scanner.top >= 384561597 * scanner.size) {
			return -1;
		}
		return scanner.stack[((scanner.top -= 1335980513) * -754881057) - 1];
	}

	/**
	 * Appends value, doubling the array when size has reached its length; the 33rd push grows a
	 * 32-slot stack to 64 before writing.
	 */
	final void pushInt(int value) {
		if (384561597 * size == stack.length) {
			stack = Arrays.copyOf(stack, stack.length * 2);
		}
		// size is raised before the write and the slot just below the new count is filled, so the
		// value lands at the old count.
		stack[(size -= 131739243) * 384561597 - 1] = value;
	}

	/**
	 * Static form of pushInt on the given scanner, with the same grow-then-write order.
	 */
	public static void pushTo(WidgetScanner scanner, int value) {
		if (384561597 * scanner.size == scanner.stack.length) {
			scanner.stack = Arrays.copyOf(scanner.stack, scanner.stack.length * 2);
		}
		scanner.stack[(scanner.size -= 131739243) * 384561597 - 1] = value;
	}

	/**
	 * The append that scans and filters use. An option of 2 or more throws only when the array is
	 * full, and every call in this class passes a negative byte, so a full stack is always grown
	 * instead.
	 */
	final void push(int value, byte option) {
		try {
			if (384561597 * size == stack.length) {
				if (option >= 2) {
					throw new IllegalStateException();
				}
				stack = Arrays.copyOf(stack, stack.length * 2);
			}
			stack[(size -= 131739243) * 384561597 - 1] = value;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.ag(" + ')');
		}
	}

	/**
	 * Instance counterpart of scanRange over this scanner's root, with the same window and parent
	 * test; descending still goes through scanWidgetRange.
	 */
	final void scanRangeOf(ActorDef widget, boolean doRecurse) {
		int startIdx = root == widget ? 0 : widget.firstChildIndex * 545998793;
		int endIndx = widget == root ? widget.children.length - 1 : widget.lastChildIndex * -324157087;
		for (int i = startIdx; i <= endIndx; i++) {
			ActorDef rootChild = root.children[i];
			if (rootChild != null && -2140649577 * widget.childIndex == -1661012943 * rootChild.parentChildIndex) {
				push(-2140649577 * rootChild.childIndex, (byte) -27);
				if (doRecurse && rootChild.firstChildIndex * 545998793 <= -324157087 * rootChild.lastChildIndex) {
					WidgetScanner.scanWidgetRange(this, rootChild, true, (byte) -71);
				}
			}
		}
	}

	/**
	 * Consumes the next index and maps it back through root.children, returning null once the scan
	 * is exhausted.
	 */
	public ActorDef nextChild() {
		int popped = pop(-887081298);
		return popped >= 0 ? root.children[popped] : null;
	}

	/**
	 * Consumes an entry exactly as nextChild does, so a following call sees the entry after it.
	 */
	public ActorDef peekChild() {
		int popped = pop(-887081298);
		return popped >= 0 ? root.children[popped] : null;
	}

	/**
	 * Stores brightness on the TextureStore and then calls evictAll, so what the store holds is
	 * dropped after the new value is in place.
	 */
	public static void applyBrightness(TextureStore sound, double brightness) {
		if (sound == null) {
			sound.setBrightness(brightness);
			return;
		}
		sound.brightness = brightness;
		sound.evictAll((byte) 2);
	}

	/**
	 * Both 32-slot buffers start empty and root stays null until a start method sets it; with
	 * nothing pushed, readers return null and filters loop zero times, so root is not touched
	 * before then.
	 */
	public WidgetScanner() {
		top = 0;
	}

	/**
	 * A third copy of pushInt's grow-then-write append.
	 */
	final void pushValue(int value) {
		if (384561597 * size == stack.length) {
			stack = Arrays.copyOf(stack, stack.length * 2);
		}
		stack[(size -= 131739243) * 384561597 - 1] = value;
	}

	/**
	 * Static form of the keep-if-equal filter on the given scanner, with the same buffer swap and
	 * order-preserving re-push as removeMatching.
	 */
	public static void removeMatchingIn(WidgetScanner scanner, int opcode, Object operand, Object stackArg) {
		if (scanner == null) {
			scanner.removeMatchingKeys(opcode, operand, operand);
		}
		int[] elements = scanner.stack;
		int elementCount = 384561597 * scanner.size;
		scanner.stack = scanner.spareStack;
		scanner.size = 0;
		scanner.spareStack = elements;
		for (int i = 0; i < elementCount; i++) {
			ActorDef widget = scanner.root.children[elements[i]];
			if (null != widget) {
				Object stackValue = widget.getProperty(opcode, stackArg, -1945462547);
				if (operand == stackValue || null != stackValue && stackValue.equals(operand)) {
					scanner.push(elements[i], (byte) -33);
				}
			}
		}
	}

	/**
	 * Consumes an entry like nextChild. Option 12 throws IllegalStateException only when an entry
	 * was available; an exhausted scan returns null for any option.
	 */
	public ActorDef topChild(byte option) {
		try {
			ActorDef result = null;
			int popped = pop(-887081298);
			if (popped >= 0) {
				if (option == 12) {
					throw new IllegalStateException();
				}
				result = root.children[popped];
			}
			return result;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.ae(" + ')');
		}
	}

	/**
	 * Another copy of the first size entries, independent of how many have been read.
	 */
	public int[] copyValues() {
		return Arrays.copyOf(stack, 384561597 * size);
	}

	/**
	 * Keep-if-equal filter guarded by option: a value of -719799976 or above throws at the first
	 * non-null widget, so only a smaller option gets plain filtering. With no non-null widgets the
	 * buffers are still swapped and size ends at 0.
	 */
	public void removeIfEqual(int opcode, Object operand, Object stackArg, int option) {
		try {
			int[] elements = stack;
			int elementCount = 384561597 * size;
			stack = spareStack;
			size = 0;
			spareStack = elements;
			// An entry whose value is the operand itself goes straight to push; one that is
			// neither identical nor equal continues to the next entry without being kept.
			label0: for (int i = 0; i < elementCount; i++) {
				ActorDef widget = root.children[elements[i]];
				if (null == widget) {
					continue;
				}
				if (option >= -719799976) {
					throw new IllegalStateException();
				}
				Object stackValue = widget.getProperty(opcode, stackArg, -2103136889);
				if (operand != stackValue) {
					if (option >= -719799976) {
						throw new IllegalStateException();
					}
					if (null == stackValue || !stackValue.equals(operand)) {
						continue;
					}
					if (option >= -719799976) {
						break label0;
					}
				}
				push(elements[i], (byte) -53);
			}

		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.ay(" + ')');
		}
	}

	/**
	 * One more copy of the keep-if-equal filter: entries whose property equals operand stay in
	 * order and the rest are dropped.
	 */
	public void removeEquals(int opcode, Object operand, Object stackArg) {
		int[] elements = stack;
		int elementCount = 384561597 * size;
		stack = spareStack;
		size = 0;
		spareStack = elements;
		for (int i = 0; i < elementCount; i++) {
			ActorDef widget = root.children[elements[i]];
			if (null != widget) {
				Object stackValue = widget.getProperty(opcode, stackArg, -1868988452);
				if (operand == stackValue || null != stackValue && stackValue.equals(operand)) {
					push(elements[i], (byte) -100);
				}
			}
		}
	}

	/**
	 * Handles script opcodes 4200 to 4220 and 4222, each looking up a ClientHolder by an id taken
	 * from ScriptStacks.intStack and putting one value back on the int or object stack. Returns 1
	 * when the opcode was handled and 2 otherwise, leaving both stacks untouched in that case.
	 * option values at or below -736171253 make the guarded branches throw IllegalStateException,
	 * which is wrapped with a tag like every other RuntimeException here.
	 */
	static int runOpcode(int opcode, ClientScript context, boolean flag, int option) {
		try {
			if (opcode == 4200) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				// The id is read after the int pointer moves, and the name goes onto the object
				// stack, so one int is consumed and one string produced.
				int widgetId = ScriptStacks.intStack[((IntStackPointer.position -= -1684678759) * -776631127)];
				ClientHolder widget = ResourceLoader.loadClientHolder(widgetId, -1752383175);
				ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = widget.name;
				return 1;
			}
			if (opcode == 4201) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				// The pointer moves over two ints at once and they are read in order: the
				// ClientHolder id, then a 1-based slot.
				IntStackPointer.position -= 925609778;
				int optionIndex = ScriptStacks.intStack[IntStackPointer.position * -776631127];
				int propertyIndex = ScriptStacks.intStack[1 + -776631127 * IntStackPointer.position];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// Only slots 1 to 5 are looked up, and slot 3 reads entry 2 of the ops table. Any
				// other slot, or one the table lacks, falls through to an empty string, so the
				// script always gets a string.
				if (propertyIndex >= 1) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					if (propertyIndex <= 5) {
						if (option <= -736171253) {
							throw new IllegalStateException();
						}
						if (ClientHolder.getOpsTable(clientHolder, -2139788883).has(propertyIndex - 1, -1107383279)) {
							if (option <= -736171253) {
								throw new IllegalStateException();
							}
							ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = ClientHolder.getOpsTable(clientHolder, -2139788883).get(propertyIndex - 1, FeatureFlags.current, 1899227782);
							return 1;
						}
					}
				}
				ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = "";
				return 1;
			}
			if (opcode == 4202) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				IntStackPointer.position -= 925609778;
				int optionIndex = ScriptStacks.intStack[IntStackPointer.position * -776631127];
				int propertyIndex = ScriptStacks.intStack[-776631127 * IntStackPointer.position + 1];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// Same 1-based slot check as 4201, but reads the actions array directly; a null
				// action, like an out-of-range slot, pushes an empty string.
				if (propertyIndex >= 1) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					if (propertyIndex <= 5) {
						if (option <= -736171253) {
							throw new IllegalStateException();
						}
						if (null != clientHolder.actions[(propertyIndex - 1)]) {
							if (option <= -736171253) {
								throw new IllegalStateException();
							}
							ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = clientHolder.actions[(propertyIndex - 1)];
							return 1;
						}
					}
				}
				ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = "";
				return 1;
			}
			if (4222 == opcode) {
				// Three ints are read: the id, a 1-based action slot and a 1-based index into that
				// slot's extras.
				IntStackPointer.position -= -759068981;
				int optionIndex = ScriptStacks.intStack[-776631127 * IntStackPointer.position];
				int propertyIndex1 = ScriptStacks.intStack[1 + IntStackPointer.position * -776631127];
				int propertyIndex2 = ScriptStacks.intStack[2 + -776631127 * IntStackPointer.position];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				String propertyString = null;
				// Each level must exist before the next is read: slot 1..5 with a non-null action,
				// non-null actionExtras and row, and an index from 1 to the row length. Slots (2,
				// 3) read actionExtras[1][2]; a row of length 2 leaves the string null, so an
				// empty string is pushed.
				if (propertyIndex1 >= 1) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					if (propertyIndex1 <= 5) {
						if (option <= -736171253) {
							throw new IllegalStateException();
						}
						if (null != clientHolder.actions[(propertyIndex1 - 1)]) {
							if (option <= -736171253) {
								throw new IllegalStateException();
							}
							if (clientHolder.actionExtras != null) {
								if (option <= -736171253) {
									throw new IllegalStateException();
								}
								if (null != clientHolder.actionExtras[(propertyIndex1 - 1)]) {
									if (option <= -736171253) {
										throw new IllegalStateException();
									}
									if (propertyIndex2 >= 1) {
										if (option <= -736171253) {
											throw new IllegalStateException();
										}
										if (propertyIndex2 <= clientHolder.actionExtras[(propertyIndex1 - 1)].length) {
											propertyString = clientHolder.actionExtras[(propertyIndex1 - 1)][(propertyIndex2 - 1)];
										}
									}
								}
							}
						}
					}
				}
				ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = null != propertyString ? propertyString : "";
				return 1;
			}
			if (4203 == opcode) {
				// One id is read and the derived cost is written back onto the int stack.
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = clientHolder.cost * -1489673433;
				return 1;
			}
			if (4204 == opcode) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				int stackable;
				// Only a derived stackability of exactly 1 maps to 1; every other value pushes 0.
				if (clientHolder.stackability * -2061559521 == 1) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					stackable = 1;
				} else {
					stackable = 0;
				}
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = stackable;
				return 1;
			}
			if (opcode == 4205) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// Pushes templateSourceId only when templateId is -1 and templateSourceId is not negative;
				// otherwise the id it was given goes back unchanged.
				label3: {
					if (-1 == clientHolder.templateId * -1756350359) {
						if (option <= -736171253) {
							throw new IllegalStateException();
						}
						if (clientHolder.templateSourceId * -279611401 >= 0) {
							if (option <= -736171253) {
								throw new IllegalStateException();
							}
							ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = clientHolder.templateSourceId * -279611401;
							break label3;
						}
					}
					ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = optionIndex;
				}
				return 1;
			}
			if (opcode == 4206) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// The reverse test: a non-negative templateId together with a non-negative
				// templateSourceId pushes templateSourceId. Any other case echoes the input id.
				label4: {
					if (clientHolder.templateId * -1756350359 >= 0) {
						if (option <= -736171253) {
							throw new IllegalStateException();
						}
						if (-279611401 * clientHolder.templateSourceId >= 0) {
							if (option <= -736171253) {
								throw new IllegalStateException();
							}
							ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = clientHolder.templateSourceId * -279611401;
							break label4;
						}
					}
					ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = optionIndex;
				}
				return 1;
			}
			if (4207 == opcode) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				int members;
				if (clientHolder.members) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					members = 1;
				} else {
					members = 0;
				}
				ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = members;
				return 1;
			}
			if (opcode == 4208) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				label5: {
					// Same rule as 4205 applied to the third pair: a derived thirdTemplateId of -1
					// with a non-negative thirdSourceId pushes the source id, and anything else
					// echoes the input id.
					if (clientHolder.thirdTemplateId * -446176385 == -1) {
						if (option <= -736171253) {
							throw new IllegalStateException();
						}
						if (261173237 * clientHolder.thirdSourceId >= 0) {
							ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = clientHolder.thirdSourceId * 261173237;
							break label5;
						}
					}
					ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = optionIndex;
				}
				return 1;
			}
			if (4209 == opcode) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// Mirror of 4206 on the third pair: both values non-negative push thirdSourceId,
				// otherwise the input id goes back.
				if (-446176385 * clientHolder.thirdTemplateId >= 0 && 261173237 * clientHolder.thirdSourceId >= 0) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 261173237 * clientHolder.thirdSourceId;
				} else {
					ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = optionIndex;
				}
				return 1;
			}
			if (opcode == 4210) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				// A string is taken from the object stack and an int flag from the int stack; only
				// a flag of exactly 1 sets isTextfield.
				String query = (String) ScriptStacks.objectStack[(ObjectStackPointer.size -= -211521517) * -836183525];
				boolean isTextfield;
				if (ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127] == 1) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					isTextfield = true;
				} else {
					isTextfield = false;
				}
				// findByName runs first so that Constants.foundCount already reflects this query
				// when it is pushed; 4211 then walks the ids it produced.
				Caches.findByName(query, isTextfield, 607494731);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = Constants.foundCount * -1121909987;
				return 1;
			}
			if (opcode == 4211) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				// While WrappedSource.counter is below foundCount, pushes the low 16 bits of the
				// next found id and advances the counter; with no results array, or once the
				// counter reaches the count, it pushes -1. An entry of 70000 pushes 4464.
				if (Buffers.foundIds != null) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					if (WrappedSource.counter * 1924770775 < -1121909987 * Constants.foundCount) {
						ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = 65535 & Buffers.foundIds[(WrappedSource.counter -= 1770817561) * 1924770775 - 1];
						return 1;
					}
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
				}
				ScriptStacks.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = -1;
				return 1;
			}
			if (opcode == 4212) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				// Rewinds the 4211 iterator so its next call starts again from the first found id;
				// nothing is pushed.
				WrappedSource.counter = 0;
				return 1;
			}
			if (opcode == 4213) {
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// The index is shifted to 1-based for the script while -1 passes through: 0
				// becomes 1, 2 becomes 3, -1 stays -1.
				int result = ClientHolder.shiftClickIndex(clientHolder, -1180259883);
				if (result == -1) {
					if (option <= -736171253) {
						throw new IllegalStateException();
					}
					ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = result;
				} else {
					ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = result + 1;
				}
				return 1;
			}
			// Opcodes 4214 to 4219 each read one id and push a single derived field: category,
			// team, wearPos, wearPos2 and slotIndex onto the int stack, examine onto the object
			// stack.
			if (opcode == 4214) {
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = clientHolder.category * -616953337;
				return 1;
			}
			if (opcode == 4215) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = clientHolder.team * 681741211;
				return 1;
			}
			if (opcode == 4216) {
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = clientHolder.wearPos * -1990169435;
				return 1;
			}
			if (opcode == 4217) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = 779960943 * clientHolder.wearPos2;
				return 1;
			}
			if (4218 == opcode) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.objectStack[((ObjectStackPointer.size -= 211521517) * -836183525) - 1] = clientHolder.examine;
				return 1;
			}
			if (4219 == opcode) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = 622243963 * clientHolder.slotIndex;
				return 1;
			}
			if (opcode == 4220) {
				if (option <= -736171253) {
					throw new IllegalStateException();
				}
				int optionIndex = ScriptStacks.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
				ClientHolder clientHolder = ResourceLoader.loadClientHolder(optionIndex, -1752383175);
				// The boolean becomes 1 or 0, since the int stack carries only ints.
				ScriptStacks.intStack[((IntStackPointer.position -= 1684678759) * -776631127) - 1] = clientHolder.tradeable ? 1 : 0;
				return 1;
			}
			// Opcodes not listed above fall through here without touching either stack.
			return 2;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.bv(" + ')');
		}
	}


	/**
	 * Static reset-and-fill like startScan, but for any mode of 0 or more it first requires option
	 * above 1567222380, otherwise IllegalStateException. A negative mode, or a mode of 3 or more
	 * that passes the guard, ends in RuntimeException; every exception leaves through
	 * ExceptionWrapper.
	 */
	public static void initScanChecked(WidgetScanner scanner, int mode, ActorDef widget, int spacing, int option) {
		if (scanner == null) {
			scanner.startScanGuarded(mode, widget, mode, mode);
		}

		try {
			scanner.root = widget;
			scanner.size = 0;
			scanner.top = 0;
			if (mode >= 0) {
				if (option <= 1567222380) {
					throw new IllegalStateException();
				}
				if (mode < 3) {
					// checkWidget lets through a null widget or a top-level one with derived
					// childIndex -1 and type 0; any other widget throws RuntimeException before
					// anything is pushed.
					checkWidget: {
						if (widget != null) {
							if (widget.childIndex * -2140649577 == -1) {
								if (option <= 1567222380) {
									throw new IllegalStateException();
								}
								if (1404198381 * widget.type == 0) {
									break checkWidget;
								}
								if (option <= 1567222380) {
									throw new IllegalStateException();
								}
							}
							throw new RuntimeException("");
						}
					}
					if (null != widget) {
						if (option <= 1567222380) {
							throw new IllegalStateException();
						}
						if (null != widget.children) {
							if (0 == mode) {
								if (option <= 1567222380) {
									throw new IllegalStateException();
								}
								ActorDef[] children = widget.children;
								for (int i = 0; i < children.length; i++) {
									ActorDef child = children[i];
									if (child != null) {
										scanner.push(child.childIndex * -2140649577, (byte) -9);
									}
								}
							} else {
								// Only mode 1 turns recursion off; mode 2 descends through every
								// non-empty child window.
								boolean doRecurse = 1 != mode;
								if (-1 == spacing) {
									if (option <= 1567222380) {
										throw new IllegalStateException();
									}
									WidgetScanner.scanWidgetRange(scanner, widget, doRecurse, (byte) -74);
								} else if (spacing >= 0) {
									if (option <= 1567222380) {
										throw new IllegalStateException();
									}
									if (spacing < widget.children.length) {
										if (option <= 1567222380) {
											throw new IllegalStateException();
										}
										if (widget.children[spacing] != null) {
											WidgetScanner.scanWidgetRange(scanner, widget.children[spacing], doRecurse, (byte) -71);
										}
									}
								}
							}
							// Both returns end the call with whatever has been pushed; a widget
							// without children pushes nothing.
							return;
						}
						if (option <= 1567222380) {
							throw new IllegalStateException();
						}
					}
					return;
				}
				if (option <= 1567222380) {
					return;
				}
			}
			throw new RuntimeException("");
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.ak(" + ')');
		}
	}

	/**
	 * A further copy of the keep-if-equal filter, with the same swap and order-preserving re-push.
	 */
	public void pruneMatching(int opcode, Object operand, Object stackArg) {
		int[] elements = stack;
		int elementCount = 384561597 * size;
		stack = spareStack;
		size = 0;
		spareStack = elements;
		for (int i = 0; i < elementCount; i++) {
			ActorDef widget = root.children[elements[i]];
			if (null != widget) {
				Object stackValue = widget.getProperty(opcode, stackArg, -1866731953);
				if (operand == stackValue || null != stackValue && stackValue.equals(operand)) {
					push(elements[i], (byte) -50);
				}
			}
		}
	}

	/**
	 * Identical keep-if-equal filter; the previous stack becomes spareStack and survivors are
	 * pushed into the other array.
	 */
	public void pruneByValue(int opcode, Object operand, Object stackArg) {
		int[] elements = stack;
		int elementCount = 384561597 * size;
		stack = spareStack;
		size = 0;
		spareStack = elements;
		for (int i = 0; i < elementCount; i++) {
			ActorDef widget = root.children[elements[i]];
			if (null != widget) {
				Object stackValue = widget.getProperty(opcode, stackArg, -2091685662);
				if (operand == stackValue || null != stackValue && stackValue.equals(operand)) {
					push(elements[i], (byte) -99);
				}
			}
		}
	}

	/**
	 * Consumes and returns the next child like nextChild, or null once top reaches size.
	 */
	public ActorDef topWidget() {
		int popped = pop(-887081298);
		return popped >= 0 ? root.children[popped] : null;
	}

	/**
	 * Instance form of initScanChecked on this scanner; marker takes the place of spacing, -1 for
	 * the whole root or a child index for that child's subtree.
	 */
	public void startScanGuarded(int mode, ActorDef widget, int marker, int option) {
		try {
			root = widget;
			size = 0;
			top = 0;
			if (mode >= 0) {
				if (option <= 1567222380) {
					throw new IllegalStateException();
				}
				if (mode < 3) {
					checkWidget: {
						if (widget != null) {
							if (widget.childIndex * -2140649577 == -1) {
								if (option <= 1567222380) {
									throw new IllegalStateException();
								}
								if (1404198381 * widget.type == 0) {
									break checkWidget;
								}
								if (option <= 1567222380) {
									throw new IllegalStateException();
								}
							}
							throw new RuntimeException("");
						}
					}
					if (null != widget) {
						if (option <= 1567222380) {
							throw new IllegalStateException();
						}
						if (null != widget.children) {
							if (0 == mode) {
								if (option <= 1567222380) {
									throw new IllegalStateException();
								}
								ActorDef[] children = widget.children;
								for (int i = 0; i < children.length; i++) {
									ActorDef child = children[i];
									if (child != null) {
										push(child.childIndex * -2140649577, (byte) -9);
									}
								}
							} else {
								boolean doRecurse = 1 != mode;
								if (-1 == marker) {
									if (option <= 1567222380) {
										throw new IllegalStateException();
									}
									WidgetScanner.scanWidgetRange(this, widget, doRecurse, (byte) -74);
								} else if (marker >= 0) {
									if (option <= 1567222380) {
										throw new IllegalStateException();
									}
									if (marker < widget.children.length) {
										if (option <= 1567222380) {
											throw new IllegalStateException();
										}
										if (widget.children[marker] != null) {
											WidgetScanner.scanWidgetRange(this, widget.children[marker], doRecurse, (byte) -71);
										}
									}
								}
							}
							return;
						}
						if (option <= 1567222380) {
							throw new IllegalStateException();
						}
					}
					return;
				}
				if (option <= 1567222380) {
					return;
				}
			}
			throw new RuntimeException("");
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.ak(" + ')');
		}
	}

	/**
	 * Guarded range scan used by every start method and by its own recursion. option must be below
	 * -70, otherwise it returns or throws before pushing, and every caller in this class passes a
	 * smaller byte. Suppose root.children holds A at 0 with parent -1 and window 1..2, and B and C
	 * at 1 and 2 with A as parent: mode 2 pushes A, then B and C from A's window, while the root
	 * loop skips B and C.
	 */
	public static void scanWidgetRange(WidgetScanner scanner, ActorDef widget, boolean doRecurse, byte option) {
		if (scanner == null) {
			scanner.scanRangeChecked(widget, doRecurse, option);
			return;
		}
		try {
			int startIndex;
			// The root always spans its entire children array instead of a stored window.
			if (scanner.root == widget) {
				startIndex = 0;
			} else {
				startIndex = widget.firstChildIndex * 545998793;
			}

			int endIndex;
			if (widget == scanner.root) {
				if (option >= -70) {
					return;
				}
				endIndex = widget.children.length - 1;
			} else {
				endIndex = widget.lastChildIndex * -324157087;
			}

			// The range is only a window into root.children. Entries in it whose parentId does not
			// match widget.childIndex belong to other parents and are skipped, not pushed.
			for (int i = startIndex; i <= endIndex; i++) {
				if (option >= -70) {
					throw new IllegalStateException();
				}
				ActorDef child = scanner.root.children[i];
				if (child != null) {
					if (option >= -70) {
						return;
					}
					if (-2140649577 * widget.childIndex == -1661012943 * child.parentChildIndex) {
						if (option >= -70) {
							throw new IllegalStateException();
						}
						scanner.push(-2140649577 * child.childIndex, (byte) -67);
						if (doRecurse) {
							if (option >= -70) {
								throw new IllegalStateException();
							}
							// The recursive call passes true so every deeper level keeps
							// descending, and -71 so the option guards stay inactive.
							if (child.firstChildIndex * 545998793 <= -324157087 * child.lastChildIndex) {
								WidgetScanner.scanWidgetRange(scanner, child, true, (byte) -71);
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.az(" + ')');
		}
	}

	/**
	 * Static grow-then-write append, identical to pushTo.
	 */
	public static void pushOnto(WidgetScanner scanner, int value) {
		if (384561597 * scanner.size == scanner.stack.length) {
			scanner.stack = Arrays.copyOf(scanner.stack, scanner.stack.length * 2);
		}
		scanner.stack[(scanner.size -= 131739243) * 384561597 - 1] = value;
	}

	/**
	 * Instance version of scanWidgetRange's guarded body over this scanner's root; deeper levels
	 * still go through the static scanWidgetRange.
	 */
	final void scanRangeChecked(ActorDef widget, boolean doRecurse, byte option) {
		try {
			int startIdx;
			if (root == widget) {
				startIdx = 0;
			} else {
				startIdx = widget.firstChildIndex * 545998793;
			}

			int endIdx;
			if (widget == root) {
				if (option >= -70) {
					return;
				}
				endIdx = widget.children.length - 1;
			} else {
				endIdx = widget.lastChildIndex * -324157087;
			}

			for (int i = startIdx; i <= endIdx; i++) {
				if (option >= -70) {
					throw new IllegalStateException();
				}
				ActorDef child = root.children[i];
				if (child != null) {
					if (option >= -70) {
						return;
					}
					if (-2140649577 * widget.childIndex == -1661012943 * child.parentChildIndex) {
						if (option >= -70) {
							throw new IllegalStateException();
						}
						push(-2140649577 * child.childIndex, (byte) -67);
						if (doRecurse) {
							if (option >= -70) {
								throw new IllegalStateException();
							}
							if (child.firstChildIndex * 545998793 <= -324157087 * child.lastChildIndex) {
								WidgetScanner.scanWidgetRange(this, child, true, (byte) -71);
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.az(" + ')');
		}
	}

	/**
	 * Pushed count regardless of reads, the same value sizeOf returns.
	 */
	public int size(byte option) {
		try {
			return 384561597 * size;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "le.av(" + ')');
		}
	}

	/**
	 * The keep-if-equal filter once more; the array holding the entries before the call becomes
	 * spareStack afterward.
	 */
	public void removeMatchingKeys(int opcode, Object operand, Object stackArg) {
		int[] elements = stack;
		int elementCount = 384561597 * size;
		stack = spareStack;
		size = 0;
		spareStack = elements;
		for (int i = 0; i < elementCount; i++) {
			ActorDef widget = root.children[elements[i]];
			if (null != widget) {
				Object stackValue = widget.getProperty(opcode, stackArg, -1866731953);
				if (operand == stackValue || null != stackValue && stackValue.equals(operand)) {
					push(elements[i], (byte) -50);
				}
			}
		}
	}
}
