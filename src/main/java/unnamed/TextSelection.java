/*
 * Views a run of glyphs in an EntryList, from a start position up to an exclusive end position,
 * both stored in scaled form. Text readers concatenate the ch of each glyph in that range. Indexed
 * readers map an index relative to start onto the buffer and return null outside the range.
 * Position readers place a caret after the last glyph, using its x plus its drawn width. Break and
 * boundary tests depend on the buffer's mask state, its ready flag and its last glyph. paintRun is
 * a separate static helper that draws icons for the objects found on one cell of a RegionBase.
 */
package unnamed;

public class TextSelection {
  // start and end are kept scaled; every read multiplies them by a constant
  int start = 0;
  EntryList buffer;

  int end = 0;

  /**
   * True when the mask state is 2. When it is 1, also true if the buffer is not ready or index is
   * not the last glyph of the selection (end - 1). Any other state gives false.
   */
  boolean canBreakAt(int index) {
    return buffer.getMaskState(1205057859) == 2 || buffer.getMaskState(1205057859) == 1 && (!buffer.ready || index != end * -1211903427 - 1);
  }

  public String getText() {
    if (TextSelection.isEmptyOf(this, 214475281)) {
      return "";
    } else {
      // The builder is sized by getSize, which equals the number of glyphs appended below.
      StringBuilder buf = new StringBuilder(getSize((byte) -79));

      // Covers buffer positions start through end - 1; an empty selection has already returned "".
      for (int off = 1910308051 * start; off < -1211903427 * end; ++off) {
        buf.append(buffer.getChar(off, 490171813).ch);
      }

      return buf.toString();
    }
  }

  /**
   * Returns the point just past the last glyph: its x plus its width from getTailCharWidthChecked,
   * at its y. A last glyph at x 10 with width 6 gives (16, y). An empty selection gives (0, 0).
   */
  public IntPair getTailPosition() {
    if (isEmptyOf(this, 214475281)) {
      return new IntPair(0, 0);
    } else {
      Glyph chr = buffer.getChar(end * -1211903427 - 1, 1632496144);
      return new IntPair(chr.x * 1772748085 + getTailCharWidthChecked((byte) -18), 1209571599 * chr.y);
    }
  }

