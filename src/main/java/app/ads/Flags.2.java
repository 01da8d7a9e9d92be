package app.ads;

import app.text.Strings;

public final class Flags {

    public static final Flag<Double> sampleRate = new Flag<>(Strings.decode(""), 0.05d, 3);
    public static final Flag<String> label = Flag.ofString(Strings.decode(""), Strings.decode(""));
    public static final Flag<Boolean> enabled = Flag.ofBoolean(Strings.decode(""), false);
}
