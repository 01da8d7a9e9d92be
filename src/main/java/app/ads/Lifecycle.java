/*
 * Callback contract for an ad request event, plus initialization and finishing steps.
 */
package app.ads;

public interface Lifecycle {
  void onEvent(AdRequestParcel event);

  void initialize();

  void finish();
}
