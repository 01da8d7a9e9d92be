/*
 * Declares static configuration flags, each made from a decoded key and a default value: a long of
 * 10000, three booleans defaulting to false, two strings and a double of 0.01. All are assigned
 * once in the static initializer, so the first use of the class creates every flag.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ConfigFlags2 {
   public static final Flag<Long> sessionTimeoutMs;
   public static final Flag<Boolean> featureEnabled;
   public static final Flag<String> primaryKey;
   public static final Flag<String> secondaryKey;
   public static final Flag<Boolean> debugEnabled;
   public static final Flag<Boolean> verboseEnabled;
   public static final Flag<Double> samplingRate;

   static {
      sessionTimeoutMs = Flag.ofLong(StringDecoder.decode(""), 10000L);
      featureEnabled = Flag.ofBoolean(StringDecoder.decode(""), false);
      primaryKey = Flag.ofString(StringDecoder.decode(""), StringDecoder.decode(""));
      secondaryKey = Flag.ofString(StringDecoder.decode(""), StringDecoder.decode(""));
      debugEnabled = Flag.ofBoolean(StringDecoder.decode(""), false);
      verboseEnabled = Flag.ofBoolean(StringDecoder.decode(""), false);
      String key = StringDecoder.decode("");
      // Unlike the others, this flag is built directly through the constructor, with an extra
      // argument of 3, rather than through a typed factory.
      samplingRate = new Flag(key, Double.valueOf(0.01D), 3);
   }
}
