/*
 * Assembles a SparseArray of extractors under keys 0 to 3, all built around one DataSourceFactory.
 * Keys 0 to 2 hold classes found by reflection and are left out when loading or construction
 * fails. Key 3 always holds a ProgressiveExtractor. The keys that are present are then copied in
 * ascending order into keys, so callers can walk only the extractors that exist.
 */
package app.ads;

import android.content.Context;
import android.util.SparseArray;

import datasource.DataSourceFactory;
import app.ads.StringDecoder;

public final class ExtractorRegistry implements Extractor2 {

    public final SparseArray<Extractor2> extractors;
    public final int[] keys;

    public ExtractorRegistry(final Context context) {
        final DataSourceFactory dataSourceFactory = new DataSourceFactory(context, (String) null);
        final DefaultExtractorsFactory2 extractorsFactory = new DefaultExtractorsFactory2();

        final SparseArray<Extractor2> extractorsSparseArray = new SparseArray<>();

        // Optional implementations are loaded reflectively and skipped when unavailable.
        try {
            // Needs a public constructor taking Provider3, and the factory is passed as that
            // argument. Any exception leaves key 0 empty, including a missing class, a class that
            // is not an Extractor2, or a failed constructor.
            extractorsSparseArray.put(0, (Extractor2) Class.forName(
                    StringDecoder.decode(""))
                    .asSubclass(Extractor2.class).getConstructor(Provider3.class).newInstance(dataSourceFactory)
            );
        } catch (Exception ignored) {}

        try {
            extractorsSparseArray.put(1, (Extractor2) Class.forName(
                    StringDecoder.decode(""))
                    .asSubclass(Extractor2.class).getConstructor(Provider3.class).newInstance(dataSourceFactory)
            );
        } catch (Exception ignored) {}

        try {
            extractorsSparseArray.put(2, (Extractor2) Class.forName(
                    StringDecoder.decode(""))
                    .asSubclass(Extractor2.class).getConstructor(Provider3.class).newInstance(dataSourceFactory)
            );
        } catch (Exception ignored) {}

        // Added without a condition, so key 3 is always present and is always last in keys.
        extractorsSparseArray.put(3, new ProgressiveExtractor(dataSourceFactory, extractorsFactory));

        extractors = extractorsSparseArray;
        // Sized after all puts. With only key 3 present, keys is {3}; with all four present, it is
        // {0,1,2,3}.
        keys = new int[extractors.size()];
        for (int i = 0; i < extractors.size(); i++) {
            keys[i] = extractors.keyAt(i);
        }
    }
}
