package app.ads;

/**
 * Hears of the transfers of a data source of type {@code S} (start, bytes moved, end); HttpDataSource2 keeps one.
 */
public interface TransferListener<S> {
}
