/*
 * Pairs a key object with an int seed stored multiplied by a constant, and offers a static lookup
 * loading a ClientHolder for an id offset by 2048.
 */
package unnamed;

public final class WidgetKey {
   public static final int SLOT_COUNT = 10;
   int seed;
   public static final int MAX_SLOT = 112;
   final Object key;

   public static ClientHolder getWidget(Canvas canvas, int id) {
      if (canvas == null) {
         canvas.validate();
      }

      return ResourceLoader.loadClientHolder(id - 2048, -1752383175);
   }

   WidgetKey(Object key, int seed) {
      this.key = key;
      this.seed = -1235875901 * seed;
   }
}
