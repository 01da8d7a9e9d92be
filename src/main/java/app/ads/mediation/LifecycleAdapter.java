package app.ads.mediation;

/** An adapter told when the ad's host is paused, resumed and destroyed. */
public interface LifecycleAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
