/*
 * Keeps one editable text field: text in buffer, a second EntryList altBuffer that shares its font
 * and width limit, caret and anchor offsets, scroll offsets, view size, a filter mode and click
 * state. An edit filters its characters, changes buffer, trims to the length and line limits in
 * clampSelection, and re-stores caret and anchor through setCaretAndAnchor. That call clamps them,
 * scrolls the caret into view and notifies changeListener, and fireAction then notifies
 * actionListener. Until setSource installs a decoder and sets editable, the caret and scroll
 * setters store their arguments unclamped. typeKey and the mouse handlers map input onto these
 * steps.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * Each instance owns the two EntryList buffers created in its constructor and at most one listener
 * of each kind. Its fields are package-visible, so the static helpers below read and write them
 * directly on the handle they are given.
 */
public class ScriptHandle {

    static int instanceCount;
    /**
     * The MODE_ constants are the dragMode values the drag handlers switch on. MODE_NONE moves
     * only the caret, MODE_ONE grows the selection by separator-delimited words through
     * lineBounds, and MODE_TWO grows it by newline-delimited lines through lineRangeAtNewline. Any
     * other value makes a drag do nothing.
     */
    static final int MODE_NONE = 0;
    static final int MODE_ONE = 1;
    static final int MODE_TWO = 2;
    static final int MODE_FOUR = 4;
    /**
     * Period, in ticks, of the blink counter: tickBlinkStatic wraps blinkTick's value modulo 60,
     * and the blink checks show the caret during the first 30 ticks of each period. For example,
     * tick 29 shows the caret and tick 30 hides it.
     */
    static final int BLINK_PERIOD = 60;
    static final int PAGE_STEP = 25;
    static final int SCROLL_STEP = 30;
    public static final int DEFAULT_MODE = 0;

    // Int fields are stored multiplied by fixed constants; reads multiply them back.
    int blinkTick;
    /**
     * Countdown for repeated clicks. A plain click restarts it, and each blink tick lowers it
     * while it is positive. A second plain click at the same offset while it is still positive
     * selects a word or a line instead of placing the caret.
     */
    int blinkCounter;
    /**
     * Holds the field's text. The offsets in caretLine, anchorLine and dragStart index into it,
     * and its character count is the upper clamp for caret and anchor.
     */
    EntryList buffer;
    /**
     * Its read value picks the filter in isWordCharAt and its copies: 1 to 4 restrict characters,
     * and any other value accepts every character. Changing it through setCharset re-filters the
     * text already in buffer.
     */
    int charsetMode;
    /**
     * View size in the same units as buffer's maxLineWidth, totalHeight and getLineSpacing.
     * setScroll subtracts it from the content size to find the largest scroll, and computeLineStep
     * divides the height by the line spacing.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Scroll offsets, added to mouse points before they become text offsets. Once the field is
     * editable, setScroll keeps them between 0 and the content size minus the view size plus a
     * small margin.
     */
    int scrollX;
    int scrollY;
    /**
     * The caret as a character offset into buffer, not a line number. When the field is editable,
     * setCaretAndAnchor keeps its read value at most the character count.
     */
    int caretLine;
    /**
     * The selection's other end. The selection is the text between this offset and caretLine, in
     * either order, and it is empty when the two are equal.
     */
    int anchorLine;
    /**
     * Its read value is the length limit: clampSelection deletes every character at or past it.
     */
    int caretColumn;
    /**
     * Its read value is passed unchanged as the last text argument of each character and paste
     * insertion into buffer.
     */
    int savedColumn;
    /**
     * Receives the same decoder and width limit as buffer, and its text through appendText. No
     * caret, selection or filter applies to it.
     */
    EntryList altBuffer;
    /**
     * Notified by setCaretAndAnchor whenever the caret or the anchor changes; may be null.
     */
    EditListener changeListener;
    /**
     * Notified by fireAction after a text edit, a filter change or a limit trim; may be null.
     */
    EditListener actionListener;
    /**
     * False until setSource or a sibling installs a decoder. While it is false, setCaretAndAnchor
     * and setScroll store values without clamping, clampSelection does nothing, and mouse points
     * either map to offset 0 or are ignored.
     */
    boolean editable;
    /**
     * Acts as the focus flag: isFocused returns it, and drags and the caret blink both need it.
     */
    boolean selecting;
    /**
     * setFocus and its variants grant focus only while this is true, and setEnabled(false) clears
     * any focus already held.
     */
    boolean enabled;
    /**
     * Selection mode of the current drag, read in the drag handlers' switch and set by mouse
     * presses.
     */
    int dragMode;
    /**
     * Offset where the last plain click or word selection began; Shift-clicks and drags extend the
     * selection from it.
     */
    int dragStart;
    int lastWidth;

    /**
     * Starts with no text, caret and anchor at 0, no focus, filter mode 0 and enabled set to true.
     * The field can therefore take focus at once, but it stays not editable until a decoder is
     * set.
     */
    ScriptHandle() {
        this.buffer = new EntryList();
        this.altBuffer = new EntryList();
        this.selecting = false;
        this.enabled = true;
        this.blinkTick = 0;
        this.editable = false;
        this.lastWidth = 0;
        this.dragMode = 0;
        this.charsetMode = 0;
        this.caretLine = 0;
        this.anchorLine = 0;
        this.dragStart = 0;
        this.blinkCounter = 0;
        // The length limit and the insertion argument start from fixed stored values rather than
        // from zero.
        this.savedColumn = -576572763;
        this.caretColumn = -1359542829;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.scrollX = 0;
        this.scrollY = 0;
        // Both buffers get the same setWordWrapAlt2 setting of 1 at creation; setLineWidth later
        // changes only buffer's setting.
        this.buffer.setWordWrapAlt2(1, 1795232109);
        this.altBuffer.setWordWrapAlt2(1, 1642887191);
    }

