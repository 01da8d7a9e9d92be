package app.ads;

import java.io.EOFException;

// The position asked for lies past the end of the file.
public final class NegativeLengthException extends EOFException {
}
