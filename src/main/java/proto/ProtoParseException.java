package proto;

import java.io.IOException;

import text.Strings;

/** Thrown when bytes do not hold a well-formed message. */
public class ProtoParseException extends IOException {

    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException truncatedMessage() {
        return new ProtoParseException(Strings.decode(""));
    }

    public static ProtoParseException negativeSize() {
        return new ProtoParseException(Strings.decode(""));
    }

    public static ProtoParseException invalidEndTag() {
        return new ProtoParseException(Strings.decode(""));
    }

    public static ProtoParseException invalidUtf8() {
        return new ProtoParseException(Strings.decode(""));
    }
}
