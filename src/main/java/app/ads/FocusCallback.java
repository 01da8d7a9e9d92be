/*
 * Declares one no-argument callback, onFocusChanged, for implementers to receive.
 */
package app.ads;

public interface FocusCallback {
  void onFocusChanged();
}
