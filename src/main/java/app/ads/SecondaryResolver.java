package app.ads;

// Keeps the value already there; takes the new one only where there was none.
public final class SecondaryResolver extends StringCombiner {
    @Override
    public final String combine(String first, String second) {
        return first != null ? first : second;
    }
}
