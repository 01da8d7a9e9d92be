/*
 * Opens an app raw resource as the inherited input stream, with the id taken from the URI's last
 * path segment; a segment that isn't a number and an id with no resource both become IOException.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;

/** Reads a raw resource of the app: the URI's last path segment is the resource id. */
public final class RawResourceDataSource extends InputStreamDataSource {
    public final Resources resources;

    public RawResourceDataSource(Context context) {
        this.resources = context.getResources();
    }

    @Override
    public final long openStream(DataSpec dataSpec) throws IOException {
        int resourceId;
        try {
            // String.valueOf makes a missing segment the text null, which fails parseInt like any
            // non-number.
            resourceId = Integer.parseInt(String.valueOf(dataSpec.uri.getLastPathSegment()));
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
        try {
            inputStream = resources.openRawResource(resourceId);
        } catch (Resources.NotFoundException e) {
            throw new IOException(e);
        }
        return -1L;
    }
}
