package app.ads;

public interface AdEventListener2 {
    void onSignalResult(ParcelableItem3 signalInfo);

    void onCloseRequested();

    void onAdClosed();


}
