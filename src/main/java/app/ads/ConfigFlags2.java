package app.ads;

import app.ads.StringDecoder;

public final class ConfigFlags2 {
   public static final ConfigFlag<Long> sessionTimeoutMs;
   public static final ConfigFlag<Boolean> featureEnabled;
   public static final ConfigFlag<String> primaryKey;
   public static final ConfigFlag<String> secondaryKey;
   public static final ConfigFlag<Boolean> debugEnabled;
   public static final ConfigFlag<Boolean> verboseEnabled;
   public static final ConfigFlag<Double> samplingRate;

   static {
      sessionTimeoutMs = ConfigFlag.ofLong(StringDecoder.decode(""), 10000L);
      featureEnabled = ConfigFlag.ofBoolean(StringDecoder.decode(""), false);
      primaryKey = ConfigFlag.ofString(StringDecoder.decode(""), StringDecoder.decode(""));
      secondaryKey = ConfigFlag.ofString(StringDecoder.decode(""), StringDecoder.decode(""));
      debugEnabled = ConfigFlag.ofBoolean(StringDecoder.decode(""), false);
      verboseEnabled = ConfigFlag.ofBoolean(StringDecoder.decode(""), false);
      String key = StringDecoder.decode("");
      samplingRate = new ConfigFlag(key, Double.valueOf(0.01D), 3);
   }
}
