/*
 * Single-method callback that receives a ConfigBuilder on each event.
 */
package app.ads;

public interface EventListener3 {
    void onEvent(ConfigBuilder configBuilder);
}
