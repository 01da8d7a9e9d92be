/*
 * Callback interface with a single no-argument change notification.
 */
package app.proto;

public interface ExposureListener {
    void onChanged();
}
