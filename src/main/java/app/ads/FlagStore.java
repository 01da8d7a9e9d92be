package app.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the reader that flags made with a kind ({@link Flag#get()}) take their values from. */
public final class FlagStore {
  public static final AtomicReference<PreferenceReader> reader = new AtomicReference<>();

  public static void initialize(PreferenceReader source) {
    reader.set(source);
  }
}
