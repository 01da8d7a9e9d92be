package app.ads;

// Keeps both values: the one already there, then the new one, comma-separated.
public final class TertiaryResolver extends StringCombiner {
    @Override
    public final String combine(String first, String second) {
        if (first == null || first.isEmpty()) {
            return second;
        }
        return first + ',' + second;
    }
}
