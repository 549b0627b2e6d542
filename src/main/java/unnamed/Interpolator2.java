/*
 * Extends CurveSampler with an offset and a base value, and several methods blend from the offset
 * toward the base by the fraction the inherited getValue returns. Both fields are stored
 * multiplied by constructor constants and multiplied again on each read. Static helpers sit
 * alongside: one writes a long into a ByteStream, one clears a bit range, and others read scaled
 * values from other types.
 */
package unnamed;

public class Interpolator2 extends CurveSampler {

  public static int extractValue(DragTracker tracker) {
    return tracker.value * 761860659;
  }

  public static int interpolateAt(Interpolator2 interp, int i) {
    if (interp == null) {
      return interp.computeAt(i);
    }
    try {
      double fraction = interp.getValue((byte) 105);
      // Computes round(offset + fraction * (base - offset)), so offset 10, base 30 and fraction
      // 0.5 give 20.
      return (int) Math.round(1775253123 * interp.offset + fraction * (-1907120707 * interp.baseValue - 1775253123 * interp.offset));
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "vh.ak(" + ')');
    }
  }

  public Interpolator2(int offset, int base, int lo, int hi) {
    super(lo, hi);
    this.baseValue = 0;
    // Both fields are scaled on store, and reads apply the paired constant seen in the blending
    // methods.
    this.offset = -1142536149 * offset;
    this.baseValue = base * -1526415979;
  }

  public int lerpMin() {
    double fraction = this.getValue((byte) -36);
    return (int) Math.round(1775253123 * this.offset + fraction * (-1907120707 * this.baseValue - 1775253123 * this.offset));
  }

  public int lerpMid() {
    double fraction = this.getValue((byte) 23);
    return (int) Math.round(1775253123 * this.offset + fraction * (-1907120707 * this.baseValue - 1775253123 * this.offset));
  }

  public int lerpMax() {
    double fraction = this.getValue((byte) 7);
    return (int) Math.round(1775253123 * this.offset + fraction * (-1907120707 * this.baseValue - 1775253123 * this.offset));
  }

  static final int readBase(byte b) {
    try {
      return 1743370615 * Constants.base;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "vh.au(" + ')');
    }
  }

  // Writes the value one byte per step, most significant byte first.
  public static void writeLong(ByteStream stream, long value) {
    // Each step bumps the stored position first and then writes at the index just below the new
    // position, so the position ends past the last byte written.
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 56));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 48));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 40));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 32));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 24));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 16));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) (value >> 8));
    stream.buffer[(stream.offset += 228932457) * -661977895 - 1] = (byte) ((int) value);
  }

  public static int clearBits(int bits, int from, int to, int n) {
    try {
      int result;
      // Clears the bits of the mask that Archive.bitMask returns for width to - from + 1, shifted
      // up by from; for example, from 2 and to 4 ask for width 3 starting at bit 2.
      return result = bits & ~((int) Archive.bitMask(1 + (to - from), -1793925999) << from);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "vh.av(" + ')');
    }
  }

  public int computeAt(int i) {
    try {
      // This is the same blend as interpolateAt, applied to this instance.
      double fraction = this.getValue((byte) 105);
      return (int) Math.round(1775253123 * this.offset + fraction * (-1907120707 * this.baseValue - 1775253123 * this.offset));
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "vh.ak(" + ')');
    }
  }

  int baseValue;
  int offset = 0;
  static final int DEFAULT_SHIFT = 13;
  public static final int SIZE_LIMIT = 8192;

}
