package app.ads;

/**
 * Makes a {@link DataSource2} for each load.
 */
public interface DataSourceFactory {
    DataSource2 createSource();
}
