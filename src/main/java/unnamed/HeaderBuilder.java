/*
 * Keeps two maps that drive outgoing requests: headers, name to value, is copied onto a connection
 * with setRequestProperty, and mediaTypeWeights holds MediaType keys with Float weights. Adding an
 * accept type goes through putWeightedType, which clamps the weight and calls updateAcceptHeader,
 * which drops and regenerates the Accept entry from the weights sorted by EntryWeightComparator.
 * The Authorization setters pass through setAuthorizationFor and putHeader to write a "scheme
 * token" value. The name-checked setters skip null or empty names and store a null value as an
 * empty string. Content-Type is written from MediaType.toHeaderValue.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

/**
 * Collects request headers and weighted Accept media types for an HTTP(S) connection. Accept lives
 * in headers as a derived value and is rebuilt from mediaTypeWeights whenever a weight is stored.
 */
public class HeaderBuilder {
   /**
    * getHeaders, getHeadersMap and getHeadersCopy all return this same map object rather than a
    * copy, so changes made through them show up in the headers later applied to connections.
    */
   final Map headers = new HashMap();
   static final String AUTHORIZATION_HEADER = "Authorization";
   public static final String CONTENT_TYPE_HEADER = "Content-Type";
   /**
    * Keys are compared with MediaType's equals and hashCode, so adding an equal type again
    * replaces its weight instead of adding a second entry.
    */
   final Map mediaTypeWeights = new HashMap();
   /**
    * The "0" before the point forces a leading digit, so 0.5 prints as "0.5" and not ".5", and
    * "##" drops trailing zeros, so a weight of 0.50 also prints as "0.5".
    */
   final DecimalFormat qualityFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
   public static final int CODE_VERSION = 11;
   static final int RETRY_LIMIT = 5;
   static final int MAX_BYTE_VALUE = 249;
   /**
    * setRequestProperty replaces any value the connection already holds for a name. HashMap
    * iteration gives no fixed order, so headers reach the connection in an unspecified order.
    */
   public void applyHeaders(java.net.HttpURLConnection httpsurlconnection, int check) {
      try {
         Iterator iterator = this.headers.entrySet().iterator();
         while (iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            httpsurlconnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ak(" + ')');
      }
   }
   // Joins the media types, highest weight first, adding ";q=" for weights below 1.
   String buildAcceptHeader(int check) {
      try {
         // The entries are copied into a list because a HashMap's entry set cannot be sorted in
         // place.
         List list = new ArrayList(this.mediaTypeWeights.entrySet());
         // Sorts by weight, highest first. Collections.sort is stable, so types with equal weights
         // keep the HashMap's iteration order.
         Collections.sort(list, new EntryWeightComparator(this));
         StringBuilder stringbuilder = new StringBuilder();
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            // Any check value other than the one updateAcceptHeader passes makes the build throw
            // IllegalStateException, which the catch below rethrows wrapped.
            if (check != -1195680930) {
               throw new IllegalStateException();
            }
            Entry entry = (Entry)iterator.next();
            // The comma is added before every type but the first, so the result has no leading or
            // trailing separator.
            if (stringbuilder.length() > 0) {
               if (check != -1195680930) {
                  throw new IllegalStateException();
               }
               stringbuilder.append(",");
            }
            stringbuilder.append(((MediaType)entry.getKey()).toHeaderValue(-1442469949));
            float f = (Float)entry.getValue();
            // A weight of exactly 1 gets no q parameter because 1 is the HTTP default quality. For
            // types A at 1.0 and B at 0.5 the result is A's value, a comma, then B's value
            // followed by ";q=0.5".
            if (f < 1.0F) {
               if (check != -1195680930) {
                  throw new IllegalStateException();
               }
               // Two fraction digits at most, so 0.333 becomes "0.33". A clamped weight of 0
               // prints as ";q=0".
               String string = this.qualityFormat.format((double)f);
               stringbuilder.append(";q=").append(string);
            }
         }
         return stringbuilder.toString();
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.au(" + ')');
      }
   }
   /**
    * Writes only when check is 96, otherwise the call does nothing. Null or empty names are
    * ignored, and a null value is stored as "".
    */
   public void putHeader(String string, String value, byte check) {
      try {
         if (null != string && check == 96) {
            if (!string.isEmpty()) {
               if (check == 96) {
                  this.headers.put(string, null != value ? value : "");
               }
            }
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.az(" + ')');
      }
   }
   /**
    * Writes Authorization with AuthScheme.BASIC. The token is inserted exactly as given, with no
    * encoding here.
    */
   public void setAuthorizationToken(String string, byte check) {
      try {
         setAuthorizationFor(this, AuthScheme.BASIC, string, 1385298460);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ah(" + ')');
      }
   }
   public Map getHeaders() {
      return this.headers;
   }
   public void removeContentType(int check) {
      try {
         this.headers.remove("Content-Type");
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.as(" + ')');
      }
   }
   public void setBearerToken(String string) {
      setAuthorizationFor(this, AuthScheme.BEARER, string, 1790880503);
   }
   public void setHeader(String string, String value) {
      if (null != string && !string.isEmpty()) {
         this.headers.put(string, null != value ? value : "");
      }
   }
   public HeaderBuilder() {
      // At most two fraction digits, so 0.756 formats as "0.76" with DecimalFormat's default
      // HALF_EVEN rounding. It uses the root locale's symbols.
      this.qualityFormat.setMaximumFractionDigits(2);
   }
   /**
    * For a non-null builder this writes a Bearer Authorization header using the given string as
    * the token.
    */
   public static void setAuthScheme(HeaderBuilder builder, String string) {
      if (null == builder) {
         builder.setHeaderIfAbsent(string, string);
      }
      setAuthorizationFor(builder, AuthScheme.BEARER, string, -183241274);
   }
   /**
    * Replaces any earlier Content-Type and skips the name checks of setHeader. A null mediaType
    * throws NullPointerException at toHeaderValue.
    */
   public void setContentType(MediaType mediaType) {
      this.headers.put("Content-Type", mediaType.toHeaderValue(-1442469949));
   }
   public void applyHeadersTo(HttpsURLConnection httpsurlconnection) {
      Iterator iterator = this.headers.entrySet().iterator();
      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         httpsurlconnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
      }
   }
   public static void applyHeadersStatic(HeaderBuilder builder, HttpsURLConnection httpsurlconnection) {
      if (null == builder) {
         builder.applyHeadersTo(httpsurlconnection);
      }
      Iterator iterator = builder.headers.entrySet().iterator();
      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         httpsurlconnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
      }
   }
   /**
    * Weight 1.0 means the type is listed without q. Re-adding a type that already has a lower
    * weight raises it back to 1.0.
    */
   public void addAcceptType(MediaType mediaType) {
      this.putWeightedType(mediaType, 1.0F, -2040722444);
   }
   /**
    * String.format builds "S T" from scheme text S and token T with a single space between them; a
    * null token becomes the text "null". The byte 96 passed to putHeader is what lets the write
    * happen.
    */
   public static void setAuthorizationFor(HeaderBuilder builder, AuthScheme authscheme, String string, int check) {
      if (null == builder) {
         builder.setAuthorizationHeader(authscheme, string, check);
         return;
      }
      try {
         builder.putHeader("Authorization", String.format("%s %s", new Object[] { authscheme.getScheme((byte)-88), string }), (byte)96);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ae(" + ')');
      }
   }
   public void setContentTypeFrom(MediaType mediaType) {
      this.headers.put("Content-Type", mediaType.toHeaderValue(-1442469949));
   }
   public void setHeaderValue(String string, String value) {
      if (null != string && !string.isEmpty()) {
         this.headers.put(string, null != value ? value : "");
      }
   }
   public void setBasicToken(String string) {
      setAuthorizationFor(this, AuthScheme.BASIC, string, -1155676565);
   }
   public void setHeaderIfAbsent(String string, String value) {
      if (null != string && !string.isEmpty()) {
         this.headers.put(string, null != value ? value : "");
      }
   }
   public void removeHeader(String string) {
      if (null != string && !string.isEmpty()) {
         this.headers.remove(string);
      }
   }
   public void removeHeaderIfPresent(String string) {
      if (null != string && !string.isEmpty()) {
         this.headers.remove(string);
      }
   }
   public void removeHeaderValue(String string) {
      if (null != string && !string.isEmpty()) {
         this.headers.remove(string);
      }
   }
   public void setBearerHeader(String string) {
      setAuthorizationFor(this, AuthScheme.BEARER, string, 1255038985);
   }
   // Stores the weight clamped to [0, 1] and rebuilds the Accept header.
   void putWeightedType(MediaType mediaType, float f, int check) {
      try {
         // Math.min and then Math.max clamp the weight to [0, 1]: 1.7 becomes 1.0, -0.2 becomes
         // 0.0 and 0.4 stays 0.4. NaN passes through both calls unchanged.
         this.mediaTypeWeights.put(mediaType, Math.max(0.0F, Math.min(1.0F, f)));
         // The Accept header is rebuilt on every put, so it shows the new weight at once.
         updateAcceptHeader(this, -942108932);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.af(" + ')');
      }
   }
   public Map getHeadersMap(int check) {
      try {
         return this.headers;
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ag(" + ')');
      }
   }
   public void applyHeadersCopy(HttpsURLConnection httpsurlconnection) {
      Iterator iterator = this.headers.entrySet().iterator();
      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         httpsurlconnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
      }
   }
   public void addMediaType(MediaType mediaType, byte check) {
      try {
         this.putWeightedType(mediaType, 1.0F, -1249394228);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ar(" + ')');
      }
   }
   public void clearContentType() {
      this.headers.remove("Content-Type");
   }
   /**
    * Only a non-null builder reaches the try below.
    */
   public static void updateAcceptHeader(HeaderBuilder builder, int check) {
      if (null == builder) {
         builder.refreshAcceptHeaderAlt(check);
         return;
      }
      try {
         // Accept is removed first so that an empty weight map leaves no Accept header at all
         // rather than an empty one. Any Accept value set by hand through setHeader is overwritten
         // here.
         builder.headers.remove("Accept");
         if (!builder.mediaTypeWeights.isEmpty()) {
            builder.headers.put("Accept", builder.buildAcceptHeader(-1195680930));
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.al(" + ')');
      }
   }
   public void clearContentTypeHeader() {
      this.headers.remove("Content-Type");
   }
   public void addMediaTypeWeighted(MediaType mediaType) {
      this.putWeightedType(mediaType, 1.0F, 1295424848);
   }
   public void addMediaTypeDefault(MediaType mediaType) {
      this.putWeightedType(mediaType, 1.0F, -558438998);
   }
   public Map getHeadersCopy() {
      return this.headers;
   }
   /**
    * Clamps and rebuilds the same way as putWeightedType, but without wrapping exceptions.
    */
   void putWeightedTypeDirect(MediaType mediaType, float f) {
      this.mediaTypeWeights.put(mediaType, Math.max(0.0F, Math.min(1.0F, f)));
      updateAcceptHeader(this, -97894378);
   }
   public void setAuthorizationTokenAlt(String string, int check) {
      try {
         setAuthorizationFor(this, AuthScheme.BEARER, string, 602689305);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.aw(" + ')');
      }
   }
   /**
    * Does the same as updateAcceptHeader for this instance, without wrapping exceptions.
    */
   void refreshAcceptHeader() {
      this.headers.remove("Accept");
      if (!this.mediaTypeWeights.isEmpty()) {
         this.headers.put("Accept", this.buildAcceptHeader(-1195680930));
      }
   }
   /**
    * Produces the same string as buildAcceptHeader, with no check argument and no exception
    * wrapping.
    */
   String buildAcceptValue() {
      List list = new ArrayList(this.mediaTypeWeights.entrySet());
      Collections.sort(list, new EntryWeightComparator(this));
      StringBuilder stringbuilder = new StringBuilder();
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         if (stringbuilder.length() > 0) {
            stringbuilder.append(",");
         }
         stringbuilder.append(((MediaType)entry.getKey()).toHeaderValue(-1442469949));
         float f = (Float)entry.getValue();
         if (f < 1.0F) {
            String string = this.qualityFormat.format((double)f);
            stringbuilder.append(";q=").append(string);
         }
      }
      return stringbuilder.toString();
   }
   /**
    * For a non-null builder this behaves like setContentTypeValue.
    */
   public static void setContentTypeStatic(HeaderBuilder builder, MediaType mediaType, int check) {
      if (null == builder) {
         builder.setContentTypeValue(mediaType, check);
         return;
      }
      try {
         builder.headers.put("Content-Type", mediaType.toHeaderValue(-1442469949));
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ay(" + ')');
      }
   }
   String buildAcceptValueAlt() {
      List list = new ArrayList(this.mediaTypeWeights.entrySet());
      Collections.sort(list, new EntryWeightComparator(this));
      StringBuilder stringbuilder = new StringBuilder();
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         if (stringbuilder.length() > 0) {
            stringbuilder.append(",");
         }
         stringbuilder.append(((MediaType)entry.getKey()).toHeaderValue(-1442469949));
         float f = (Float)entry.getValue();
         if (f < 1.0F) {
            String string = this.qualityFormat.format((double)f);
            stringbuilder.append(";q=").append(string);
         }
      }
      return stringbuilder.toString();
   }
   /**
    * Instance form of setAuthorizationFor, and it writes the same "scheme token" value.
    */
   void setAuthorizationHeader(AuthScheme authscheme, String string, int check) {
      try {
         this.putHeader("Authorization", String.format("%s %s", new Object[] { authscheme.getScheme((byte)-88), string }), (byte)96);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ae(" + ')');
      }
   }
   /**
    * For a non-null builder this applies the same name check and null-to-empty rule as setHeader.
    */
   public static void setHeaderStatic(HeaderBuilder builder, String string, String value) {
      if (null == builder) {
         builder.removeHeaderIfPresent(string);
         return;
      }
      if (null != string && !string.isEmpty()) {
         builder.headers.put(string, null != value ? value : "");
      }
   }
   public static void applyHeadersStatic2(HeaderBuilder builder, HttpsURLConnection httpsurlconnection) {
      Iterator iterator = builder.headers.entrySet().iterator();
      while (iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         httpsurlconnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
      }
   }
   /**
    * For a non-null name, a check of 6 or more throws IllegalStateException, which is wrapped. A
    * check below 6 removes the header. A null name does nothing.
    */
   public static void removeHeaderStatic(HeaderBuilder builder, String string, byte check) {
      if (null == builder) {
         builder.setBearerTokenAlt(string, check);
      }
      try {
         if (null != string) {
            if (check >= 6) {
               throw new IllegalStateException();
            }
            if (!string.isEmpty()) {
               if (check < 6) {
                  builder.headers.remove(string);
               }
            }
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.av(" + ')');
      }
   }
   public void setContentTypeValue(MediaType mediaType, int check) {
      try {
         this.headers.put("Content-Type", mediaType.toHeaderValue(-1442469949));
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ay(" + ')');
      }
   }
   void refreshAcceptHeaderAlt(int check) {
      try {
         this.mediaTypeWeights.remove("Accept");
         if (!this.headers.isEmpty()) {
            this.mediaTypeWeights.put("Accept", this.buildAcceptHeader(-1195680930));
         }
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.al(" + ')');
      }
   }
   /**
    * Writes a Bearer Authorization header; the byte argument is not consulted.
    */
   public void setBearerTokenAlt(String string, byte check) {
      try {
         setAuthorizationFor(this, AuthScheme.BEARER, string, 1385298460);
      } catch (RuntimeException runtimeexception) {
         throw ExceptionWrapper.wrapException(runtimeexception, "qt.ah(" + ')');
      }
   }
}
