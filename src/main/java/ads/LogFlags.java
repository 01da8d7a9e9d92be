package ads;

import app.ads.Flag;
import text.Strings;

/**
 * The SDK's logging flags.
 */
public final class LogFlags {
    public static final Flag<Boolean> verbose = Flag.ofBoolean(Strings.get(""), false);
}
