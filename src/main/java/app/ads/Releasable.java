/*
 * Single-method contract for objects whose resources are freed by release.
 */
package app.ads;

public interface Releasable {
    void release();
}
