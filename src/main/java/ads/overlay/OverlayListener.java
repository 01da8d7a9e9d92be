/*
 * Callbacks through which the overlay reports creation, pause, resume, stop and exit state.
 */
package ads.overlay;

public interface OverlayListener {
    void onOverlayCreated();

    void setExitState(int exitState);

    void onStopNotify();

    void onPauseNotify();

    void onResumeNotify();
}
