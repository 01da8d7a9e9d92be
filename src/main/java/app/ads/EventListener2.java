/*
 * Single-method callback that is handed a Writer2 through onEvent.
 */
package app.ads;

public interface EventListener2 {

    void onEvent(Writer2 output);
}
