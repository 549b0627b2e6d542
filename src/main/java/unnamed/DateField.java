/*
 * Holds a label, a key handle and two ints that are stored multiplied by constants; flushSystem
 * syncs the ClientScript cache and wraps runtime failures with a location tag.
 */
package unnamed;

public class DateField {
   public static final String DATE_FORMAT_HINT = "DD/MM/YYYY and is after 01/01/1900";
   final int rank;
   final int score;
   final Key handle;
   final String label;
   static ClanChannelImpl sharedCache;

   static void flushSystem(int guard) {
      try {
         ClientScript.CACHE.sync();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "gw.aw(" + ')');
      }
   }

   DateField(String label, int rank, int score, Key handle) {
      this.label = label;
      // rank and score are kept encoded, so any code reading these fields must apply the matching
      // factors.
      this.rank = rank * 648777057;
      this.score = score * -1755921147;
      this.handle = handle;
   }
}
