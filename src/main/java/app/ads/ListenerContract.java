package app.ads;

/** Takes the reporter that a load's errors and its completion go to ({@link ProxyController}). */
public interface ListenerContract {
    void setAdListener(ErrorReporter errorReporter);
}
