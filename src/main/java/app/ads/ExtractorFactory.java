/*
 * Creates an array of extractors for a URI and an untyped map.
 */
package app.ads;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] createExtractors(Uri uri, Map map);
}
