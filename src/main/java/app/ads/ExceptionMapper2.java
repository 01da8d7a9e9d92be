package app.ads;

public final class ExceptionMapper2 implements Transformer {

    /** Maps any exception to null. */
    @Override
    public final Object apply(Object input) {
        Exception unused = (Exception) input;
        return null;
    }
}