    /**
     * Keeps the caret's horizontal pixel position and maps it, at the view's bottom edge (scroll y
     * plus view height), back to a text offset. The caret therefore drops to the last visible line
     * at about the same column.
     */
    public void moveCaretToViewBottom(boolean extend) {
        IntPair point = buffer.makeRange(0, 640340333 * caretLine, -1666354601).getCaretPosition(-633388549);
        moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 2139851407 * scrollY + viewHeight * 197343217, (byte) 0), extend, (short) 22272);
    }

    /**
     * Takes or drops focus; focus is only granted while enabled is true. Returns true when the
     * focus flag actually changed. The guard takes no part in the result: values at or below
     * -2043456436 make the method throw, and the catch rewraps that exception.
     */
    public boolean setFocus(boolean focused, int guard) {
        try {
            boolean newState;
            if (focused) {
                if (guard <= -2043456436) {
                    throw new IllegalStateException();
                }
                if (enabled) {
                    if (guard <= -2043456436) {
                        throw new IllegalStateException();
                    }
                    newState = true;
                } else {
                    newState = false;
                }
            } else {
                newState = false;
            }
            boolean changed;
            if (selecting != newState) {
                if (guard <= -2043456436) {
                    throw new IllegalStateException();
                }
                changed = true;
            } else {
                changed = false;
            }
            selecting = newState;
            if (!selecting) {
                if (guard <= -2043456436) {
                    throw new IllegalStateException();
                }
                // On losing focus the anchor is pulled onto the caret, so no selection survives
                // while the field is unfocused, and the change listener hears of it.
                setCaretAndAnchor(640340333 * caretLine, 640340333 * caretLine, (byte) -11);
            }
            return changed;
        } catch (RuntimeException e) {
            // Each catch in this class passes the cause and a short fixed label to
            // ExceptionWrapper.wrapException and throws what that call returns.
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ag(").append(')').toString());
        }
    }

    /**
     * Page up: moves the caret computeLineStep lines up through moveVertical. For example, a view
     * height of 120 and a line spacing of 15 move it 8 lines. Nothing happens at offset 0.
     */
    public void movePageUp(boolean extend) {
        if (caretLine * 640340333 > 0) {
            int step = computeLineStep(46131057);
            moveCaretInternal(buffer.moveVertical(caretLine * 640340333, -step, (byte) 94), extend, (short) 24780);
        }
    }

    /**
     * Replaces the whole text and returns true whenever a rewrite happened. The comparison uses
     * the unfiltered input, so text that filters down to the current contents still rewrites
     * buffer and fires the action listener.
     */
    public boolean replaceText(String text, int guard) {
        try {
            if (!buffer.toText(-622235076).equals(text)) {
                if (guard == -2078015903) {
                    throw new IllegalStateException();
                }
                String filtered = stripControlChars(text, -1704911347);
                buffer.setText(filtered, 1553253319);
                // After the text swap, caret, anchor and scroll are re-stored with their own
                // current values only to clamp them to the new length and content size.
                // clampSelection then trims to the limits, and the action listener hears of the
                // change last.
                setCaretAndAnchor(anchorLine * -2043137107, 640340333 * caretLine, (byte) -27);
                setScroll(923206363 * scrollX, scrollY * 2139851407, 462950948);
                clampSelection(1065734310);
                fireAction(-416511839);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.av(").append(')').toString());
        }
    }

    /**
     * Replaces altBuffer's whole text with the input as given, without filtering or limits, and
     * returns true in every case.
     */
    boolean appendText(String text, short guard) {
        try {
            altBuffer.setText(text, -1612421959);
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ae(").append(')').toString());
        }
    }

    /**
     * Installs the decoder as both buffers' font and makes the field editable. Returns true if the
     * field just became editable, or if anything was clamped or trimmed.
     */
    boolean setSource(TextDecoder decoder, int guard) {
        try {
            boolean wasEditable;
            // wasEditable is true when the field was not editable before, so the first call
            // reports a change.
            if (!editable) {
                if (guard >= 1829395394) {
                    throw new IllegalStateException();
                }
                wasEditable = true;
            } else {
                wasEditable = false;
            }
            buffer.setFont(decoder, -516120764);
            altBuffer.setFont(decoder, -749303385);
            editable = true;
            // The | operators are not short-circuit, so setScroll and setCaretAndAnchor both run
            // and re-clamp the values stored while the field was not editable. With || they would
            // be skipped on the first call, and those raw values would stay in place.
            boolean changed = wasEditable | setScroll(923206363 * scrollX, scrollY * 2139851407, 298906794)
                    | setCaretAndAnchor(anchorLine * -2043137107, 640340333 * caretLine, (byte) -97);
            // A trim to the length or line limit fires the action listener and forces a true
            // result.
            if (clampSelection(2123368711)) {
                if (guard >= 1829395394) {
                    throw new IllegalStateException();
                }
                fireAction(-105318488);
                changed = true;
            }
            return changed;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ah(").append(')').toString());
        }
    }

    /**
     * Sets the length limit and trims at once. With a limit of 5, the text abcdefg loses fg, and a
     * caret or anchor past 5 falls back to 5. Fires the action listener and returns true only when
     * something was cut.
     */
    public static boolean setCaretColumnStatic(ScriptHandle handle, int column, int guard) {
        if (handle == null) {
            handle.setAnchorChecked(column, column);
        }
        try {
            handle.caretColumn = -787940819 * column;
            if (handle.clampSelection(1899356623)) {
                handle.fireAction(1250154058);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ar(").append(')').toString());
        }
    }

    /**
     * Stores a scroll position. When the field is editable, each axis is clamped to 0 through
     * content size minus view size, plus a margin of 2 horizontally and 1 vertically. With
     * maxLineWidth 300 and view width 200 the maximum is 102, so 150 becomes 102 and -5 becomes 0.
     * Returns true when either axis moved. Before the field is editable it stores the raw values
     * and returns false.
     */
    public boolean setScroll(int x, int y, int guard) {
        try {
            if (!isEditable(-1905320297)) {
                scrollX = x * 241117523;
                scrollY = y * -1434954641;
                return false;
            }
            int oldX = scrollX * 923206363;
            int oldY = scrollY * 2139851407;
            // Math.max keeps the limit at 0 when the content fits inside the view, so a short text
            // stays at scroll 0.
            int maxX = Math.max(0, buffer.maxLineWidth(-847124796) - viewWidth * -571991895 + 2);
            int maxY = Math.max(0, buffer.totalHeight(-2111641112) - viewHeight * 197343217 + 1);
            scrollX = Math.max(0, Math.min(maxX, x)) * 241117523;
            scrollY = Math.max(0, Math.min(maxY, y)) * -1434954641;
            // Reports a change when either axis differs from its old value. Once x is unchanged,
            // guard values at or above 854291754 throw.
            if (oldX == scrollX * 923206363) {
                if (guard >= 854291754) {
                    throw new IllegalStateException();
                }
                if (oldY == 2139851407 * scrollY) {
                    return false;
                }
                if (guard >= 854291754) {
                    throw new IllegalStateException();
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.af(").append(')').toString());
        }
    }

    /**
     * True when the line limit, not the current line count, is above 1; typeKey uses it to let
     * Enter insert a newline.
     */
    public static boolean isMultiLineStatic(ScriptHandle handle) {
        if (handle == null) {
            handle.notifyActionRaw();
        }
        return getLineCount(handle, (short) -8569) > 1;
    }

    /**
     * Sets buffer's line limit and trims at once. Fires the action listener and returns true when
     * lines were cut. Guard values of 100 or below throw only when a trim happened.
     */
    public boolean setLineSelection(int mode, byte guard) {
        try {
            buffer.setMaxLines(mode, (byte) -85);
            if (clampSelection(-1171993411)) {
                if (guard <= 100) {
                    throw new IllegalStateException();
                }
                fireAction(2033001247);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.as(").append(')').toString());
        }
    }

    /**
     * Finds the separator-delimited word around index. The start scans left until the character
     * before it is a space, newline or tab, and the end scans right until the character at it is
     * one. For "ab cd", index 4 gives (3, 5). Index 2, which sits on the space, gives (0, 2), the
     * word before it. A side that meets no separator stays at 0 or at the text length. A nonzero
     * guard throws whenever a scan runs.
     */
    IntPair lineBounds(int index, byte guard) {
        try {
            int length = EntryList.getCharCountStatic(buffer, -1241815753);
            int start = 0;
            int end = length;
            int before = index;
            while (before > 0) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                if (!isSeparator(buffer.getChar(before - 1, -1988518333).ch, -345396523)) {
                    before--;
                    continue;
                }
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                start = before;
                break;
            }
            int after = index;
            while (after < length) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                if (!isSeparator(buffer.getChar(after, 811322322).ch, -345396523)) {
                    after++;
                    continue;
                }
                if (guard != 0) {
                    throw new IllegalStateException();
                }
                end = after;
                break;
            }
            return new IntPair(start, end);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.co(").append(')').toString());
        }
    }

    /**
     * Drag update, ignored unless the field is editable and focused. A point in view coordinates
     * gets the scroll added and the text alignment offset subtracted, then lineIndexAt turns it
     * into a text offset. The current dragMode decides how the selection follows: the caret alone,
     * whole words from dragStart's word, or whole lines from dragStart's line.
     */
    public void moveCaretTo(int x, int y) {
        if (editable && isFocused((byte) 3)) {
            int pointX = x + 923206363 * scrollX;
            int pointY = y + 2139851407 * scrollY;
            // caretPosition returns buffer's alignment offsets for the current view size, not the
            // caret; subtracting them maps the point into text space.
            IntPair offset = caretPosition((byte) -29);
            int index = buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
            switch (-1937188379 * dragMode) {
                case MODE_NONE:
                    setCaretAndAnchor(-2043137107 * anchorLine, index, (byte) -63);
                    break;
                case MODE_ONE:
                    moveCaretBetween(this, lineBounds(729035921 * dragStart, (byte) 0), lineBounds(index, (byte) 0), -1941561810);
                    break;
                case MODE_TWO:
                    moveCaretBetween(this, lineRangeAtNewline(dragStart * 729035921, (byte) 60), lineRangeAtNewline(index, (byte) 19), -1886924254);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static form of setCharset: stores the new filter mode and re-filters the existing text. Only
     * when filtering removed characters does it rewrite buffer, re-clamp the scroll, trim and
     * fire. For example, if the new mode rejects 2 of 6 characters, the text shrinks to 4 and true
     * is returned.
     */
    public static boolean setWidthAndReplace(ScriptHandle handle, int mode, int guard) {
        if (handle == null) {
            handle.setViewSizeRaw(mode, mode);
        }
        try {
            handle.charsetMode = mode * -22785663;
            String text = handle.buffer.toText(-412369130);
            int length = text.length();
            String filtered = handle.stripControlChars(text, -1385931114);
            // Comparing lengths is enough because the filter only removes characters, so equal
            // lengths mean nothing was dropped.
            if (filtered.length() != length) {
                if (guard == -1964045357) {
                    throw new IllegalStateException();
                }
                handle.buffer.setText(filtered, -497205565);
                handle.setScroll(handle.scrollX * 923206363, handle.scrollY * 2139851407, 402967440);
                handle.clampSelection(1933447237);
                handle.fireAction(288674165);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ax(").append(')').toString());
        }
    }

    /**
     * The line spacing set here also drives the page step in computeLineStep, the one-line scroll
     * steps, and the box that scrollIntoView keeps visible.
     */
    public void clearLines(int value, int guard) {
        try {
            EntryList.setLineSpacingStatic(buffer, value, 871503180);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.au(").append(')').toString());
        }
    }

    /**
     * Moves to the end of the word that follows the caret. lineBounds is asked about caret plus 1,
     * so in "ab cd" a caret at 2 lands at 5. Nothing happens at the end of the text.
     */
    public void moveCaretDown(boolean extend) {
        if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, 442767055)) {
            moveCaretInternal((Integer) lineBounds(1 + caretLine * 640340333, (byte) 0).second, extend, (short) -302);
        }
    }

    public EntryList getBuffer(byte guard) {
        try {
            return buffer;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bc(").append(')').toString());
        }
    }

    /**
     * Forward word delete: removes the selection if there is one, or else deletes from the caret
     * to the end of its word. In "ab cd" a caret at 3 removes cd. The value deleteRange returns
     * becomes the collapsed caret.
     */
    public static void deleteForward(ScriptHandle handle) {
        if (handle == null) {
            handle.clampSelectionAlt();
        }
        if (!handle.deleteSelection((short) -4015) && 640340333 * handle.caretLine < EntryList.getCharCountStatic(handle.buffer, 422490976)) {
            IntPair bounds = handle.lineBounds(640340333 * handle.caretLine, (byte) 0);
            int caret = handle.buffer.deleteRange(640340333 * handle.caretLine, (Integer) bounds.second, -647419266);
            handle.fireAction(1410955565);
            handle.setCaretAndAnchor(caret, caret, (byte) -116);
        }
    }

    /**
     * Backspace: deletes the selection if there is one, otherwise the character before the caret,
     * and places the caret where removeCharStaticAlt says. A guard of 1 or above throws once there
     * is no selection.
     */
    public void deleteBackward(byte guard) {
        try {
            if (!deleteSelection((short) 9290)) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                if (caretLine * 640340333 > 0) {
                    int caret = EntryList.removeCharStaticAlt(buffer, caretLine * 640340333 - 1, (byte) -128);
                    fireAction(81479532);
                    setCaretAndAnchor(caret, caret, (byte) -22);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ai(").append(')').toString());
        }
    }

    /**
     * Deletes the selection, or else the one character at the caret. The guard must be above 1
     * (typeKey passes 2), or the call throws once there is no selection.
     */
    public void deleteWordBefore(byte guard) {
        try {
            if (!deleteSelection((short) 10796)) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, 1644617823)) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    int caret = EntryList.removeCharStaticAlt(buffer, 640340333 * caretLine, (byte) -22);
                    fireAction(-294009283);
                    setCaretAndAnchor(caret, caret, (byte) -95);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.aq(").append(')').toString());
        }
    }

    public static void clearSelectionFlag(ScriptHandle handle, int guard) {
        if (handle == null) {
            handle.clearFlagRaw(guard);
            return;
        }
        try {
            handle.editable = false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.an(").append(')').toString());
        }
    }

    /**
     * Ctrl+Backspace: deletes the selection, or else from the start of the word holding the
     * character before the caret up to the caret. In "ab cd" a caret at 5 removes cd, and a caret
     * at 3 removes "ab ". Any guard other than -938226791, the value typeKey passes, throws.
     */
    public void deleteWordAfter(int guard) {
        try {
            if (!deleteSelection((short) 1682)) {
                if (guard != -938226791) {
                    throw new IllegalStateException();
                }
                if (640340333 * caretLine > 0) {
                    if (guard != -938226791) {
                        return;
                    }
                    IntPair bounds = lineBounds(caretLine * 640340333 - 1, (byte) 0);
                    int caret = buffer.deleteRange((Integer) bounds.first, caretLine * 640340333, 1313546642);
                    fireAction(-91641807);
                    setCaretAndAnchor(caret, caret, (byte) -13);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.am(").append(')').toString());
        }
    }

    /**
     * Same alignment offsets as caretPosition, without the exception wrapping.
     */
    IntPair computeWordRange() {
        int x = EntryList.alignOffsetStatic(buffer, -571991895 * viewWidth, -828715566);
        int y = buffer.alignOffset(viewHeight * 197343217, -1028755005);
        return new IntPair(x, y);
    }

    /**
     * Deletes the text between anchor and caret and collapses both to the offset deleteRange
     * returns. When there is no selection it returns false and leaves everything untouched, which
     * lets the delete keys fall through to their single-character or word step.
     */
    boolean deleteSelection(short guard) {
        try {
            if (!hasSelection((byte) 39)) {
                return false;
            }
            int caret = buffer.deleteRange(anchorLine * -2043137107, 640340333 * caretLine, 1339343304);
            fireAction(573747586);
            setCaretAndAnchor(caret, caret, (byte) -101);
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ao(").append(')').toString());
        }
    }

    /**
     * Installs the listener that fireAction calls after edits, not the one that setCaretAndAnchor
     * calls.
     */
    public void setChangeListener(EditListener listener, byte guard) {
        try {
            this.actionListener = listener;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bu(").append(')').toString());
        }
    }

    /**
     * Moves to the start of the caret's line, just after the previous newline. With ab, a newline,
     * then cd, a caret at 4 goes to 3. On the first line the caret goes to 0.
     */
    public void moveCaretToEnd(boolean extend, int guard) {
        try {
            moveCaretInternal((Integer) lineRangeAtNewline(caretLine * 640340333, (byte) 31).first, extend, (short) -11632);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.at(").append(')').toString());
        }
    }

    public static void scrollToLine(ScriptHandle handle, int value, int guard) {
        if (handle == null) {
            handle.setLineRaw(value, value);
        }
        try {
            handle.buffer.setMasked(value, -211521517);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cw(").append(')').toString());
        }
    }

    /**
     * Moves to the end of the caret's line, onto the next newline or the end of the text. With ab,
     * a newline, then cd, a caret at 0 goes to 2.
     */
    public void moveCaretToStart(boolean extend, int guard) {
        try {
            moveCaretInternal((Integer) lineRangeAtNewline(640340333 * caretLine, (byte) 102).second, extend, (short) -15375);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ac(").append(')').toString());
        }
    }

    /**
     * Keeps, in order, the characters of text that the current filter mode accepts; mode 0 returns
     * an equal copy.
     */
    public static String filterText(ScriptHandle handle, String text) {
        if (handle == null) {
            handle.isCaretOffAnchor();
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (handle.isWordCharAt(c, (byte) 1)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public int getCharsetMode(byte guard) {
        try {
            return charsetMode * -135401855;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ca(").append(')').toString());
        }
    }

    /**
     * Moves the caret to the end of the text.
     */
    public void moveCaretPageUp(boolean extend, int guard) {
        try {
            moveCaretInternal(EntryList.getCharCountStatic(buffer, 1948426885), extend, (short) -21736);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bm(").append(')').toString());
        }
    }

    /**
     * Left arrow: with a selection and no Shift, collapses to the selection's lower offset instead
     * of stepping, so anchor 5 and caret 2 give 2. Otherwise it steps one character left,
     * extending the selection when Shift is held. Guards of 1346800183 or more return or throw
     * without moving.
     */
    public void moveCaretPageDown(boolean extend, int guard) {
        try {
            if (hasSelection((byte) 65)) {
                if (guard >= 1346800183) {
                    return;
                }
                if (!extend) {
                    if (guard >= 1346800183) {
                        return;
                    }
                    moveCaretInternal(Math.min(-2043137107 * anchorLine, 640340333 * caretLine), extend, (short) 23471);
                    return;
                }
            }
            if (caretLine * 640340333 > 0) {
                if (guard >= 1346800183) {
                    throw new IllegalStateException();
                }
                moveCaretInternal(640340333 * caretLine - 1, extend, (short) -8396);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bd(").append(')').toString());
        }
    }

    /**
     * Turns editable off. After that, the caret and scroll setters store values unclamped and the
     * mouse handlers stop mapping points.
     */
    public void clearFlag() {
        editable = false;
    }

    /**
     * Ctrl+Left: moves to the start of the word holding the character before the caret. From
     * inside a word it reaches that word's start, and from a word's start it reaches the previous
     * word's start: with "ab cd", 5 goes to 3 and 3 goes to 0. Guards at or below -1327905736
     * throw.
     */
    public void moveCaretWordLeft(boolean extend, int guard) {
        try {
            if (caretLine * 640340333 > 0) {
                if (guard <= -1327905736) {
                    throw new IllegalStateException();
                }
                moveCaretInternal((Integer) lineBounds(640340333 * caretLine - 1, (byte) 0).first, extend, (short) 5504);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.br(").append(')').toString());
        }
    }

    /**
     * Ctrl+Right: moves to the end of the word after the caret. Only -642656167, the value typeKey
     * uses, passes the guard check.
     */
    public void moveCaretWordRight(boolean extend, int guard) {
        try {
            if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, 967855654)) {
                if (guard != -642656167) {
                    throw new IllegalStateException();
                }
                moveCaretInternal((Integer) lineBounds(1 + caretLine * 640340333, (byte) 0).second, extend, (short) -4259);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.be(").append(')').toString());
        }
    }

    /**
     * Up arrow: moveVertical with -1 moves the caret one line up, and nothing happens at offset 0.
     * A guard of 1 or below throws.
     */
    public void moveCaretLineEnd(boolean extend, byte guard) {
        try {
            if (caretLine * 640340333 > 0) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                moveCaretInternal(buffer.moveVertical(640340333 * caretLine, -1, (byte) -26), extend, (short) -11883);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bs(").append(')').toString());
        }
    }

    /**
     * Down arrow: moves one line down through moveVertical, and nothing happens at the end of the
     * text. Only a guard of 1008019788 throws.
     */
    public void moveCaretLineStart(boolean extend, int guard) {
        try {
            if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, -395116985)) {
                if (guard == 1008019788) {
                    throw new IllegalStateException();
                }
                moveCaretInternal(buffer.moveVertical(caretLine * 640340333, 1, (byte) 67), extend, (short) -3147);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bh(").append(')').toString());
        }
    }

    /**
     * Moves to the same horizontal position on the top edge of the view, which is the first
     * visible line.
     */
    public void moveCaretHome(boolean extend, int guard) {
        try {
            IntPair point = buffer.makeRange(0, caretLine * 640340333, -1992444571).getCaretPosition(-1919862680);
            moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 2139851407 * scrollY, (byte) 0), extend, (short) -1538);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bf(").append(')').toString());
        }
    }

    /**
     * Forward delete of the selection, or of one character at the caret if there is no selection.
     */
    public static void deleteForwardCharStatic(ScriptHandle handle) {
        if (handle == null) {
            handle.updateBlinkAlt();
            return;
        }
        if (!handle.deleteSelection((short) -7743) && 640340333 * handle.caretLine < EntryList.getCharCountStatic(handle.buffer, 1567653290)) {
            int caret = EntryList.removeCharStaticAlt(handle.buffer, 640340333 * handle.caretLine, (byte) -2);
            handle.fireAction(899800312);
            handle.setCaretAndAnchor(caret, caret, (byte) -86);
        }
    }

    boolean deleteSelectionRaw() {
        if (!hasSelection((byte) 101)) {
            return false;
        }
        int caret = buffer.deleteRange(anchorLine * 205491772, 640340333 * caretLine, -1077867545);
        fireAction(246407651);
        setCaretAndAnchor(caret, caret, (byte) -75);
        return true;
    }

    /**
     * Static filter matching isWordCharAt. Modes 1 to 3 each defer to one predicate. Mode 4
     * accepts what Checks.isDigit accepts plus k, m and b in either case, so 12k passes whole, and
     * any character that is neither is dropped. Any other mode accepts everything.
     */
    public static boolean isWordChar(ScriptHandle handle, int code) {
        if (handle == null) {
            handle.isCaretOffAnchorRaw();
        }
        switch (handle.charsetMode * -135401855) {
            case 1:
                return Constants.isSpecial((char) code, 325065265);
            case 2:
                return TextureStore.isLetter((char) code, (byte) -43);
            case 3:
                return Checks.isDigit((char) code, -1664340258);
            case 4: {
                char c = (char) code;
                if (Checks.isDigit(c, -1664340258)) {
                    return true;
                }
                if (c != 'k' && ('K' != c && c != 'm' && 'M' != c && c != 'b') && 'B' != c) {
                    return false;
                }
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Scrolls up one line spacing, stopping at 0: a scroll of 10 with spacing 15 gives 0. No upper
     * clamp is applied, since the value only moves toward 0.
     */
    public static void clampScrollYAlt2(ScriptHandle handle) {
        handle.scrollY = Math.max(0, 2139851407 * handle.scrollY - handle.buffer.getLineSpacing(1917156394)) * -1434954641;
    }

    /**
     * Page up for a handle passed in, like movePageUp: moves computeLineStep lines up. Only a
     * guard of 65280 throws.
     */
    public static void moveCaretLeftByChar(ScriptHandle handle, boolean extend, int guard) {
        if (handle == null) {
            handle.moveCaretLeftAlt(extend, guard);
            return;
        }
        try {
            if (handle.caretLine * 640340333 > 0) {
                if (guard == 65280) {
                    throw new IllegalStateException();
                }
                int step = handle.computeLineStep(509957812);
                handle.moveCaretInternal(handle.buffer.moveVertical(handle.caretLine * 640340333, -step, (byte) -50), extend, (short) 8929);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bk(").append(')').toString());
        }
    }

    public void moveCaretLeft(boolean extend) {
        if (640340333 * caretLine > 0) {
            moveCaretInternal(buffer.moveVertical(1404196917 * caretLine, -1, (byte) 17), extend, (short) -3800);
        }
    }

    /**
     * With a selection and a guard above -414272960, copies the selection to the clipboard and
     * deletes it, acting as a cut; otherwise nothing happens.
     */
    public void pasteFrom(Clipboard clipboard, int guard) {
        try {
            if (hasSelection((byte) 126)) {
                if (guard > -414272960) {
                    copySelection(clipboard, 187115210);
                    deleteSelection((short) -5483);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bp(").append(')').toString());
        }
    }

    /**
     * Same drag update as moveCaretTo: maps the point to a text offset and grows the selection
     * according to dragMode.
     */
    public void handleClick(final int x, final int y) {
        if (editable && isFocused((byte) 31)) {
            int pointX = x + 923206363 * scrollX;
            int pointY = y + 2139851407 * scrollY;
            IntPair offset = caretPosition((byte) -108);
            int index = buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
            switch (dragMode * -1937188379) {
                case MODE_NONE:
                    setCaretAndAnchor(-2043137107 * anchorLine, index, (byte) -17);
                    break;
                case MODE_ONE:
                    moveCaretBetween(this, lineBounds(729035921 * dragStart, (byte) 0), lineBounds(index, (byte) 0), -1926803077);
                    break;
                case MODE_TWO:
                    moveCaretBetween(this, lineRangeAtNewline(dragStart * 729035921, (byte) 124), lineRangeAtNewline(index, (byte) 67), -2061054910);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loop form of lineBounds without guard checks; it returns the same word range.
     */
    IntPair wordBoundsRaw(int index) {
        int length = EntryList.getCharCountStatic(buffer, 273840108);
        int start = 0;
        int end = length;
        for (int i = index; i > 0; i--) {
            if (isSeparator(buffer.getChar(i - 1, -815952377).ch, -345396523)) {
                start = i;
                break;
            }
        }
        for (int i = index; i < length; i++) {
            if (isSeparator(buffer.getChar(i, 253795748).ch, -345396523)) {
                end = i;
                break;
            }
        }
        return new IntPair(start, end);
    }

    /**
     * Installs the listener that setCaretAndAnchor notifies when the caret or anchor moves.
     */
    public void setListener(EditListener listener, int guard) {
        try {
            this.changeListener = listener;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bn(").append(')').toString());
        }
    }

    /**
     * Cut: copies a non-empty selection to the clipboard and deletes it; with no selection nothing
     * happens. typeKey uses it for Ctrl with key code 65.
     */
    public static void cutOrCopy(ScriptHandle handle, Clipboard clipboard) {
        if (handle == null) {
            handle.deleteLineEnd();
            return;
        }
        if (handle.hasSelection((byte) 32)) {
            handle.copySelection(clipboard, 187115210);
            handle.deleteSelection((short) -12095);
        }
    }

    public int getScrollXPos() {
        return 86904011 * scrollX;
    }

    /**
     * Sets horizontal and vertical alignment on buffer only when each value is 0, 1 or 2; any
     * other value returns false without touching buffer. Once horizontal is non-negative, guards
     * at or above -462437065 throw.
     */
    public static boolean isCharAllowed(ScriptHandle handle, int horizontal, int vertical, int guard) {
        if (handle == null) {
            handle.isCaretValid(horizontal, horizontal, horizontal);
        }
        try {
            boolean valid = true;
            if (horizontal >= 0) {
                if (guard >= -462437065) {
                    throw new IllegalStateException();
                }
                if (horizontal > 2) {
                    valid = false;
                }
            } else {
                valid = false;
            }
            if (vertical < 0 || vertical > 2) {
                valid = false;
            }
            if (valid) {
                if (guard >= -462437065) {
                    throw new IllegalStateException();
                }
                return handle.buffer.setAlignmentChecked(horizontal, vertical, -1482468137);
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.al(").append(')').toString());
        }
    }

    /**
     * Moves to the end of the caret's line.
     */
    public void moveCaretToLineEnd(boolean extend) {
        moveCaretInternal((Integer) lineRangeAtNewline(640340333 * caretLine, (byte) 32).second, extend, (short) 2022);
    }

    public void moveCaretPageStart(boolean extend) {
        IntPair point = buffer.makeRange(0, caretLine * 100018455, -1542434121).getCaretPosition(-1744690896);
        moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 1478820880 * scrollY, (byte) 0), extend, (short) -6388);
    }

    /**
     * Focus state is the selecting flag; the caret blinks and follows drags only while it is true.
     */
    public boolean isFocused(byte guard) {
        try {
            return selecting;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bq(").append(')').toString());
        }
    }

    /**
     * Unwrapped copy of the filter in isWordCharAt.
     */
    boolean isAllowedChar(int code) {
        switch (charsetMode * -135401855) {
            case 1:
                return Constants.isSpecial((char) code, 325065265);
            case 2:
                return TextureStore.isLetter((char) code, (byte) -119);
            case 3:
                return Checks.isDigit((char) code, -1664340258);
            case 4: {
                char c = (char) code;
                if (Checks.isDigit(c, -1664340258)) {
                    return true;
                }
                if (c != 'k' && 'K' != c && c != 'm' && 'M' != c && c != 'b' && 'B' != c) {
                    return false;
                }
                return true;
            }
            default:
                return true;
        }
    }

    public EntryList getAltBuffer(int guard) {
        try {
            return altBuffer;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bw(").append(')').toString());
        }
    }

    public int getCaretLine(byte guard) {
        try {
            return 640340333 * caretLine;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cd(").append(')').toString());
        }
    }

    public void setLineWidth(final int width) {
        buffer.setWordWrapAlt2(width, 1899018152);
    }

    public boolean isEditable(int guard) {
        try {
            return editable;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cq(").append(')').toString());
        }
    }

    public int getScrollXValue(int guard) {
        try {
            return 923206363 * scrollX;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cv(").append(')').toString());
        }
    }

    /**
     * Mouse press that counts repeated clicks. The point becomes a text offset, or 0 when the
     * field is not editable. A word click selects the word under the point, or with Shift
     * stretches from dragStart's word. A Shift click selects from dragStart to the point. A plain
     * click places the caret and records dragStart, unless it repeats the last press's offset
     * while blinkCounter is still positive. Then an empty selection grows to the word and an
     * existing one to the line, so a second click selects a word and a third a line.
     */
    public void handleMouseDrag(int x, int y, boolean selectWord, boolean extend, int guard) {
        try {
            int index;
            if (!editable) {
                if (guard <= 2111631940) {
                    throw new IllegalStateException();
                }
                index = 0;
            } else {
                int pointX = x + scrollX * 923206363;
                int pointY = y + scrollY * 2139851407;
                IntPair offset = caretPosition((byte) -125);
                index = buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
            }
            if (selectWord) {
                if (guard <= 2111631940) {
                    throw new IllegalStateException();
                }
                if (extend) {
                    dragMode = -1017857043;
                    IntPair bounds = lineBounds(index, (byte) 0);
                    moveCaretBetween(this, lineBounds(dragStart * 729035921, (byte) 0), bounds, -1920026846);
                    return;
                }
            }
            if (selectWord) {
                if (guard <= 2111631940) {
                    throw new IllegalStateException();
                }
                dragMode = -1017857043;
                IntPair bounds = lineBounds(index, (byte) 0);
                setCaretAndAnchor((Integer) bounds.first, (Integer) bounds.second, (byte) -100);
                dragStart = ((Integer) bounds.first).intValue() * -228717455;
            } else if (extend) {
                if (guard <= 2111631940) {
                    throw new IllegalStateException();
                }
                setCaretAndAnchor(729035921 * dragStart, index, (byte) -26);
            } else {
                // Only plain clicks restart the repeat window below; word clicks and Shift clicks
                // leave it as it is.
                if (blinkCounter * 238565229 > 0) {
                    if (guard <= 2111631940) {
                        throw new IllegalStateException();
                    }
                    if (index == 729035921 * dragStart) {
                        if (guard <= 2111631940) {
                            return;
                        }
                        // Whether anchor equals caret tells a second click, with nothing selected
                        // yet, from a third click, with a word already selected.
                        if (anchorLine * -2043137107 == caretLine * 640340333) {
                            if (guard <= 2111631940) {
                                throw new IllegalStateException();
                            }
                            dragMode = -1017857043;
                            IntPair bounds = lineBounds(index, (byte) 0);
                            setCaretAndAnchor((Integer) bounds.first, (Integer) bounds.second, (byte) -64);
                        } else {
                            dragMode = -2035714086;
                            IntPair bounds = lineRangeAtNewline(index, (byte) 18);
                            setCaretAndAnchor((Integer) bounds.first, (Integer) bounds.second, (byte) -30);
                        }
                    } else {
                        dragMode = 0;
                        setCaretAndAnchor(index, index, (byte) -42);
                        dragStart = index * -228717455;
                    }
                } else {
                    dragMode = 0;
                    setCaretAndAnchor(index, index, (byte) -42);
                    dragStart = index * -228717455;
                }
                // Restarts the repeat-click window for the next press.
                blinkCounter = 697131997;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bl(").append(')').toString());
        }
    }

    /**
     * Returns buffer's line limit, not how many lines the text has now. getLineCountRawAlt gives
     * buffer.getLineCount, which clampSelection compares with this limit.
     */
    public static int getLineCount(ScriptHandle handle, short guard) {
        if (handle == null) {
            return handle.getLineCountRawAlt(guard);
        }
        try {
            return handle.buffer.getMaxLines((byte) 77);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cx(").append(')').toString());
        }
    }

    /**
     * Returns the length limit that clampSelection applies.
     */
    public int getCaretColumn(byte guard) {
        try {
            return -445684315 * caretColumn;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cs(").append(')').toString());
        }
    }

    public void setLastWidth(int width, int guard) {
        try {
            lastWidth = width * 418656847;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ce(").append(')').toString());
        }
    }

    /**
     * Scrolls just enough to keep a box around the caret in view. The box runs from 10 units left
     * of the caret for 20 units, and from 3 above its top down to line spacing plus 6 below that.
     * With the caret at x 250, scroll 0 and view width 200, the box spans 240 to 260, so the new
     * scroll x is 60. setScroll clamps the result.
     */
    void scrollToCaret() {
        IntPair point = buffer.makeRange(0, caretLine * 640340333, -2094328167).getCaretPosition(315620174);
        int lineSpacing = buffer.getLineSpacing(1917156394);
        int left = ((Integer) point.first).intValue() - 10;
        int right = left + 20;
        int top = ((Integer) point.second).intValue() - 3;
        int bottom = lineSpacing + (6 + top);
        int viewLeft = scrollX * 923206363;
        int viewRight = -571991895 * viewWidth + viewLeft;
        int viewTop = 2139851407 * scrollY;
        int viewBottom = viewHeight * 197343217 + viewTop;
        int newX = 923206363 * scrollX;
        int newY = scrollY * 2139851407;
        // The left and top checks come first, so a box larger than the view keeps its left and top
        // edges visible.
        if (left < viewLeft) {
            newX = left;
        } else if (right > viewRight) {
            newX = right - viewWidth * -571991895;
        }
        if (top < viewTop) {
            newY = top;
        } else if (bottom > viewBottom) {
            newY = bottom - 197343217 * viewHeight;
        }
        setScroll(newX, newY, -1380383382);
    }

    /**
     * Disabling also drops focus. Enabling does not restore it, so the field must take focus again
     * afterwards.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        selecting = enabled && selecting;
    }

    public static void bindHost(EditorHost host, ByteStream stream, int length) {
        if (host == null) {
            host.load(stream, length);
            return;
        }
        host.content.read(stream, length, -1191894446);
        host.state = 2037690254;
        EditTracker.refresh(-1704219269);
    }

    public int getLineIndex() {
        return buffer.getMaxWidth((byte) -1);
    }

    public int getVisibleCount(int guard) {
        try {
            return buffer.getMaskState(1205057859);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cg(").append(')').toString());
        }
    }

    /**
     * Copies the selected text as a StringSelection. An empty range or empty text leaves the
     * clipboard untouched, and no owner is registered.
     */
    public void copyToClipboard(Clipboard clipboard) {
        TextSelection selection = buffer.makeRange(-2043137107 * anchorLine, caretLine * 640340333, -1980401561);
        if (!TextSelection.isEmptyOf(selection, 214475281)) {
            String text = TextSelection.getTextFromOf(selection, 1502887852);
            if (!text.isEmpty()) {
                clipboard.setContents(new StringSelection(text), null);
            }
        }
    }

    /**
     * True when caret and anchor differ. A guard of 0 or below throws whenever a selection exists.
     */
    boolean hasSelection(byte guard) {
        try {
            boolean result;
            if (caretLine * 640340333 != -2043137107 * anchorLine) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cz(").append(')').toString());
        }
    }

    /**
     * Drops every character the current filter mode rejects, keeping the order of the rest. Any
     * guard at or above -1137595889 throws as soon as the text has a character; an empty string
     * comes back empty without the check.
     */
    String stripControlChars(String text, int guard) {
        try {
            StringBuilder builder = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                if (guard >= -1137595889) {
                    throw new IllegalStateException();
                }
                char c = text.charAt(i);
                if (isWordCharAt(c, (byte) 1)) {
                    builder.append(c);
                }
            }
            return builder.toString();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ck(").append(')').toString());
        }
    }

    /**
     * Newline-delimited version of lineBounds: the start is just after the previous newline, and
     * the end is the next newline itself or the text length. With ab, a newline, then cd, index 4
     * gives (3, 5) and index 2 gives (0, 2). A guard of 0 or below throws whenever a scan runs.
     */
    IntPair lineRangeAtNewline(int index, byte guard) {
        try {
            int length = EntryList.getCharCountStatic(buffer, 1987424167);
            int start = 0;
            int end = length;
            int before = index;
            while (before > 0) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                if (buffer.getChar(before - 1, -743104920).ch != '\n') {
                    before--;
                    continue;
                }
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                start = before;
                break;
            }
            int after = index;
            while (after < length) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                if (buffer.getChar(after, 826473957).ch != '\n') {
                    after++;
                    continue;
                }
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                end = after;
                break;
            }
            return new IntPair(start, end);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cu(").append(')').toString());
        }
    }

    /**
     * Enforces both limits, then repairs the selection; it does nothing before the field is
     * editable. Characters at or past the length limit are deleted. If the text then has more
     * lines than the line limit, it is cut from one character before the offset moveVertical
     * reports for that many lines down from 0. Returns whether anything was cut, and callers fire
     * the action listener on true.
     */
    boolean clampSelection(int guard) {
        try {
            if (!isEditable(-1544016402)) {
                if (guard == 867932261) {
                    throw new IllegalStateException();
                }
                return false;
            }
            boolean changed = false;
            if (EntryList.getCharCountStatic(this.buffer, 1585636759) > caretColumn * -445684315) {
                if (guard == 867932261) {
                    throw new IllegalStateException();
                }
                this.buffer.deleteRange(-445684315 * caretColumn, EntryList.getCharCountStatic(this.buffer, 1349658829), 566765078);
                changed = true;
            }
            // The length limit is applied first, so the line count is taken on the already
            // shortened text.
            int maxLines = getLineCount(this, (short) -24770);
            if (this.buffer.getLineCount((byte) 0) > maxLines) {
                if (guard == 867932261) {
                    throw new IllegalStateException();
                }
                int cut = this.buffer.moveVertical(0, maxLines, (byte) 7) - 1;
                this.buffer.deleteRange(cut, EntryList.getCharCountStatic(this.buffer, -2033528274), 948903214);
                changed = true;
            }
            if (changed) {
                if (guard == 867932261) {
                    throw new IllegalStateException();
                }
                // Caret and anchor are pulled back within the new length before being re-stored.
                // For example, text cut from 12 to 8 characters moves a caret at 12 to 8, and the
                // change listener hears of it.
                int caret = caretLine * 640340333;
                int anchor = -2043137107 * anchorLine;
                int length = EntryList.getCharCountStatic(this.buffer, -216528285);
                if (caretLine * 640340333 > length) {
                    if (guard == 867932261) {
                        throw new IllegalStateException();
                    }
                    caret = length;
                }
                if (anchorLine * -2043137107 > length) {
                    if (guard == 867932261) {
                        throw new IllegalStateException();
                    }
                    anchor = length;
                }
                setCaretAndAnchor(anchor, caret, (byte) -65);
            }
            return changed;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ci(").append(')').toString());
        }
    }

    /**
     * Shift-aware move: extend keeps the anchor and moves only the caret, growing the selection;
     * otherwise both go to index. A guard of 1000 makes an extending move do nothing.
     */
    void moveCaretInternal(int index, boolean extend, short guard) {
        try {
            if (extend) {
                if (guard == 1000) {
                    return;
                }
                setCaretAndAnchor(anchorLine * -2043137107, index, (byte) -50);
            } else {
                setCaretAndAnchor(index, index, (byte) -31);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cj(").append(')').toString());
        }
    }

    /**
     * Stores a new view size and re-clamps the scroll against it. Returns true when the size or
     * the scroll changed. The non-short-circuit | makes setScroll run even when the size already
     * differs.
     */
    public static boolean setViewSize(ScriptHandle handle, int width, int height) {
        boolean changed = width != handle.viewWidth * -571991895 || 197343217 * handle.viewHeight != height;
        handle.viewWidth = 799673241 * width;
        handle.viewHeight = height * -2055284463;
        return changed | handle.setScroll(923206363 * handle.scrollX, handle.scrollY * 2139851407, -1392073106);
    }

    /**
     * Lines per page: the view height divided by the line spacing, rounded down, so 100 and 15
     * give 6. A line spacing of 0 raises ArithmeticException, which the catch rewraps.
     */
    int computeLineStep(int guard) {
        try {
            return viewHeight * 197343217 / buffer.getLineSpacing(1917156394);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ch(").append(')').toString());
        }
    }

    public boolean isSelectingPublic() {
        return selecting;
    }

    // Space, newline or tab.
    boolean isSeparator(int c, int guard) {
        try {
            if (32 != c) {
                if (guard != -345396523) {
                    throw new IllegalStateException();
                }
                if (c != 10) {
                    if (guard != -345396523) {
                        throw new IllegalStateException();
                    }
                    if (c != 9) {
                        return false;
                    }
                    if (guard != -345396523) {
                        throw new IllegalStateException();
                    }
                }
            }
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cl(").append(')').toString());
        }
    }

    /**
     * Notifies the action listener, if any, after a text change. A guard at or below -658053651
     * throws when a listener is set.
     */
    void fireAction(int guard) {
        try {
            if (null != actionListener) {
                if (guard <= -658053651) {
                    throw new IllegalStateException();
                }
                actionListener.onChange(-1562255363);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.dc(").append(')').toString());
        }
    }

    /**
     * Every caller in this class passes a guard of 1. In mode 4, any other value throws for every
     * character except k.
     */
    boolean isWordCharAt(int code, byte guard) {
        try {
            // Filter behind typing, pasting and mode changes. Modes 1 to 3 delegate to
            // Constants.isSpecial, CodecRegistry.isLetter and SpaceCheck.isDigit. Any other mode
            // accepts every character, including control characters.
            switch (charsetMode * -135401855) {
                case 1:
                    return Constants.isSpecial((char) code, 325065265);
                case 2:
                    return TextureStore.isLetter((char) code, (byte) -98);
                case 3:
                    return Checks.isDigit((char) code, -1664340258);
                case 4: {
                    // Digits plus the amount suffixes k, m and b.
                    char c = (char) code;
                    if (Checks.isDigit(c, -1664340258)) {
                        if (guard != 1) {
                            throw new IllegalStateException();
                        }
                        return true;
                    }
                    if (c != 'k') {
                        if (guard != 1) {
                            throw new IllegalStateException();
                        }
                        if ('K' != c) {
                            if (guard != 1) {
                                throw new IllegalStateException();
                            }
                            if (c != 'm') {
                                if (guard != 1) {
                                    throw new IllegalStateException();
                                }
                                if ('M' != c) {
                                    if (guard != 1) {
                                        throw new IllegalStateException();
                                    }
                                    if (c != 'b') {
                                        if (guard != 1) {
                                            throw new IllegalStateException();
                                        }
                                        if ('B' != c) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
                default:
                    return true;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.dh(").append(')').toString());
        }
    }

    /**
     * Alignment offsets of the text inside the view, from buffer's alignOffset for the view width
     * and height. The mouse handlers subtract them before calling lineIndexAt.
     */
    IntPair caretPosition(byte guard) {
        try {
            int x = EntryList.alignOffsetStatic(buffer, -571991895 * viewWidth, -1908989765);
            int y = buffer.alignOffset(viewHeight * 197343217, -456760992);
            return new IntPair(x, y);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.dv(").append(')').toString());
        }
    }

    void tickBlinkRaw() {
        blinkTick = -1708298589 * ((blinkTick * -133057269 + 1) % 1706170535);
        if (202070256 * blinkCounter > 0) {
            blinkCounter -= -1174705563;
        }
    }

    /**
     * Same as setCaretColumnStatic: sets the length limit, trims, and fires the action listener
     * when text was cut.
     */
    public boolean setCaretColumn(int column) {
        caretColumn = -787940819 * column;
        if (clampSelection(856071591)) {
            fireAction(1214016217);
            return true;
        }
        return false;
    }

    /**
     * Sets focus without a guard. Focus is granted only when enabled is true, the method returns
     * whether the flag flipped, and losing focus collapses the selection onto the caret.
     */
    public boolean setSelectingFlag(boolean focused) {
        boolean newState = focused && enabled;
        boolean changed = selecting != newState;
        selecting = newState;
        if (!selecting) {
            setCaretAndAnchor(640340333 * caretLine, 640340333 * caretLine, (byte) -36);
        }
        return changed;
    }

    public boolean isBlinkOn() {
        return isFocused((byte) 84) && blinkTick * 877721231 % 60 < 30;
    }

    /**
     * Anchor and caret are passed as they are, so the range's first offset may be the larger one.
     */
    public TextSelection getSelectedRange() {
        return buffer.makeRange(anchorLine * -2043137107, 640340333 * caretLine, -2021016306);
    }

    /**
     * Types one character. A character the filter rejects is ignored, yet true comes back in every
     * case. An accepted one replaces any selection, goes in at the caret, and caret and anchor
     * both take the position from the returned TextMatch. Limits are enforced only after the
     * insertion, so typing into a full field inserts the character and then cuts the text's last
     * character.
     */
    public static boolean typeCharStatic(ScriptHandle handle, int code) {
        if (handle == null) {
            handle.clearSelection();
        }
        if (handle.isWordCharAt(code, (byte) 1)) {
            handle.deleteSelection((short) -22824);
            TextMatch match = EntryList.insertCharStatic(handle.buffer, (char) code, 640340333 * handle.caretLine, handle.savedColumn * 52796115, (byte) -34);
            handle.setCaretAndAnchor(match.position((byte) 112), match.position((byte) 83), (byte) -126);
            handle.clampSelection(1580035688);
            handle.fireAction(841173524);
        }
        return true;
    }

    public void moveCaretPrevLine() {
        if (!deleteSelection((short) -9987) && 640340333 * caretLine > 0) {
            IntPair bounds = lineBounds(caretLine * 294689857 - 1, (byte) 0);
            int caret = buffer.deleteRange((Integer) bounds.first, caretLine * 640340333, -1780249097);
            fireAction(2030874530);
            setCaretAndAnchor(caret, caret, (byte) -20);
        }
    }

    /**
     * Pastes the clipboard's string, filtered, over any selection. Checked exceptions from
     * getTransferData and any failure in the later steps are swallowed. If a failure comes after
     * deleteSelection, the selection stays deleted.
     */
    public static void pasteClipboard(ScriptHandle handle, Clipboard clipboard) {
        if (handle == null) {
            handle.getCaretColumnAlt();
        }
        Transferable contents = clipboard.getContents(null);
        // Only string content is taken; any other clipboard data leaves the field unchanged.
        if (null != contents && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                String text = handle.stripControlChars((String) contents.getTransferData(DataFlavor.stringFlavor), -1731582606);
                handle.deleteSelection((short) -16764);
                TextMatch match = EntryList.insertTextStaticAlt(handle.buffer, text, handle.caretLine * 640340333, 52796115 * handle.savedColumn, -1429707221);
                handle.setCaretAndAnchor(match.position((byte) 100), match.position((byte) 124), (byte) -55);
                handle.clampSelection(-1222530662);
                handle.fireAction(-21569185);
            } catch (Exception e) {
                // Unreadable clipboard contents are ignored.
            }
        }
    }

    /**
     * Same as setEnabled.
     */
    public void setEnabledAlt(boolean enabled) {
        this.enabled = enabled;
        selecting = enabled && selecting;
    }

    /**
     * Loop form of lineRangeAtNewline without guard checks.
     */
    IntPair findLineRangeBelow(int index) {
        int length = EntryList.getCharCountStatic(buffer, -697793450);
        int start = 0;
        int end = length;
        for (int i = index; i > 0; i--) {
            if (buffer.getChar(i - 1, -1794618688).ch == '\n') {
                start = i;
                break;
            }
        }
        for (int i = index; i < length; i++) {
            if (buffer.getChar(i, -120177494).ch == '\n') {
                end = i;
                break;
            }
        }
        return new IntPair(start, end);
    }

    boolean setSourceAndRefresh(TextDecoder decoder) {
        boolean changed = !editable;
        buffer.setFont(decoder, -513243250);
        altBuffer.setFont(decoder, -579389822);
        editable = true;
        changed = changed | setScroll(923206363 * scrollX, scrollY * 2139851407, -1262171891)
                | setCaretAndAnchor(anchorLine * -865264909, -886228181 * caretLine, (byte) -56);
        if (clampSelection(-1263842963)) {
            fireAction(969351712);
            changed = true;
        }
        return changed;
    }

    /**
     * Switches the filter mode and drops newly rejected characters from the existing text. Returns
     * true and fires the action listener only when some characters were dropped.
     */
    public boolean setCharset(final int mode) {
        charsetMode = mode * -22785663;
        String text = buffer.toText(-1049833604);
        int length = text.length();
        String filtered = stripControlChars(text, -2140021762);
        // Equal lengths mean the filter removed nothing, since it only ever removes characters.
        if (filtered.length() != length) {
            buffer.setText(filtered, -975412076);
            setScroll(scrollX * 923206363, scrollY * 2139851407, -1563197746);
            clampSelection(1847336054);
            fireAction(367289573);
            return true;
        }
        return false;
    }

    public boolean setViewSizeFlag(int width, int height) {
        boolean changed = width != viewWidth * -571991895 || 966388883 * viewHeight != height;
        viewWidth = 799673241 * width;
        viewHeight = height * -2055284463;
        return changed | setScroll(1866875189 * scrollX, scrollY * -1149429510, -1035171779);
    }

    public boolean setViewSizeAlt(int width, int height) {
        boolean changed = width != viewWidth * -571991895 || 197343217 * viewHeight != height;
        viewWidth = 1885466259 * width;
        viewHeight = height * -2055284463;
        return changed | setScroll(923206363 * scrollX, scrollY * 121625392, 775343286);
    }

    /**
     * Same as setViewSize, for this instance.
     */
    public boolean setViewSizeNamed(int width, int height) {
        boolean changed = width != viewWidth * -571991895 || 197343217 * viewHeight != height;
        viewWidth = 799673241 * width;
        viewHeight = height * -2055284463;
        return changed | setScroll(923206363 * scrollX, scrollY * 2139851407, -221817300);
    }

    public static void moveCaretSmart(ScriptHandle handle, boolean extend) {
        if (handle == null) {
            handle.movePageUp(extend);
        }
        if (handle.hasSelection((byte) 41) && !extend) {
            handle.moveCaretInternal(Math.max(1411573160 * handle.anchorLine, handle.caretLine * -719115421), extend, (short) 10538);
        } else if (640340333 * handle.caretLine < EntryList.getCharCountStatic(handle.buffer, 1152914774)) {
            handle.moveCaretInternal(1 + -1469423630 * handle.caretLine, extend, (short) 349);
        }
    }

    /**
     * Installs the action listener for a handle.
     */
    public static void setListenerStatic(ScriptHandle handle, EditListener listener) {
        if (handle == null) {
            handle.getLineIndex();
        }
        handle.actionListener = listener;
    }

    public void setBufferIndent(int value) {
        buffer.setMasked(value, -211521517);
    }

    /**
     * Static form of moveCaretWordLeft, without the guard.
     */
    public static void moveCaretWordLeftStatic(ScriptHandle handle, boolean extend) {
        if (handle.caretLine * 640340333 > 0) {
            handle.moveCaretInternal((Integer) handle.lineBounds(640340333 * handle.caretLine - 1, (byte) 0).first, extend, (short) 19334);
        }
    }

    /**
     * Sets the width limit on both buffers; a negative width means Integer.MAX_VALUE. result
     * starts true when the requested width equals buffer's current one. It is forced true when
     * clampSelection cuts text, which also fires the action listener.
     */
    public boolean setMaxWidth(int width) {
        if (width < 0) {
            width = Integer.MAX_VALUE;
        }
        boolean result = width == buffer.getMaxWidth((byte) -1);
        buffer.setMaxWidthRaw(width, -1058481172);
        altBuffer.setMaxWidthRaw(width, 659105923);
        if (clampSelection(1458576093)) {
            fireAction(462044910);
            result = true;
        }
        return result;
    }

    /**
     * Same as setLineSelection without the guard: sets the line limit, trims, and reports whether
     * anything was cut.
     */
    public boolean selectAllTo(int mode) {
        buffer.setMaxLines(mode, (byte) -3);
        if (clampSelection(-1892537718)) {
            fireAction(1524859490);
            return true;
        }
        return false;
    }

    /**
     * Same as setCaretColumn.
     */
    public boolean setCaretRaw(int column) {
        caretColumn = -787940819 * column;
        if (clampSelection(-1245729908)) {
            fireAction(189560880);
            return true;
        }
        return false;
    }

    /**
     * The selection setter that moves and edits end in. Before the field is editable it stores
     * both offsets raw and returns false. Afterwards each offset is capped at the character count,
     * so anchor 12 with 10 characters becomes 10; negative values are not raised. Only a caret
     * move restarts the blink cycle and scrolls, so an anchor-only change does not scroll. The
     * change listener hears of any change, and the method returns the same flag.
     */
    public boolean setCaretAndAnchor(int anchor, int caret, byte guard) {
        try {
            if (!isEditable(-1306975246)) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                anchorLine = -1363957723 * anchor;
                caretLine = -1815289755 * caret;
                return false;
            }
            if (anchor > EntryList.getCharCountStatic(buffer, -1646371582)) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                anchor = EntryList.getCharCountStatic(buffer, 1865678489);
            }
            if (caret > EntryList.getCharCountStatic(buffer, -21298904)) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                caret = EntryList.getCharCountStatic(buffer, -1908921210);
            }
            boolean changed;
            // An anchor move counts as a change even when the caret stays where it is.
            if (anchorLine * -2043137107 == anchor) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                if (caret == 640340333 * caretLine) {
                    changed = false;
                } else {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }
                    changed = true;
                }
            } else {
                changed = true;
            }
            anchorLine = anchor * -1363957723;
            if (caret != caretLine * 640340333) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                caretLine = -1815289755 * caret;
                // blinkTick 0 lies in the visible half of the blink period, so the caret shows at
                // once after each move.
                blinkTick = 0;
                scrollIntoView((byte) 5);
            }
            if (changed && null != changeListener) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                changeListener.onChange(921543824);
            }
            return changed;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ap(").append(')').toString());
        }
    }

    /**
     * Same as setCaretColumn.
     */
    public boolean setCaretColumnAlt(int column) {
        caretColumn = -787940819 * column;
        if (clampSelection(1367104497)) {
            fireAction(1430850573);
            return true;
        }
        return false;
    }

    public boolean setScrollBounds(int x, int y) {
        if (!isEditable(-1547284172)) {
            scrollX = x * 241117523;
            scrollY = y * 1859100835;
            return false;
        }
        int oldX = scrollX * 923206363;
        int oldY = scrollY * 2139851407;
        int maxX = Math.max(0, buffer.maxLineWidth(-1873427059) - viewWidth * -571991895 + 2);
        int maxY = Math.max(0, buffer.totalHeight(1559604767) - viewHeight * 197343217 + 1);
        scrollX = Math.max(0, Math.min(maxX, x)) * -662485242;
        scrollY = Math.max(0, Math.min(maxY, y)) * 53852177;
        return oldX != scrollX * 1557146147 || oldY != 1025893955 * scrollY;
    }

    /**
     * Scrolls one line spacing up for a handle, floored at 0; this is the same arithmetic as
     * clampScrollYAlt2.
     */
    public static void clampScrollYStatic(ScriptHandle handle, int guard) {
        if (handle == null) {
            handle.setCaretPosRaw(guard);
            return;
        }
        try {
            handle.scrollY = Math.max(0, 2139851407 * handle.scrollY - handle.buffer.getLineSpacing(1917156394)) * -1434954641;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bv(").append(')').toString());
        }
    }

    /**
     * Applies alignment only when both values are 0, 1 or 2; otherwise it returns false and leaves
     * buffer as it was.
     */
    public boolean isValidRange(final int horizontal, final int vertical) {
        boolean valid = true;
        if (horizontal < 0 || horizontal > 2) {
            valid = false;
        }
        if (vertical < 0 || vertical > 2) {
            valid = false;
        }
        if (valid) {
            return buffer.setAlignmentChecked(horizontal, vertical, -2104568037);
        }
        return false;
    }

    /**
     * Same check as isValidRange.
     */
    public boolean isValidRangeAlt(final int horizontal, final int vertical) {
        boolean valid = true;
        if (horizontal < 0 || horizontal > 2) {
            valid = false;
        }
        if (vertical < 0 || vertical > 2) {
            valid = false;
        }
        if (valid) {
            return buffer.setAlignmentChecked(horizontal, vertical, -1484153924);
        }
        return false;
    }

    public void setLineStart(int value) {
        EntryList.setLineSpacingStatic(buffer, value, 1195567845);
    }

    /**
     * computeLineStep without the wrapping; a line spacing of 0 throws ArithmeticException
     * directly.
     */
    int computeLineStepRaw() {
        return 197343217 * viewHeight / buffer.getLineSpacing(1917156394);
    }

    public void setLineEnd(int value) {
        EntryList.setLineSpacingStatic(buffer, value, 536780813);
    }

    boolean setSourceNoRefresh(TextDecoder decoder) {
        boolean changed = !editable;
        buffer.setFont(decoder, -1713410794);
        altBuffer.setFont(decoder, -1727800036);
        editable = true;
        changed = changed | setScroll(923206363 * scrollX, scrollY * 2139851407, 106133727)
                | setCaretAndAnchor(anchorLine * 1795741612, 1511699586 * caretLine, (byte) -37);
        if (clampSelection(-1171061698)) {
            fireAction(-340601726);
            changed = true;
        }
        return changed;
    }

    /**
     * Moves to the start of the caret's line.
     */
    public void moveCaretLinePrev(boolean extend) {
        moveCaretInternal((Integer) lineRangeAtNewline(caretLine * 640340333, (byte) 34).first, extend, (short) 32087);
    }

    /**
     * Same as setCharset.
     */
    public boolean setCharsetAlt(final int mode) {
        charsetMode = mode * -22785663;
        String text = buffer.toText(-1507791796);
        int length = text.length();
        String filtered = stripControlChars(text, -1791327033);
        if (filtered.length() != length) {
            buffer.setText(filtered, 1102120501);
            setScroll(scrollX * 923206363, scrollY * 2139851407, 287472542);
            clampSelection(1989629583);
            fireAction(165608225);
            return true;
        }
        return false;
    }

    /**
     * Turns editable off, like clearFlag.
     */
    public void clearSelection() {
        editable = false;
    }

    public void clearEditable() {
        editable = false;
    }

    public int getLineAnchor() {
        return anchorLine * -2043137107;
    }

    /**
     * Same paste flow as pasteClipboard.
     */
    public static void pasteStatic(ScriptHandle handle, Clipboard clipboard) {
        if (handle == null) {
            handle.getLineIndexRaw();
        }
        Transferable contents = clipboard.getContents(null);
        if (null != contents && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                String text = handle.stripControlChars((String) contents.getTransferData(DataFlavor.stringFlavor), -1169973270);
                handle.deleteSelection((short) 8730);
                TextMatch match = EntryList.insertTextStaticAlt(handle.buffer, text, handle.caretLine * 640340333, 52796115 * handle.savedColumn, -1297742907);
                handle.setCaretAndAnchor(match.position((byte) 106), match.position((byte) 107), (byte) -105);
                handle.clampSelection(-1864215764);
                handle.fireAction(-360052435);
            } catch (Exception e) {
                // Unreadable clipboard contents are ignored.
            }
        }
    }

    public void resetEditable() {
        editable = false;
    }

    /**
     * Deletes the selection, or else from the caret to the end of its word, like deleteForward.
     * Only a guard of 3577636 throws.
     */
    public void deleteToLineStart(int guard) {
        try {
            if (!deleteSelection((short) 12747)) {
                if (guard == 3577636) {
                    throw new IllegalStateException();
                }
                if (640340333 * caretLine < EntryList.getCharCountStatic(this.buffer, 1871239754)) {
                    if (guard == 3577636) {
                        throw new IllegalStateException();
                    }
                    IntPair bounds = lineBounds(640340333 * caretLine, (byte) 0);
                    int caret = this.buffer.deleteRange(640340333 * caretLine, (Integer) bounds.second, -697941223);
                    fireAction(685575108);
                    setCaretAndAnchor(caret, caret, (byte) -2);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ad(").append(')').toString());
        }
    }

    public boolean setViewSizeDb(int width, int height) {
        boolean changed = width != viewWidth * 1006605974 || 197343217 * viewHeight != height;
        viewWidth = 799673241 * width;
        viewHeight = height * -1688839687;
        return changed | setScroll(923206363 * scrollX, scrollY * 2139851407, -895919484);
    }

    public void deleteWordLeft() {
        if (!deleteSelection((short) 5879) && caretLine * 809267949 > 0) {
            int caret = EntryList.removeCharStaticAlt(buffer, caretLine * 640340333 - 1, (byte) -82);
            fireAction(241074978);
            setCaretAndAnchor(caret, caret, (byte) -14);
        }
    }

    /**
     * Deletes the selection or the character before the caret, the same as Backspace.
     */
    public void deleteWordRight() {
        if (!deleteSelection((short) 12189) && caretLine * 640340333 > 0) {
            int caret = EntryList.removeCharStaticAlt(buffer, caretLine * 640340333 - 1, (byte) -87);
            fireAction(360409641);
            setCaretAndAnchor(caret, caret, (byte) -62);
        }
    }

    /**
     * Same as deleteWordRight: deletes the selection or the one character before the caret.
     */
    public void deleteBackwardAlt() {
        if (!deleteSelection((short) 5379) && caretLine * 640340333 > 0) {
            int caret = EntryList.removeCharStaticAlt(buffer, caretLine * 640340333 - 1, (byte) -74);
            fireAction(142523063);
            setCaretAndAnchor(caret, caret, (byte) -123);
        }
    }

    public int getAnchor(int guard) {
        try {
            return lastWidth * -822500177;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cp(").append(')').toString());
        }
    }

    /**
     * Static form of setMaxWidth.
     */
    public static boolean moveCaretStatic(ScriptHandle handle, int width) {
        if (handle == null) {
            handle.isEnabledFinal();
        }
        if (width < 0) {
            width = Integer.MAX_VALUE;
        }
        boolean result = width == handle.buffer.getMaxWidth((byte) -1);
        handle.buffer.setMaxWidthRaw(width, 985240121);
        handle.altBuffer.setMaxWidthRaw(width, 881106624);
        if (handle.clampSelection(1576112671)) {
            handle.fireAction(328760553);
            result = true;
        }
        return result;
    }

    void tickBlinkAlt() {
        blinkTick = 919975936 * ((blinkTick * 295197974 + 1) % 1831048546);
        if (238565229 * blinkCounter > 0) {
            blinkCounter -= 242440136;
        }
    }

    /**
     * True while the field is focused and blinkTick's value lies in the first half of the 60-tick
     * period: 0 to 29 show the caret and 30 to 59 hide it. Guards of 4 or more throw on the
     * visible path.
     */
    public boolean isBlinkVisible(byte guard) {
        try {
            if (isFocused((byte) 26)) {
                if (guard >= 4) {
                    throw new IllegalStateException();
                }
                if (blinkTick * -133057269 % 60 < 30) {
                    if (guard >= 4) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bb(").append(')').toString());
        }
    }

    public void deleteLineEnd() {
        if (!deleteSelection((short) -4982) && 823025624 * caretLine < EntryList.getCharCountStatic(this.buffer, 1794172188)) {
            IntPair bounds = lineBounds(-1693652140 * caretLine, (byte) 0);
            int caret = this.buffer.deleteRange(640340333 * caretLine, (Integer) bounds.second, -25253626);
            fireAction(-98745061);
            setCaretAndAnchor(caret, caret, (byte) -91);
        }
    }

    boolean deleteSelectionAlt() {
        if (!hasSelection((byte) 72)) {
            return false;
        }
        int caret = buffer.deleteRange(anchorLine * -106705111, caretLine * 640340333, 1234493505);
        fireAction(-381311281);
        setCaretAndAnchor(caret, caret, (byte) -11);
        return true;
    }

    /**
     * Selects all: anchor at 0 and caret at the end, so the view scrolls to the end of the text.
     */
    public void selectAll() {
        this.setCaretAndAnchor(0, EntryList.getCharCountStatic(buffer, 296229558), (byte) -33);
    }

    /**
     * Same as selectAll.
     */
    public void selectFirst() {
        this.setCaretAndAnchor(0, EntryList.getCharCountStatic(buffer, -890251139), (byte) -63);
    }

    /**
     * Same as selectAll.
     */
    public void selectLast() {
        this.setCaretAndAnchor(0, EntryList.getCharCountStatic(buffer, -696571403), (byte) -46);
    }

    /**
     * Moves scrollY one line spacing up, floored at 0.
     */
    public static void clampScrollXStatic(ScriptHandle handle) {
        handle.scrollY = Math.max(0, 2139851407 * handle.scrollY - handle.buffer.getLineSpacing(1917156394)) * -1434954641;
    }

    /**
     * setCaretAndAnchor without the guard checks: the same clamping, blink reset, scrolling and
     * notification.
     */
    public boolean setSelectionRange(int anchor, int caret) {
        if (!isEditable(-1533726320)) {
            anchorLine = -1363957723 * anchor;
            caretLine = -1815289755 * caret;
            return false;
        }
        if (anchor > EntryList.getCharCountStatic(buffer, 1407826293)) {
            anchor = EntryList.getCharCountStatic(buffer, 625636012);
        }
        if (caret > EntryList.getCharCountStatic(buffer, -1346786488)) {
            caret = EntryList.getCharCountStatic(buffer, 537268681);
        }
        boolean changed = anchorLine * -2043137107 != anchor || caret != 640340333 * caretLine;
        anchorLine = anchor * -1363957723;
        if (caret != caretLine * 640340333) {
            caretLine = -1815289755 * caret;
            blinkTick = 0;
            scrollIntoView((byte) 54);
        }
        if (changed && null != changeListener) {
            changeListener.onChange(65113427);
        }
        return changed;
    }

    /**
     * Same as setSelectionRange.
     */
    public boolean setSelectionRangeAlt(int anchor, int caret) {
        if (!isEditable(-1508061524)) {
            anchorLine = -1363957723 * anchor;
            caretLine = -1815289755 * caret;
            return false;
        }
        if (anchor > EntryList.getCharCountStatic(buffer, -44372056)) {
            anchor = EntryList.getCharCountStatic(buffer, 1088086258);
        }
        if (caret > EntryList.getCharCountStatic(buffer, -202293120)) {
            caret = EntryList.getCharCountStatic(buffer, -98472750);
        }
        boolean changed = anchorLine * -2043137107 != anchor || caret != 640340333 * caretLine;
        anchorLine = anchor * -1363957723;
        if (caret != caretLine * 640340333) {
            caretLine = -1815289755 * caret;
            blinkTick = 0;
            scrollIntoView((byte) 36);
        }
        if (changed && null != changeListener) {
            changeListener.onChange(1342844588);
        }
        return changed;
    }

    /**
     * Right arrow: with a selection and no Shift, collapses to the selection's higher offset, so
     * anchor 2 and caret 5 give 5. Otherwise it steps one character right, stopping at the end of
     * the text.
     */
    public void moveCaretRight(boolean extend) {
        if (hasSelection((byte) 15) && !extend) {
            moveCaretInternal(Math.max(-2043137107 * anchorLine, caretLine * 640340333), extend, (short) -7220);
        } else if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, 1332530790)) {
            moveCaretInternal(1 + 640340333 * caretLine, extend, (short) 3746);
        }
    }

    /**
     * Moves to the start of the caret's line.
     */
    public void moveCaretCurrent(boolean extend) {
        moveCaretInternal((Integer) lineRangeAtNewline(caretLine * 640340333, (byte) 55).first, extend, (short) -10874);
    }

    /**
     * Static width-limit setter with guard checks; a guard of 0 or below throws on most paths.
     */
    public static boolean setSelectingStatic(ScriptHandle handle, int width, byte guard) {
        if (handle == null) {
            handle.setEditableWithFocus(width, guard);
        }
        try {
            if (width < 0) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                width = Integer.MAX_VALUE;
            }
            boolean result;
            if (width == handle.buffer.getMaxWidth((byte) -1)) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            handle.buffer.setMaxWidthRaw(width, 1937909933);
            handle.altBuffer.setMaxWidthRaw(width, 47191133);
            if (handle.clampSelection(269847033)) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                handle.fireAction(1578426299);
                result = true;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ay(").append(')').toString());
        }
    }

    /**
     * Moves to the end of the caret's line.
     */
    public void moveCaretByWord(boolean extend) {
        moveCaretInternal((Integer) lineRangeAtNewline(640340333 * caretLine, (byte) 19).second, extend, (short) -13522);
    }

    /**
     * Moves to offset 0, the start of the text.
     */
    public void moveCaretZero(boolean extend) {
        moveCaretInternal(0, extend, (short) 8511);
    }

    /**
     * Moves to the end of the whole text.
     */
    public void moveCaretEnd(boolean extend) {
        moveCaretInternal(EntryList.getCharCountStatic(buffer, 1869280973), extend, (short) 404);
    }

    /**
     * Returns the anchor offset.
     */
    public int getCaretColumnPublic() {
        return anchorLine * -2043137107;
    }

    /**
     * Same as moveCaretRight.
     */
    public void moveCaretSafe(boolean extend) {
        if (hasSelection((byte) 36) && !extend) {
            moveCaretInternal(Math.max(-2043137107 * anchorLine, caretLine * 640340333), extend, (short) 3510);
        } else if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, -2006712217)) {
            moveCaretInternal(1 + 640340333 * caretLine, extend, (short) -21751);
        }
    }

    public TextSelection getSelectionChecked(int guard) {
        try {
            return buffer.makeRange(anchorLine * -2043137107, 640340333 * caretLine, -1966462889);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ba(").append(')').toString());
        }
    }

    public static void clampScrollXAlt(ScriptHandle handle) {
        handle.scrollY = Math.max(0, 2139851407 * handle.scrollY - handle.buffer.getLineSpacing(1917156394)) * -1434954641;
    }

    public void moveCaretWordLeftAlt(boolean extend) {
        if (caretLine * 671613196 > 0) {
            moveCaretInternal((Integer) lineBounds(2014386942 * caretLine - 1, (byte) 0).first, extend, (short) -461);
        }
    }

    public void moveCaretLineDown(boolean extend) {
        if (hasSelection((byte) 29) && !extend) {
            moveCaretInternal(Math.min(824221100 * anchorLine, 1373405063 * caretLine), extend, (short) 11333);
        } else if (caretLine * 640340333 > 0) {
            moveCaretInternal(640340333 * caretLine - 1, extend, (short) 13636);
        }
    }

    public void moveCaretNextWord(boolean extend) {
        if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, -887326409)) {
            moveCaretInternal((Integer) lineBounds(1 + caretLine * 2128477333, (byte) 0).second, extend, (short) -2568);
        }
    }

    /**
     * Page up by computeLineStep lines, the same as movePageUp.
     */
    public void moveCaretDeleteStep(boolean extend) {
        if (caretLine * 640340333 > 0) {
            int step = computeLineStep(2033983119);
            moveCaretInternal(buffer.moveVertical(caretLine * 640340333, -step, (byte) 35), extend, (short) 22710);
        }
    }

    /**
     * Returns the length limit.
     */
    public int getCaretSize() {
        return -445684315 * caretColumn;
    }

    /**
     * Page up, the same as movePageUp.
     */
    public void moveCaretPrevWord(boolean extend) {
        if (caretLine * 640340333 > 0) {
            int step = computeLineStep(2117533509);
            moveCaretInternal(buffer.moveVertical(caretLine * 640340333, -step, (byte) 56), extend, (short) -990);
        }
    }

    /**
     * Moves to the top visible line at the caret's horizontal position, like moveCaretHome.
     */
    public void moveCaretCurrentLine(boolean extend) {
        IntPair point = buffer.makeRange(0, caretLine * 640340333, -1376277308).getCaretPosition(797449853);
        moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 2139851407 * scrollY, (byte) 0), extend, (short) 4151);
    }

    /**
     * Returns whether the line limit is above 1; a guard other than 3 throws when it is.
     */
    public boolean isMultiLine(byte guard) {
        try {
            boolean result;
            if (getLineCount(this, (short) -29691) > 1) {
                if (guard != 3) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cm(").append(')').toString());
        }
    }

    /**
     * Guard-free form of handleMouseDrag, with the same word, Shift and repeat-click handling for
     * a mouse press.
     */
    public void handleMouseClick(int x, int y, boolean selectWord, boolean extend) {
        int index;
        if (!editable) {
            index = 0;
        } else {
            int pointX = x + scrollX * 923206363;
            int pointY = y + scrollY * 2139851407;
            IntPair offset = caretPosition((byte) -108);
            index = buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
        }
        if (selectWord && extend) {
            dragMode = -1017857043;
            IntPair bounds = lineBounds(index, (byte) 0);
            moveCaretBetween(this, lineBounds(dragStart * 729035921, (byte) 0), bounds, -1850557105);
        } else if (selectWord) {
            dragMode = -1017857043;
            IntPair bounds = lineBounds(index, (byte) 0);
            setCaretAndAnchor((Integer) bounds.first, (Integer) bounds.second, (byte) -88);
            dragStart = ((Integer) bounds.first).intValue() * -228717455;
        } else if (extend) {
            setCaretAndAnchor(729035921 * dragStart, index, (byte) -73);
        } else {
            // A repeat needs the window still open and the same offset as the last plain press.
            // The second press selects the word, and the third selects the line because the second
            // left a non-empty selection.
            if (blinkCounter * 238565229 > 0 && index == 729035921 * dragStart) {
                if (anchorLine * -2043137107 == caretLine * 640340333) {
                    dragMode = -1017857043;
                    IntPair bounds = lineBounds(index, (byte) 0);
                    setCaretAndAnchor((Integer) bounds.first, (Integer) bounds.second, (byte) -9);
                } else {
                    dragMode = -2035714086;
                    IntPair bounds = lineRangeAtNewline(index, (byte) 101);
                    setCaretAndAnchor((Integer) bounds.first, (Integer) bounds.second, (byte) -118);
                }
            } else {
                dragMode = 0;
                setCaretAndAnchor(index, index, (byte) -101);
                dragStart = index * -228717455;
            }
            // Reopens the repeat window after each plain press.
            blinkCounter = 697131997;
        }
    }

    /**
     * Moves to the bottom visible line at the caret's horizontal position, like
     * moveCaretToViewBottom.
     */
    public void lineToEnd(final boolean extend) {
        IntPair point = buffer.makeRange(0, 640340333 * caretLine, -1197128393).getCaretPosition(-699100359);
        moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 2139851407 * scrollY + viewHeight * 197343217, (byte) 0), extend, (short) -3422);
    }

    public void moveCaretToViewBottomAlt(boolean extend) {
        IntPair point = buffer.makeRange(0, 1506822118 * caretLine, -1756469569).getCaretPosition(347746473);
        moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 2139851407 * scrollY + viewHeight * -2124542671, (byte) 0), extend, (short) 6723);
    }

    /**
     * Installs the change listener.
     */
    public void setListenerAlt(EditListener listener) {
        this.changeListener = listener;
    }

    /**
     * Drag update for a handle, the same as moveCaretTo, with guard checks: -2004055833 throws
     * once the field is editable.
     */
    public static void handleKeyTyped(ScriptHandle handle, int x, int y, int guard) {
        if (handle == null) {
            handle.handleKeyTypedAlt(x, x, x);
        }
        try {
            if (handle.editable) {
                if (guard == -2004055833) {
                    throw new IllegalStateException();
                }
                if (handle.isFocused((byte) 40)) {
                    if (guard == -2004055833) {
                        throw new IllegalStateException();
                    }
                    int pointX = x + 923206363 * handle.scrollX;
                    int pointY = y + 2139851407 * handle.scrollY;
                    IntPair offset = handle.caretPosition((byte) -123);
                    int index = handle.buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
                    switch (-1937188379 * handle.dragMode) {
                        case MODE_NONE:
                            handle.setCaretAndAnchor(-2043137107 * handle.anchorLine, index, (byte) -54);
                            break;
                        case MODE_ONE:
                            moveCaretBetween(handle, handle.lineBounds(729035921 * handle.dragStart, (byte) 0), handle.lineBounds(index, (byte) 0), -2116484115);
                            break;
                        case MODE_TWO:
                            moveCaretBetween(handle, handle.lineRangeAtNewline(handle.dragStart * 729035921, (byte) 36), handle.lineRangeAtNewline(index, (byte) 91), -1809174312);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bx(").append(')').toString());
        }
    }

    /**
     * Same as setCharset.
     */
    public boolean setCharsetRaw(int mode) {
        charsetMode = mode * -22785663;
        String text = buffer.toText(-216869231);
        int length = text.length();
        String filtered = stripControlChars(text, -1429043454);
        if (filtered.length() != length) {
            buffer.setText(filtered, 1907697706);
            setScroll(scrollX * 923206363, scrollY * 2139851407, -1265873231);
            clampSelection(1484312569);
            fireAction(2082589396);
            return true;
        }
        return false;
    }

    /**
     * Cut: copies a non-empty selection, then deletes it.
     */
    public void cutSelection(Clipboard clipboard) {
        if (hasSelection((byte) 23)) {
            copySelection(clipboard, 187115210);
            deleteSelection((short) -6098);
        }
    }

    public void handleMouseDragAlt(final int x, final int y) {
        if (editable && isFocused((byte) 92)) {
            int pointX = x + 923206363 * scrollX;
            int pointY = y + 2139851407 * scrollY;
            IntPair offset = caretPosition((byte) -53);
            int index = buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
            switch (-1937188379 * dragMode) {
                case MODE_NONE:
                    setCaretAndAnchor(-1477431784 * anchorLine, index, (byte) -47);
                    break;
                case MODE_ONE:
                    moveCaretBetween(this, lineBounds(1379705669 * dragStart, (byte) 0), lineBounds(index, (byte) 0), -1998632652);
                    break;
                case MODE_TWO:
                    moveCaretBetween(this, lineRangeAtNewline(dragStart * 324057270, (byte) 119), lineRangeAtNewline(index, (byte) 25), -2087477326);
                    break;
                default:
                    break;
            }
        }
    }

    public void copyToClipboardAlt(Clipboard clipboard) {
        TextSelection selection = buffer.makeRange(-148767822 * anchorLine, caretLine * -2055088316, -1634150525);
        if (!TextSelection.isEmptyOf(selection, 214475281)) {
            String text = TextSelection.getTextFromOf(selection, 1404047012);
            if (!text.isEmpty()) {
                clipboard.setContents(new StringSelection(text), null);
            }
        }
    }

    public void copyToClipboardRaw(Clipboard clipboard) {
        TextSelection selection = buffer.makeRange(-560994651 * anchorLine, caretLine * 640340333, -2127721314);
        if (!TextSelection.isEmptyOf(selection, 214475281)) {
            String text = TextSelection.getTextFromOf(selection, -211098247);
            if (!text.isEmpty()) {
                clipboard.setContents(new StringSelection(text), null);
            }
        }
    }

    /**
     * The scroll-to-caret step that setCaretAndAnchor runs after each caret move. It uses the same
     * box as scrollToCaret: 10 units either side horizontally, and from 3 above to line spacing
     * plus 6 below the caret's top. A guard of 32 returns or throws on some paths;
     * setCaretAndAnchor passes 5.
     */
    void scrollIntoView(byte guard) {
        try {
            IntPair point = buffer.makeRange(0, caretLine * 640340333, -2089431043).getCaretPosition(-1701100379);
            int lineSpacing = buffer.getLineSpacing(1917156394);
            int left = ((Integer) point.first).intValue() - 10;
            int right = left + 20;
            int top = ((Integer) point.second).intValue() - 3;
            int bottom = lineSpacing + (6 + top);
            int viewLeft = scrollX * 923206363;
            int viewRight = -571991895 * viewWidth + viewLeft;
            int viewTop = 2139851407 * scrollY;
            int viewBottom = viewHeight * 197343217 + viewTop;
            int newX = 923206363 * scrollX;
            int newY = scrollY * 2139851407;
            if (left < viewLeft) {
                if (guard == 32) {
                    return;
                }
                newX = left;
            } else if (right > viewRight) {
                if (guard == 32) {
                    throw new IllegalStateException();
                }
                newX = right - viewWidth * -571991895;
            }
            if (top < viewTop) {
                newY = top;
            } else if (bottom > viewBottom) {
                if (guard == 32) {
                    throw new IllegalStateException();
                }
                newY = bottom - 197343217 * viewHeight;
            }
            setScroll(newX, newY, -666338893);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ct(").append(')').toString());
        }
    }

    /**
     * Same cut flow as cutSelection.
     */
    public void cutSelectionAlt(Clipboard clipboard) {
        if (hasSelection((byte) 99)) {
            copySelection(clipboard, 187115210);
            deleteSelection((short) 13899);
        }
    }

    /**
     * Guard-free form of typeCharStatic for this instance: filter, replace the selection, insert,
     * trim and fire. It returns true even for a rejected character.
     */
    public boolean typeChar(int code) {
        if (isWordCharAt(code, (byte) 1)) {
            deleteSelection((short) -12422);
            TextMatch match = EntryList.insertCharStatic(buffer, (char) code, 640340333 * caretLine, savedColumn * 52796115, (byte) -10);
            setCaretAndAnchor(match.position((byte) 102), match.position((byte) 114), (byte) -105);
            clampSelection(-468180323);
            fireAction(830809662);
        }
        return true;
    }

    /**
     * Static form of setScroll without the guard, with the same clamping and margins.
     */
    public static boolean setScrollPosition(ScriptHandle handle, int x, int y) {
        if (handle == null) {
            handle.isEditableAlt();
        }
        if (!handle.isEditable(-1673765858)) {
            handle.scrollX = x * 241117523;
            handle.scrollY = y * -1434954641;
            return false;
        }
        int oldX = handle.scrollX * 923206363;
        int oldY = handle.scrollY * 2139851407;
        int maxX = Math.max(0, handle.buffer.maxLineWidth(-264445753) - handle.viewWidth * -571991895 + 2);
        int maxY = Math.max(0, handle.buffer.totalHeight(1183508932) - handle.viewHeight * 197343217 + 1);
        handle.scrollX = Math.max(0, Math.min(maxX, x)) * 241117523;
        handle.scrollY = Math.max(0, Math.min(maxY, y)) * -1434954641;
        return oldX != handle.scrollX * 923206363 || oldY != 2139851407 * handle.scrollY;
    }

    public void setCaretIndex(int value) {
        EntryList.setLineSpacingStatic(buffer, value, 62166477);
    }

    /**
     * typeChar with a guard; values at or above -1835819208 throw once the character is accepted.
     */
    public boolean insertCharChecked(int code, int guard) {
        try {
            if (isWordCharAt(code, (byte) 1)) {
                if (guard >= -1835819208) {
                    throw new IllegalStateException();
                }
                deleteSelection((short) -7015);
                TextMatch match = EntryList.insertCharStatic(buffer, (char) code, 640340333 * caretLine, savedColumn * 52796115, (byte) -57);
                setCaretAndAnchor(match.position((byte) 101), match.position((byte) 94), (byte) -114);
                clampSelection(-10078237);
                fireAction(483883550);
            }
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.aa(").append(')').toString());
        }
    }

    /**
     * True when a selection exists; the same test as hasSelection, without the guard.
     */
    boolean isCaretOffAnchor() {
        return caretLine * 640340333 != -2043137107 * anchorLine;
    }

    public EntryList getBufferPublic() {
        return buffer;
    }

    public EntryList getAltBufferPublic() {
        return altBuffer;
    }

    public void setAnchorPublic(int value) {
        lastWidth = value * 418656847;
    }

    public TextSelection getSelectionCurrent() {
        return buffer.makeRange(anchorLine * -2043137107, caretLine * 640340333, -2077982078);
    }

    public TextSelection getSelectionAlt() {
        return buffer.makeRange(anchorLine * -2043137107, 640340333 * caretLine, -1420838353);
    }

    /**
     * Forward delete of the selection, or of the character at the caret.
     */
    public static void moveCaretEndStatic(ScriptHandle handle) {
        if (handle == null) {
            handle.isEnabledFinal();
        }
        if (!handle.deleteSelection((short) -18306) && 640340333 * handle.caretLine < EntryList.getCharCountStatic(handle.buffer, -2054672000)) {
            int caret = EntryList.removeCharStaticAlt(handle.buffer, 640340333 * handle.caretLine, (byte) -60);
            handle.fireAction(936165203);
            handle.setCaretAndAnchor(caret, caret, (byte) -1);
        }
    }

    /**
     * Moves to the bottom visible line at the caret's horizontal position.
     */
    public void moveCaretByLine(boolean extend, byte guard) {
        try {
            IntPair point = buffer.makeRange(0, 640340333 * caretLine, -1682272832).getCaretPosition(331985012);
            moveCaretInternal(buffer.lineIndexAt((Integer) point.first, 2139851407 * scrollY + viewHeight * 197343217, (byte) 0), extend, (short) 11711);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.by(").append(')').toString());
        }
    }

    public boolean isEnabledPublic() {
        return selecting;
    }

    public boolean isSelectingRaw() {
        return selecting;
    }

    /**
     * Same as setSelectingFlag.
     */
    public boolean setSelectingFlagAlt(boolean focused) {
        boolean newState = focused && enabled;
        boolean changed = selecting != newState;
        selecting = newState;
        if (!selecting) {
            setCaretAndAnchor(640340333 * caretLine, 640340333 * caretLine, (byte) -63);
        }
        return changed;
    }

    /**
     * Right arrow with a guard; only 249 avoids the throw once a selection exists or a step is
     * possible.
     */
    public void moveCaretSmartAlt(boolean extend, short guard) {
        try {
            if (hasSelection((byte) 113)) {
                if (guard != 249) {
                    throw new IllegalStateException();
                }
                if (!extend) {
                    if (guard != 249) {
                        throw new IllegalStateException();
                    }
                    moveCaretInternal(Math.max(-2043137107 * anchorLine, caretLine * 640340333), extend, (short) -2427);
                    return;
                }
            }
            if (640340333 * caretLine < EntryList.getCharCountStatic(buffer, 968504257)) {
                if (guard != 249) {
                    throw new IllegalStateException();
                }
                moveCaretInternal(1 + 640340333 * caretLine, extend, (short) -7735);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bz(").append(')').toString());
        }
    }

    /**
     * Guard-free copy of stripControlChars.
     */
    String stripControlCharsRaw(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isWordCharAt(c, (byte) 1)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public boolean isEnabledAlt() {
        return enabled;
    }

    public boolean isEnabledRaw() {
        return enabled;
    }

    /**
     * Guard-free form of isBlinkVisible.
     */
    public boolean isBlinkOnAlt() {
        return isFocused((byte) 40) && blinkTick * -133057269 % 60 < 30;
    }

    public int getCaretLinePublic() {
        return 640340333 * caretLine;
    }

    public int getAnchorLineValue() {
        return anchorLine * -2043137107;
    }

    public int getCaretColumnAlt() {
        return anchorLine * -2043137107;
    }

    public void deleteWordBackwardAlt() {
        if (!deleteSelection((short) -23601) && 640340333 * caretLine > 0) {
            IntPair bounds = lineBounds(caretLine * -85038215 - 1, (byte) 0);
            int caret = this.buffer.deleteRange((Integer) bounds.first, caretLine * 640340333, -1995405246);
            fireAction(-369835689);
            setCaretAndAnchor(caret, caret, (byte) -61);
        }
    }

    /**
     * Static, guard-free form of moveCaretInternal.
     */
    public static void moveCaretWithExtend(ScriptHandle handle, int index, boolean extend) {
        if (handle == null) {
            handle.deleteToLineStart(index);
        }
        if (extend) {
            handle.setCaretAndAnchor(handle.anchorLine * -2043137107, index, (byte) -73);
        } else {
            handle.setCaretAndAnchor(index, index, (byte) -9);
        }
    }

    /**
     * Static, guard-free form of clampSelection: trims to the length and line limits and re-stores
     * a clamped selection. It does not fire the action listener itself.
     */
    public static boolean moveCaretOnFocusLoss(ScriptHandle handle) {
        if (handle == null) {
            handle.getCaretLinePublic();
        }
        if (!handle.isEditable(-1762862773)) {
            return false;
        }
        boolean changed = false;
        if (EntryList.getCharCountStatic(handle.buffer, 1698205050) > handle.caretColumn * -445684315) {
            handle.buffer.deleteRange(-445684315 * handle.caretColumn, EntryList.getCharCountStatic(handle.buffer, -1398343384), 1800539013);
            changed = true;
        }
        int maxLines = getLineCount(handle, (short) -188);
        if (handle.buffer.getLineCount((byte) 0) > maxLines) {
            int cut = handle.buffer.moveVertical(0, maxLines, (byte) -42) - 1;
            handle.buffer.deleteRange(cut, EntryList.getCharCountStatic(handle.buffer, 2072622649), 191016530);
            changed = true;
        }
        if (changed) {
            int caret = handle.caretLine * 640340333;
            int anchor = -2043137107 * handle.anchorLine;
            int length = EntryList.getCharCountStatic(handle.buffer, -495653387);
            if (handle.caretLine * 640340333 > length) {
                caret = length;
            }
            if (handle.anchorLine * -2043137107 > length) {
                anchor = length;
            }
            handle.setCaretAndAnchor(anchor, caret, (byte) -17);
        }
        return changed;
    }

    public boolean isEditableAlt() {
        return editable;
    }

    public int getScrollYValue() {
        return scrollY * 323064043;
    }

    public int getScrollYRaw() {
        return scrollY * 1106498360;
    }

    public static void moveCaretWithExtendAlt(ScriptHandle handle, int index, boolean extend) {
        if (handle == null) {
            handle.moveCaretPrevLine();
            return;
        }
        if (extend) {
            handle.setCaretAndAnchor(handle.anchorLine * -2043137107, index, (byte) -19);
        } else {
            handle.setCaretAndAnchor(index, index, (byte) -99);
        }
    }

    public int getLineIndexRaw() {
        return buffer.getMaxWidth((byte) -1);
    }

    public int getMaxLines() {
        return buffer.getMaxLines((byte) -48);
    }

    /**
     * Sets enabled for a handle; focus survives only if enabled stays true, as in setEnabled. A
     * guard of -1830227397 throws when enabling.
     */
    public static void setEditableStatic(ScriptHandle handle, boolean enabled, int guard) {
        if (handle == null) {
            handle.setEditableAlt(enabled, guard);
        }
        try {
            handle.enabled = enabled;
            boolean focused;
            if (enabled) {
                if (guard == -1830227397) {
                    throw new IllegalStateException();
                }
                if (handle.selecting) {
                    if (guard == -1830227397) {
                        throw new IllegalStateException();
                    }
                    focused = true;
                } else {
                    focused = false;
                }
            } else {
                focused = false;
            }
            handle.selecting = focused;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.az(").append(')').toString());
        }
    }

    public int getMaxLinesAlt() {
        return buffer.getMaxLines((byte) -71);
    }

    /**
     * Static form of setSelectingFlag.
     */
    public static boolean setSelectingFlagStatic(ScriptHandle handle, boolean focused) {
        if (handle == null) {
            handle.moveCaretSafe(focused);
        }
        boolean newState = focused && handle.enabled;
        boolean changed = handle.selecting != newState;
        handle.selecting = newState;
        if (!handle.selecting) {
            handle.setCaretAndAnchor(640340333 * handle.caretLine, 640340333 * handle.caretLine, (byte) -62);
        }
        return changed;
    }

    public int getAnchorColumnRaw() {
        return -445684315 * caretColumn;
    }

    public int getCaretColumnRaw() {
        return -445684315 * caretColumn;
    }

    /**
     * Returns enabled, not the focus flag.
     */
    public boolean isFocusedAlt(int guard) {
        try {
            return enabled;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bg(").append(')').toString());
        }
    }

    /**
     * Static drag update, the same as moveCaretTo.
     */
    public static void handleMouseDragStatic(ScriptHandle handle, int x, int y) {
        if (handle.editable && handle.isFocused((byte) 26)) {
            int pointX = x + 923206363 * handle.scrollX;
            int pointY = y + 2139851407 * handle.scrollY;
            IntPair offset = handle.caretPosition((byte) -66);
            int index = handle.buffer.lineIndexAt(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
            switch (-1937188379 * handle.dragMode) {
                case MODE_NONE:
                    handle.setCaretAndAnchor(-2043137107 * handle.anchorLine, index, (byte) -88);
                    break;
                case MODE_ONE:
                    moveCaretBetween(handle, handle.lineBounds(729035921 * handle.dragStart, (byte) 0), handle.lineBounds(index, (byte) 0), -1997972020);
                    break;
                case MODE_TWO:
                    moveCaretBetween(handle, handle.lineRangeAtNewline(handle.dragStart * 729035921, (byte) 52), handle.lineRangeAtNewline(index, (byte) 50), -1982314314);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left arrow for a handle, the same as moveCaretPageDown without the guards.
     */
    public static void moveCaretLineEndSel(ScriptHandle handle, boolean extend) {
        if (handle == null) {
            handle.notifyActionAlt();
            return;
        }
        if (handle.hasSelection((byte) 54) && !extend) {
            handle.moveCaretInternal(Math.min(-2043137107 * handle.anchorLine, 640340333 * handle.caretLine), extend, (short) 21999);
        } else if (handle.caretLine * 640340333 > 0) {
            handle.moveCaretInternal(640340333 * handle.caretLine - 1, extend, (short) 196);
        }
    }

    /**
     * Copies the selection as a StringSelection, skipping empty ranges and empty text. Any guard
     * other than 187115210 returns without copying; every caller in this class passes that value.
     */
    public void copySelection(Clipboard clipboard, int guard) {
        try {
            TextSelection selection = buffer.makeRange(-2043137107 * anchorLine, caretLine * 640340333, -1797082984);
            if (!TextSelection.isEmptyOf(selection, 214475281)) {
                if (guard != 187115210) {
                    return;
                }
                String text = TextSelection.getTextFromOf(selection, 1718083808);
                if (!text.isEmpty()) {
                    clipboard.setContents(new StringSelection(text), null);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bo(").append(')').toString());
        }
    }

    /**
     * Scrolls down one line spacing, capped at the total height minus the view height and floored
     * at 0; unlike setScroll, this cap has no +1 margin. With total height 200, view height 120,
     * scroll 75 and spacing 15, the result is min(80, 90) = 80.
     */
    public void scrollDown(byte guard) {
        try {
            scrollY = Math.min(Math.max(0, buffer.totalHeight(733217930) - viewHeight * 197343217), scrollY * 2139851407 + buffer.getLineSpacing(1917156394))
                    * -1434954641;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bi(").append(')').toString());
        }
    }

    /**
     * Paste with a guard, using the same flow as pasteClipboard. A guard of 8 throws when the
     * clipboard holds a string.
     */
    public void paste(Clipboard clipboard, byte guard) {
        try {
            Transferable contents = clipboard.getContents(null);
            if (null != contents && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                if (guard == 8) {
                    throw new IllegalStateException();
                }
                try {
                    String text = stripControlChars((String) contents.getTransferData(DataFlavor.stringFlavor), -1235389954);
                    deleteSelection((short) -12400);
                    TextMatch match = EntryList.insertTextStaticAlt(buffer, text, caretLine * 640340333, 52796115 * savedColumn, 1753355167);
                    setCaretAndAnchor(match.position((byte) 69), match.position((byte) 121), (byte) -82);
                    clampSelection(-174231455);
                    fireAction(1314486839);
                } catch (Exception e) {
                    // Unreadable clipboard contents are ignored.
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bt(").append(')').toString());
        }
    }

    public int getLineCountRaw() {
        return buffer.getWordWrapAlt4(2093791298);
    }

    public void setLineWidthAlt(final int width) {
        buffer.setWordWrapAlt2(width, 818810431);
    }

    /**
     * Turns editable off for a handle.
     */
    public static void clearSelectingStatic(ScriptHandle handle) {
        if (handle == null) {
            handle.tickBlinkAlt();
        }
        handle.editable = false;
    }

    /**
     * Guard-free notification of the action listener.
     */
    void notifyAction() {
        if (null != actionListener) {
            actionListener.onChange(2134322961);
        }
    }

    public int getAnchorLine(int guard) {
        try {
            return anchorLine * -2043137107;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cc(").append(')').toString());
        }
    }

    public int getCharsetModeAlt() {
        return charsetMode * -135401855;
    }

    public void setBufferIndentAlt(int value) {
        buffer.setMasked(value, -211521517);
    }

    public static boolean moveCaretStaticFinal(ScriptHandle handle, int width) {
        if (handle == null) {
            handle.notifyAction();
        }
        if (width < 0) {
            width = Integer.MAX_VALUE;
        }
        boolean result = width == handle.buffer.getMaxWidth((byte) -1);
        handle.buffer.setMaxWidthRaw(width, 1915136231);
        handle.altBuffer.setMaxWidthRaw(width, 1310664424);
        if (handle.clampSelection(-1270319123)) {
            handle.fireAction(872985411);
            result = true;
        }
        return result;
    }

    public void setListenerRaw(EditListener listener) {
        this.changeListener = listener;
    }

    /**
     * True when the line limit allows more than one line.
     */
    public boolean hasMultipleLines() {
        return getLineCount(this, (short) -5887) > 1;
    }

    public static int getDisplayCountStatic(ScriptHandle handle, int guard) {
        if (handle == null) {
            return handle.getLineIndexAlt(guard);
        }
        try {
            return handle.buffer.getWordWrapAlt4(2108910127);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cn(").append(')').toString());
        }
    }

    public boolean hasMultipleLinesAlt() {
        return getLineCount(this, (short) -3361) > 1;
    }

    public boolean hasMultipleLinesRaw() {
        return getLineCount(this, (short) -25587) > 1;
    }

    boolean isCaretOffAnchorRaw() {
        return caretLine * 640340333 != -2043137107 * anchorLine;
    }

    boolean hasSelectionAlt() {
        return caretLine * 640340333 != -2043137107 * anchorLine;
    }

    boolean hasSelectionRaw() {
        return caretLine * 640340333 != -2043137107 * anchorLine;
    }

    public void setLineWidthRaw(final int width, final byte guard) {
        try {
            buffer.setWordWrapAlt2(width, 505504688);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cr(").append(')').toString());
        }
    }

    /**
     * Joins the drag-start range and the current range into one selection. If the current range
     * starts first, the anchor goes to the start range's end and the caret to the current range's
     * start. Otherwise the anchor takes the start range's start and the caret the current range's
     * end. Start (3, 5) and current (0, 2) give anchor 5 and caret 0.
     */
    void selectBetween(IntPair from, IntPair to) {
        if (((Integer) to.first).intValue() < ((Integer) from.first).intValue()) {
            setCaretAndAnchor((Integer) from.second, (Integer) to.first, (byte) -47);
        } else {
            setCaretAndAnchor((Integer) from.first, (Integer) to.second, (byte) -76);
        }
    }

    /**
     * Same as selectBetween.
     */
    void selectBetweenAlt(IntPair from, IntPair to) {
        if (((Integer) to.first).intValue() < ((Integer) from.first).intValue()) {
            setCaretAndAnchor((Integer) from.second, (Integer) to.first, (byte) -88);
        } else {
            setCaretAndAnchor((Integer) from.first, (Integer) to.second, (byte) -5);
        }
    }

    /**
     * Loop form of lineRangeAtNewline.
     */
    IntPair findLineRangeAboveAlt(int index) {
        int length = EntryList.getCharCountStatic(buffer, -507684124);
        int start = 0;
        int end = length;
        for (int i = index; i > 0; i--) {
            if (buffer.getChar(i - 1, 1112231734).ch == '\n') {
                start = i;
                break;
            }
        }
        for (int i = index; i < length; i++) {
            if (buffer.getChar(i, 403174450).ch == '\n') {
                end = i;
                break;
            }
        }
        return new IntPair(start, end);
    }

    /**
     * Loop form of lineBounds.
     */
    IntPair wordBoundsAlt(int index) {
        int length = EntryList.getCharCountStatic(buffer, -1528251797);
        int start = 0;
        int end = length;
        for (int i = index; i > 0; i--) {
            if (isSeparator(buffer.getChar(i - 1, 276696740).ch, -345396523)) {
                start = i;
                break;
            }
        }
        for (int i = index; i < length; i++) {
            if (isSeparator(buffer.getChar(i, -414552471).ch, -345396523)) {
                end = i;
                break;
            }
        }
        return new IntPair(start, end);
    }

    public boolean isEnabledValue() {
        return enabled;
    }

    /**
     * Same width-limit setter as setMaxWidth.
     */
    public boolean setAnchorAlt(final int width) {
        int value = width;
        if (value < 0) {
            value = Integer.MAX_VALUE;
        }
        boolean result = value == buffer.getMaxWidth((byte) -1);
        buffer.setMaxWidthRaw(value, -1720395162);
        altBuffer.setMaxWidthRaw(value, -1119748976);
        if (clampSelection(-1701015632)) {
            fireAction(192506598);
            result = true;
        }
        return result;
    }

    public boolean isEnabledFinal() {
        return selecting;
    }

    public int getLineCountRawAlt2() {
        return buffer.getMaxLines((byte) 36);
    }

    public boolean isSelectingValue() {
        return selecting;
    }

    boolean clampSelectionAlt() {
        if (!isEditable(-1353531221)) {
            return false;
        }
        boolean changed = false;
        if (EntryList.getCharCountStatic(this.buffer, 723064118) > caretColumn * -1049877453) {
            this.buffer.deleteRange(405294111 * caretColumn, EntryList.getCharCountStatic(this.buffer, 305357154), -1275020628);
            changed = true;
        }
        int maxLines = getLineCount(this, (short) -19579);
        if (this.buffer.getLineCount((byte) 0) > maxLines) {
            int cut = this.buffer.moveVertical(0, maxLines, (byte) 27) - 1;
            this.buffer.deleteRange(cut, EntryList.getCharCountStatic(this.buffer, -2031126697), -1942876164);
            changed = true;
        }
        if (changed) {
            int caret = caretLine * 640340333;
            int anchor = 1123580313 * anchorLine;
            int length = EntryList.getCharCountStatic(this.buffer, -578984083);
            if (caretLine * 640340333 > length) {
                caret = length;
            }
            if (anchorLine * -2043137107 > length) {
                anchor = length;
            }
            setCaretAndAnchor(anchor, caret, (byte) -52);
        }
        return changed;
    }

    /**
     * Moves to offset 0.
     */
    public void moveCaretToStartChecked(boolean extend, int guard) {
        try {
            moveCaretInternal(0, extend, (short) -23552);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.aj(").append(')').toString());
        }
    }

    void fireActionAltTwo() {
        if (null != actionListener) {
            actionListener.onChange(589617342);
        }
    }

    void notifyActionAlt() {
        if (null != actionListener) {
            actionListener.onChange(-884638642);
        }
    }

    /**
     * Ctrl+Backspace for a handle, the same as deleteWordAfter without the guards.
     */
    public static void moveCaretStaticFinal2(ScriptHandle handle) {
        if (handle == null) {
            handle.getAltBufferPublic();
        }
        if (!handle.deleteSelection((short) 2791) && 640340333 * handle.caretLine > 0) {
            IntPair bounds = handle.lineBounds(handle.caretLine * 640340333 - 1, (byte) 0);
            int caret = handle.buffer.deleteRange((Integer) bounds.first, handle.caretLine * 640340333, -44565259);
            handle.fireAction(619351349);
            handle.setCaretAndAnchor(caret, caret, (byte) -64);
        }
    }

    /**
     * Copy of the filter in isAllowedChar.
     */
    boolean isAllowedCharRaw(int code) {
        switch (charsetMode * -135401855) {
            case 1:
                return Constants.isSpecial((char) code, 325065265);
            case 2:
                return TextureStore.isLetter((char) code, (byte) -118);
            case 3:
                return Checks.isDigit((char) code, -1664340258);
            case 4: {
                char c = (char) code;
                if (Checks.isDigit(c, -1664340258)) {
                    return true;
                }
                if (c != 'k' && 'K' != c && (c != 'm' && ('M' != c && c != 'b' && 'B' != c))) {
                    return false;
                }
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Replaces altBuffer's text without filtering.
     */
    boolean appendTextRaw(String text) {
        altBuffer.setText(text, -1822996822);
        return true;
    }

    public static int getLineCountFinal(ScriptHandle handle, int guard) {
        if (handle == null) {
            return handle.getAnchorLineAlt(guard);
        }
        try {
            return handle.buffer.getMaxWidth((byte) -1);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cf(").append(')').toString());
        }
    }

    /**
     * Static form of replaceText, without the guards.
     */
    public static boolean replaceTextStatic(ScriptHandle handle, String text) {
        if (!handle.buffer.toText(-611960378).equals(text)) {
            String filtered = handle.stripControlChars(text, -2087177328);
            handle.buffer.setText(filtered, 253516861);
            handle.setCaretAndAnchor(handle.anchorLine * -2043137107, 640340333 * handle.caretLine, (byte) -105);
            handle.setScroll(923206363 * handle.scrollX, handle.scrollY * 2139851407, -1682321327);
            handle.clampSelection(-211455581);
            handle.fireAction(62122806);
            return true;
        }
        return false;
    }

    /**
     * Sets the view size, not the selection, and returns true when the size or the scroll changed.
     * A guard of 126 throws when the width is unchanged.
     */
    public boolean setCaretAndAnchorAlt(int width, int height, byte guard) {
        try {
            boolean changed;
            if (width == viewWidth * -571991895) {
                if (guard == 126) {
                    throw new IllegalStateException();
                }
                if (197343217 * viewHeight == height) {
                    changed = false;
                } else {
                    if (guard == 126) {
                        throw new IllegalStateException();
                    }
                    changed = true;
                }
            } else {
                changed = true;
            }
            viewWidth = 799673241 * width;
            viewHeight = height * -2055284463;
            return changed | setScroll(923206363 * scrollX, scrollY * 2139851407, -527485796);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.aw(").append(')').toString());
        }
    }

    /**
     * Select all for a handle; typeKey uses it for Ctrl with key code 48.
     */
    public static void appendStatic(ScriptHandle handle, byte guard) {
        if (handle == null) {
            handle.moveCaretOnBlink(guard);
        }
        try {
            handle.setCaretAndAnchor(0, EntryList.getCharCountStatic(handle.buffer, 180660042), (byte) -88);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ab(").append(')').toString());
        }
    }

    void notifyActionRaw() {
        if (null != actionListener) {
            actionListener.onChange(-804659180);
        }
    }

    /**
     * Resets every slot of the ItemBank cached under id. An id with no cached table returns
     * without doing anything.
     */
    static void clearBlockTable(int id, int guard) {
        try {
            ItemBank table = (ItemBank) ItemBank.bankCache.get(id);
            if (null == table) {
                if (guard != -1754011223) {
                    throw new IllegalStateException();
                }
                return;
            }
            // itemIds and quantities are reset at the same index, so quantities must be at least
            // as long as itemIds. A guard other than -1754011223 returns before the first slot,
            // leaving the table untouched.
            for (int i = 0; i < table.itemIds.length; i++) {
                if (guard != -1754011223) {
                    return;
                }
                table.itemIds[i] = -1;
                table.quantities[i] = 0;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ae(").append(')').toString());
        }
    }

    public static int getCharsetModeStatic(ScriptHandle handle) {
        return handle.charsetMode * -135401855;
    }

    void tickBlinkSelect(int guard) {
        try {
            dragStart = -1708298589 * ((lastWidth * -133057269 + 1) % BLINK_PERIOD);
            if (238565229 * blinkCounter > 0) {
                if (guard != 261216131) {
                    throw new IllegalStateException();
                }
                dragStart = caretColumn - -1174705563;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ak(").append(')').toString());
        }
    }

    /**
     * Instance form of setSelectingStatic: a negative width means Integer.MAX_VALUE, the limit
     * goes to both buffers, and a trim fires the action listener.
     */
    public boolean setEditableWithFocus(int width, byte guard) {
        try {
            if (width < 0) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                width = Integer.MAX_VALUE;
            }
            boolean result;
            if (width == buffer.getMaxWidth((byte) -1)) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            buffer.setMaxWidthRaw(width, 1937909933);
            altBuffer.setMaxWidthRaw(width, 47191133);
            if (clampSelection(269847033)) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }
                fireAction(1578426299);
                result = true;
            }
            return result;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ay(").append(')').toString());
        }
    }

    public boolean setViewSizeRaw(int width, int height) {
        boolean changed = width != blinkCounter * 1006605974 || 197343217 * charsetMode != height;
        charsetMode = 799673241 * width;
        scrollX = height * -1688839687;
        return changed | setScroll(923206363 * scrollX, scrollY * 2139851407, -895919484);
    }

    public void moveCaretOnBlink(byte guard) {
        try {
            setCaretAndAnchorAlt(0, EntryList.getCharCountStatic(buffer, 180660042), (byte) -88);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ab(").append(')').toString());
        }
    }

    public void moveCaretLeftAlt(boolean extend, int guard) {
        try {
            if (scrollX * 640340333 > 0) {
                if (guard <= -1327905736) {
                    throw new IllegalStateException();
                }
                moveCaretInternal((Integer) lineBounds(640340333 * caretColumn - 1, (byte) 0).second, extend, (short) 5504);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.br(").append(')').toString());
        }
    }

    public static int getScrollYStatic(ScriptHandle handle, byte guard) {
        if (handle == null) {
            return handle.getBlinkCounter(guard);
        }
        try {
            return handle.scrollY * 2139851407;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cy(").append(')').toString());
        }
    }

    /**
     * Page down: moves computeLineStep lines down through moveVertical, unless the caret is at the
     * end of the text. Guards at or above -36947615 throw.
     */
    public void movePageDown(boolean extend, int guard) {
        try {
            if (caretLine * 640340333 < EntryList.getCharCountStatic(buffer, 606990766)) {
                if (guard >= -36947615) {
                    throw new IllegalStateException();
                }
                int step = computeLineStep(-246675402);
                moveCaretInternal(buffer.moveVertical(640340333 * caretLine, step, (byte) 13), extend, (short) -844);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bj(").append(')').toString());
        }
    }

    /**
     * Static page down. typeKey passes -36947616, one below the threshold at which the guard check
     * throws.
     */
    public static void movePageDownStatic(ScriptHandle handle, boolean extend, int guard) {
        if (handle == null) {
            handle.movePageDown(extend, guard);
            return;
        }
        try {
            if (handle.caretLine * 640340333 < EntryList.getCharCountStatic(handle.buffer, 606990766)) {
                if (guard >= -36947615) {
                    throw new IllegalStateException();
                }
                int step = handle.computeLineStep(-246675402);
                handle.moveCaretInternal(handle.buffer.moveVertical(640340333 * handle.caretLine, step, (byte) 13), extend, (short) -844);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bj(").append(')').toString());
        }
    }

    public void setCaretPosRaw(int value) {
        anchorLine = value * 418656847;
    }

    public int getLineIndexAlt(int guard) {
        try {
            return buffer.getWordWrapAlt4(2108910127);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cn(").append(')').toString());
        }
    }

    public boolean setAnchorChecked(int value, int guard) {
        try {
            anchorLine = -787940819 * value;
            if (clampSelection(1899356623)) {
                tickBlinkSelect(1250154058);
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ar(").append(')').toString());
        }
    }

    /**
     * Current number of lines in buffer, the figure clampSelection compares with the line limit.
     */
    public int getLineCountRawAlt(short guard) {
        try {
            return buffer.getLineCount((byte) 77);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cx(").append(')').toString());
        }
    }

    public void setLineRaw(final int value, final int guard) {
        try {
            altBuffer.setMasked(value, -211521517);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cw(").append(')').toString());
        }
    }

    /**
     * Static form of selectBetween. Guards at or above -1770140196 throw when the current range
     * starts first; the drag handlers pass values below that.
     */
    public static void moveCaretBetween(ScriptHandle handle, IntPair from, IntPair to, int guard) {
        if (handle == null) {
            handle.moveCaretBetweenAlt(from, from, guard);
        }
        try {
            if (((Integer) to.first).intValue() < ((Integer) from.first).intValue()) {
                if (guard >= -1770140196) {
                    throw new IllegalStateException();
                }
                handle.setCaretAndAnchor((Integer) from.second, (Integer) to.first, (byte) -6);
            } else {
                handle.setCaretAndAnchor((Integer) from.first, (Integer) to.second, (byte) -97);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cb(").append(')').toString());
        }
    }

    void moveCaretBetweenAlt(IntPair from, IntPair to, final int guard) {
        try {
            if (((Integer) to.second).intValue() < ((Integer) from.second).intValue()) {
                if (guard >= -1770140196) {
                    throw new IllegalStateException();
                }
                setCaretAndAnchorAlt((Integer) from.first, (Integer) to.second, (byte) -6);
            } else {
                setCaretAndAnchor((Integer) from.first, (Integer) to.second, (byte) -97);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cb(").append(')').toString());
        }
    }

    public int getBlinkCounter(byte guard) {
        try {
            return blinkCounter * -135401855;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ca(").append(')').toString());
        }
    }

    public int getAnchorLineAlt(int guard) {
        try {
            return altBuffer.getMaxWidth((byte) -1);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.cf(").append(')').toString());
        }
    }

    /**
     * Same as isCharAllowed, for this instance.
     */
    public boolean isCaretValid(int horizontal, int vertical, int guard) {
        try {
            boolean valid = true;
            if (horizontal >= 0) {
                if (guard >= -462437065) {
                    throw new IllegalStateException();
                }
                if (horizontal > 2) {
                    valid = false;
                }
            } else {
                valid = false;
            }
            if (vertical < 0 || vertical > 2) {
                valid = false;
            }
            if (valid) {
                if (guard >= -462437065) {
                    throw new IllegalStateException();
                }
                return buffer.setAlignmentChecked(horizontal, vertical, -1482468137);
            }
            return false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.al(").append(')').toString());
        }
    }

    public void setEditableAlt(boolean editable, int guard) {
        try {
            this.editable = editable;
            boolean focused;
            if (editable) {
                if (guard == -1830227397) {
                    throw new IllegalStateException();
                }
                if (this.editable) {
                    if (guard == -1830227397) {
                        throw new IllegalStateException();
                    }
                    focused = true;
                } else {
                    focused = false;
                }
            } else {
                focused = false;
            }
            selecting = focused;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.az(").append(')').toString());
        }
    }

    public void updateBlinkAlt() {
        anchorLine = -1708298589 * ((savedColumn * -133057269 + 1) % 1706170535);
        if (202070256 * lastWidth > 0) {
            dragMode = scrollX - -1174705563;
        }
    }

    /**
     * One blink tick: blinkTick advances modulo 60, and the repeat-click window counts down while
     * it is positive. A guard other than 261216131 throws only while that window is open.
     */
    public static void tickBlinkStatic(ScriptHandle handle, int guard) {
        if (handle == null) {
            handle.tickBlinkSelect(guard);
            return;
        }
        try {
            handle.blinkTick = -1708298589 * ((handle.blinkTick * -133057269 + 1) % BLINK_PERIOD);
            if (238565229 * handle.blinkCounter > 0) {
                if (guard != 261216131) {
                    throw new IllegalStateException();
                }
                handle.blinkCounter -= -1174705563;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.ak(").append(')').toString());
        }
    }

    public void handleKeyTypedAlt(int x, int y, int guard) {
        try {
            if (this.selecting) {
                if (guard == -2004055833) {
                    throw new IllegalStateException();
                }
                if (isFocused((byte) 40)) {
                    if (guard == -2004055833) {
                        throw new IllegalStateException();
                    }
                    int pointX = x + 923206363 * lastWidth;
                    int pointY = y + 2139851407 * dragStart;
                    IntPair offset = caretPosition((byte) -123);
                    int index = buffer.moveVertical(pointX - ((Integer) offset.first).intValue(), pointY - ((Integer) offset.second).intValue(), (byte) 0);
                    switch (-1937188379 * savedColumn) {
                        case MODE_NONE:
                            setCaretAndAnchorAlt(-2043137107 * scrollX, index, (byte) -54);
                            break;
                        case MODE_ONE:
                            moveCaretBetween(this, lineRangeAtNewline(729035921 * dragMode, (byte) 0), lineBounds(index, (byte) 0), -2116484115);
                            break;
                        case MODE_TWO:
                            moveCaretBetween(this, lineRangeAtNewline(savedColumn * 729035921, (byte) 36), lineRangeAtNewline(index, (byte) 91), -1809174312);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.bx(").append(')').toString());
        }
    }

    /**
     * Notifies the change listener, not the action listener, under the same guard rule as
     * fireAction.
     */
    public void fireActionRaw(int guard) {
        try {
            if (null != changeListener) {
                if (guard <= -658053651) {
                    throw new IllegalStateException();
                }
                changeListener.onChange(-1562255363);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.dc(").append(')').toString());
        }
    }

    /**
     * Drops focus without collapsing the selection, unlike setFocus.
     */
    public void clearFlagRaw(int guard) {
        try {
            selecting = false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("li.an(").append(')').toString());
        }
    }

    /**
     * Empties the field: no text, caret and anchor at 0.
     */
    public void reset() {
        // If buffer is already empty, replaceText returns false at once and fires nothing; a guard
        // of 0 passes its only check.
        replaceText("", 0);
    }

    /**
     * One key for the focused field (code, or -1 for a typed character c): a character goes in
     * through the filter unless Ctrl is down or it is a control character or outside the font;
     * Ctrl+A, C, X and V select all, copy, cut and paste through the system clipboard; Backspace
     * and Delete delete (Ctrl+Backspace: the word before); the arrows, Home, End and the page keys
     * move the caret (Shift extends the selection; Ctrl moves by word or to the text's ends);
     * Enter types a new line in a field of more than one line.
     */
    static void typeKey(ScriptHandle handle, int code, char c, boolean ctrl, boolean shift) {
        // Dispatch on key code, where -1 means a typed character in c. Codes not listed do
        // nothing.
        switch (code) {
            case -1:
                // Only printable characters up to 255 pass: control codes below space, 127, and
                // anything from 256 up are ignored, as is any character typed with Ctrl. The
                // filter mode can still reject a character that passes here.
                if (!ctrl && c >= ' ' && c < 256 && c != 127) {
                    typeCharStatic(handle, c);
                }
                break;
            // Ctrl with 48 selects all.
            case 48:
                if (ctrl) {
                    appendStatic(handle, (byte) 0);
                }
                break;
            // Ctrl with 66 copies the selection.
            case 66:
                if (ctrl) {
                    handle.copySelection(ClipboardHelper.getClipboard((short) 0), 187115210);
                }
                break;
            // Ctrl with 65 cuts the selection.
            case 65:
                if (ctrl) {
                    cutOrCopy(handle, ClipboardHelper.getClipboard((short) 0));
                }
                break;
            // Ctrl with 67 pastes.
            case 67:
                if (ctrl) {
                    pasteClipboard(handle, ClipboardHelper.getClipboard((short) 0));
                }
                break;
            // Enter inserts a newline only when the line limit is above 1; a single-line field
            // ignores it.
            case 84:
                if (isMultiLineStatic(handle)) {
                    typeCharStatic(handle, '\n');
                }
                break;
            // Ctrl+Backspace deletes back to the word start, and plain Backspace deletes one
            // character; each guard passed here clears its method's check.
            case 85:
                if (ctrl) {
                    handle.deleteWordAfter(-938226791);
                } else {
                    handle.deleteBackward((byte) 0);
                }
                break;
            // Forward delete of one character; guard 2 clears the above-1 check.
            case 101:
                handle.deleteWordBefore((byte) 2);
                break;
            // Ctrl jumps a word left; a plain left arrow collapses a selection or steps one
            // character. Shift extends the selection in both cases.
            case 96:
                if (ctrl) {
                    handle.moveCaretWordLeft(shift, 0);
                } else {
                    handle.moveCaretPageDown(shift, 0);
                }
                break;
            // Ctrl jumps to the end of the next word; a plain right arrow collapses a selection or
            // steps one character.
            case 97:
                if (ctrl) {
                    handle.moveCaretWordRight(shift, -642656167);
                } else {
                    handle.moveCaretRight(shift);
                }
                break;
            // Moves one line up; guard 2 clears the above-1 check.
            case 98:
                handle.moveCaretLineEnd(shift, (byte) 2);
                break;
            // Moves one line down; guard 0 avoids the single value that throws.
            case 99:
                handle.moveCaretLineStart(shift, 0);
                break;
            // Ctrl jumps to the start of the text; without Ctrl the caret goes to the start of the
            // line.
            case 102:
                if (ctrl) {
                    handle.moveCaretZero(shift);
                } else {
                    handle.moveCaretToEnd(shift, 0);
                }
                break;
            // Ctrl jumps to the end of the text; without Ctrl the caret goes to the end of the
            // line.
            case 103:
                if (ctrl) {
                    handle.moveCaretEnd(shift);
                } else {
                    handle.moveCaretToStart(shift, 0);
                }
                break;
            // Page up.
            case 104:
                handle.movePageUp(shift);
                break;
            // Page down, with the guard just below the throw threshold.
            case 105:
                movePageDownStatic(handle, shift, -36947616);
                break;
            default:
                break;
        }
    }
}
