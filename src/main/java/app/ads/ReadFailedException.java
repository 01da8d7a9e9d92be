/*
 * Wraps an IOException raised while reading the given DataSpec as a DataSourceException.
 */
package app.ads;

import java.io.IOException;

import app.ads.StringDecoder;

public final class ReadFailedException extends DataSourceException
{
    public ReadFailedException(final IOException ex, final DataSpec dataSpec) {
        super(StringDecoder.decode(""), ex, dataSpec);
    }
}
