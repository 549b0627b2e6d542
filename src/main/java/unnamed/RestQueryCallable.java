/*
 * Drives an HttpRequest to completion on a worker thread: it asks the query to process, sleeping
 * 10 ms while it reports more work, then returns its result. runQuery and executeQuery repeat the
 * loop without RuntimeException wrapping. An IOException becomes a RestResponse carrying the error
 * text rather than propagating.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public class RestQueryCallable implements Callable {

   final HttpRequest query;
   final RestService restService;

   /**
    * Swaps from both ends toward the middle with both bounds inclusive; [a,b,c,d] with 0 and 3
    * becomes [d,c,b,a], and start >= end leaves the array unchanged.
    */
   static void reverseArray(Object[] array, int start, int end, int guard) {
      try {
         while(start < end) {
            if(guard == 647366329) {
               throw new IllegalStateException();
            }

            Object swap = array[start];
            array[start++] = array[end];
            array[end--] = swap;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qn.ac(" + ')');
      }
   }

   @Override
   public Object call() throws Exception {
      try {
         try {
            // true from process means the query is still in progress; the sleep keeps the poll
            // from spinning the thread.
            while(this.query.process(-1251818018)) {
               PendingAction.sleep(10L);
            }
         } catch (IOException e) {
            return new RestResponse("Error servicing REST query: " + e.getMessage());
         }

         return this.query.getResult(-976144536);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qn.call(" + ')');
      }
   }

   public Object runQuery() throws Exception {
      try {
         while(this.query.process(-1251818018)) {
            PendingAction.sleep(10L);
         }
      } catch (IOException e) {
         return new RestResponse("Error servicing REST query: " + e.getMessage());
      }

      return this.query.getResult(-976144536);
   }

   RestQueryCallable(RestService restService, HttpRequest query) {
      this.restService = restService;
      this.query = query;
   }

   public Object executeQuery() throws Exception {
      try {
         while(this.query.process(-1251818018)) {
            PendingAction.sleep(10L);
         }
      } catch (IOException e) {
         return new RestResponse("Error servicing REST query: " + e.getMessage());
      }

      return this.query.getResult(-976144536);
   }

}
