/*
 * Wraps a ValueType backend and shares two instances: ALTERNATE over a ValueTable and DEFAULT over
 * a ModelLoader. Both getters read the version field of the backend's entry through the same
 * multiplier; getVersionValue also rewraps runtime failures with the tag "wa.ak(".
 */
package unnamed;

public class VersionSource {
   public static final VersionSource ALTERNATE;
   public static final VersionSource DEFAULT;
   public final ValueType backend;

   static {
      ALTERNATE = new VersionSource(new ValueTable());
      DEFAULT = new VersionSource(new ModelLoader());
   }

   VersionSource(ValueType backend) {
      this.backend = backend;
   }

   public int getVersionValue(short s) {
      try {
         return backend.getEntry(-481710513).version * 1278114781;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "wa.ak(" + ')');
      }
   }

   public int getVersion() {
      return backend.getEntry(-605228756).version * 1278114781;
   }

   /** The encoding of the typed ids in the stats file (StatsTable opcode 5): that of DEFAULT. */
   public static final class StatKeys {
      /**
       * Reading DEFAULT here makes VersionSource initialise first, so the field is set when
       * StatKeys loads.
       */
      public static final ValueType id = DEFAULT.backend;

      StatKeys() {
      }
   }
}
