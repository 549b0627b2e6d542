/*
 * Holds a named authorization scheme as a final string, with two shared instances built at class
 * load, alongside unrelated static helpers. The helpers are an HSL-to-RGB converter, a
 * null-tolerant iterator over an IntKeyedStore's entries, an archive lookup and a Settings flag
 * reader. The archive lookup turns group and entry names into ids before asking Finder for the
 * entries. Every instance getter returns the same scheme string. Helpers that catch
 * RuntimeException rethrow it through ExceptionWrapper with a fixed label.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class AuthScheme {

   /**
    * Assigned in the static block below, which runs after BASIC's initializer because static
    * initializers execute in textual order.
    */
   static final AuthScheme BEARER;
   static final AuthScheme BASIC = new AuthScheme("Basic");
   final String scheme;
   static final int SIZE_SMALL = 8;

   static {
      BEARER = new AuthScheme("Bearer");
   }

   String getScheme(byte guard) {
      try {
         return this.scheme;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qj.ak(" + ')');
      }
   }

   static final int SIZE_LARGE = 40;
   public static final int SIZE_TINY = 2;

   /**
    * With no entries map, returns an empty iterator, so callers can loop without a null check;
    * otherwise it iterates the map's values in the map's own order.
    */
   public static Iterator valuesIterator(IntKeyedStore store) {
      return null == store.entries?Collections.emptyList().iterator():store.entries.values().iterator();
   }

   // Returns the colour packed as 0xRRGGBB
   public static final int hslToRgb(double hue, double saturation, double lightness) {
      try {
         // Starting all three channels at lightness makes zero saturation a grey; for example
         // lightness 0.25 gives 64 per channel, 0x404040.
         double red = lightness;
         double green = lightness;
         double blue = lightness;
         if(0.0D != saturation) {
            double q;
            if(lightness < 0.5D) {
               q = lightness * (1.0D + saturation);
            } else {
               q = lightness + saturation - lightness * saturation;
            }

            // q and p are the upper and lower channel bounds; for example hue 0, saturation 0.5
            // and lightness 0.5 give q 0.75 and p 0.25.
            double p = lightness * 2.0D - q;
            // Red samples a third ahead of the hue and blue a third behind, each wrapped back into
            // 0..1; green uses the hue unwrapped, so the hue is expected in 0..1.
            double redHue = hue + 0.3333333333333333D;
            if(redHue > 1.0D) {
               redHue += -1.0D;
            }

            double greenHue = hue;
            double blueHue = hue - 0.3333333333333333D;
            if(blueHue < 0.0D) {
               blueHue += 1.0D;
            }

            // The ramp rises from p to q over the first sixth, stays at q up to one half, falls
            // back to p by two thirds, then holds p; in the example redHue 1/3 gives q, 0.75.
            if(6.0D * redHue < 1.0D) {
               red = p + (q - p) * 6.0D * redHue;
            } else if(2.0D * redHue < 1.0D) {
               red = q;
            } else if(3.0D * redHue < 2.0D) {
               red = p + (q - p) * (0.6666666666666666D - redHue) * 6.0D;
            } else {
               red = p;
            }

            if(6.0D * greenHue < 1.0D) {
               green = p + (q - p) * 6.0D * greenHue;
            } else if(2.0D * greenHue < 1.0D) {
               green = q;
            } else if(3.0D * greenHue < 2.0D) {
               green = p + (q - p) * (0.6666666666666666D - greenHue) * 6.0D;
            } else {
               green = p;
            }

            if(6.0D * blueHue < 1.0D) {
               blue = p + (q - p) * 6.0D * blueHue;
            } else if(2.0D * blueHue < 1.0D) {
               blue = q;
            } else if(3.0D * blueHue < 2.0D) {
               blue = p + (q - p) * (0.6666666666666666D - blueHue) * 6.0D;
            } else {
               blue = p;
            }
         }

         // Each channel is scaled by 256 and truncated before shifting; the example yields red
         // 192, green 64 and blue 64 (blueHue 2/3 falls to p), that is 0xC04040.
         return (int)(blue * 256.0D) + (((int)(green * 256.0D) << 8) + ((int)(red * 256.0D) << 16));
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qj.ak(" + ')');
      }
   }

   public static Entry[] lookupEntries(Archive archive, String groupName, String entryName, byte guard) {
      try {
         // A missing group and entry pair returns null when guard is below 1 and throws
         // IllegalStateException otherwise.
         if(!archive.hasEntry(groupName, entryName, (byte)-81)) {
            if(guard >= 1) {
               throw new IllegalStateException();
            } else {
               return null;
            }
         } else {
            // The entry id is resolved within the group, so the group id has to be found first.
            int groupId = archive.getGroupId(groupName, (byte)1);
            return Finder.findEntries(archive, groupId, archive.getEntryId(groupId, entryName, -792008869), 321423357);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qj.ah(" + ')');
      }
   }

   public static String nameOf(AuthScheme authScheme) {
      return null != authScheme?authScheme.scheme:authScheme.getId();
   }

   String getName() {
      return this.scheme;
   }

   String getText() {
      return this.scheme;
   }

   String getPrefix() {
      return this.scheme;
   }

   public static boolean isAvailable(Settings settings) {
      return settings.available;
   }

   /**
    * Package-private, so new schemes are created only inside this package, such as the two shared
    * ones.
    */
   AuthScheme(String scheme) {
      this.scheme = scheme;
   }

   String getId() {
      return this.scheme;
   }
}
