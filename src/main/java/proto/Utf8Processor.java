package proto;

/** Decodes and checks UTF-8 text. */
public final class Utf8Processor {
}
