package app.ads;

/**
 * A factory of media sources for one kind of stream (adaptive or progressive), kept by {@link ExtractorRegistry}
 * under the stream's content type.
 */
public interface Extractor2 {
}