  public IntPair getCaretPosition(int flags) {
    try {
      if (isEmptyOf(this, 214475281)) {
        if (flags >= 1051908412) {
          throw new IllegalStateException();
        }

        return new IntPair(0, 0);
      } else {
        Glyph chr = buffer.getChar(end * -1211903427 - 1, -1591846234);
        return new IntPair(chr.x * 1772748085 + getTailCharWidthChecked((byte) 7), 1209571599 * chr.y);
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.aw(" + ')');
    }
  }

  /**
   * from is the first buffer position and to is one past the last. Both are stored scaled, and
   * every reader applies its own factor.
   */
  TextSelection(EntryList entries, int from, int to) {
    buffer = entries;
    start = from * 1420606299;
    end = 1782568213 * to;
  }

  /**
   * Applies the same rule as canBreakAt, reading the buffer's mask state twice. Any check value
   * other than the expected one raises IllegalStateException before the answer is reached.
   */
  public static boolean isBreakAt(TextSelection selection, int index, int check) {
    if (selection == null) {
      return selection.canBreakBefore(index, index);
    } else {
      try {
        if (selection.buffer.getMaskState(1205057859) != 2) {
          if (check != -503730307) {
            throw new IllegalStateException();
          }

          if (selection.buffer.getMaskState(1205057859) == 1) {
            if (check != -503730307) {
              throw new IllegalStateException();
            }

            if (!selection.buffer.ready) {
              return true;
            }

            if (check != -503730307) {
              throw new IllegalStateException();
            }

            if (index != selection.end * -1211903427 - 1) {
              return true;
            }
          }

          return false;
        } else {
          return true;
        }
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrapException(e, "zr.ag(" + ')');
      }
    }
  }

  public String getRawText() {
    if (isEmptyOf(this, 214475281)) {
      return "";
    } else {
      StringBuilder buf = new StringBuilder(getSize((byte) 4));

      for (int off = 1910308051 * start; off < -1211903427 * end; ++off) {
        buf.append(buffer.getChar(off, -2040865724).ch);
      }

      return buf.toString();
    }
  }

  /**
   * Same test as canBreakAt.
   */
  boolean canWrapAt(int index) {
    return buffer.getMaskState(1205057859) == 2 || buffer.getMaskState(1205057859) == 1 && (!buffer.ready || index != end * -1211903427 - 1);
  }

  /**
   * An empty selection has equal start and end positions; hasNoLength is identical.
   */
  public boolean isEmpty() {
    return end * -1211903427 == start * 1910308051;
  }

  public boolean hasNoLength() {
    return end * -1211903427 == start * 1910308051;
  }

  /**
   * The glyph count is end minus start, so positions 4 to 9 give 5.
   */
  public int getLength() {
    return -1211903427 * end - 1910308051 * start;
  }

  public int getSize(byte check) {
    try {
      return end * -1211903427 - start * 1910308051;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.av(" + ')');
    }
  }

  /**
   * Returns 0 for an empty selection or a trailing newline. When isLastCellOf holds, it returns
   * the fixed entry charWidths[42]. Otherwise it uses the glyph's own width, falling back for a
   * zero width to the space width, or three times that for a tab. A tab with space width 4 gives
   * 12.
   */
  int getTailCharWidth() {
    if (isEmptyOf(this, 214475281)) {
      return 0;
    } else {
      Glyph chr = buffer.getChar(-1211903427 * end - 1, 1844511910);
      if ('\n' != chr.ch) {
        if (isLastCellOf(chr, (byte) 10)) {
          return buffer.font.charWidths[42];
        } else {
          int width = buffer.font.charWidths[chr.ch];
          if (width == 0) {
            // The fallback only applies when the font lists zero width for the character.
            return '\t' != chr.ch ? buffer.font.charWidths[32] : buffer.font.charWidths[32] * 3;
          } else {
            return width;
          }
        }
      } else {
        return 0;
      }
    }
  }

  /**
   * True when the decoded masked value is 2. When it is nonzero, also true if glyph is not the
   * buffer's last char. A masked value of 0 gives false.
   */
  boolean isBoundaryFor(Glyph glyph) {
    return 1642063483 * buffer.masked == 2 || 1642063483 * buffer.masked != 0 && buffer.lastChar(2060589756) != glyph;
  }

  /**
   * Maps index, counted from start, onto the buffer and returns null when index is negative or not
   * below getSize. With start 5 and size 3, index 2 reads buffer position 7 and index 3 gives
   * null.
   */
  public static Glyph getCellStatic(TextSelection selection, int index, byte check) {
    if (selection == null) {
      return selection.getCell(index, check);
    } else {
      try {
        if (index >= 0) {
          if (check == 1) {
            throw new IllegalStateException();
          }

          if (index < selection.getSize((byte) -90)) {
            return selection.buffer.getChar(index + selection.start * 1910308051, 1606527883);
          }

          if (check == 1) {
            throw new IllegalStateException();
          }
        }

        return null;
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrapException(e, "zr.ay(" + ')');
      }
    }
  }

  /**
   * Same text as getText, read from the given selection.
   */
  public static String getTextOf(TextSelection selection) {
    if (selection == null) {
      selection.getTailCharWidthSimple();
    }

    if (selection.isEmptyOf(selection, 214475281)) {
      return "";
    } else {
      StringBuilder buf = new StringBuilder(selection.getSize((byte) -37));

      for (int off = 1910308051 * selection.start; off < -1211903427 * selection.end; ++off) {
        buf.append(selection.buffer.getChar(off, -156003921).ch);
      }

      return buf.toString();
    }
  }

  int getTailCharWidthSimple() {
    if (isEmptyOf(this, 214475281)) {
      return 0;
    } else {
      Glyph chr = buffer.getChar(-1211903427 * end - 1, 1480961818);
      if ('\n' != chr.ch) {
        if (isLastCellOf(chr, (byte) 10)) {
          return buffer.font.charWidths[42];
        } else {
          int width = buffer.font.charWidths[chr.ch];
          if (width == 0) {
            return '\t' != chr.ch ? buffer.font.charWidths[32] : buffer.font.charWidths[32] * 3;
          } else {
            return width;
          }
        }
      } else {
        return 0;
      }
    }
  }

  /**
   * Loops over every plane of the region at cell (x, y). For each object whose kind passes either
   * acceptance test and whose definition has an icon index other than -1, it draws that icon
   * scaled by handler.scale.
   */
  public static void paintRun(SegmentHandlerGa handler, int x, int y, RegionBase region, Entry3[] icons) {
    if (handler == null) {
      handler.drawTile(x, x, region);
    }

    for (int level = 0; level < region.planeCount * -507523821; ++level) {
      HexUtils[] objects = region.objects[level][x][y];
      if (null != objects && 0 != objects.length) {
        HexUtils[] tileList = objects;

        for (int i = 0; i < tileList.length; ++i) {
          HexUtils object = tileList[i];
          // Objects rejected by both kind tests are not looked up at all.
          if (ClientState.isWithinBounds(1087707119 * object.kind, (byte) 2) || ObjectStackPointer.acceptsKind(1087707119 * object.kind, -1580405287)) {
            LocDefinition definition = LocDefinitions.get(object.definitionId * -1805943069, 239270537);
            if (definition.iconIndex * -720581821 != -1) {
              int height;
              // For rotation 1 or 3 the vertical extent comes from sizeX; for any other rotation
              // it comes from sizeY.
              if (934427455 * object.rotation == 1 || 3 == 934427455 * object.rotation) {
                height = 1444253843 * definition.sizeX;
              } else {
                height = 695712753 * definition.sizeY;
              }

              // The vertical cell is taken as 64 - height - y before scaling, so y 10 with height
              // 2 lands on row 52. The icon's width and height both use the same scale-derived
              // value.
              Entry3.drawScaled(icons[definition.iconIndex * -720581821], x * (handler.scale * -831281439), (64 - height - y) * (handler.scale * -831281439), -1662562878 * handler.scale, handler.scale * -1662562878);
            }
          }
        }
      }
    }
  }

  /**
   * Static form of isBoundaryFor.
   */
  public static boolean isOwnedBy(TextSelection selection, Glyph glyph) {
    return 1642063483 * selection.buffer.masked == 2 || 1642063483 * selection.buffer.masked != 0 && selection.buffer.lastChar(1461954646) != glyph;
  }

  /**
   * Gives the same result as getTailCharWidth, but wraps runtime failures, and one check value
   * raises IllegalStateException on the empty, masked and zero-width branches.
   */
  int getTailCharWidthChecked(byte check) {
    try {
      if (isEmptyOf(this, 214475281)) {
        if (check == 0) {
          throw new IllegalStateException();
        }
        return 0;
      }
      Glyph chr = buffer.getChar(-1211903427 * end - 1, 1167114146);
      if ('\n' == chr.ch) {
        return 0;
      }
      if (isLastCellOf(chr, (byte) 10)) {
        if (check == 0) {
          throw new IllegalStateException();
        }
        return buffer.font.charWidths[42];
      }
      int width = buffer.font.charWidths[chr.ch];
      if (width == 0) {
        if (check == 0) {
          throw new IllegalStateException();
        }
        return '\t' != chr.ch ? buffer.font.charWidths[32] : buffer.font.charWidths[32] * 3;
      }
      return width;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.ah(" + ')');
    }
  }

  /**
   * Compares the scaled end and start after decoding. Runtime failures are wrapped with this
   * method's label.
   */
  public static boolean isEmptyOf(TextSelection selection, int check) {
    if (selection == null) {
      return selection.isEmptyAt(check);
    } else {
      try {
        return selection.end * -1211903427 == selection.start * 1910308051;
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrapException(e, "zr.az(" + ')');
      }
    }
  }

  /**
   * Same point as getTailPosition.
   */
  public IntPair getTailPositionAlt() {
    if (isEmptyOf(this, 214475281)) {
      return new IntPair(0, 0);
    } else {
      Glyph chr = buffer.getChar(end * -1211903427 - 1, 811204297);
      return new IntPair(chr.x * 1772748085 + getTailCharWidthChecked((byte) -10), 1209571599 * chr.y);
    }
  }

  /**
   * Decides by the decoded masked value of the buffer. A value of 2 gives true and 0 gives false.
   * Any other value gives true unless glyph is the buffer's last char. Every branch except the
   * last-char case raises IllegalStateException unless check is 10, which all callers shown pass.
   */
  boolean isLastCellOf(Glyph glyph, byte check) {
    try {
      if (1642063483 * buffer.masked == 2) {
        if (check != 10) {
          throw new IllegalStateException();
        }

        return true;
      } else if (1642063483 * buffer.masked == 0) {
        if (check != 10) {
          throw new IllegalStateException();
        }

        return false;
      } else if (buffer.lastChar(1597820325) != glyph) {
        if (check != 10) {
          throw new IllegalStateException();
        }

        return true;
      } else {
        return false;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.ae(" + ')');
    }
  }

  /**
   * Same point as getTailPosition.
   */
  public IntPair getTailPositionB() {
    if (isEmptyOf(this, 214475281)) {
      return new IntPair(0, 0);
    } else {
      Glyph chr = buffer.getChar(end * -1211903427 - 1, -749961142);
      return new IntPair(chr.x * 1772748085 + getTailCharWidthChecked((byte) 63), 1209571599 * chr.y);
    }
  }

  /**
   * Same bounds and mapping as getCell: index counts from start and anything outside [0, getSize)
   * gives null. getCellInRun, getCellInRunWide and getCellInRunChecked behave the same way.
   */
  public Glyph getCellByIndex(int index) {
    return index >= 0 && index < getSize((byte) -20) ? buffer.getChar(index + start * 1910308051, -748763657) : null;
  }

  public static boolean isBoundaryCellOf(TextSelection selection, Glyph glyph) {
    if (selection == null) {
      selection.isRunBoundary(glyph);
    }

    return 1642063483 * selection.buffer.masked == 2 || 1642063483 * selection.buffer.masked != 0 && selection.buffer.lastChar(1988999018) != glyph;
  }

  public Glyph getCellInRun(int index) {
    return index >= 0 && index < getSize((byte) 105) ? buffer.getChar(index + start * 1910308051, -2083629249) : null;
  }

  public Glyph getCellInRunWide(int index) {
    return index >= 0 && index < getSize((byte) -54) ? buffer.getChar(index + start * 1910308051, 1757780495) : null;
  }

  public Glyph getCellInRunChecked(int index) {
    return index >= 0 && index < getSize((byte) -47) ? buffer.getChar(index + start * 1910308051, -1008118794) : null;
  }

  /**
   * Same text as getText. Each loop step and the empty case also compare flags against one value
   * that raises IllegalStateException.
   */
  public String getTextFrom(int flags) {
    try {
      if (isEmptyOf(this, 214475281)) {
        if (flags == -1470715018) {
          throw new IllegalStateException();
        }

        return "";
      } else {
        StringBuilder buf = new StringBuilder(getSize((byte) 85));

        for (int off = 1910308051 * start; off < -1211903427 * end; ++off) {
          if (flags == -1470715018) {
            throw new IllegalStateException();
          }

          buf.append(buffer.getChar(off, -823834059).ch);
        }

        return buf.toString();
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.ak(" + ')');
    }
  }

  /**
   * Same test as isEmpty; scanType is not used.
   */
  public boolean isEmptyAt(int scanType) {
    try {
      return end * -1211903427 == start * 1910308051;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.az(" + ')');
    }
  }

  /**
   * Static form of getTextFrom, with the same flags guard.
   */
  public static String getTextFromOf(TextSelection selection, int flags) {
    if (selection == null) {
      return selection.getTextFrom(flags);
    } else {
      try {
        if (selection.isEmptyOf(selection, 214475281)) {
          if (flags == -1470715018) {
            throw new IllegalStateException();
          }

          return "";
        }

        StringBuilder buf = new StringBuilder(selection.getSize((byte) 85));

        for (int off = 1910308051 * selection.start; off < -1211903427 * selection.end; ++off) {
          if (flags == -1470715018) {
            throw new IllegalStateException();
          }

          buf.append(selection.buffer.getChar(off, -823834059).ch);
        }

        return buf.toString();
      } catch (RuntimeException e) {
        throw ExceptionWrapper.wrapException(e, "zr.ak(" + ')');
      }
    }
  }

  /**
   * Follows the shape of isBreakAt, but reads the buffer through getLineSpacing and deleteCharAt.
   * It returns true if the first returns something other than... it returns true if the first
   * returns 2, or if the second returns 1 and either the buffer is not ready or index is not end -
   * 1.
   */
  boolean canBreakBefore(int index, int check) {
    try {
      if (2 != buffer.getLineSpacing(1205057859)) {
        if (check != -503730307) {
          throw new IllegalStateException();
        }

        if (1 == buffer.deleteCharAt(1205057859)) {
          if (check != -503730307) {
            throw new IllegalStateException();
          }

          if (!buffer.ready) {
            return true;
          }

          if (check != -503730307) {
            throw new IllegalStateException();
          }

          if (index != end * -1211903427 - 1) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.ag(" + ')');
    }
  }

  /**
   * Instance form of getCellStatic. Passing a check of 1 with a non-negative index raises
   * IllegalStateException.
   */
  public Glyph getCell(int index, byte check) {
    try {
      if (index >= 0) {
        if (check == 1) {
          throw new IllegalStateException();
        }

        if (index < getSize((byte) -90)) {
          return buffer.getChar(index + start * 1910308051, 1606527883);
        }

        if (check == 1) {
          throw new IllegalStateException();
        }
      }

      return null;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "zr.ay(" + ')');
    }
  }

  /**
   * Same test as isBoundaryFor.
   */
  boolean isRunBoundary(Glyph glyph) {
    return 1642063483 * buffer.masked == 2 || 1642063483 * buffer.masked != 0 && buffer.lastChar(1988999018) != glyph;
  }
}
