package app.ads;

public interface StateListener2 {
    void onStart(AdStatusMessage msg);

    void setActive(boolean active);

    void onError(AdStatusMessage msg);

    void onDone(AdStatusMessage msg);

    void onReset();

    void setEnabled(boolean enabled);
}
