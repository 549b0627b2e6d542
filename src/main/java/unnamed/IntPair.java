/*
 * Holds two final object references and gives them value semantics. Equality compares both slots,
 * with null matching only null; hashing adds the first hash to 31 times the second, and text joins
 * the two values with a comma. Several public methods repeat the same equality, hash or text logic
 * under other names, and one hash variant uses a different multiplier. Two static helpers act on
 * other types, a handle and a scene.
 */
package unnamed;

public class IntPair {

  public final Object first;
  public final Object second;

  public static int hashOf(IntPair pair) {
    if (pair == null) {
      pair.describeNonNull();
    }
    // A null slot adds nothing, so first hash 2 and second hash 3 give 2 + 31 * 3 = 95.
    int value = 0;
    if (pair.first != null) {
      value += pair.first.hashCode();
    }
    if (null != pair.second) {
      value += 31 * pair.second.hashCode();
    }
    return value;
  }

  @Override
  public int hashCode() {
    try {
      // This is the same sum as hashOf, so pairs that equals accepts always get the same hash.
      int value = 0;
      if (first != null) {
        value += first.hashCode();
      }
      if (null != second) {
        value += 31 * second.hashCode();
      }
      return value;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ve.hashCode(" + ')');
    }
  }

  @Override
  public String toString() {
    try {
      // String concatenation prints a null slot as null, giving for example "a, null".
      return first + ", " + second;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ve.toString(" + ')');
    }
  }

  @Override
  public boolean equals(Object other) {
    try {
      // instanceof already rejects null, so null or a non-IntPair argument is unequal, while
      // subclasses of IntPair pass this test.
      if (other == null || !(other instanceof IntPair)) {
        return false;
      } else {
        IntPair pair = (IntPair) other;
        // Each slot must be null on both sides, or equal by the equals of this pair's own value.
        if (null == this.first) {
          if (null != pair.first) {
            return false;
          }
        } else if (!this.first.equals(pair.first)) {
          return false;
        }

        if (null == this.second) {
          if (pair.second != null) {
            return false;
          }
        } else if (!this.second.equals(pair.second)) {
          return false;
        }

        return true;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ve.equals(" + ')');
    }
  }

  public static void setMarker(Handle handle) {
    if (handle == null) {
      handle.release();
    }
    handle.marker = -787164484;
  }

  public String describe() {
    return this.first + ", " + this.second;
  }

  public String describeNonNull() {
    return this.first + ", " + this.second;
  }

  public IntPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * The same two-slot comparison as equals, but without the exception wrapping.
   */
  public boolean matchesPair(Object other) {
    if (other != null && other instanceof IntPair) {
      IntPair pair = (IntPair) other;
      if (null == this.first) {
        if (null != pair.first) {
          return false;
        }
      } else if (!this.first.equals(pair.first)) {
        return false;
      }

      if (null == this.second) {
        if (pair.second != null) {
          return false;
        }
      } else if (!this.second.equals(pair.second)) {
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  /**
   * The second hash is weighted by a different multiplier than in hashCode, so results generally
   * differ from hashCode for the same pair.
   */
  public static int hashOfSwapped(IntPair pair) {
    if (pair == null) {
      return pair.hashCodeSwapped();
    }

    int value = 0;
    if (pair.first != null) {
      value += pair.first.hashCode();
    }
    if (null != pair.second) {
      value += -3351629 * pair.second.hashCode();
    }

    return value;
  }

  public boolean isEqualTo(Object other) {
    if (other != null && other instanceof IntPair) {
      IntPair pair = (IntPair) other;
      if (null == this.first) {
        if (null != pair.first) {
          return false;
        }
      } else if (!this.first.equals(pair.first)) {
        return false;
      }

      if (null == this.second) {
        if (pair.second != null) {
          return false;
        }
      } else if (!this.second.equals(pair.second)) {
        return false;
      }

      return true;
    } else {
      return false;
    }
  }

  public int hashCodeCompat() {
    int value = 0;
    if (this.first != null) {
      value += this.first.hashCode();
    }
    if (null != this.second) {
      value += 31 * this.second.hashCode();
    }

    return value;
  }

  static final void applyRange(SceneHolder scene, int from, int to, byte b) {
    try {
      // The range is forwarded to ContentType.apply together with the scene's index, read through
      // its multiplier.
      ContentType.apply(scene, -457350413 * scene.index, from, to, -633438746);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ve.ez(" + ')');
    }
  }

  public int hashCodeSwapped() {
    int value = 0;
    if (this.first != null) {
      value += this.first.hashCode();
    }
    if (null != this.second) {
      value += -3351629 * this.second.hashCode();
    }

    return value;
  }

}
