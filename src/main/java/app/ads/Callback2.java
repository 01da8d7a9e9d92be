/*
 * Single-method callback that receives one ComponentHolder value.
 */
package app.ads;

public interface Callback2 {
  void accept(ComponentHolder experimentInfo);
}
