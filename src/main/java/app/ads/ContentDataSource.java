/*
 * Opens the stream for a content URI through the resolver taken from the context and hands it to
 * the base class as its input stream. The length returned is -1, meaning unknown.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Reads a content URI through the content resolver. */
public final class ContentDataSource extends InputStreamDataSource {
    public final ContentResolver resolver;

    public ContentDataSource(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    public final long openStream(DataSpec dataSpec) throws IOException {
        InputStream stream = resolver.openInputStream(dataSpec.uri);
        // The resolver can return null instead of throwing. That case is reported as a
        // FileNotFoundException that names the URI.
        if (stream == null) {
            throw new FileNotFoundException(String.valueOf(dataSpec.uri));
        }
        inputStream = stream;
        return -1L;
    }
}
