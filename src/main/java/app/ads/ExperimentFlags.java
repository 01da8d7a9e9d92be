/*
 * Declares twelve string flags, each made with the two-argument ofString. That makes them kind 4
 * flags, which are not registered with FeatureFlags. Their get returns the empty default while
 * FlagStore holds no reader, and otherwise the reader's string for the key. FlagLists.addFlagValue
 * skips empty values, so a flag left unset adds no key to a list.
 */
package app.ads;

/** String flags whose non-empty values are experiment keys reported with the flag keys (their keys are hidden). */
public final class ExperimentFlags {
  public static final Flag<String> ALPHA = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> BRAVO = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> CHARLIE = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> DELTA = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> ECHO = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> FOXTROT = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> GOLF = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> HOTEL = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> INDIA = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> JULIET = Flag.ofString(StringDecoder.decode(""), "");
  public static final Flag<String> KILO = Flag.ofString(StringDecoder.decode(""), "");
  /**
   * Built the same way as the lettered flags and read the same way.
   */
  public static final Flag<String> extraKeys = Flag.ofString(StringDecoder.decode(""), "");
}
