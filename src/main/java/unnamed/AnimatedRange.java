/*
 * Extends EntryFactory with six stored integers and turns them into interpolated ints. Each
 * override asks the inherited getValue for a ratio and blends between two of the fields: start
 * against min, current against end, or target against max. Fields are kept multiplied by a
 * constant set in the constructor, and every read multiplies by a second constant before use. Two
 * static helpers, one for holders and one for mouse events, sit alongside.
 */
package unnamed;

import java.awt.event.MouseEvent;

public class AnimatedRange extends EntryFactory {

  @Override
  public int lerpStart() {
    // Blends from the min field toward the start field as round((start - min) * ratio + min), so
    // ratio 0 yields min and ratio 1 yields start; with min 20, start 100 and ratio 0.25 it yields
    // 40.
    double ratio = this.getValue((byte) 77);
    return (int) Math.round((1725483091 * this.startValue - -1174679197 * this.minValue) * ratio + -1174679197 * this.minValue);
  }

  @Override
  public int computeAt(int i) {
    try {
      // The same blend runs from end toward current; only the byte passed to getValue differs
      // between the overrides that share this formula.
      double ratio = this.getValue((byte) 61);
      return (int) Math.round((this.currentValue * 1952802087 - 1504666749 * this.endValue) * ratio + 1504666749 * this.endValue);
    } catch (RuntimeException e) {
      // A runtime failure is rethrown through ExceptionWrapper with a tag naming this method.
      throw ExceptionWrapper.wrapException(e, "vg.ak(" + ')');
    }
  }

  @Override
  public int lerpEnd() {
    double ratio = this.getValue((byte) -10);
    return (int) Math.round((this.currentValue * 1952802087 - 1504666749 * this.endValue) * ratio + 1504666749 * this.endValue);
  }

  @Override
  public int computeTarget(int i) {
    try {
      // Blends from max toward target by the ratio, so max 0, target 50 and ratio 0.5 give 25.
      return (int) Math.round(this.getValue((byte) 10) * (this.targetValue * 1140759777 - this.maxValue * -709780697) + -709780697 * this.maxValue);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "vg.az(" + ')');
    }
  }

  @Override
  public int lerpTarget() {
    double ratio = this.getValue((byte) -41);
    return (int) Math.round((this.currentValue * 1952802087 - 1504666749 * this.endValue) * ratio + 1504666749 * this.endValue);
  }

  public static ActorDef valueOf(Holder holder) {
    if (holder == null) {
      return holder.loadWidget();
    } else {
      // A non-null holder hands back its widget field directly.
      return holder.widget;
    }
  }

  @Override
  public int lerpCurrent() {
    double ratio = this.getValue((byte) -35);
    return (int) Math.round((this.currentValue * 1952802087 - 1504666749 * this.endValue) * ratio + 1504666749 * this.endValue);
  }

  /**
   * Each field is multiplied by its own constant on the way in, and the getters multiply by a
   * paired read constant. The zero writes just before are overwritten by the scaled values, and lo
   * and hi go straight to EntryFactory.
   */
  public AnimatedRange(int endValue, int minValue, int maxValue, int currentValue, int startValue, int targetValue, int lo, int hi) {
    super(lo, hi);
    this.minValue = 0;
    this.maxValue = 0;
    this.currentValue = 0;
    this.startValue = 0;
    this.endValue = 0;
    this.targetValue = 0;
    this.endValue = 1808282837 * endValue;
    this.minValue = minValue * -1364969397;
    this.maxValue = -441178985 * maxValue;
    this.currentValue = currentValue * -342508905;
    this.startValue = startValue * -2048345125;
    this.targetValue = targetValue * -541612255;
  }

  @Override
  public int lerpMinStart() {
    double ratio = this.getValue((byte) 79);
    return (int) Math.round((1725483091 * this.startValue - -1174679197 * this.minValue) * ratio + -1174679197 * this.minValue);
  }

  @Override
  public int computeMin(int i) {
    try {
      double ratio = this.getValue((byte) -72);
      return (int) Math.round((1725483091 * this.startValue - -1174679197 * this.minValue) * ratio + -1174679197 * this.minValue);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "vg.ag(" + ')');
    }
  }

  @Override
  public int lerpTargetMax() {
    return (int) Math.round(this.getValue((byte) 83) * (this.targetValue * 1140759777 - this.maxValue * -709780697) + -709780697 * this.maxValue);
  }

  public static void handlePopup(ClientVars mouseState, MouseEvent mouseEvent) {
    if (mouseState == null) {
      mouseState.mousePressed(mouseEvent);
      return;
    }
    // A popup-trigger event is marked consumed, and any other event is left untouched.
    if (mouseEvent.isPopupTrigger()) {
      mouseEvent.consume();
    }
  }

  @Override
  public int lerpTargetMin() {
    return (int) Math.round(this.getValue((byte) -34) * (this.targetValue * 1140759777 - this.maxValue * -709780697) + -709780697 * this.maxValue);
  }

  @Override
  public int lerpTargetAlt() {
    return (int) Math.round(this.getValue((byte) 23) * (this.targetValue * 1140759777 - this.maxValue * -709780697) + -709780697 * this.maxValue);
  }

  /**
   * These fields are stored scaled, so read them only through the multiplying expressions used in
   * the methods above.
   */
  int minValue;
  int maxValue;
  int currentValue;
  int startValue;
  int endValue = 0;
  int targetValue;

}
