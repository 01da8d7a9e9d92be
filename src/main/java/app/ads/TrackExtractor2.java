package app.ads;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors to try on a stream, the likeliest first by its response headers and its URI. */
public interface TrackExtractor2 {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
