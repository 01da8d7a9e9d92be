/*
 * Receives start, error and done StateMessage events, plus reset, active and enabled toggles.
 */
package app.ads;

public interface StateListener2 {
    void onStart(StateMessage msg);

    void setActive(boolean active);

    void onError(StateMessage msg);

    void onDone(StateMessage msg);

    void onReset();

    void setEnabled(boolean enabled);
}
