package app.installations;

/** The installation id service an SDK component is given (the remote config fetch asks it for the id). */
public interface FirebaseInstallations {
}
