package app.ads;

import java.io.IOException;

/** A failure while reading from a data source. */
public final class ReadException extends IOException {
}
