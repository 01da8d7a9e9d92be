package app.ads;

public interface StateListener2 {
    void onStart(AdPolicy msg);

    void setActive(boolean active);

    void onError(AdPolicy msg);

    void onDone(AdPolicy msg);

    void onReset();

    void setEnabled(boolean enabled);
}
