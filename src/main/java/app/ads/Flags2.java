package app.ads;

/** A data source that reads over HTTP (its response headers are those of the HTTP response). */
public interface Flags2 extends DataSource {
}
