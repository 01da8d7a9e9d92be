package app.ads;

/**
 * Implements a function that casts its argument to {@link Result}.
 */
public final class CastFunction implements Transformer {

    public static final Transformer INSTANCE = new CastFunction();

    @Override
    public final Object apply(final Object argument) {
        return (Result) argument;
    }
}
