/*
 * Gets the system clipboard through the shared client instance and rethrows any runtime failure
 * through ExceptionWrapper with a tag.
 */
package unnamed;

import java.awt.datatransfer.Clipboard;

public class ClipboardHelper {
   static final int LETTER_A = 65;
   int originX;
   int originY;
   static final int BELL_CHAR = 7;
   int segmentLength;
   static final int LINE_FEED = 10;
   static final int CARRIAGE_RETURN = 13;
   public static final int BYTE_RANGE = 256;

   /**
    * The check argument is not read; the result comes from ClientHolder.instance.
    */
   public static Clipboard getClipboard(short check) {
      try {
         return ClientHolder.instance.getSystemClipboard(-175905683);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "el.ht(" + ')');
      }
   }

   ClipboardHelper() {}
}
