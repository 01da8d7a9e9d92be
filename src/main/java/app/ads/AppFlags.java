package app.ads;

/** The owner of a media period: told when the period is prepared and when it wants to continue loading. */
public interface AppFlags {
    void onPrepared(FunctionValue period);

    void onContinueLoadingRequested(Sequenceable source);
}
