/*
 * Alignment is a fixed set of four constants, NONE, FIRST, SECOND and THIRD, each holding six int
 * fields that are scaled by constants when stored and scaled again when read. Nearly every method
 * reads one field and reports whether it shares any bit with a mask built from three boolean
 * switches. One mask family uses bits 8 or 32, 1 and 128 (matchFlagsStrict, matchFlagsByte,
 * hasFlags, matchFlagsCompact). The other uses bits 16 or 64, 2 and 256 (matchFlagsChecked and its
 * unchecked twins). Runtime failures are rethrown through ExceptionWrapper.wrapException with a
 * short tag. interpolate is a standalone barycentric helper.
 */
package unnamed;

public class Alignment implements Coded {
   public static final Alignment FIRST;
   static final Alignment SECOND;
   static final Alignment THIRD;
   /**
    * Each field is stored as its constructor argument times a constant, with Java int wraparound.
    * Every read in this class multiplies a given field by the same constant: width by 979286157,
    * height by -1227846745, depth by 111087335, mask by 487536257 and ordinal by -1338455693.
    */
   final int ordinal;
   final int code;
   final int width;
   final int height;
   final int depth;
   final int mask;
   /**
    * All arguments are zero, so every field reads back as 0, and every mask test on NONE returns
    * false because 0 & flags is 0.
    */
   static final Alignment NONE = new Alignment(0, 0, 0, 0, 0, 0);

   static {
      // In all three constants the code argument equals the ordinal. The mask argument is 507 in
      // each, and SECOND differs only in its width, height and depth.
      FIRST = new Alignment(1, 1, 507, 507, 507, 507);
      SECOND = new Alignment(2, 2, 338, 338, 338, 507);
      THIRD = new Alignment(3, 3, 499, 499, 499, 507);
   }

   /**
    * Bit 16 is chosen when a is true and bit 64 when it is false. b adds bit 2 and c adds a
    * constant's bits, and the result is true when value shares any of them.
    */
   boolean matchFlags(int value, boolean a, boolean b, boolean c) {
      value &= (a?16:64) | (b?2:0) | (c?1394462102:0);
      return 0 != value;
   }

   public static boolean checkEdges(Alignment alignment, boolean a, boolean b, boolean c) {
      // Static form of testMaskAlt: it reads the height field of alignment and tests it against
      // the 8/32, 1, 128 mask.
      return Alignment.matchFlagsStrict(alignment, -1227846745 * alignment.height, a, b, c, (byte)1);
   }

