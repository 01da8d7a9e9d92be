package proto;

/** The UTF-8 processor in use. */
public final class Utf8Support {
    public static final Utf8Processor PROCESSOR = new Utf8Processor();
}
