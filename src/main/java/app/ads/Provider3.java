/*
 * Single-method source of a DataSource.
 */
package app.ads;

public interface Provider3 {
    DataSource provide();
}
