/*
 * Static helpers used by other game code: encodeUtf8 writes text into a byte array, drawSpectrum
 * builds bar heights from a wave table and hands them to the shared painter, and smoothHeights
 * flags a rectangle of tiles and pulls its border heights from the neighbouring tiles. The
 * remaining methods cast, shift or clear a single value. Every method with a try block rethrows
 * any runtime failure through ExceptionWrapper with a short tag.
 */
package unnamed;

public final class BufferUtils {
   int xOffset;
   int yOffset;
   int gridWidth;
   int gridHeight;
   int entryCount;
   int bufferLength;
   int cacheSize;
   int pageIndex;
   int sampleRate;
   int reserveCount;
   int activeSlot;
   int limitValue;
   int updateTick;
   int exitCode;
   int anchorX;
   int alphaLevel;
   int ageCounter;
   int queueDepth;
   static final int RETRY_LIMIT = 111;

   /**
    * Writes each char as one, two or three UTF-8 bytes starting at offset and returns the number
    * of bytes written. The caller must size the buffer; an index overrun is wrapped like any other
    * runtime error. For example, 'é' (233) becomes 192|(233>>6)=0xC3 followed by
    * 128|(233&63)=0xA9.
    */
   public static int encodeUtf8(byte[] buffer, int offset, CharSequence text, int check) {
      try {
         int length = text.length();
         int position = offset;

         for(int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if(ch <= 127) {
               // The check argument must stay below this threshold, otherwise the one- and
               // two-byte branches throw before writing anything.
               if(check >= -1849330513) {
                  throw new IllegalStateException();
               }

               buffer[position++] = (byte)ch;
            } else if(ch <= 2047) {
               if(check >= -1849330513) {
                  throw new IllegalStateException();
               }

               buffer[position++] = (byte)(192 | ch >> 6);
               buffer[position++] = (byte)(128 | ch & 63);
            } else {
               // Every char above 2047 takes this branch, and each half of a surrogate pair is
               // encoded on its own as three bytes.
               buffer[position++] = (byte)(224 | ch >> 12);
               buffer[position++] = (byte)(128 | ch >> 6 & 63);
               buffer[position++] = (byte)(128 | ch & 63);
            }
         }

         return position - offset;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "eh.ak(" + ')');
      }
   }

   /**
    * Fills one value per bar and draws the bars with a horizontal position scaled by pos/max. A
    * max of zero makes the division throw ArithmeticException, which is then wrapped.
    */
   static void drawSpectrum(int pos, int max, int seed) {
      try {
         int[] values = new int[Sprite.barCount];

         for(int i = 0; i < values.length; ++i) {
            if(seed >= 1993919147) {
               throw new IllegalStateException();
            }

            // Samples every 32nd table entry, starting 15 entries past the sprite offset.
            int index = Sprite.getOffset() + i * 32 + 15;
            int scaleInput = index * 3 + 600;
            int base = WaveTable.values[index];
            int scale = TextureStore.scaleForZoom(scaleInput, max, -2063563387);
            // The scale acts as a 16.16 fixed-point factor: a base of 1000 with a scale of 32768
            // gives 1000*32768>>16 = 500.
            values[i] = base * scale >> 16;
         }

         // pos is mapped onto a 334-wide span, so pos = max/2 places the bars at 167.
         GameShell.instance.painter.drawBars(values, 500, 800, pos * 334 / max, 334);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "eh.an(" + ')');
      }
   }

   public static void clearReference(AnimatedTexture texture) {
      if(texture == null) {
         texture.unloadPixels();
      } else {
         texture.pixels = null;
      }

   }

   /**
    * A value of the wrong type fails the cast with ClassCastException, and a null value throws
    * explicitly, so callers receive either a non-null ArrayValue or a wrapped exception.
    */
   static ArrayValue castOrThrow(int mode, Object value, int check) {
      try {
         ArrayValue result = (ArrayValue)value;
         if(null == result) {
            throw new RuntimeException();
         } else {
            return result;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "eh.av(" + ')');
      }
   }

   /**
    * The shift is arithmetic and keeps every bit above the low byte: 0x12345 gives 0x123, and -256
    * gives -1.
    */
   public static int getHighByte(int value, int idx) {
      try {
         return value >> 8;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "eh.ag(" + ')');
      }
   }

   // Marks the region and copies heights from the neighbouring tiles onto its border.
   static final void smoothHeights(Context context, int startX, int startY, int widthToSmooth, int heightToSmooth, byte level) {
      try {
         int[][][] heights = context.tileHeights;
         // maxX and maxY are the last column and row the right and bottom edge copies may read
         // from.
         int maxX = context.width * -1334495393 - 1;
         int maxY = context.height * 930798681 - 1;

         // Both bounds are inclusive, so widthToSmooth = 2 from startX = 5 covers columns 5, 6 and
         // 7. A level of 1 or more stops the call at the first check, before any write.
         for(int y = startY; y <= heightToSmooth + startY; ++y) {
            if(level >= 1) {
               throw new IllegalStateException();
            }

            for(int x = startX; x <= startX + widthToSmooth; ++x) {
               if(level >= 1) {
                  throw new IllegalStateException();
               }

               if(x >= 0) {
                  if(level >= 1) {
                     throw new IllegalStateException();
                  }

                  if(x < heights[0].length - 1) {
                     if(level >= 1) {
                        return;
                     }

                     if(y >= 0) {
                        if(level >= 1) {
                           throw new IllegalStateException();
                        }

                        if(y < heights[0][0].length - 1) {
                           if(level >= 1) {
                              return;
                           }

                           // Only cells strictly inside plane 0's array get here, because the last
                           // index on each axis is excluded, so the plus-one neighbour reads stay
                           // in bounds.
                           Interaction.tileFlags[0][x][y] = 127;
                           if(startX == x) {
                              if(level >= 1) {
                                 throw new IllegalStateException();
                              }

                              if(x > 0) {
                                 if(level >= 1) {
                                    throw new IllegalStateException();
                                 }

                                 // For the region above, column 5 copies its height from column 4,
                                 // and column 7 later copies from column 8.
                                 heights[0][x][y] = heights[0][x - 1][y];
                              }
                           }

                           if(startX + widthToSmooth == x) {
                              if(level >= 1) {
                                 throw new IllegalStateException();
                              }

                              if(x < maxX) {
                                 if(level >= 1) {
                                    throw new IllegalStateException();
                                 }

                                 heights[0][x][y] = heights[0][x + 1][y];
                              }
                           }

                           // The row copies run after the column copies, so at a corner cell the
                           // vertical neighbour's height is the one that remains.
                           if(startY == y) {
                              if(level >= 1) {
                                 return;
                              }

                              if(y > 0) {
                                 if(level >= 1) {
                                    throw new IllegalStateException();
                                 }

                                 heights[0][x][y] = heights[0][x][y - 1];
                              }
                           }

                           if(startY + heightToSmooth == y) {
                              if(level >= 1) {
                                 throw new IllegalStateException();
                              }

                              if(y < maxY) {
                                 if(level >= 1) {
                                    throw new IllegalStateException();
                                 }

                                 heights[0][x][y] = heights[0][x][y + 1];
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "eh.az(" + ')');
      }
   }

   BufferUtils() {}
}
