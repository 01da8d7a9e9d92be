/*
 * Callback interface that receives a single AdParcelable for each event.
 */
package app.ads;

public interface EventListener4 {
    void onEvent(AdParcelable adParcelable);
}
