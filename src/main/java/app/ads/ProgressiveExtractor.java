package app.ads;

/**
 * The media source factory of plain (progressive) files: their bytes come from the data sources the factory makes and
 * are parsed by the extractors the extractors factory gives.
 */
public final class ProgressiveExtractor implements Extractor2 {
    public final Provider3 dataSourceFactory;
    public final TrackExtractor2 extractorsFactory;

    public ProgressiveExtractor(Provider3 dataSourceFactory, TrackExtractor2 extractorsFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
