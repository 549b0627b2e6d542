/*
 * Empties the shared ParamDefinition cache and turns runtime failures into a TracedException that
 * collects a space-separated trail of context tags as it is rethrown. The constructor always
 * throws an Error, so only the static members are usable.
 */
package unnamed;

public class ExceptionWrapper {

   public static final String VERSION_FILE = "version.dat";
   static final int MAX_BYTES = 5000000;
   static int pendingCount;


   public static void refresh(int unused) {
      try {
         ParamDefinition.cache.clear();
      } catch (RuntimeException e) {
         throw wrapException(e, "wk.az(" + ')');
      }
   }

   // Wraps the throwable once and appends the calling method's tag to its trace.
   public static TracedException wrapException(Throwable cause, String context) {
      TracedException wrapped;
      // An exception that is already traced is reused rather than wrapped again, so each rethrow
      // adds to the same trail.
      if(cause instanceof TracedException) {
         wrapped = (TracedException)cause;
      } else {
         wrapped = new TracedException(cause, "");
      }

      // A context ending in "()" adds nothing to the trail; any other context is appended, after a
      // space if the trail already has text.
      if(!context.endsWith("()")) {
         if(wrapped.trace.length() != 0) {
            wrapped.trace += " ";
         }

         wrapped.trace += context;
      }

      return wrapped;
   }

   ExceptionWrapper() throws Throwable {
      throw new Error();
   }
}
