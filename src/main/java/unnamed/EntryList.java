/*
 * Holds two kinds of state behind one type: a list of NodeEntry records decoded from a ByteStream
 * and sorted in place by a chosen Comparator, and an editable run of Glyph objects laid out into
 * lines. Static helpers also fetch a CachedEntry through an LruCache and decode a typed key/value
 * table into a NodeHashTable. Text edits, such as insertTextStaticAlt and deleteRange, change
 * chars and then call relayoutRange. relayoutRange asks getLineRange which span to redo, measures
 * glyphs with charWidth, breaks lines on newline or maxWidth overflow, and stores each glyph's x
 * and y. Setters for width, wrapping, alignment, spacing, masking and line limit store a value
 * only when it differs and then lay out the whole text. Hit-testing and caret movement read those
 * stored positions, so they only give sensible results after a layout with a font set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EntryList {

   static final int initialLevel = 5;
   /**
    * Shared comparators, assigned once during class initialisation: defaultOrder here and the
    * three sortOrder fields in the static block below.
    */
   public static Comparator defaultOrder = new KeyComparator();
   public static Comparator sortOrderA;
   public static Comparator sortOrderB;
   static final int defaultSize = 145;
   public static Comparator sortOrderC;
   /**
    * Filled once by the stream constructor and reordered in place by the sort methods; the
    * no-argument constructor leaves it null.
    */
   public final List entries;
   public static final int bufferSize = 21;

   static {
      // The Initializer is constructed for its side effects and then discarded; the three sort
      // orders are assigned after it, once per class load.
      new Initializer();
      sortOrderA = new IdComparator();
      sortOrderB = new SizeComparator();
      sortOrderC = new PriceComparator();
   }

   /**
    * Decodes a header and then the entries, in stream order: a format value read through
    * readShort, a one-byte flag that counts as set only when it equals 1, and an entry count. The
    * extended argument is not read. A count of 0 gives an empty list and leaves the buffer just
    * past the header.
    */
   public EntryList(ByteStream buffer, boolean extended) {
      int entryFormat = buffer.readShort(2005475518);
      boolean flagged = buffer.readUByteRawAlt((byte)-45) == 1;
      int count = buffer.readShort(1687771254);
      // The count sizes the ArrayList up front; a negative count makes the ArrayList constructor
      // throw IllegalArgumentException before any entry is read.
      this.entries = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         // Each NodeEntry reads its own bytes from the shared buffer and receives the flag as 1 or
         // 0 together with the format, so entries must be decoded strictly one after another.
         NodeEntry entry = new NodeEntry(buffer, (byte)(flagged?1:0), entryFormat);
         this.entries.add(entry);
      }

   }

   /**
    * Forwards to sortStatic; the guard is passed along but sortStatic never tests it.
    */
   public void sortWithIndex(Comparator comparator, boolean ascending, int guard) {
      sortStatic(this, comparator, ascending, guard);
   }

   /**
    * Sorts the entries in place with Collections.sort, which is stable. Descending order reverses
    * the comparator rather than the list, so entries the comparator treats as equal keep their
    * original relative order in both directions. A null comparator means natural ordering, so the
    * entries would then have to be Comparable. A RuntimeException from the comparator is rethrown
    * through ExceptionWrapper.wrapException.
    */
   public static void sortStatic(EntryList list, Comparator comparator, boolean ascending, int guard) {
      if(list == null) {
         list.sortWithIndex(comparator, ascending, guard);
      }

      try {
         if(ascending) {
            Collections.sort(list.entries, comparator);
         } else {
            // Collections.reverseOrder flips the comparator's sign, which gives a descending order
            // without a second pass over the list.
            Collections.sort(list.entries, Collections.reverseOrder(comparator));
         }

      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nc.ak()");
      }
   }

   /**
    * Same result as sortEntries, to which it forwards.
    */
   public void sortBy(Comparator comparator, boolean ascending) {
      this.sortEntries(comparator, ascending);
   }

   /**
    * Same result as sortEntries, to which it forwards.
    */
   public void sortByOrder(Comparator comparator, boolean ascending) {
      this.sortEntries(comparator, ascending);
   }

   /**
    * Same stable ascending or reversed-comparator sort as sortStatic, without wrapping exceptions
    * thrown by the comparator.
    */
   public void sortEntries(Comparator comparator, boolean ascending) {
      if(ascending) {
         Collections.sort(this.entries, comparator);
      } else {
         Collections.sort(this.entries, Collections.reverseOrder(comparator));
      }

   }

   /**
    * Returns the CachedEntry for the def's decoded entryId, or null when that id is -1. The
    * LruCache is consulted first. On a miss the entry is loaded with PixelGrid.loadFrame from the
    * lookup's primary and secondary archives and, if the load produced something, stored under the
    * same key. A failed load returns null and caches nothing, so the next call for the same id
    * tries to load again.
    */
   public static CachedEntry findCached(ActorDef def, CacheLookup lookup) {
      // The decoded id serves three roles: a value of -1 means no entry, and any other value is
      // both the cache key and the load index.
      if(def.entryId * 159419309 == -1) {
         return null;
      } else {
         CachedEntry entry = (CachedEntry)LruCache.get(lookup.cache, def.entryId * 159419309);
         if(null != entry) {
            return entry;
         } else {
            entry = PixelGrid.loadFrame(lookup.primaryArchive, lookup.secondaryArchive, 159419309 * def.entryId, 0, 848693774);
            if(null != entry) {
               // Only non-null results are put into the cache, so missing entries are never
               // remembered as missing.
               LruCache.put(lookup.cache, entry, 159419309 * def.entryId);
            }

            return entry;
         }
      }
   }

   /**
    * Decodes a one-byte count followed by that many records into a NodeHashTable. When table is
    * null, a new one is created with a capacity from Utils.capacityFor(count); otherwise the
    * records are added to the caller's table. A guard of 100 or less throws IllegalStateException
    * as soon as the first record is reached. With a count of 0, no record is read and the table is
    * returned as it is.
    */
   static final NodeHashTable readEntries(ByteStream buffer, NodeHashTable table, byte guard) {
      try {
         int count = buffer.readUByteRawAlt((byte)84);
         if(null == table) {
            int capacity = Utils.capacityFor(count, -747112584);
            table = new NodeHashTable(capacity);
         }

         for(int i = 0; i < count; ++i) {
            if(guard <= 100) {
               throw new IllegalStateException();
            }

            // Each record is a type byte, a key read with readMediumC, and a value whose encoding
            // depends on the type.
            int type = buffer.readUByteRawAlt((byte)47);
            int key = buffer.readMediumC(-1188338001);
            SceneEntity node;
            if(type == 1) {
               if(guard <= 100) {
                  throw new IllegalStateException();
               }

               // Type 1 reads a string and wraps it in a LongNode.
               node = new LongNode(ByteStream.readStringStaticB(buffer, 1369579673));
            } else if(2 == type) {
               // Type 2 reads a long into a LongValueNode.
               node = new LongValueNode(ByteStream.readLongStatic(buffer, -582268727));
            } else {
               // Any type other than 1 or 2 reads an int. For example, records of type 2 and then
               // type 7 read a long and then an int.
               node = new ValueNode(buffer.readInt((byte)-72));
            }

            table.put(node, key);
         }

         return table;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nc.ak()");
      }
   }

   /**
    * Keeps only the low 8 bits, so -1 gives 255 and 300 gives 44.
    */
   public static int toUnsignedByte(int value, int guard) {
      try {
         return value & 255;
      } catch(RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "nc.az()");
      }
   }

   /**
    * Sets the value's ready flag to true; no other state changes.
    */
   public static void markReady(LazyValue value) {
      if(value == null) {
         value.refresh();
      }

      value.ready = true;
   }

    /**
     * Editable text held as a list of positioned glyphs, with wrapping, alignment, masking and line limits.
     * Integer fields are stored scaled by fixed multipliers and decoded on read.
     */
    EntryList() {
        // A final field must be assigned in every constructor; this one sets entries to null, so
        // only instances built from a stream have entries to sort.
        this.entries = null;
    }

    boolean ready = true;
    /**
     * The alignment and justify checks in this class compare against the plain values 0, 1 and 2
     * rather than these named constants.
     */
    public static final int ALIGN_CENTER = 1;
    static final int ALIGN_LEFT = 0;
    static final int ALIGN_RIGHT = 2;
    /**
     * Glyphs in text order. A caret index i sits before glyph i, and chars.size() is the slot
     * after the last glyph. The x and y of a glyph are meaningful only after a relayout that
     * covered it.
     */
    ArrayList chars = new ArrayList();
    /**
     * Source of charWidths, indexed by char code, and of lineHeight. With no font, layout does
     * nothing and hit-testing returns 0.
     */
    TextDecoder font;
    /**
     * Vertical placement mode used by alignOffset after a whole-text layout: 0 leaves the first
     * line at y 0, while 1 and 2 shift the text up by half and by all of its height. It also
     * changes the span that getLineRange picks.
     */
    int justify = 0;
    /**
     * Vertical step between lines. setFont fills it with the font's lineHeight while it is still
     * 0.
     */
    int lineSpacing = 0;
    /**
     * Line limit. isWrapping also reads it: wrapping at maxWidth happens only when its decoded
     * value is above 1. Insertion trims newly added glyphs while a nonzero limit is exceeded.
     */
    int maxLines = -1506230761;
    /**
     * Width beyond which a line overflows while wrapping. Width setters replace values under twice
     * the font's line height with Integer.MAX_VALUE.
     */
    int maxWidth = 836996385;
    /**
     * Break mode: 1 moves a line break back to the last space or newline before the overflow; any
     * other value breaks at the overflowing glyph.
     */
    int wordWrap = 0;
    /**
     * Horizontal mode for alignOffsetStatic: 1 starts each line at minus half its width, 2 at
     * minus its full width, and 0 or any other value at 0.
     */
    int alignment = 0;
    /**
     * Nonzero makes charWidth give every glyph except a newline the width stored at
     * charWidths[42], unless the caller asks to ignore the mask.
     */
    int masked = 0;
    public static final int ALIGN_FILL = 2;
    public static final int ALIGN_JUSTIFY = 2;
    static final int ALIGN_NONE = 0;
    /**
     * These two values match the charWidths indices that charWidth uses for masked glyphs and for
     * the fallback width.
     */
    static final int MASK_CHAR_CODE = 42;
    static final int SPACE_CHAR_CODE = 32;

    /**
     * Scans forward from index and returns the last index on the same line, meaning the i whose
     * next glyph has a larger y. With skipLine, it crosses one line change first and then stops at
     * the end of the following line. It returns chars.size() when index is at or past the end, or
     * when no lower glyph follows. Example with y values 0, 0, 12, 12, 24 from index 0: it returns
     * 1, or 3 with skipLine.
     */
    int findNextLineStart(int index, boolean skipLine) {
        if (index < this.chars.size()) {
            int lineY = ((Glyph) this.chars.get(index)).y * 1209571599;

            for (int i = index; i < this.chars.size() - 1; ++i) {
                if (((Glyph) this.chars.get(1 + i)).y * 1209571599 > lineY) {
                    if (!skipLine) {
                        return i;
                    }

                    skipLine = false;
                    lineY = ((Glyph) this.chars.get(i + 1)).y * 1209571599;
                }
            }
        }

        return this.chars.size();
    }

    /**
     * A 0..size span makes getLineRange take its whole-text branch, so every glyph is placed again
     * and the justify shift applies.
     */
    void reflowAll() {
        this.relayoutRange(0, this.chars.size(), -965052253);
    }

    /**
     * Maps a point to a caret index using stored glyph positions. It returns 0 with no font. While
     * wrapping, any x beyond maxWidth returns chars.size(). Otherwise the scan stops at the first
     * glyph whose line band contains y, where the band runs from y to y plus the line spacing. A
     * point left of that glyph's x gives the index before it. On a line's last glyph, a point
     * inside the glyph gives its index. Example: glyphs of width 6 at x 0, 6 and 12; a point at x
     * 8 is first found left of glyph 2, so the result is 1.
     */
    public int indexAt(int x, int y) {
        if (null == this.font) {
            return 0;
        }
        // Text wraps at maxWidth, so nothing can sit to the right of it.
        if (this.isWrapping(765173509) && x > 1547946271 * this.maxWidth) {
            return this.chars.size();
        }
        if (!this.chars.isEmpty()) {
            for (int i = 0; i < this.chars.size(); ++i) {
                Glyph glyph = (Glyph) this.chars.get(i);
                // Glyphs are ordered by line, so a glyph whose top lies below the point means the
                // point is above every remaining line, and the scan stops.
                if (y <= glyph.y * 1209571599 + this.getLineSpacing(1917156394)) {
                    if (y < glyph.y * 1209571599) {
                        break;
                    }

                    // A point that is not left of glyph i-1 but is left of glyph i lies over glyph
                    // i-1, so i-1 is returned; a point left of the first glyph gives 0.
                    if (x < glyph.x * 1772748085) {
                        return i > 0 ? i - 1 : 0;
                    }

                    // The last glyph of a line has no following glyph to catch points over it, so
                    // its own box is tested here.
                    if (i + 1 != this.chars.size() && ((Glyph) this.chars.get(1 + i)).y * 1209571599 != 1209571599 * glyph.y) {
                        int width = this.charWidth((Glyph) this.chars.get(i), false, 437973223);
                        if (x < glyph.x * 1772748085 + width) {
                            return i;
                        }

                        if (y <= glyph.y * 1209571599 + this.getLineSpacing(1917156394)) {
                            return i + 1;
                        }
                    }
                }
            }

            // With no line matched, a point inside the final glyph's box gives size-1; any other
            // point, including one to the right of the text, gives chars.size().
            Glyph last = (Glyph) this.chars.get(this.chars.size() - 1);
            if (x >= last.x * 1772748085 && x <= 1772748085 * last.x + this.getLastLineWidth(-2116350182)
                    && (y >= 1209571599 * last.y && y <= last.y * 1209571599 + this.getLineSpacing(1917156394))) {
                return this.chars.size() - 1;
            }
        }

        return this.chars.size();
    }

    /**
     * Removes glyphs from..to, end exclusive, after swapping reversed bounds, and returns the
     * lower bound as the new caret. Layout is then redone from that point. While wrapping with
     * word wrap on, the relayout start first walks back to the nearest space or tab, or to 0, so
     * the word joined by the cut is broken again. Example: deleting 4..5 from "ab cd" leaves "ab
     * c", and layout restarts at the space at index 2. Out-of-range bounds make subList throw, and
     * that error is rethrown wrapped. A guard at or above 1872451492 throws once word wrapping is
     * active or bounds are reversed.
     */
    public int deleteRange(int from, int to, int guard) {
        try {
            if (to < from) {
                if (guard >= 1872451492) {
                    throw new IllegalStateException();
                }

                int swap = to;
                to = from;
                from = swap;
            }

            this.chars.subList(from, to).clear();
            // with word wrap on, re-layout from the preceding word boundary
            int relayoutFrom = from;
            if (this.isWrapping(-62252827) && this.wordWrap * 1672939309 == 1) {
                if (guard >= 1872451492) {
                    throw new IllegalStateException();
                }

                char ch;
                do {
                    if (relayoutFrom <= 0) {
                        this.relayoutRange(relayoutFrom, to, -1689127516);
                        return from;
                    }

                    if (guard >= 1872451492) {
                        throw new IllegalStateException();
                    }

                    // The walk stops on a space, with an immediate return, or on a tab, by leaving
                    // the do-while; in both cases layout restarts at that separator.
                    --relayoutFrom;
                    ch = ((Glyph) this.chars.get(relayoutFrom)).ch;
                    if (' ' == ch) {
                        this.relayoutRange(relayoutFrom, to, -1689127516);
                        return from;
                    }

                    if (guard >= 1872451492) {
                        throw new IllegalStateException();
                    }
                } while ('\t' != ch);

                if (guard >= 1872451492) {
                    throw new IllegalStateException();
                }
            }

            // The relayout end is the old upper bound; an end past the now shorter list is handled
            // by getLineRange, which treats it as the text's end.
            this.relayoutRange(relayoutFrom, to, -1689127516);
            return from;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.aq(" + ')');
        }
    }

    /**
     * Widths under twice the font's lineHeight become Integer.MAX_VALUE, so nothing overflows:
     * with lineHeight 12, a width of 20 becomes unlimited. A changed width is stored encoded and
     * the whole text is laid out again. A guard equal to 892985171 throws when a font is set; with
     * no font, it returns before storing.
     */
    public void setMaxWidthRaw(int width, int guard) {
        try {
            if (this.font != null) {
                if (guard == 892985171) {
                    throw new IllegalStateException();
                }

                // The minimum is checked only when a font is present, because it depends on the
                // font's line height.
                if (width < 2 * this.font.lineHeight) {
                    if (guard == 892985171) {
                        throw new IllegalStateException();
                    }

                    width = Integer.MAX_VALUE;
                }
            }

            // An equal width skips both the store and the full relayout.
            if (1547946271 * this.maxWidth != width) {
                if (guard == 892985171) {
                    return;
                }

                this.maxWidth = 1310487263 * width;
                relayoutStatic(this, (byte) 0);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bm(" + ')');
        }
    }

    /**
     * Returns the final glyph, or null for empty text. On empty text, a guard of 1298230317 or
     * less throws instead of returning null.
     */
    Glyph lastChar(int guard) {
        try {
            if (this.chars.isEmpty()) {
                if (guard <= 1298230317) {
                    throw new IllegalStateException();
                }

                return null;
            }
            return (Glyph) this.chars.get(this.chars.size() - 1);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ag(" + ')');
        }
    }

    /**
     * Runs the same line-breaking pass as relayoutRange on the given list, without guard checks.
     * Glyphs in the span from getLineRange get new x and y values computed from font widths,
     * maxWidth, wordWrap, alignment and justify. Nothing happens when the list is empty or has no
     * font.
     */
    public static void reflowRangeStatic(EntryList list, int start, int end) {
        if (list == null) {
            list.makeRange(start, start, start);
        }

        if (!isEmptyStatic(list, 1939769251) && list.font != null) {
            IntPair range = list.getLineRange(start, end, 2065856718);
            // whole is true only for the full 0..size span; it decides both the starting y and
            // whether the vertical justify shift runs at the end.
            boolean whole = (Integer) range.first == 0 && (Integer) range.second == list.chars.size();
            int lineStart = (Integer) range.first;
            int lineWidth = 0;
            // A partial pass resumes at the stored y of its first glyph, so lines above the span
            // keep their positions and must already be laid out.
            int lineY = whole ? 0 : ((Glyph) list.chars.get((Integer) range.first)).y * 1209571599;
            int lineCount = 0;

            // The loop runs to range.second inclusive; when that equals chars.size(), the extra
            // pastEnd pass uses the last glyph only as a placeholder with width 0 and forces the
            // pending line to be placed.
            for (int index = (Integer) range.first; index <= (Integer) range.second; ++index) {
                boolean pastEnd = index >= list.chars.size();
                Glyph glyph = (Glyph) list.chars.get(pastEnd ? list.chars.size() - 1 : index);
                int width = pastEnd ? 0 : list.charWidth(glyph, false, 1574693260);
                boolean newline = !pastEnd && '\n' == glyph.ch;
                // Overflow is tested before the glyph's width is added, so the glyph that would
                // push the line past maxWidth starts the break.
                boolean overflow = !pastEnd && list.isWrapping(870753344) && width + lineWidth > list.maxWidth * 1547946271;
                if (newline || overflow || pastEnd) {
                    int breakAt = index;
                    int carried = 0;
                    if (overflow) {
                        int trailing = 0;
                        // word wrap: break at the last space or newline of the line
                        if (1672939309 * list.wordWrap == 1) {
                            // Example with glyphs of width 6, maxWidth 20 and word wrap on: in "ab
                            // cd", 'c' would reach 24. The scan back finds the space at index 2
                            // with a trailing width of 6. "ab" is then placed with lineWidth 12,
                            // and the next line starts with the space, carrying width 6.
                            for (int back = breakAt; back > lineStart; --back) {
                                Glyph prev = (Glyph) list.chars.get(back);
                                trailing += back < breakAt ? list.charWidth(prev, false, 910579983) : 0;
                                if (prev.ch == ' ' || prev.ch == '\n') {
                                    breakAt = back;
                                    lineWidth -= trailing;
                                    carried = trailing;
                                    break;
                                }
                            }
                        }
                    }

                    // alignOffsetStatic uses the final line width, after any trailing glyphs were
                    // moved off, so each line is aligned by its own width.
                    int x = -alignOffsetStatic(list, lineWidth, -1436323261);

                    for (int j = lineStart; j < breakAt; ++j) {
                        Glyph placed = (Glyph) list.chars.get(j);
                        int placedWidth = list.charWidth(placed, false, 142933986);
                        placed.x = x * -523490019;
                        placed.y = lineY * -1760086545;
                        x += placedWidth;
                    }

                    // The break glyph becomes the next line's start, so a newline glyph sits at
                    // the head of the line after it with width 0.
                    lineStart = breakAt;
                    lineWidth = carried;
                    lineY += list.getLineSpacing(1917156394);
                    ++lineCount;
                }

                // The breaking glyph's width is added after the flush, so it counts toward the new
                // line together with the carried width.
                lineWidth += pastEnd ? 0 : width;
            }

            // The vertical shift runs only after a whole-text pass, so partial passes leave
            // earlier shifts in place.
            if (-601844119 * list.justify != 0 && whole) {
                int offset = list.alignOffset(lineCount * list.getLineSpacing(1917156394), -1823733731);

                for (int i = 0; i < list.chars.size(); ++i) {
                    ((Glyph) list.chars.get(i)).y -= offset * -1760086545;
                }
            }
        }
    }

    /**
     * Concatenates the ch of every glyph, in order, and returns "" for empty text. A guard at or
     * above -56878446 throws, both for empty text and on the first glyph.
     */
    public String toText(int guard) {
        try {
            if (isEmptyStatic(this, 1939769251)) {
                if (guard >= -56878446) {
                    throw new IllegalStateException();
                }
                return "";
            }
            // The builder is presized to the glyph count, which is also the exact length of the
            // result.
            StringBuilder builder = new StringBuilder(getCharCountStatic(this, 1151209128));

            for (int i = 0; i < getCharCountStatic(this, -709688765); ++i) {
                if (guard >= -56878446) {
                    throw new IllegalStateException();
                }

                builder.append(this.getChar(i, -1649516577).ch);
            }

            return builder.toString();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ah(" + ')');
        }
    }

    /**
     * Clears the glyphs, then appends text with limit 0, meaning no character cap; the result is
     * appendText's TextMatch. The line limit can still cut the text.
     */
    public TextMatch setText(String text, int guard) {
        try {
            clearStatic(this, 1158440698);
            return this.appendText(text, 0, -1274725309);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.an(" + ')');
        }
    }

    /**
     * Changes the break mode and lays out the whole text, but only when the new mode differs.
     */
    public static void setWordWrapMode(EntryList list, int mode) {
        if (list == null) {
            list.setAlignModeAlt(mode);
        }

        if (list.wordWrap * 1672939309 != mode) {
            list.wordWrap = mode * -1067065179;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * On a different, non-null font, sets lineSpacing to the font's lineHeight if spacing is still
     * 0, then lays out non-empty text. Setting the same font changes nothing. Setting null only
     * clears the field, so positions keep their old values until a later layout. A guard at or
     * above -211521517 throws or returns before the layout.
     */
    public void setFont(TextDecoder newFont, int guard) {
        try {
            if (newFont != this.font) {
                this.font = newFont;
                if (this.font != null) {
                    if (guard >= -211521517) {
                        throw new IllegalStateException();
                    }

                    // Spacing is filled only when it is unset, so a spacing chosen earlier
                    // survives a font change.
                    if (1080326391 * this.lineSpacing == 0) {
                        if (guard >= -211521517) {
                            throw new IllegalStateException();
                        }

                        this.lineSpacing = this.font.lineHeight * -1685862201;
                    }

                    if (!isEmptyStatic(this, 1939769251)) {
                        if (guard >= -211521517) {
                            return;
                        }

                        relayoutStatic(this, (byte) 0);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ay(" + ')');
        }
    }

    /**
     * Stores both modes and lays out the whole text unless both already match. Every path that
     * returns gives true. A guard at or above -1473829243 throws when the alignment matches.
     */
    public boolean setAlignmentChecked(int newAlignment, int newJustify, int guard) {
        try {
            if (2006532901 * this.alignment == newAlignment) {
                if (guard >= -1473829243) {
                    throw new IllegalStateException();
                }

                if (-601844119 * this.justify == newJustify) {
                    return true;
                }

                if (guard >= -1473829243) {
                    throw new IllegalStateException();
                }
            }

            this.alignment = newAlignment * -2028658515;
            this.justify = newJustify * -1398384167;
            relayoutStatic(this, (byte) 0);
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.as(" + ')');
        }
    }

    /**
     * Builds a normalised selection. Equal ends, or either end past chars.size(), give an empty
     * 0..0 selection, and reversed ends are swapped. Example with 5 glyphs: (4, 1) gives 1..4 and
     * (2, 9) gives 0..0. Negative ends are not checked here. A guard at or above -1168512745
     * throws on most paths.
     */
    public TextSelection makeRange(int start, int end, int guard) {
        try {
            if (end == start) {
                if (guard >= -1168512745) {
                    throw new IllegalStateException();
                }
                return new TextSelection(this, 0, 0);
            }
            if (start <= this.chars.size()) {
                if (guard >= -1168512745) {
                    throw new IllegalStateException();
                }
                if (end <= this.chars.size()) {
                    if (end < start) {
                        if (guard >= -1168512745) {
                            throw new IllegalStateException();
                        }
                        return new TextSelection(this, end, start);
                    }
                    return new TextSelection(this, start, end);
                }
                if (guard >= -1168512745) {
                    throw new IllegalStateException();
                }
            }
            return new TextSelection(this, 0, 0);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.af(" + ')');
        }
    }

    /**
     * Inserts at the end of the text through insertTextStaticAlt, so the character cap and the
     * line limit both apply.
     */
    TextMatch appendText(String text, int limit, int guard) {
        try {
            return insertTextStaticAlt(this, text, this.chars.size(), limit, 1391682424);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ax(" + ')');
        }
    }

    /**
     * ArrayList.get does the bounds check; its IndexOutOfBoundsException is rethrown through
     * ExceptionWrapper.wrapException.
     */
    public Glyph getChar(int index, int guard) {
        try {
            return (Glyph) this.chars.get(index);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ak(" + ')');
        }
    }

    /**
     * Removes every glyph without a relayout, since nothing is left to place.
     */
    public static void clearStatic(EntryList list, int guard) {
        if (list == null) {
            list.setMaxWidthAlt(guard);
            return;
        }

        try {
            list.chars.clear();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.aa(" + ')');
        }
    }

    /**
     * Same clear-then-append sequence as setText, without a guard.
     */
    public TextMatch replaceText(String text) {
        clearStatic(this, 1969304635);
        return this.appendText(text, 0, 398518600);
    }

    /**
     * Height is the font's lineHeight plus the last glyph's stored y, and 0 for empty text; for
     * example, a last y of 24 and a lineHeight of 12 give 36. A non-empty list needs a font. After
     * a justify shift the y values, and so this height, can be smaller.
     */
    public static int getContentHeightStatic(EntryList list) {
        if (list == null) {
            list.clearAllPrivate();
        }

        return isEmptyStatic(list, 1939769251) ? 0 : list.font.lineHeight + ((Glyph) list.chars.get(list.chars.size() - 1)).y * 1209571599;
    }

    /**
     * The same hit-test as indexAt, step for step. A nonzero guard throws IllegalStateException at
     * the first check reached once a font is set.
     */
    public int lineIndexAt(int x, int y, byte guard) {
        try {
            if (null == this.font) {
                return 0;
            }
            if (this.isWrapping(-457115366)) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }

                if (x > 1547946271 * this.maxWidth) {
                    if (guard != 0) {
                        throw new IllegalStateException();
                    }

                    return this.chars.size();
                }
            }

            if (!this.chars.isEmpty()) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }

                for (int i = 0; i < this.chars.size(); ++i) {
                    Glyph glyph = (Glyph) this.chars.get(i);
                    if (y <= glyph.y * 1209571599 + this.getLineSpacing(1917156394)) {
                        if (guard != 0) {
                            throw new IllegalStateException();
                        }

                        if (y < glyph.y * 1209571599) {
                            if (guard != 0) {
                                throw new IllegalStateException();
                            }
                            break;
                        }

                        if (x < glyph.x * 1772748085) {
                            if (guard != 0) {
                                throw new IllegalStateException();
                            }

                            int found;
                            if (i > 0) {
                                if (guard != 0) {
                                    throw new IllegalStateException();
                                }
                                found = i - 1;
                            } else {
                                found = 0;
                            }
                            return found;
                        }

                        if (i + 1 != this.chars.size()) {
                            if (guard != 0) {
                                throw new IllegalStateException();
                            }

                            if (((Glyph) this.chars.get(1 + i)).y * 1209571599 != 1209571599 * glyph.y) {
                                if (guard != 0) {
                                    throw new IllegalStateException();
                                }

                                int width = this.charWidth((Glyph) this.chars.get(i), false, -1689137442);
                                if (x < glyph.x * 1772748085 + width) {
                                    return i;
                                }

                                if (y <= glyph.y * 1209571599 + this.getLineSpacing(1917156394)) {
                                    if (guard != 0) {
                                        throw new IllegalStateException();
                                    }

                                    return i + 1;
                                }
                            }
                        }
                    }
                }

                Glyph last = (Glyph) this.chars.get(this.chars.size() - 1);
                if (x >= last.x * 1772748085) {
                    if (guard != 0) {
                        throw new IllegalStateException();
                    }

                    if (x <= 1772748085 * last.x + this.getLastLineWidth(-2116350182)) {
                        if (guard != 0) {
                            throw new IllegalStateException();
                        }

                        if (y >= 1209571599 * last.y) {
                            if (guard != 0) {
                                throw new IllegalStateException();
                            }

                            if (y <= last.y * 1209571599 + this.getLineSpacing(1917156394)) {
                                if (guard != 0) {
                                    throw new IllegalStateException();
                                }

                                return this.chars.size() - 1;
                            }
                        }
                    }
                }
            }

            return this.chars.size();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.am(" + ')');
        }
    }

    /**
     * Moves the caret up or down by a number of lines, staying as close as possible to its current
     * x. caretX is the right edge of the glyph before the caret. Positions are then walked one
     * step at a time, counting y changes; on the target line, the caret slot whose left glyph's
     * right edge is nearest to caretX wins. With no font, empty text or an index past the end, it
     * returns 0. A guard of 1 throws.
     */
    public int moveVertical(int index, int lines, byte guard) {
        try {
            if (null != this.font && !isEmptyStatic(this, 1939769251)) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }
                if (index <= this.chars.size()) {
                    int step;
                    if (lines > 0) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        step = 1;
                    } else {
                        step = -1;
                        lines = -lines;
                    }

                    // Caret slot 0 has no glyph to its left, so it keeps caretX 0 and lineY 0;
                    // moving up from slot 0 returns 0 at once.
                    int caretX = 0;
                    int lineY = 0;
                    if (index > 0) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        Glyph prev = (Glyph) this.chars.get(index - 1);
                        caretX = prev.x * 1772748085 + charWidthAtStatic(this, index - 1, (byte) 42);
                        lineY = prev.y * 1209571599;
                    } else if (step == -1) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        if (index == 0) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            return 0;
                        }
                    }

                    int maxDistance = 16777215;
                    int lineCount = 0;
                    int best = index;
                    int bestDistance = 16777215;
                    // The walk visits slots index+step onward, stopping before chars.size()+1 when
                    // moving down or before 0 when moving up.
                    int stop = step == 1 ? this.chars.size() + 1 : 0;

                    // Example: "abc" on one line at x 0, 6, 12 and "de" below at x 0, 6, all of
                    // width 6. From slot 5, caretX is 12. Moving up one line, slot 3 is 6 away and
                    // slot 2 is 0 away; slot 1 is 6 away again, so the walk stops and returns 2.
                    for (int pos = index + step; stop != pos; pos += step) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        Glyph glyph = (Glyph) this.chars.get(pos - 1);
                        // Each y change counts one more line crossed; passing beyond the target
                        // line ends the search with the best slot found.
                        if (1209571599 * glyph.y != lineY) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            ++lineCount;
                            lineY = glyph.y * 1209571599;
                            if (lineCount > lines) {
                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }

                                return best;
                            }
                        }

                        // Distances on the target line fall toward the caret's column and then
                        // rise, so the first non-improving distance ends the search.
                        if (lines == lineCount) {
                            int distance = Math.abs(glyph.x * 1772748085 + charWidthAtStatic(this, pos - 1, (byte) -108) - caretX);
                            if (distance >= bestDistance) {
                                return best;
                            }

                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            best = pos;
                            bestDistance = distance;
                        }
                    }

                    // Running off the end while moving down places the caret at the end of the
                    // text.
                    if (1 == step) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }
                        return this.chars.size();
                    }

                    // Moving up, the top line is counted once more here unless the last glyph
                    // reached sits at y 0.
                    if (lineY != 0) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        ++lineCount;
                    }

                    // Slot 0 counts as having edge 0, so it wins only when caretX is smaller than
                    // the best distance found on the line above.
                    if (bestDistance != 16777215) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }

                        if (lineCount != lines || caretX >= bestDistance) {
                            return best;
                        }

                        if (guard == 1) {
                            throw new IllegalStateException();
                        }
                    }

                    return 0;
                }
                if (guard == 1) {
                    throw new IllegalStateException();
                }
            }
            return 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ad(" + ')');
        }
    }

    /**
     * Returns the widest line's right edge. For a single line this is the last glyph's x plus its
     * width. Otherwise glyphs are scanned from last to first, and each line's last glyph, the
     * first one met at a new y, contributes x plus width. The result is 0 for empty text. Under
     * centring or right alignment, x can be negative, which lowers these edges. A guard at or
     * above -206156695 throws when the text is non-empty.
     */
    public int maxLineWidth(int guard) {
        try {
            if (!this.chars.isEmpty()) {
                if (guard >= -206156695) {
                    throw new IllegalStateException();
                }

                // getLineCount divides by the font's lineHeight, so this path needs a font.
                if (this.getLineCount((byte) 0) == 1) {
                    int width;
                    if (this.chars.isEmpty()) {
                        if (guard >= -206156695) {
                            throw new IllegalStateException();
                        }
                        width = 0;
                    } else {
                        width = ((Glyph) this.chars.get(this.chars.size() - 1)).x * 1772748085 + this.getLastLineWidth(-2116350182);
                    }
                    return width;
                }
            }

            int lastY = -1;
            int widest = 0;

            for (int i = this.chars.size() - 1; i >= 0; --i) {
                Glyph glyph = (Glyph) this.chars.get(i);
                if (1209571599 * glyph.y != lastY) {
                    if (guard >= -206156695) {
                        throw new IllegalStateException();
                    }

                    widest = Math.max(this.charWidth(glyph, false, -483084245) + 1772748085 * glyph.x, widest);
                    lastY = glyph.y * 1209571599;
                }
            }

            return widest;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ao(" + ')');
        }
    }

    /**
     * Decodes the stored spacing; relayout and hit-testing read the line step through here.
     */
    public int getLineSpacing(int guard) {
        try {
            return 1080326391 * this.lineSpacing;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ap(" + ')');
        }
    }

    /**
     * Same test as isWrapping: the decoded line limit is above 1.
     */
    boolean hasLineLimit() {
        return 1509271129 * this.maxLines > 1;
    }

    /**
     * Returns the width of the last glyph only, or 0 for empty text; callers add it to that
     * glyph's x to get the text's right edge. On empty text, any guard other than -2116350182
     * throws.
     */
    int getLastLineWidth(int guard) {
        try {
            int width;
            if (isEmptyStatic(this, 1939769251)) {
                if (guard != -2116350182) {
                    throw new IllegalStateException();
                }
                width = 0;
            } else {
                width = this.charWidth((Glyph) this.chars.get(this.chars.size() - 1), false, 627719359);
            }
            return width;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ac(" + ')');
        }
    }

    /**
     * Decodes maxWidth; Integer.MAX_VALUE here means overflow is effectively off.
     */
    public int getMaxWidth(byte guard) {
        try {
            return 1547946271 * this.maxWidth;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.aj(" + ')');
        }
    }

    /**
     * Builds the same string as toText, without guard checks.
     */
    public static String textOfStatic(EntryList list) {
        if (list == null) {
            list.reflowAllAlt2();
        }

        if (isEmptyStatic(list, 1939769251)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(getCharCountStatic(list, 396984235));

        for (int i = 0; i < getCharCountStatic(list, 1734785039); ++i) {
            builder.append(list.getChar(i, 1027942722).ch);
        }

        return builder.toString();
    }

    /**
     * Decodes the line limit, which also decides whether wrapping is on.
     */
    public int getMaxLines(byte guard) {
        try {
            return this.maxLines * 1509271129;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bd(" + ')');
        }
    }

    /**
     * A changed limit is stored encoded and the whole text laid out again, since isWrapping
     * depends on it.
     */
    public void setMaxLines(int lines, byte guard) {
        try {
            if (this.maxLines * 1509271129 != lines) {
                this.maxLines = -641252887 * lines;
                relayoutStatic(this, (byte) 0);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bz(" + ')');
        }
    }

    /**
     * Lays out every glyph from 0 to chars.size(); all the property setters end here.
     */
    public static void relayoutStatic(EntryList list, byte guard) {
        if (list == null) {
            list.reflowAllAlt3(guard);
        }

        try {
            list.relayoutRange(0, list.chars.size(), -1211464258);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bj(" + ')');
        }
    }

    /**
     * Inserts a single character through the same path as string insertion, so the limit and line
     * trimming apply.
     */
    public TextMatch insertChar(char ch, int index, int limit) {
        return insertTextStaticAlt(this, Character.toString(ch), index, limit, 1670116442);
    }

    /**
     * Decodes masked; a nonzero value means every glyph is measured with the masked width.
     */
    public int getMaskState(int guard) {
        try {
            return 1642063483 * this.masked;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bs(" + ')');
        }
    }

    /**
     * Vertical counterpart of alignOffsetStatic, based on justify: 1 gives half the size with
     * integer division, so 25 gives 12; 2 gives the full size; anything else gives 0.
     */
    public int alignOffset(int size, int guard) {
        try {
            switch (-601844119 * this.justify) {
                case 1:
                    return size / 2;
                case 2:
                    return size;
                case 0:
                default:
                    return 0;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bk(" + ')');
        }
    }

    /**
     * Deletes the single glyph at index through deleteRange and returns index.
     */
    public static int removeCharStatic(EntryList list, int index) {
        if (list == null) {
            list.findCaretIndex(index, index);
        }

        return list.deleteRange(index, index + 1, 1368701901);
    }

    /**
     * Main layout pass, run after every edit and setting change. It does nothing while the text is
     * empty or no font is set. It walks the span from getLineRange, plus one index past its end,
     * and accumulates lineWidth. A newline glyph, a maxWidth overflow while wrapping, or the final
     * past-end index closes the current line. That line's glyphs are then placed left to right
     * from minus the alignment offset, and lineY advances by the line spacing. A guard at or above
     * -613761473 makes it throw or return part way, leaving positions partly rewritten.
     */
    void relayoutRange(int start, int end, int guard) {
        try {
            if (!isEmptyStatic(this, 1939769251)) {
                if (guard >= -613761473) {
                    throw new IllegalStateException();
                }
                if (this.font != null) {
                    IntPair range = this.getLineRange(start, end, 2065856718);
                    boolean whole;
                    // Only a span covering 0..size counts as whole; that starts the layout at y 0
                    // and enables the justify shift.
                    if ((Integer) range.first == 0 && (Integer) range.second == this.chars.size()) {
                        if (guard >= -613761473) {
                            return;
                        }
                        whole = true;
                    } else {
                        whole = false;
                    }

                    int lineStart = (Integer) range.first;
                    int lineWidth = 0;
                    int lineY;
                    if (whole) {
                        if (guard >= -613761473) {
                            return;
                        }
                        lineY = 0;
                    } else {
                        // A partial span continues from its first glyph's stored y, so it relies
                        // on the earlier lines already being in place.
                        lineY = ((Glyph) this.chars.get((Integer) range.first)).y * 1209571599;
                    }
                    int lineCount = 0;

                    // When range.second equals chars.size(), the last iteration is the past-end
                    // pass: it reuses the last glyph with width 0 only to flush the open line.
                    for (int index = (Integer) range.first; index <= (Integer) range.second; ++index) {
                        if (guard >= -613761473) {
                            throw new IllegalStateException();
                        }

                        boolean pastEnd;
                        if (index >= this.chars.size()) {
                            if (guard >= -613761473) {
                                throw new IllegalStateException();
                            }
                            pastEnd = true;
                        } else {
                            pastEnd = false;
                        }

                        int glyphIndex;
                        if (!pastEnd) {
                            if (guard >= -613761473) {
                                throw new IllegalStateException();
                            }
                            glyphIndex = index;
                        } else {
                            glyphIndex = this.chars.size() - 1;
                        }
                        Glyph glyph = (Glyph) this.chars.get(glyphIndex);

                        int width;
                        if (!pastEnd) {
                            if (guard >= -613761473) {
                                throw new IllegalStateException();
                            }
                            width = this.charWidth(glyph, false, -182123290);
                        } else {
                            width = 0;
                        }

                        boolean newline;
                        if (!pastEnd) {
                            if (guard >= -613761473) {
                                return;
                            }
                            if ('\n' == glyph.ch) {
                                if (guard >= -613761473) {
                                    return;
                                }
                                newline = true;
                            } else {
                                newline = false;
                            }
                        } else {
                            newline = false;
                        }

                        boolean overflow;
                        if (!pastEnd && this.isWrapping(-1400363698)) {
                            if (guard >= -613761473) {
                                throw new IllegalStateException();
                            }
                            // Overflow compares the line's width including this glyph against
                            // maxWidth; with width 6, a running width of 18 and a maxWidth of 20,
                            // the glyph overflows.
                            if (width + lineWidth > this.maxWidth * 1547946271) {
                                if (guard >= -613761473) {
                                    return;
                                }
                                overflow = true;
                            } else {
                                overflow = false;
                            }
                        } else {
                            overflow = false;
                        }

                        // The labelled block is skipped for ordinary glyphs; it runs only to close
                        // a line on a newline, an overflow, or the past-end pass.
                        lineBreak:
                        {
                            if (!newline && !overflow) {
                                if (guard >= -613761473) {
                                    throw new IllegalStateException();
                                }
                                if (!pastEnd) {
                                    break lineBreak;
                                }
                                if (guard >= -613761473) {
                                    throw new IllegalStateException();
                                }
                            }

                            int breakAt = index;
                            int carried = 0;
                            if (overflow) {
                                if (guard >= -613761473) {
                                    throw new IllegalStateException();
                                }

                                int trailing = 0;
                                // word wrap: break at the last space or newline of the line
                                if (1672939309 * this.wordWrap == 1) {
                                    if (guard >= -613761473) {
                                        throw new IllegalStateException();
                                    }

                                    // With word wrap on, the scan walks back from the overflowing
                                    // glyph to just after lineStart, summing the widths of the
                                    // glyphs it passes. At a space or newline, the glyphs from
                                    // there onward, separator included, move to the next line and
                                    // their width is carried over. With no separator found, the
                                    // overflowing glyph starts the next line and the word is
                                    // split.
                                    int back = breakAt;
                                    while (back > lineStart) {
                                        if (guard >= -613761473) {
                                            throw new IllegalStateException();
                                        }

                                        Glyph prev = (Glyph) this.chars.get(back);
                                        int prevWidth;
                                        if (back < breakAt) {
                                            if (guard >= -613761473) {
                                                return;
                                            }
                                            prevWidth = this.charWidth(prev, false, -651364515);
                                        } else {
                                            prevWidth = 0;
                                        }
                                        trailing += prevWidth;

                                        if (prev.ch != ' ') {
                                            if (guard >= -613761473) {
                                                return;
                                            }
                                            if (prev.ch != '\n') {
                                                --back;
                                                continue;
                                            }
                                            if (guard >= -613761473) {
                                                throw new IllegalStateException();
                                            }
                                        }

                                        breakAt = back;
                                        lineWidth -= trailing;
                                        carried = trailing;
                                        break;
                                    }
                                }
                            }

                            // x starts at minus alignOffsetStatic: a 30-wide line starts at 0 with
                            // alignment 0, at -15 with 1, and at -30 with 2, so x 0 marks the
                            // line's left edge, centre or right edge.
                            int x = -alignOffsetStatic(this, lineWidth, 1357490759);

                            for (int j = lineStart; j < breakAt; ++j) {
                                if (guard >= -613761473) {
                                    throw new IllegalStateException();
                                }

                                Glyph placed = (Glyph) this.chars.get(j);
                                int placedWidth = this.charWidth(placed, false, -333347249);
                                placed.x = x * -523490019;
                                placed.y = lineY * -1760086545;
                                x += placedWidth;
                            }

                            // The break index becomes the next line's start, so a newline glyph is
                            // placed at the head of the line that follows it, with width 0.
                            lineStart = breakAt;
                            lineWidth = carried;
                            lineY += this.getLineSpacing(1917156394);
                            ++lineCount;
                        }

                        int added;
                        if (!pastEnd) {
                            if (guard >= -613761473) {
                                throw new IllegalStateException();
                            }
                            added = width;
                        } else {
                            added = 0;
                        }
                        lineWidth += added;
                    }

                    // After a whole-text pass with justify set, every y is lowered by alignOffset
                    // of lineCount times the spacing. For 3 lines at spacing 12, that is 18 for
                    // justify 1 and 36 for justify 2.
                    if (-601844119 * this.justify != 0 && whole) {
                        if (guard >= -613761473) {
                            throw new IllegalStateException();
                        }

                        int offset = this.alignOffset(lineCount * this.getLineSpacing(1917156394), 283696442);

                        for (int i = 0; i < this.chars.size(); ++i) {
                            if (guard >= -613761473) {
                                throw new IllegalStateException();
                            }

                            ((Glyph) this.chars.get(i)).y -= offset * -1760086545;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bf(" + ')');
        }
    }

    /**
     * Width of one glyph for layout. A newline measures 0. Masked text, unless ignoreMask is set,
     * measures every other glyph as charWidths[42]. Otherwise the font's width for the char is
     * used, and a width of 0 falls back to charWidths[32], tripled for a tab: if charWidths[32] is
     * 4, a tab measures 12. A char beyond the charWidths array throws
     * ArrayIndexOutOfBoundsException, rethrown wrapped. A guard at or above 1643570708 throws.
     */
    int charWidth(Glyph glyph, boolean ignoreMask, int guard) {
        try {
            // Newlines are tested first, so a newline stays zero-width even when masked.
            if ('\n' == glyph.ch) {
                if (guard >= 1643570708) {
                    throw new IllegalStateException();
                }
                return 0;
            }
            if (!ignoreMask) {
                if (guard >= 1643570708) {
                    throw new IllegalStateException();
                }
                if (1642063483 * this.masked != 0) {
                    return this.font.charWidths[42];
                }
                if (guard >= 1643570708) {
                    throw new IllegalStateException();
                }
            }
            int width = this.font.charWidths[glyph.ch];
            if (width == 0) {
                if (guard >= 1643570708) {
                    throw new IllegalStateException();
                }
                if (glyph.ch == '\t') {
                    if (guard >= 1643570708) {
                        throw new IllegalStateException();
                    }
                    return 3 * this.font.charWidths[32];
                }
                return this.font.charWidths[32];
            }
            return width;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bl(" + ')');
        }
    }

    /**
     * Picks the glyph span a relayout must redo after a change between start and end. It returns
     * 0..size when the change touches both ends or when justify is 1 or any value other than 0 or
     * 2. With justify 0, the span runs from the start of the changed line to the end of the text,
     * or from the start of the line above when alignment is not 0. With justify 2, it runs from 0
     * to the end of the changed line, or of the line below. Any guard other than 2065856718
     * throws.
     */
    IntPair getLineRange(int start, int end, int guard) {
        try {
            int min = Math.min(start, end);
            int max = Math.max(start, end);
            int size = this.chars.size();
            if (0 == min) {
                if (guard != 2065856718) {
                    throw new IllegalStateException();
                }
                if (max == size) {
                    if (guard != 2065856718) {
                        throw new IllegalStateException();
                    }
                    return new IntPair(0, size);
                }
            }
            // Both boundaries are found from stored y values, so they reflect the layout before
            // the change being handled.
            int lineStart = findLineStartStatic(this, min, false, -1600944477);
            int lineEnd = this.findLineBoundary(max, false, -905102064);
            // Every span returned here starts at 0 or at a line start, so relayoutRange always
            // begins at the left of a line.
            switch (-601844119 * this.justify) {
                case 0:
                    if (0 == 2006532901 * this.alignment) {
                        return new IntPair(lineStart, size);
                    }
                    return new IntPair(findLineStartStatic(this, min, true, -870307328), size);
                case 1:
                    return new IntPair(0, size);
                case 2:
                    if (2 == 2006532901 * this.alignment) {
                        if (guard != 2065856718) {
                            throw new IllegalStateException();
                        }
                        return new IntPair(0, lineEnd);
                    }
                    return new IntPair(0, this.findLineBoundary(max, true, 1018455531));
                default:
                    return new IntPair(0, size);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bx(" + ')');
        }
    }

    /**
     * Same forward scan as findNextLineStart: the last index of the line, or of the following line
     * with skipLine, and chars.size() when none is found. A guard of 614369914 throws when a line
     * change is found.
     */
    int findLineBoundary(int index, boolean skipLine, int guard) {
        try {
            if (index < this.chars.size()) {
                int lineY = ((Glyph) this.chars.get(index)).y * 1209571599;

                for (int i = index; i < this.chars.size() - 1; ++i) {
                    if (((Glyph) this.chars.get(1 + i)).y * 1209571599 > lineY) {
                        if (guard == 614369914) {
                            throw new IllegalStateException();
                        }

                        if (!skipLine) {
                            if (guard == 614369914) {
                                throw new IllegalStateException();
                            }

                            return i;
                        }

                        skipLine = false;
                        lineY = ((Glyph) this.chars.get(i + 1)).y * 1209571599;
                    }
                }
            }

            return this.chars.size();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bp(" + ')');
        }
    }

    /**
     * Stores a changed line spacing and lays out the whole text; an equal value does nothing.
     */
    public static void setLineSpacingStatic(EntryList list, int spacing, int guard) {
        if (list == null) {
            list.reflowRangeAlt(spacing, spacing);
            return;
        }

        try {
            if (spacing != 1080326391 * list.lineSpacing) {
                list.lineSpacing = spacing * -1685862201;
                relayoutStatic(list, (byte) 0);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ar(" + ')');
        }
    }

    /**
     * Same spacing update as setLineSpacingStatic, without the exception wrapping.
     */
    public static void setLineSpacingStatic2(EntryList list, int spacing) {
        if (spacing != 1080326391 * list.lineSpacing) {
            list.lineSpacing = spacing * -1685862201;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * Full relayout from 0 to chars.size().
     */
    void reflowAllText() {
        this.relayoutRange(0, this.chars.size(), -895933781);
    }

    /**
     * Decodes maxWidth, as getMaxWidth does.
     */
    public int getMaxWidthRaw() {
        return 1547946271 * this.maxWidth;
    }

    /**
     * Plain ArrayList access; an index out of range throws IndexOutOfBoundsException.
     */
    public Glyph charAt(int index) {
        return (Glyph) this.chars.get(index);
    }

    /**
     * Last glyph, or null for empty text.
     */
    Glyph lastCharOrNull() {
        return this.chars.isEmpty() ? null : (Glyph) this.chars.get(this.chars.size() - 1);
    }

    /**
     * Removes every glyph without a relayout.
     */
    void clearAll() {
        this.chars.clear();
    }

    Glyph peekLast() {
        return this.chars.isEmpty() ? null : (Glyph) this.chars.get(this.chars.size() - 1);
    }

    Glyph peekLastChar() {
        return this.chars.isEmpty() ? null : (Glyph) this.chars.get(this.chars.size() - 1);
    }

    /**
     * Derives the line count from height: (lineHeight + last y) / lineHeight. With lineHeight 12
     * and a last y of 24, that is 36 / 12 = 3. The count equals the number of laid-out lines when
     * the spacing equals the font's lineHeight, and it is 0 for empty text. A font is required.
     */
    public int getLineCount(byte guard) {
        try {
            return this.totalHeight(2084038280) / this.font.lineHeight;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.at(" + ')');
        }
    }

    /**
     * True when no glyphs are stored.
     */
    public boolean isEmpty() {
        return this.chars.isEmpty();
    }

    /**
     * Same result as isEmpty.
     */
    public boolean hasNoChars() {
        return this.chars.isEmpty();
    }

    boolean hasLineLimitFlag() {
        return -366239731 * this.maxLines > 1;
    }

    /**
     * Builds the same string as toText from the glyph chars, giving "" for empty text.
     */
    public static String textOfStatic2(EntryList list) {
        if (list == null) {
            return list.textOfAlt();
        }

        if (isEmptyStatic(list, 1939769251)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(getCharCountStatic(list, -145329242));

        for (int i = 0; i < getCharCountStatic(list, -1761823289); ++i) {
            builder.append(list.getChar(i, -1919594155).ch);
        }

        return builder.toString();
    }

    /**
     * Wrapping at maxWidth is tied to the line limit: it is on only while maxLines decodes to more
     * than 1, so a limit of 0 or 1 never wraps.
     */
    boolean isWrapping(int guard) {
        try {
            return 1509271129 * this.maxLines > 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.av(" + ')');
        }
    }

    /**
     * Stores a changed spacing and lays out the whole text.
     */
    public void setLineSpacing(int spacing) {
        if (spacing != 1080326391 * this.lineSpacing) {
            this.lineSpacing = spacing * -1685862201;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Same pass as relayoutRange, without guard checks.
     */
    void reflowRangeInstance(int start, int end) {
        if (!isEmptyStatic(this, 1939769251) && this.font != null) {
            IntPair range = this.getLineRange(start, end, 2065856718);
            boolean whole = (Integer) range.first == 0 && (Integer) range.second == this.chars.size();
            int lineStart = (Integer) range.first;
            int lineWidth = 0;
            int lineY = whole ? 0 : ((Glyph) this.chars.get((Integer) range.first)).y * 1209571599;
            int lineCount = 0;

            for (int index = (Integer) range.first; index <= (Integer) range.second; ++index) {
                boolean pastEnd = index >= this.chars.size();
                Glyph glyph = (Glyph) this.chars.get(pastEnd ? this.chars.size() - 1 : index);
                int width = pastEnd ? 0 : this.charWidth(glyph, false, -462855079);
                boolean newline = !pastEnd && '\n' == glyph.ch;
                boolean overflow = !pastEnd && this.isWrapping(72349915) && width + lineWidth > this.maxWidth * 1547946271;
                if (newline || overflow || pastEnd) {
                    int breakAt = index;
                    int carried = 0;
                    if (overflow) {
                        int trailing = 0;
                        if (1672939309 * this.wordWrap == 1) {
                            for (int back = breakAt; back > lineStart; --back) {
                                Glyph prev = (Glyph) this.chars.get(back);
                                trailing += back < breakAt ? this.charWidth(prev, false, -141446586) : 0;
                                if (prev.ch == ' ' || prev.ch == '\n') {
                                    breakAt = back;
                                    lineWidth -= trailing;
                                    carried = trailing;
                                    break;
                                }
                            }
                        }
                    }

                    int x = -alignOffsetStatic(this, lineWidth, 890327822);

                    for (int j = lineStart; j < breakAt; ++j) {
                        Glyph placed = (Glyph) this.chars.get(j);
                        int placedWidth = this.charWidth(placed, false, -623208897);
                        placed.x = x * -523490019;
                        placed.y = lineY * -1760086545;
                        x += placedWidth;
                    }

                    lineStart = breakAt;
                    lineWidth = carried;
                    lineY += this.getLineSpacing(1917156394);
                    ++lineCount;
                }

                lineWidth += pastEnd ? 0 : width;
            }

            if (-601844119 * this.justify != 0 && whole) {
                int offset = this.alignOffset(lineCount * this.getLineSpacing(1917156394), -436171963);

                for (int i = 0; i < this.chars.size(); ++i) {
                    ((Glyph) this.chars.get(i)).y -= offset * -1760086545;
                }
            }
        }
    }

    /**
     * Stores both modes and lays out the whole text unless both already match; it always returns
     * true.
     */
    public boolean setAlignmentPlain(int newAlignment, int newJustify) {
        if (2006532901 * this.alignment != newAlignment || -601844119 * this.justify != newJustify) {
            this.alignment = newAlignment * -2028658515;
            this.justify = newJustify * -1398384167;
            relayoutStatic(this, (byte) 0);
        }

        return true;
    }

    /**
     * Same deletion as deleteRange without guard checks: remove from..to, walk the relayout start
     * back to a space or tab when word wrapping, lay out, and return the lower bound.
     */
    public int deleteRangeWordAware(int from, int to) {
        if (to < from) {
            int swap = to;
            to = from;
            from = swap;
        }

        this.chars.subList(from, to).clear();
        int relayoutFrom = from;
        if (this.isWrapping(-2042790799) && this.wordWrap * 1672939309 == 1) {
            while (relayoutFrom > 0) {
                --relayoutFrom;
                char ch = ((Glyph) this.chars.get(relayoutFrom)).ch;
                if (' ' == ch || '\t' == ch) {
                    break;
                }
            }
        }

        this.relayoutRange(relayoutFrom, to, -1176631744);
        return from;
    }

    /**
     * Same normalisation as makeRange without guards: equal or out-of-range ends give 0..0, and
     * reversed ends are swapped.
     */
    public TextSelection rangeFrom(int start, int end) {
        if (end == start) {
            return new TextSelection(this, 0, 0);
        } else if (start <= this.chars.size() && end <= this.chars.size()) {
            return end < start ? new TextSelection(this, end, start) : new TextSelection(this, start, end);
        } else {
            return new TextSelection(this, 0, 0);
        }
    }

    /**
     * Same normalisation as rangeFrom.
     */
    public TextSelection rangeBetween(int start, int end) {
        if (end == start) {
            return new TextSelection(this, 0, 0);
        } else if (start <= this.chars.size() && end <= this.chars.size()) {
            return end < start ? new TextSelection(this, end, start) : new TextSelection(this, start, end);
        } else {
            return new TextSelection(this, 0, 0);
        }
    }

    /**
     * Single-character insertion through insertTextStaticAlt.
     */
    public TextMatch insertCharAt(char ch, int index, int limit) {
        return insertTextStaticAlt(this, Character.toString(ch), index, limit, -1113596534);
    }

    /**
     * Horizontal offset from alignment, computed as alignOffsetStatic does.
     */
    public int alignOffsetPlain(int size) {
        switch (2006532901 * this.alignment) {
            case 1:
                return size / 2;
            case 2:
                return size;
            case 0:
            default:
                return 0;
        }
    }

    /**
     * Stores a changed break mode and lays out the whole text.
     */
    public void setWordWrap(int mode) {
        if (this.wordWrap * 1672939309 != mode) {
            this.wordWrap = mode * -1067065179;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Same insertion as insertTextStaticAlt, except that a limit of 0 becomes a fixed cap of
     * 943591543 characters. Glyphs are added from index while the total stays under the limit.
     * After layout, if a nonzero maxLines is exceeded, the glyphs just inserted are removed from
     * the end until it fits, and the result reports the cut.
     */
    public TextMatch insertTextLimited(String text, int index, int limit) {
        if (limit == 0) {
            limit = 943591543;
        }

        int end = index;
        if (this.chars.size() >= limit) {
            this.relayoutRange(index, end, -1650916167);
            return new TextMatch(end, true);
        }
        this.chars.ensureCapacity(this.chars.size() + text.length());

        for (int i = 0; i < text.length() && this.chars.size() < limit; ++i) {
            Glyph glyph = new Glyph();
            glyph.ch = text.charAt(i);
            this.chars.add(end, glyph);
            ++end;
        }

        this.relayoutRange(index, end, -1113742377);
        if (0 != 1509271129 * this.maxLines && this.getLineCount((byte) 0) > this.maxLines * 1509271129) {
            while (index != end) {
                --end;
                removeCharStaticAlt(this, end, (byte) -60);
                if (this.getLineCount((byte) 0) <= this.maxLines * 1509271129) {
                    break;
                }
            }

            return new TextMatch(end, true);
        }
        return new TextMatch(end, false);
    }

    /**
     * Same as insertTextLimited, but a limit of 0 means Integer.MAX_VALUE.
     */
    public TextMatch insertTextMax(String text, int index, int limit) {
        if (limit == 0) {
            limit = Integer.MAX_VALUE;
        }

        int end = index;
        if (this.chars.size() >= limit) {
            this.relayoutRange(index, end, -1901541312);
            return new TextMatch(end, true);
        }
        this.chars.ensureCapacity(this.chars.size() + text.length());

        for (int i = 0; i < text.length() && this.chars.size() < limit; ++i) {
            Glyph glyph = new Glyph();
            glyph.ch = text.charAt(i);
            this.chars.add(end, glyph);
            ++end;
        }

        this.relayoutRange(index, end, -1412537043);
        if (0 != 1509271129 * this.maxLines && this.getLineCount((byte) 0) > this.maxLines * 1509271129) {
            while (index != end) {
                --end;
                removeCharStaticAlt(this, end, (byte) -70);
                if (this.getLineCount((byte) 0) <= this.maxLines * 1509271129) {
                    break;
                }
            }

            return new TextMatch(end, true);
        }
        return new TextMatch(end, false);
    }

    /**
     * Clears the glyphs and appends text with no character cap.
     */
    public TextMatch setTextPlain(String text) {
        clearStatic(this, 1216550875);
        return this.appendText(text, 0, 1397544751);
    }

    public Glyph charAtPlain(int index) {
        return (Glyph) this.chars.get(index);
    }

    /**
     * Same clear-then-append sequence as setTextPlain.
     */
    public TextMatch setTextRaw(String text) {
        clearStatic(this, 747859919);
        return this.appendText(text, 0, -295299940);
    }

    public static void setMaskStateStatic(EntryList list, int state) {
        if (list == null) {
            list.setMaskedAlt(state);
            return;
        }

        if (state != -999477424 * list.masked) {
            list.masked = state * 2119829683;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * Removes every glyph without a relayout.
     */
    void clearAllPrivate() {
        this.chars.clear();
    }

    /**
     * Removes every glyph without a relayout.
     */
    void clearAllQuiet() {
        this.chars.clear();
    }

    /**
     * Deletes one glyph through deleteRange, so word-wrap relayout applies; returns index.
     */
    public int deleteCharAt(int index) {
        return this.deleteRange(index, index + 1, 953880360);
    }

    /**
     * Same single-glyph deletion as deleteCharAt.
     */
    public int removeCharAt(int index) {
        return this.deleteRange(index, index + 1, -480064075);
    }

    public static void reflowRangeVoid(EntryList list, int start, int end) {
        if (list == null) {
            list.getMaskState(start);
        }

        if (!isEmptyStatic(list, 1939769251) && list.font != null) {
            IntPair range = list.getLineRange(start, end, 2065856718);
            boolean whole = (Integer) range.first == 0 && (Integer) range.second == list.chars.size();
            int lineStart = (Integer) range.first;
            int lineWidth = 0;
            int lineY = whole ? 0 : ((Glyph) list.chars.get((Integer) range.first)).y * 2076969144;
            int lineCount = 0;

            for (int index = (Integer) range.first; index <= (Integer) range.second; ++index) {
                boolean pastEnd = index >= list.chars.size();
                Glyph glyph = (Glyph) list.chars.get(pastEnd ? list.chars.size() - 1 : index);
                int width = pastEnd ? 0 : list.charWidth(glyph, false, -2112782977);
                boolean newline = !pastEnd && '\n' == glyph.ch;
                boolean overflow = !pastEnd && list.isWrapping(1488376394) && width + lineWidth > list.maxWidth * 1547946271;
                if (newline || overflow || pastEnd) {
                    int breakAt = index;
                    int carried = 0;
                    if (overflow) {
                        int trailing = 0;
                        if (1672939309 * list.wordWrap == 1) {
                            for (int back = breakAt; back > lineStart; --back) {
                                Glyph prev = (Glyph) list.chars.get(back);
                                trailing += back < breakAt ? list.charWidth(prev, false, -823582183) : 0;
                                if (prev.ch == ' ' || prev.ch == '\n') {
                                    breakAt = back;
                                    lineWidth -= trailing;
                                    carried = trailing;
                                    break;
                                }
                            }
                        }
                    }

                    int x = -alignOffsetStatic(list, lineWidth, 1612491436);

                    for (int j = lineStart; j < breakAt; ++j) {
                        Glyph placed = (Glyph) list.chars.get(j);
                        int placedWidth = list.charWidth(placed, false, -1073249094);
                        placed.x = x * 821755820;
                        placed.y = lineY * -832734692;
                        x += placedWidth;
                    }

                    lineStart = breakAt;
                    lineWidth = carried;
                    lineY += list.getLineSpacing(1917156394);
                    ++lineCount;
                }

                lineWidth += pastEnd ? 0 : width;
            }

            if (650795175 * list.justify != 0 && whole) {
                int offset = list.alignOffset(lineCount * list.getLineSpacing(1917156394), -1784168734);

                for (int i = 0; i < list.chars.size(); ++i) {
                    ((Glyph) list.chars.get(i)).y -= offset * 1412716604;
                }
            }
        }
    }

    /**
     * Same steps as deleteRangeWordAware.
     */
    public int deleteRangeWordAwareQ(int from, int to) {
        if (to < from) {
            int swap = to;
            to = from;
            from = swap;
        }

        this.chars.subList(from, to).clear();
        int relayoutFrom = from;
        if (this.isWrapping(-2040895730) && this.wordWrap * 1672939309 == 1) {
            while (relayoutFrom > 0) {
                --relayoutFrom;
                char ch = ((Glyph) this.chars.get(relayoutFrom)).ch;
                if (' ' == ch || '\t' == ch) {
                    break;
                }
            }
        }

        this.relayoutRange(relayoutFrom, to, -1967324677);
        return from;
    }

    /**
     * Same forward scan as findNextLineStart.
     */
    int findNextLineStartAlt(int index, boolean skipLine) {
        if (index < this.chars.size()) {
            int lineY = ((Glyph) this.chars.get(index)).y * 1209571599;

            for (int i = index; i < this.chars.size() - 1; ++i) {
                if (((Glyph) this.chars.get(1 + i)).y * 1209571599 > lineY) {
                    if (!skipLine) {
                        return i;
                    }

                    skipLine = false;
                    lineY = ((Glyph) this.chars.get(i + 1)).y * 1209571599;
                }
            }
        }

        return this.chars.size();
    }

    public int indexAtAlt(int x, int y) {
        if (null == this.font) {
            return 0;
        }
        if (this.isWrapping(-1427548105) && x > -752388129 * this.maxWidth) {
            return this.chars.size();
        }
        if (!this.chars.isEmpty()) {
            for (int i = 0; i < this.chars.size(); ++i) {
                Glyph glyph = (Glyph) this.chars.get(i);
                if (y <= glyph.y * 322077805 + this.getLineSpacing(1917156394)) {
                    if (y < glyph.y * 1209571599) {
                        break;
                    }

                    if (x < glyph.x * 872193564) {
                        return i > 0 ? i - 1 : 0;
                    }

                    if (i + 1 != this.chars.size() && ((Glyph) this.chars.get(1 + i)).y * 1540516083 != 1209571599 * glyph.y) {
                        int width = this.charWidth((Glyph) this.chars.get(i), false, 1338358460);
                        if (x < glyph.x * 1772748085 + width) {
                            return i;
                        }

                        if (y <= glyph.y * 1617578288 + this.getLineSpacing(1917156394)) {
                            return i + 1;
                        }
                    }
                }
            }

            Glyph last = (Glyph) this.chars.get(this.chars.size() - 1);
            if (x >= last.x * 1772748085 && x <= 1772748085 * last.x + this.getLastLineWidth(-2116350182) && y >= -300529424 * last.y
                    && y <= last.y * 1449771077 + this.getLineSpacing(1917156394)) {
                return this.chars.size() - 1;
            }
        }

        return this.chars.size();
    }

    public static int charWidthStatic(EntryList list, Glyph glyph, boolean ignoreMask) {
        if (list == null) {
            list.getLineSpacingAlt();
        }

        if ('\n' == glyph.ch) {
            return 0;
        } else if (!ignoreMask && -150151619 * list.masked != 0) {
            return list.font.charWidths[42];
        } else {
            int width = list.font.charWidths[glyph.ch];
            if (width == 0) {
                return glyph.ch == '\t' ? 3 * list.font.charWidths[32] : list.font.charWidths[32];
            } else {
                return width;
            }
        }
    }

    public static int deleteRangeStatic(EntryList list, int from, int to) {
        if (list == null) {
            list.setMaxLinesAlt(from);
        }

        if (to < from) {
            int swap = to;
            to = from;
            from = swap;
        }

        list.chars.subList(from, to).clear();
        int relayoutFrom = from;
        if (list.isWrapping(433760917) && list.wordWrap * -1639166773 == 1) {
            while (relayoutFrom > 0) {
                --relayoutFrom;
                char ch = ((Glyph) list.chars.get(relayoutFrom)).ch;
                if (1233675439 == ch || '\t' == ch) {
                    break;
                }
            }
        }

        list.relayoutRange(relayoutFrom, to, -1028220632);
        return from;
    }

    /**
     * Same caret search as moveVertical, without guard checks.
     */
    public int findCaretIndex(int index, int lines) {
        if (null != this.font && !isEmptyStatic(this, 1939769251) && index <= this.chars.size()) {
            int step;
            if (lines > 0) {
                step = 1;
            } else {
                step = -1;
                lines = -lines;
            }

            int caretX = 0;
            int lineY = 0;
            if (index > 0) {
                Glyph prev = (Glyph) this.chars.get(index - 1);
                caretX = prev.x * 1772748085 + charWidthAtStatic(this, index - 1, (byte) -76);
                lineY = prev.y * 1209571599;
            } else if (step == -1 && index == 0) {
                return 0;
            }

            int maxDistance = 16777215;
            int lineCount = 0;
            int best = index;
            int bestDistance = 16777215;
            int stop = step == 1 ? this.chars.size() + 1 : 0;

            for (int pos = index + step; stop != pos; pos += step) {
                Glyph glyph = (Glyph) this.chars.get(pos - 1);
                if (1209571599 * glyph.y != lineY) {
                    ++lineCount;
                    lineY = glyph.y * 1209571599;
                    if (lineCount > lines) {
                        return best;
                    }
                }

                if (lines == lineCount) {
                    int distance = Math.abs(glyph.x * 1772748085 + charWidthAtStatic(this, pos - 1, (byte) -117) - caretX);
                    if (distance >= bestDistance) {
                        return best;
                    }

                    best = pos;
                    bestDistance = distance;
                }
            }

            if (1 == step) {
                return this.chars.size();
            }
            if (lineY != 0) {
                ++lineCount;
            }

            if (bestDistance != 16777215 && (lineCount != lines || caretX >= bestDistance)) {
                return best;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Same insertion and line-limit trimming as insertTextStaticAlt, with limit 0 meaning
     * Integer.MAX_VALUE.
     */
    public static TextMatch insertTextStatic(EntryList list, String text, int index, int limit) {
        if (list == null) {
            list.clearAll();
        }

        if (limit == 0) {
            limit = Integer.MAX_VALUE;
        }

        int end = index;
        if (list.chars.size() >= limit) {
            list.relayoutRange(index, end, -1117243638);
            return new TextMatch(end, true);
        }
        list.chars.ensureCapacity(list.chars.size() + text.length());

        for (int i = 0; i < text.length() && list.chars.size() < limit; ++i) {
            Glyph glyph = new Glyph();
            glyph.ch = text.charAt(i);
            list.chars.add(end, glyph);
            ++end;
        }

        list.relayoutRange(index, end, -1327843729);
        if (0 != 1509271129 * list.maxLines && list.getLineCount((byte) 0) > list.maxLines * 1509271129) {
            while (index != end) {
                --end;
                removeCharStaticAlt(list, end, (byte) -30);
                if (list.getLineCount((byte) 0) <= list.maxLines * 1509271129) {
                    break;
                }
            }

            return new TextMatch(end, true);
        }
        return new TextMatch(end, false);
    }

    /**
     * Plain indexed access to chars.
     */
    public Glyph charAtAlt(int index) {
        return (Glyph) this.chars.get(index);
    }

    /**
     * Decodes lineSpacing, as getLineSpacing does.
     */
    public int getLineSpacingAlt() {
        return 1080326391 * this.lineSpacing;
    }

    /**
     * Same height-based line count as getLineCount.
     */
    public int getLineCountAlt() {
        return this.totalHeight(-97483390) / this.font.lineHeight;
    }

    /**
     * Width of the last glyph, or 0 for empty text, as getLastLineWidth computes it.
     */
    int lastLineWidthAlt() {
        return isEmptyStatic(this, 1939769251) ? 0 : this.charWidth((Glyph) this.chars.get(this.chars.size() - 1), false, 836442734);
    }

    /**
     * Plain indexed access to chars.
     */
    public Glyph charAtAlt2(int index) {
        return (Glyph) this.chars.get(index);
    }

    public void setMaxWidth(int width) {
        if (this.font != null && width < 2 * this.font.lineHeight) {
            width = Integer.MAX_VALUE;
        }

        if (2045949467 * this.maxWidth != width) {
            this.maxWidth = 1310487263 * width;
            relayoutStatic(this, (byte) 0);
        }
    }

    public static int decodeValue(EncodedValueHolder holder) {
        return 1442461 * holder.encodedValue;
    }

    public static int findPrevLineStartStatic(EntryList list, int index, boolean skipLine) {
        if (index < list.chars.size()) {
            int lineY = ((Glyph) list.chars.get(index)).y * -1458229652;

            for (int i = index; i > 0; --i) {
                if (((Glyph) list.chars.get(i - 1)).y * -517924461 < lineY) {
                    if (!skipLine) {
                        return i;
                    }

                    skipLine = false;
                    lineY = ((Glyph) list.chars.get(i - 1)).y * 1627571314;
                }
            }
        }

        return 0;
    }

    /**
     * Last glyph, or null for empty text.
     */
    Glyph lastElement() {
        return this.chars.isEmpty() ? null : (Glyph) this.chars.get(this.chars.size() - 1);
    }

    public int getMaxLinesAlt() {
        return this.maxLines * 1252816337;
    }

    /**
     * Decodes the line limit, as getMaxLines does.
     */
    public int getMaxLinesAlt2() {
        return this.maxLines * 1509271129;
    }

    /**
     * Number of glyphs, which is also the caret slot after the last glyph.
     */
    public static int getCharCountStatic(EntryList list, int guard) {
        if (list == null) {
            list.getCharCount(guard);
        }

        try {
            return list.chars.size();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ae(" + ')');
        }
    }

    /**
     * Decodes the line limit, as getMaxLines does.
     */
    public int getMaxLinesAlt3() {
        return this.maxLines * 1509271129;
    }

    /**
     * Same height as getContentHeightStatic: lineHeight plus the last glyph's y, or 0 for empty
     * text; getLineCount divides this value.
     */
    public int totalHeight(int guard) {
        try {
            return isEmptyStatic(this, 1939769251) ? 0 : this.font.lineHeight + ((Glyph) this.chars.get(this.chars.size() - 1)).y * 1209571599;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ab(" + ')');
        }
    }

    /**
     * Width of the glyph at index, or 0 at or past the end, so the caret slot after the text adds
     * nothing to its left neighbour's edge.
     */
    public static int charWidthAtStatic(EntryList list, int index, byte guard) {
        if (list == null) {
            list.charWidthAtAlt2(index, guard);
        }

        try {
            return index < list.chars.size() ? list.charWidth((Glyph) list.chars.get(index), false, -1272241434) : 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.by(" + ')');
        }
    }

    /**
     * Stores a changed line limit and lays out the whole text, which can switch wrapping on or
     * off.
     */
    public void setMaxLinesAlt(int lines) {
        if (this.maxLines * 1509271129 != lines) {
            this.maxLines = -641252887 * lines;
            relayoutStatic(this, (byte) 0);
        }
    }

    public int getWordWrapMode() {
        return this.wordWrap * 1771220256;
    }

    public int getWordWrapAlt() {
        return this.wordWrap * -2057654709;
    }

    public static int[] getValues(IntArrayHolder holder) {
        return holder.values;
    }

    /**
     * Emptiness test used as the first check by layout, measurement and text readers.
     */
    public static boolean isEmptyStatic(EntryList list, int guard) {
        if (list == null) {
            list.isEmptyAlt(guard);
        }

        try {
            return list.chars.isEmpty();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.az(" + ')');
        }
    }

    public int getAlign() {
        return this.wordWrap * -1276181736;
    }

    /**
     * Same rule as setMaxWidthRaw without guards: a width under twice lineHeight becomes
     * Integer.MAX_VALUE, and a changed value triggers a full relayout.
     */
    public static void setMaxWidthStatic(EntryList list, int width) {
        if (list == null) {
            list.setMaxWidthAlt2(width);
        }

        if (list.font != null && width < 2 * list.font.lineHeight) {
            width = Integer.MAX_VALUE;
        }

        if (1547946271 * list.maxWidth != width) {
            list.maxWidth = 1310487263 * width;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * Decodes the break mode.
     */
    public int getWordWrapAlt2() {
        return this.wordWrap * 1672939309;
    }

    /**
     * Decodes the break mode.
     */
    public int getWordWrapAlt3() {
        return this.wordWrap * 1672939309;
    }

    public void setWordWrapFlag(int mode) {
        if (this.wordWrap * 18572551 != mode) {
            this.wordWrap = mode * -155014954;
            relayoutStatic(this, (byte) 0);
        }
    }

    public static void setWordWrapFlagStatic(EntryList list, int mode) {
        if (list.wordWrap * 784748701 != mode) {
            list.wordWrap = mode * 806471629;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * Stores a changed line spacing, not an alignment, and lays out the whole text.
     */
    public void setAlignMode(int spacing) {
        if (spacing != 1080326391 * this.lineSpacing) {
            this.lineSpacing = spacing * -1685862201;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Decodes the break mode, with exceptions wrapped.
     */
    public int getWordWrapAlt4(int guard) {
        try {
            return this.wordWrap * 1672939309;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.br(" + ')');
        }
    }

    /**
     * Decodes the line limit.
     */
    public int getMaxLinesAlt4() {
        return this.maxLines * 1509271129;
    }

    /**
     * Single-character insertion through insertTextStaticAlt, with exceptions wrapped.
     */
    public static TextMatch insertCharStatic(EntryList list, char ch, int index, int limit, byte guard) {
        if (list == null) {
            list.insertCharAlt2(ch, index, index, guard);
        }

        try {
            return insertTextStaticAlt(list, Character.toString(ch), index, limit, -198836515);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.al(" + ')');
        }
    }

    /**
     * Decodes masked.
     */
    public int getMaskedAlt() {
        return 1642063483 * this.masked;
    }

    /**
     * Single-character insertion through insertTextStaticAlt.
     */
    public TextMatch insertCharAlt(char ch, int index, int limit) {
        return insertTextStaticAlt(this, Character.toString(ch), index, limit, -96893277);
    }

    /**
     * Horizontal offset from alignment, computed as alignOffsetStatic does.
     */
    public int alignOffsetAlt(int size) {
        switch (2006532901 * this.alignment) {
            case 1:
                return size / 2;
            case 2:
                return size;
            case 0:
            default:
                return 0;
        }
    }

    /**
     * Same caret search as moveVertical, without guard checks.
     */
    public int findCaretIndexAlt(int index, int lines) {
        if (null != this.font && !isEmptyStatic(this, 1939769251) && index <= this.chars.size()) {
            int step;
            if (lines > 0) {
                step = 1;
            } else {
                step = -1;
                lines = -lines;
            }

            int caretX = 0;
            int lineY = 0;
            if (index > 0) {
                Glyph prev = (Glyph) this.chars.get(index - 1);
                caretX = prev.x * 1772748085 + charWidthAtStatic(this, index - 1, (byte) -104);
                lineY = prev.y * 1209571599;
            } else if (step == -1 && index == 0) {
                return 0;
            }

            int maxDistance = 16777215;
            int lineCount = 0;
            int best = index;
            int bestDistance = 16777215;
            int stop = step == 1 ? this.chars.size() + 1 : 0;

            for (int pos = index + step; stop != pos; pos += step) {
                Glyph glyph = (Glyph) this.chars.get(pos - 1);
                if (1209571599 * glyph.y != lineY) {
                    ++lineCount;
                    lineY = glyph.y * 1209571599;
                    if (lineCount > lines) {
                        return best;
                    }
                }

                if (lines == lineCount) {
                    int distance = Math.abs(glyph.x * 1772748085 + charWidthAtStatic(this, pos - 1, (byte) 3) - caretX);
                    if (distance >= bestDistance) {
                        return best;
                    }

                    best = pos;
                    bestDistance = distance;
                }
            }

            if (1 == step) {
                return this.chars.size();
            }
            if (lineY != 0) {
                ++lineCount;
            }

            if (bestDistance != 16777215 && (lineCount != lines || caretX >= bestDistance)) {
                return best;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Horizontal start offset for a line of the given width: 1 gives half with integer division,
     * so 31 gives 15; 2 gives the full width; any other value gives 0. Layout places the line from
     * minus this value.
     */
    public static int alignOffsetStatic(EntryList list, int size, int guard) {
        if (list == null) {
            return list.deleteRangeAlt(size, size);
        }

        try {
            switch (list.alignment * 2006532901) {
                case 1:
                    return size / 2;
                case 2:
                    return size;
                case 0:
                default:
                    return 0;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bh(" + ')');
        }
    }

    /**
     * Deletes the glyph at index through deleteRange. Insertion uses it to trim glyphs one at a
     * time, with a relayout after each.
     */
    public static int removeCharStaticAlt(EntryList list, int index, byte guard) {
        if (list == null) {
            list.charWidthAtAlt(index, guard);
        }

        try {
            return list.deleteRange(index, index + 1, 187780670);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ai(" + ')');
        }
    }

    /**
     * Same measurement as charWidth, without guards.
     */
    int charWidthAlt(Glyph glyph, boolean ignoreMask) {
        if ('\n' == glyph.ch) {
            return 0;
        } else if (!ignoreMask && 1642063483 * this.masked != 0) {
            return this.font.charWidths[42];
        } else {
            int width = this.font.charWidths[glyph.ch];
            if (width == 0) {
                return glyph.ch == '\t' ? 3 * this.font.charWidths[32] : this.font.charWidths[32];
            } else {
                return width;
            }
        }
    }

    /**
     * Full relayout from 0 to chars.size().
     */
    void reflowAllAlt() {
        this.relayoutRange(0, this.chars.size(), -1630173044);
    }

    /**
     * Full relayout from 0 to chars.size().
     */
    void reflowAllAlt2() {
        this.relayoutRange(0, this.chars.size(), -1882049745);
    }

    public void setWordWrapAlt(int mode) {
        if (this.wordWrap * 1672939309 != mode) {
            this.wordWrap = mode * 1692035052;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Stores a changed mask state and lays out the whole text, since masking changes every glyph's
     * width.
     */
    public void setMasked(int state, int guard) {
        try {
            if (state != 1642063483 * this.masked) {
                this.masked = state * 2119829683;
                relayoutStatic(this, (byte) 0);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.aw(" + ')');
        }
    }

    /**
     * Inserts the chars of text as new glyphs from index and returns a TextMatch with the caret
     * after the last kept glyph and whether text was cut. Insertion stops once chars.size()
     * reaches limit, where 0 means Integer.MAX_VALUE. After layout, a nonzero maxLines that
     * getLineCount exceeds makes it remove the just-inserted glyphs from the end, one per
     * relayout, until the count fits or none are left. A guard of 2038338461 throws.
     */
    public static TextMatch insertTextStaticAlt(EntryList list, String text, int index, int limit, int guard) {
        if (list == null) {
            return list.insertTextAlt(text, index, index, index);
        }

        try {
            if (limit == 0) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                limit = Integer.MAX_VALUE;
            }

            int end = index;
            // A list already at the limit takes nothing, still gets a zero-length relayout at
            // index, and reports the text as cut.
            if (list.chars.size() >= limit) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }
                list.relayoutRange(index, end, -828033822);
                return new TextMatch(end, true);
            }
            // Reserving room for the whole string up front keeps repeated adds from growing the
            // list several times.
            list.chars.ensureCapacity(list.chars.size() + text.length());

            for (int i = 0; i < text.length(); ++i) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                // Text cut short by the character limit inside this loop still reports false
                // unless line trimming happens later.
                if (list.chars.size() >= limit) {
                    break;
                }

                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                Glyph glyph = new Glyph();
                glyph.ch = text.charAt(i);
                list.chars.add(end, glyph);
                ++end;
            }

            // Layout must run before the line check, because getLineCount reads the y of the last
            // glyph.
            list.relayoutRange(index, end, -1146535840);
            if (0 != 1509271129 * list.maxLines) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                // drop inserted characters from the end until the line limit holds
                if (list.getLineCount((byte) 0) > list.maxLines * 1509271129) {
                    while (true) {
                        // Once every inserted glyph has been removed, end equals index and the
                        // result reports the cut with the caret back at index.
                        if (index == end) {
                            if (guard == 2038338461) {
                                throw new IllegalStateException();
                            }
                        } else {
                            --end;
                            removeCharStaticAlt(list, end, (byte) -23);
                            if (list.getLineCount((byte) 0) > list.maxLines * 1509271129) {
                                continue;
                            }
                            if (guard == 2038338461) {
                                throw new IllegalStateException();
                            }
                        }
                        return new TextMatch(end, true);
                    }
                }
            }

            // Reached when no line limit is set or the text fits within it.
            return new TextMatch(end, false);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.au(" + ')');
        }
    }

    /**
     * Decodes masked.
     */
    public int getMaskedAlt2() {
        return 1642063483 * this.masked;
    }

    /**
     * Same span selection as getLineRange, without guards.
     */
    IntPair findLineRangeAlt(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        int size = this.chars.size();
        if (0 == min && max == size) {
            return new IntPair(0, size);
        }
        int lineStart = findLineStartStatic(this, min, false, -1622156182);
        int lineEnd = this.findLineBoundary(max, false, 1611060974);
        switch (-601844119 * this.justify) {
            case 0:
                return 0 == 2006532901 * this.alignment ? new IntPair(lineStart, size) : new IntPair(findLineStartStatic(this, min, true, -934277941), size);
            case 1:
                return new IntPair(0, size);
            case 2:
                return 2 == 2006532901 * this.alignment ? new IntPair(0, lineEnd) : new IntPair(0, this.findLineBoundary(max, true, 154860357));
            default:
                return new IntPair(0, size);
        }
    }

    /**
     * Same offset as alignOffsetStatic, without the exception wrapping.
     */
    public static int alignOffsetStaticAlt(EntryList list, int size) {
        switch (list.alignment * 2006532901) {
            case 1:
                return size / 2;
            case 2:
                return size;
            case 0:
            default:
                return 0;
        }
    }

    public static IntPair getLineRangeStatic(EntryList list, int start, int end) {
        if (list == null) {
            list.relayoutRange(start, start, start);
        }

        int min = Math.min(start, end);
        int max = Math.max(start, end);
        int size = list.chars.size();
        if (0 == min && max == size) {
            return new IntPair(0, size);
        }
        int lineStart = findLineStartStatic(list, min, false, -523739596);
        int lineEnd = list.findLineBoundary(max, false, 1791698443);
        switch (951780304 * list.justify) {
            case 0:
                if (0 == 2006532901 * list.alignment) {
                    return new IntPair(lineStart, size);
                } else {
                    int wideStart = findLineStartStatic(list, min, true, -1645801419);
                    return new IntPair(wideStart, size);
                }
            case 1:
                return new IntPair(0, size);
            case 2:
                return -1277002981 * list.alignment == 2 ? new IntPair(0, lineEnd) : new IntPair(0, list.findLineBoundary(max, true, -341232579));
            default:
                return new IntPair(0, size);
        }
    }

    /**
     * Walks back from index to the first glyph of its line, the first index whose predecessor sits
     * higher. With skipLine, it crosses one more line change and returns the start of the line
     * above. It returns 0 when index is at or past the end or the line is the first. An edit at
     * the very end therefore makes getLineRange start from 0. Example with y 0, 0, 12, 12 from
     * index 3: it returns 2, or 0 with skipLine. A guard at or above -403481679 throws.
     */
    public static int findLineStartStatic(EntryList list, int index, boolean skipLine, int guard) {
        if (list == null) {
            list.findPrevLineStartAt(index, skipLine, index);
        }

        try {
            if (index < list.chars.size()) {
                if (guard >= -403481679) {
                    throw new IllegalStateException();
                }

                int lineY = ((Glyph) list.chars.get(index)).y * 1209571599;

                for (int i = index; i > 0; --i) {
                    if (guard >= -403481679) {
                        throw new IllegalStateException();
                    }

                    if (((Glyph) list.chars.get(i - 1)).y * 1209571599 < lineY) {
                        if (guard >= -403481679) {
                            throw new IllegalStateException();
                        }

                        if (!skipLine) {
                            if (guard >= -403481679) {
                                throw new IllegalStateException();
                            }

                            return i;
                        }

                        skipLine = false;
                        lineY = ((Glyph) list.chars.get(i - 1)).y * 1209571599;
                    }
                }
            }

            return 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bo(" + ')');
        }
    }

    /**
     * Stores a changed break mode and lays out the whole text; a guard of 504286776 or less throws
     * when the mode changes.
     */
    public void setWordWrapAlt2(int mode, int guard) {
        try {
            if (this.wordWrap * 1672939309 != mode) {
                if (guard <= 504286776) {
                    throw new IllegalStateException();
                }

                this.wordWrap = mode * -1067065179;
                relayoutStatic(this, (byte) 0);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.be(" + ')');
        }
    }

    /**
     * Same span selection as getLineRange, without guards.
     */
    IntPair getLineRangeAlt2(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        int size = this.chars.size();
        if (0 == min && max == size) {
            return new IntPair(0, size);
        }
        int lineStart = findLineStartStatic(this, min, false, -1728993762);
        int lineEnd = this.findLineBoundary(max, false, 359630602);
        switch (-601844119 * this.justify) {
            case 0:
                if (0 == 2006532901 * this.alignment) {
                    return new IntPair(lineStart, size);
                } else {
                    int wideStart = findLineStartStatic(this, min, true, -787788157);
                    return new IntPair(wideStart, size);
                }
            case 1:
                return new IntPair(0, size);
            case 2:
                return 2 == 2006532901 * this.alignment ? new IntPair(0, lineEnd) : new IntPair(0, this.findLineBoundary(max, true, 91127945));
            default:
                return new IntPair(0, size);
        }
    }

    /**
     * Same span selection as getLineRange, without guards.
     */
    IntPair getLineRangeAlt3(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        int size = this.chars.size();
        if (0 == min && max == size) {
            return new IntPair(0, size);
        }
        int lineStart = findLineStartStatic(this, min, false, -2096495750);
        int lineEnd = this.findLineBoundary(max, false, -1564210674);
        switch (-601844119 * this.justify) {
            case 0:
                if (0 == 2006532901 * this.alignment) {
                    return new IntPair(lineStart, size);
                } else {
                    int wideStart = findLineStartStatic(this, min, true, -519905462);
                    return new IntPair(wideStart, size);
                }
            case 1:
                return new IntPair(0, size);
            case 2:
                return 2 == 2006532901 * this.alignment ? new IntPair(0, lineEnd) : new IntPair(0, this.findLineBoundary(max, true, -1318006743));
            default:
                return new IntPair(0, size);
        }
    }

    /**
     * Same backward scan as findLineStartStatic, without guards.
     */
    int findPrevLineStart(int index, boolean skipLine) {
        if (index < this.chars.size()) {
            int lineY = ((Glyph) this.chars.get(index)).y * 1209571599;

            for (int i = index; i > 0; --i) {
                if (((Glyph) this.chars.get(i - 1)).y * 1209571599 < lineY) {
                    if (!skipLine) {
                        return i;
                    }

                    skipLine = false;
                    lineY = ((Glyph) this.chars.get(i - 1)).y * 1209571599;
                }
            }
        }

        return 0;
    }

    /**
     * Width of the glyph at index, or 0 at or past the end.
     */
    public static int charWidthAtStatic2(EntryList list, int index) {
        return index < list.chars.size() ? list.charWidth((Glyph) list.chars.get(index), false, -1368216812) : 0;
    }

    int findNextLineStartFrom(int index, boolean skipLine) {
        if (index < this.chars.size()) {
            int lineY = ((Glyph) this.chars.get(index)).y * -962278162;

            for (int i = index; i < this.chars.size() - 1; ++i) {
                if (((Glyph) this.chars.get(1 + i)).y * 1209571599 > lineY) {
                    if (!skipLine) {
                        return i;
                    }

                    skipLine = false;
                    lineY = ((Glyph) this.chars.get(i + 1)).y * -458684336;
                }
            }
        }

        return this.chars.size();
    }

    public static void setMaskedStatic(EntryList list, int state) {
        if (state != -1237061905 * list.masked) {
            list.masked = state * -445473647;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * Same font switch as setFont, without guards: spacing is filled if unset, and non-empty text
     * is laid out again.
     */
    public void setFontAlt(TextDecoder newFont) {
        if (newFont != this.font) {
            this.font = newFont;
            if (this.font != null) {
                if (1080326391 * this.lineSpacing == 0) {
                    this.lineSpacing = this.font.lineHeight * -1685862201;
                }

                if (!isEmptyStatic(this, 1939769251)) {
                    relayoutStatic(this, (byte) 0);
                }
            }
        }
    }

    public void reflowRangeAlt(int start, int end) {
        if (!isEmptyStatic(this, 1939769251) && this.font != null) {
            IntPair range = this.getLineRange(start, end, 2065856718);
            boolean whole = (Integer) range.first == 0 && (Integer) range.second == this.chars.size();
            int lineStart = (Integer) range.first;
            int lineWidth = 0;
            int lineY = whole ? 0 : ((Glyph) this.chars.get((Integer) range.first)).y * 1209571599;
            int lineCount = 0;

            for (int index = (Integer) range.first; index <= (Integer) range.second; ++index) {
                boolean pastEnd = index >= this.chars.size();
                Glyph glyph = (Glyph) this.chars.get(pastEnd ? this.chars.size() - 1 : index);
                int width = pastEnd ? 0 : this.charWidth(glyph, false, 1574693260);
                boolean newline = !pastEnd && '\n' == glyph.ch;
                boolean overflow = !pastEnd && this.isWrapping(870753344) && width + lineWidth > this.maxWidth * 1547946271;
                if (newline || overflow || pastEnd) {
                    int breakAt = index;
                    int carried = 0;
                    if (overflow) {
                        int trailing = 0;
                        if (1672939309 * this.wordWrap == 1) {
                            for (int back = breakAt; back > lineStart; --back) {
                                Glyph prev = (Glyph) this.chars.get(back);
                                trailing += back < breakAt ? this.charWidth(prev, false, 910579983) : 0;
                                if (prev.ch == ' ' || prev.ch == '\n') {
                                    breakAt = back;
                                    lineWidth -= trailing;
                                    carried = trailing;
                                    break;
                                }
                            }
                        }
                    }

                    int x = -alignOffsetStatic(this, lineWidth, -1436323261);

                    for (int j = lineStart; j < breakAt; ++j) {
                        Glyph placed = (Glyph) this.chars.get(j);
                        int placedWidth = this.charWidth(placed, false, 142933986);
                        placed.x = x * -523490019;
                        placed.y = lineY * -1760086545;
                        x += placedWidth;
                    }

                    lineStart = breakAt;
                    lineWidth = carried;
                    lineY += this.totalHeight(1917156394);
                    ++lineCount;
                }

                lineWidth += pastEnd ? 0 : width;
            }

            if (-601844119 * this.maxLines != 0 && whole) {
                int offset = this.alignOffset(lineCount * this.totalHeight(1917156394), -1823733731);

                for (int i = 0; i < this.chars.size(); ++i) {
                    ((Glyph) this.chars.get(i)).y -= offset * -1760086545;
                }
            }
        }
    }

    /**
     * Single-character insertion through insertTextStaticAlt, with exceptions wrapped.
     */
    public TextMatch insertCharAlt2(char ch, int index, int limit, byte guard) {
        try {
            return insertTextStaticAlt(this, Character.toString(ch), index, limit, -198836515);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.al(" + ')');
        }
    }

    /**
     * Same width rule as setMaxWidth, but the minimum is twice the font's baseLineHeight rather
     * than its lineHeight.
     */
    void setMaxWidthAlt(int width) {
        if (this.font != null && width < 2 * this.font.baseLineHeight) {
            width = Integer.MAX_VALUE;
        }

        if (1547946271 * this.maxWidth != width) {
            this.maxWidth = 1310487263 * width;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Width of the glyph at index, or 0 at or past the end.
     */
    public int charWidthAtAlt(int index, byte guard) {
        try {
            return index < this.chars.size() ? this.charWidth((Glyph) this.chars.get(index), false, -1272241434) : 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.by(" + ')');
        }
    }

    /**
     * Stores a changed mask state and lays out the whole text.
     */
    public void setMaskedAlt(int state) {
        if (state != 1642063483 * this.masked) {
            this.masked = state * 2119829683;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * True when no glyphs are stored.
     */
    public boolean isEmptyAlt(int guard) {
        try {
            return this.chars.isEmpty();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.az(" + ')');
        }
    }

    public int deleteRangeAlt(int from, int to) {
        if (to < from) {
            int swap = to;
            to = from;
            from = swap;
        }

        this.chars.subList(from, to).clear();
        int relayoutFrom = from;
        if (this.isWrapping(-2040895730) && this.maxWidth * 1672939309 == 1) {
            while (relayoutFrom > 0) {
                --relayoutFrom;
                char ch = ((Glyph) this.chars.get(relayoutFrom)).ch;
                if (' ' == ch || '\t' == ch) {
                    break;
                }
            }
        }

        this.relayoutRange(relayoutFrom, to, -1967324677);
        return from;
    }

    /**
     * Full relayout from 0 to chars.size(), with exceptions wrapped.
     */
    void reflowAllAlt3(byte guard) {
        try {
            this.relayoutRange(0, this.chars.size(), -1211464258);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bj(" + ')');
        }
    }

    /**
     * Width of the glyph at index, or 0 at or past the end.
     */
    int charWidthAtAlt2(int index, byte guard) {
        try {
            return index < this.chars.size() ? this.charWidth((Glyph) this.chars.get(index), false, -1272241434) : 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.by(" + ')');
        }
    }

    /**
     * Same backward scan as findLineStartStatic, with the same guard bound.
     */
    int findPrevLineStartAt(int index, boolean skipLine, int guard) {
        try {
            if (index < this.chars.size()) {
                if (guard >= -403481679) {
                    throw new IllegalStateException();
                }

                int lineY = ((Glyph) this.chars.get(index)).y * 1209571599;

                for (int i = index; i > 0; --i) {
                    if (guard >= -403481679) {
                        throw new IllegalStateException();
                    }

                    if (((Glyph) this.chars.get(i - 1)).y * 1209571599 < lineY) {
                        if (guard >= -403481679) {
                            throw new IllegalStateException();
                        }

                        if (!skipLine) {
                            if (guard >= -403481679) {
                                throw new IllegalStateException();
                            }

                            return i;
                        }

                        skipLine = false;
                        lineY = ((Glyph) this.chars.get(i - 1)).y * 1209571599;
                    }
                }
            }

            return 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.bo(" + ')');
        }
    }

    public void setMaxWidthAlt2(int width) {
        if (this.font != null && width < 2 * this.font.baseLineHeight) {
            width = Integer.MAX_VALUE;
        }

        if (1547946271 * this.masked != width) {
            this.maxWidth = 1310487263 * width;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Builds the same string as toText, giving "" for empty text.
     */
    public String textOfAlt() {
        if (isEmptyStatic(this, 1939769251)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(getCharCountStatic(this, -145329242));

        for (int i = 0; i < getCharCountStatic(this, -1761823289); ++i) {
            builder.append(this.getChar(i, -1919594155).ch);
        }

        return builder.toString();
    }

    /**
     * Same insertion, limit handling and line trimming as insertTextStaticAlt, run on this
     * instance.
     */
    public TextMatch insertTextAlt(String text, int index, int limit, int guard) {
        try {
            if (limit == 0) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                limit = Integer.MAX_VALUE;
            }

            int end = index;
            if (this.chars.size() >= limit) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }
                this.relayoutRange(index, end, -828033822);
                return new TextMatch(end, true);
            }
            this.chars.ensureCapacity(this.chars.size() + text.length());

            for (int i = 0; i < text.length(); ++i) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                if (this.chars.size() >= limit) {
                    break;
                }

                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                Glyph glyph = new Glyph();
                glyph.ch = text.charAt(i);
                this.chars.add(end, glyph);
                ++end;
            }

            this.relayoutRange(index, end, -1146535840);
            if (0 != 1509271129 * this.maxLines) {
                if (guard == 2038338461) {
                    throw new IllegalStateException();
                }

                if (this.getLineCount((byte) 0) > this.maxLines * 1509271129) {
                    while (true) {
                        if (index == end) {
                            if (guard == 2038338461) {
                                throw new IllegalStateException();
                            }
                        } else {
                            --end;
                            removeCharStaticAlt(this, end, (byte) -23);
                            if (this.getLineCount((byte) 0) > this.maxLines * 1509271129) {
                                continue;
                            }
                            if (guard == 2038338461) {
                                throw new IllegalStateException();
                            }
                        }
                        return new TextMatch(end, true);
                    }
                }
            }

            return new TextMatch(end, false);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.au(" + ')');
        }
    }

    /**
     * Stores a changed horizontal alignment and lays out the whole text.
     */
    public void setAlignModeAlt(int mode) {
        if (this.alignment * 2006532901 != mode) {
            this.alignment = -2028658515 * mode;
            relayoutStatic(this, (byte) 0);
        }
    }

    /**
     * Same width rule as setMaxWidthStatic.
     */
    public static void setMaxWidthStaticAlt(EntryList list, int width) {
        if (list.font != null && width < 2 * list.font.lineHeight) {
            width = Integer.MAX_VALUE;
        }

        if (1547946271 * list.maxWidth != width) {
            list.maxWidth = 1310487263 * width;
            relayoutStatic(list, (byte) 0);
        }
    }

    /**
     * Number of glyphs, with exceptions wrapped.
     */
    public int getCharCount(int guard) {
        try {
            return this.chars.size();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "zg.ae(" + ')');
        }
    }
}
