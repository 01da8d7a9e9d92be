/*
 * Callback interface that reports one outcome, either onSuccess or onFailure, with no data.
 */
package app.ads;

public interface Callback6 {
  void onSuccess();

  void onFailure();
}