   @Override
   public int ordinalAt(int a) {
      try {
         // Same result as getOrdinal, getCode and getSpan; the argument a is not read.
         return this.ordinal * -1338455693;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.ag(" + ')');
      }
   }

   /**
    * Returns the entry at index v of a.chars, a Glyph.
    */
   public static Glyph elementAt(EntryList a, int v) {
      if(a == null) {
         a.charAtAlt(v);
      }

      return (Glyph)a.chars.get(v);
   }

   boolean matchFlagsLow(int value, boolean a, boolean b, boolean c) {
      value &= (a?16:64) | (b?2:0) | (c?256:0);
      return 0 != value;
   }

   boolean matchFlagsChecked(int value, boolean a, boolean b, boolean c, int v) {
      try {
         // The guard v must equal the value every shown caller passes. Otherwise the first true
         // switch, or a match, raises IllegalStateException, which the catch below wraps.
         int flags = b?2:0;
         if(a) {
            if(v != 478968903) {
               throw new IllegalStateException();
            }
            flags |= 16;
         } else {
            flags |= 64;
         }
         if(c) {
            if(v != 478968903) {
               throw new IllegalStateException();
            }
            flags |= 256;
         }
         // Example: a=true, b=false, c=false gives flags 16, so value 80 (16|64) returns true and
         // value 64 returns false.
         if(0 != (value & flags)) {
            if(v != 478968903) {
               throw new IllegalStateException();
            }
            return true;
         }
         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.aw(" + ')');
      }
   }

   // Barycentric interpolation of three vertex values at a point.
   public static float interpolate(int a, int b, int c, int d, int e, int f, int g, int h, float i, float j, float k, int v) {
      try {
         // l is the doubled signed area of the triangle with vertices (c,f), (d,g) and (e,h).
         // Collinear vertices make it 0, and float division then yields infinity or NaN instead of
         // throwing.
         float l = (float)((e - d) * (f - h) + (c - e) * (g - h));
         // m is the weight of vertex (c,f) at point (a,b), and n below is the weight of (d,g). The
         // weight of (e,h) is 1 - m - n.
         float m = (float)((b - h) * (e - d) + (a - e) * (g - h)) / l;
         float n = (float)((h - f) * (a - e) + (c - e) * (b - h)) / l;
         // Example: vertices (0,0), (2,0), (0,2) and point (1,0) give l=4, m=0.5, n=0.5, so the
         // result is 0.5*i + 0.5*j.
         return j * n + m * i + (1.0F - m - n) * k;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "sb.au(" + ')');
      }
   }

   @Override
   public int getOrdinal() {
      return this.ordinal * -1338455693;
   }

   public boolean testMask(boolean a, boolean b, boolean c, byte v) {
      try {
         // Reads the depth field and tests it against the 8/32, 1, 128 mask.
         return Alignment.matchFlagsStrict(this, this.depth * 111087335, a, b, c, (byte)1);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.ar(" + ')');
      }
   }

   public boolean testMaskAlt(boolean a, boolean b, boolean c, byte v) {
      try {
         return Alignment.matchFlagsStrict(this, -1227846745 * this.height, a, b, c, (byte)1);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.as(" + ')');
      }
   }

   public boolean testWidth(boolean a, boolean b, boolean c, int v) {
      try {
         // Reads the width field and tests it against the 16/64, 2, 256 mask.
         return this.matchFlagsChecked(this.width * 979286157, a, b, c, 478968903);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.al(" + ')');
      }
   }

   public boolean testHeight(boolean a, boolean b, boolean c, int v) {
      try {
         return this.matchFlagsChecked(this.height * -1227846745, a, b, c, 478968903);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.au(" + ')');
      }
   }

   public static boolean hasFlags(Alignment a, int v, boolean c, boolean b, boolean d) {
      if(a == null) {
         a.getOrdinal();
      }

      // Uses the same bits as matchFlagsStrict, in the same argument order, but has no guard.
      v &= (c?8:32) | (b?1:0) | (d?128:0);
      return 0 != v;
   }

   @Override
   public int getCode() {
      // Returns the scaled ordinal field, not the code field.
      return this.ordinal * -1338455693;
   }

   @Override
   public int getSpan() {
      return this.ordinal * -1338455693;
   }

   public boolean testDepth(boolean a, boolean b, boolean c, int v) {
      try {
         // Despite the name, this reads the width field.
         return Alignment.matchFlagsStrict(this, 979286157 * this.width, a, b, c, (byte)1);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.ay(" + ')');
      }
   }

   public static Alignment[] values() {
      // Builds a fresh array on each call, in the order NONE, FIRST, SECOND, THIRD.
      return new Alignment[]{NONE, FIRST, SECOND, THIRD};
   }

   public static boolean matchFlagsStrict(Alignment a, int v, boolean b, boolean c, boolean d, byte e) {
      if(a == null) {
         return a.matchFlagsByte(v, b, b, b, e);
      } else {
         try {
            // b picks bit 8 when true or 32 when false, c adds bit 1 and d adds bit 128. The byte
            // e must be 1, as every shown caller passes it.
            int flags = 0;
            if(c) {
               if(e != 1) {
                  throw new IllegalStateException();
               }
               flags |= 1;
            }
            if(b) {
               if(e != 1) {
                  throw new IllegalStateException();
               }
               flags |= 8;
            } else {
               flags |= 32;
            }
            if(d) {
               if(e != 1) {
                  throw new IllegalStateException();
               }
               flags |= 128;
            }
            // Example: b=true, c=false, d=false gives flags 8, so v=40 matches and v=32 does not.
            if(0 != (v & flags)) {
               if(e != 1) {
                  throw new IllegalStateException();
               }
               return true;
            }
            return false;
         } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "sb.az(" + ')');
         }
      }
   }

   boolean matchFlagsCompact(int value, boolean a, boolean b, boolean c) {
      value &= (a?8:32) | (b?1:0) | (c?128:0);
      return 0 != value;
   }

   public boolean testDepthChecked(boolean a, boolean b, boolean c) {
      return this.matchFlagsChecked(this.depth * 111087335, a, b, c, 478968903);
   }

   boolean matchFlagsAlt(int value, boolean a, boolean b, boolean c) {
      value &= (a?16:64) | (b?2:0) | (c?256:0);
      return 0 != value;
   }

   boolean matchFlagsMixed(int value, boolean a, boolean b, boolean c) {
      value &= (a?16:1982898256) | (b?2:0) | (c?706263677:0);
      return 0 != value;
   }

   public boolean testHeightChecked(boolean a, boolean b, boolean c) {
      return this.matchFlagsChecked(this.height * -1227846745, a, b, c, 478968903);
   }

   boolean matchFlagsPlain(int value, boolean a, boolean b, boolean c) {
      value &= (a?16:64) | (b?2:0) | (c?256:0);
      return 0 != value;
   }

   public boolean testMaskSpan(boolean a, boolean b, boolean c, int v) {
      try {
         return Alignment.matchFlagsStrict(this, this.mask * 487536257, a, b, c, (byte)1);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.af(" + ')');
      }
   }

   public static boolean testAxis(Alignment a, boolean b, boolean c, boolean d, int v) {
      if(a == null) {
         return a.testAxisChecked(b, b, b, v);
      }

      try {
         // Reads the depth field, not the height field that testAxisChecked uses.
         return a.matchFlagsChecked(a.depth * 111087335, b, c, d, 478968903);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.ax(" + ')');
      }
   }

   Alignment(int code, int ordinal, int width, int height, int depth, int mask) {
      // Each argument is multiplied before storage, and the int product may wrap.
      this.code = code * 944194543;
      this.ordinal = 1259701179 * ordinal;
      this.width = -1837249979 * width;
      this.height = 1006595095 * height;
      this.depth = -354540329 * depth;
      this.mask = -890566271 * mask;
   }

   public static boolean checkMask(Alignment a, boolean b, boolean c, boolean d) {
      // Reads a.depth before the call, so a null a raises NullPointerException here.
      return Alignment.matchFlagsStrict(a, a.depth * 111087335, b, c, d, (byte)1);
   }

   public boolean testMaskDepth(boolean a, boolean b, boolean c) {
      return Alignment.matchFlagsStrict(this, this.depth * 111087335, a, b, c, (byte)1);
   }

   public boolean testMaskAll(boolean a, boolean b, boolean c) {
      // Tests the scaled mask field. FIRST, SECOND and THIRD were all built with the same mask
      // argument, so these give the same answer for a given set of switches.
      return Alignment.matchFlagsStrict(this, this.mask * 487536257, a, b, c, (byte)1);
   }

   public boolean testDepthPlain(boolean a, boolean b, boolean c) {
      return Alignment.matchFlagsStrict(this, this.depth * 111087335, a, b, c, (byte)1);
   }

   public boolean testSpanChecked(boolean a, boolean b, boolean c) {
      // Reads the width field, like testWidth.
      return this.matchFlagsChecked(this.width * 979286157, a, b, c, 478968903);
   }

   public boolean testDepthMatch(boolean a, boolean b, boolean c) {
      return this.matchFlagsChecked(this.depth * 111087335, a, b, c, 478968903);
   }

   public boolean testMaskSpanB(boolean a, boolean b, boolean c) {
      return Alignment.matchFlagsStrict(this, this.mask * 487536257, a, b, c, (byte)1);
   }

   public boolean testAxisChecked(boolean a, boolean b, boolean c, int v) {
      try {
         // Reads the height field with the 16/64, 2, 256 mask, like testHeight.
         return this.matchFlagsChecked(this.height * -1227846745, a, b, c, 478968903);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.au(" + ')');
      }
   }

   public boolean testDepthScaled(boolean a, boolean b, boolean c) {
      return Alignment.matchFlagsStrict(this, 111087335 * this.depth, a, b, c, (byte)1);
   }

   public boolean testDepthAlt(boolean a, boolean b, boolean c) {
      return Alignment.matchFlagsStrict(this, this.depth * 111087335, a, b, c, (byte)1);
   }

   boolean matchFlagsByte(int value, boolean a, boolean b, boolean c, byte v) {
      try {
         // Same bit layout as matchFlagsStrict: a picks 8 or 32, b adds 1 and c adds 128. It is
         // guarded by the byte v, which must be 1.
         int flags = 0;
         if(b) {
            if(v != 1) {
               throw new IllegalStateException();
            }
            flags |= 1;
         }
         if(a) {
            if(v != 1) {
               throw new IllegalStateException();
            }
            flags |= 8;
         } else {
            flags |= 32;
         }
         if(c) {
            if(v != 1) {
               throw new IllegalStateException();
            }
            flags |= 128;
         }
         if(0 != (value & flags)) {
            if(v != 1) {
               throw new IllegalStateException();
            }
            return true;
         }
         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "sb.az(" + ')');
      }
   }
}
