/*
 * Declares byte encoding and indexed, primary and secondary part access for codecs. Two static
 * helpers sit beside these: clearState stores a fixed value into the host's state field, and
 * copyInts returns a new array with the same contents, or null.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public interface Codec {

   static void clearState(EditorHost host) {
	   if(host == null) {
		   host.refresh();
		   return;
	   }
       host.state = 1018845127;
   }

   static int[] copyInts(ActorDef widget,int[] values) {
      if(widget ==  null) {
		  widget.invalidate();
	  }

      return null != values ? Arrays.copyOf(values, values.length) : null;
   }

   byte[] encodeBytes(int mode) throws UnsupportedEncodingException;

   CodecPart partAt(int index);

   byte[] toBytes() throws UnsupportedEncodingException;

   CodecPart primary();

   CodecPart secondary();
}
