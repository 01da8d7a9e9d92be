package app.initialization;

/**
 * The status of the SDK's initialization, as its listener gets it.
 */
public interface InitializationStatus {
}
