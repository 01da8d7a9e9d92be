package app.ads;

// An extractor input whose full reads, peeks and skips may stop at the end of the input.
public interface StreamExtractorInput extends ExtractorInput {
    boolean skipFully(int length, boolean allowEndOfInput);

    boolean advancePeekPosition(int length, boolean allowEndOfInput);

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
