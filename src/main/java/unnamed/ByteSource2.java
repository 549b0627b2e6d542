/*
 * Turns an object into a byte array. A null source yields null. A byte[] is returned as is or as a
 * fresh copy, depending on the copy flag. A ByteSource2 supplies its bytes through its own
 * getData, and any other type raises IllegalArgumentException. Subclasses implement the abstract
 * getters and setters. findBestIndex separately scans an ArrayValue of ints, longs or strings for
 * the position of its smallest element.
 */
package unnamed;

public abstract class ByteSource2 {

 static Cache2 sharedBuffer;

 static final int BLOCK_SIZE = 24;

 /**
  * For a ByteSource2 the copy flag is ignored: whatever getData returns goes straight back to the
  * caller, whether or not it is shared.
  */
 public static byte[] toByteArray(Object source, boolean copy) {
  if (source == null) {
   return null;
  } else if (source instanceof byte[]) {
   byte[] bytes = (byte[]) ((byte[]) source);
   if (copy) {
    int length = bytes.length;
    byte[] result = new byte[length];
    // The copy covers the whole array, so later writes by the caller never reach the source array.
    System.arraycopy(bytes, 0, result, 0, length);
    return result;
   } else {
    return bytes;
   }
  } else if (source instanceof ByteSource2) {
   return ((ByteSource2) source).getData(-2121716164);
  } else {
   throw new IllegalArgumentException();
  }
 }

 /**
  * Behaves exactly like toByteArray; only the argument handed to getData differs.
  */
 public static byte[] copyToBytes(Object source, boolean copy) {
  if (source == null) {
   return null;
  } else if (source instanceof byte[]) {
   byte[] bytes = (byte[]) ((byte[]) source);
   if (copy) {
    int length = bytes.length;
    byte[] result = new byte[length];
    System.arraycopy(bytes, 0, result, 0, length);
    return result;
   } else {
    return bytes;
   }
  } else if (source instanceof ByteSource2) {
   return ((ByteSource2) source).getData(-1851135624);
  } else {
   throw new IllegalArgumentException();
  }
 }

 public static int sizeOf(SizedNode node) {
  if (node == null) {
   return node.getSize();
  } else {
   return -764828807 * node.size;
  }
 }

 ByteSource2() {
 }

 /**
  * Behaves exactly like toByteArray and copyToBytes; only the argument handed to getData differs.
  */
 public static byte[] asBytes(Object source, boolean copy) {
  if (source == null) {
   return null;
  } else if (source instanceof byte[]) {
   byte[] bytes = (byte[]) ((byte[]) source);
   if (copy) {
    int length = bytes.length;
    byte[] result = new byte[length];
    System.arraycopy(bytes, 0, result, 0, length);
    return result;
   } else {
    return bytes;
   }
  } else if (source instanceof ByteSource2) {
   return ((ByteSource2) source).getData(-1478358422);
  } else {
   throw new IllegalArgumentException();
  }
 }

 public abstract void setData(byte[] data);

 /**
  * getData is the only abstract member that the static converters in this class call.
  */
 abstract byte[] getData(int check);

 public abstract void setPayload(byte[] data);

 abstract byte[] getBuffer();

 abstract byte[] getHeader();

 abstract byte[] getFooter();

 abstract byte[] getBody();

 public abstract void writeChunk(byte[] data, byte check);

 public abstract void setBuffer(byte[] data);

 public abstract void setTail(byte[] data);

 public abstract void setBody(byte[] data);

 /**
  * Returns the index of the smallest of the first getLength elements, or -1 when there are no
  * elements or the type is not INTEGER, LONG or STRING. Only a strictly smaller value replaces
  * best, so ties keep the earliest index; ints {5, 2, 2} give 1. Apart from one value that raises
  * IllegalStateException, check does not affect the result.
  */
 public static int findBestIndex(ArrayValue value, int check) {
  try {
   // prepare runs before the length and values are read, so both come from the prepared value.
   ArrayDecoder.prepare(value, null, false, (byte) 0);
   int first = 0;
   int count = value.getLength(1549816486);
   int best = -1;
   if (ValueType2.INTEGER == value.type) {
    if (check == -1254596105) {
     throw new IllegalStateException();
    } else {
     int[] ints = value.getIntValues(-2064603627);

     for (int i = first; i < count; ++i) {
      if (best != -1) {
       if (check == -1254596105) {
        throw new IllegalStateException();
       }

       if (ints[i] >= ints[best]) {
        continue;
       }

       if (check == -1254596105) {
        throw new IllegalStateException();
       }
      }

      best = i;
     }

     return best;
    }
   } else if (ValueType2.LONG == value.type) {
    if (check == -1254596105) {
     throw new IllegalStateException();
    } else {
     long[] longs = ArrayValue.getLongValues(value, 212580981);

     for (int i = first; i < count; ++i) {
      if (check == -1254596105) {
       throw new IllegalStateException();
      }

      if (-1 != best) {
       if (longs[i] >= longs[best]) {
        continue;
       }

       if (check == -1254596105) {
        throw new IllegalStateException();
       }
      }

      best = i;
     }

     return best;
    }
   } else if (ValueType2.STRING == value.type) {
    Object bestString = null;
    Object[] objects = ArrayValue.getObjectValues(value, (short) 25286);

    for (int i = first; i < count; ++i) {
     if (check == -1254596105) {
      throw new IllegalStateException();
     }

     String current = (String) objects[i];
     // The first element always becomes best, even when it is null. Later null entries are
     // skipped. For {null, "b", "a"}: index 0 is taken first, "b" replaces the null best, then "a"
     // < "b" wins, giving 2.
     if (-1 != best) {
      if (check == -1254596105) {
       throw new IllegalStateException();
      }

      if (current == null) {
       continue;
      }

      if (check == -1254596105) {
       throw new IllegalStateException();
      }

      // nulls never win, so a null best so far gives way to any string
      if (bestString != null && current.compareTo((String) bestString) >= 0) {
       continue;
      }

      if (check == -1254596105) {
       throw new IllegalStateException();
      }
     }

     best = i;
     bestString = current;
    }

    return best;
   } else {
    // Any other element type leaves best at -1.
    return best;
   }
  } catch (RuntimeException e) {
   // Any runtime failure, including an out-of-range element index, is rethrown wrapped with a
   // label that names this method.
   throw ExceptionWrapper.wrapException(e, "zs.ae(" + ')');
  }
 }

}
