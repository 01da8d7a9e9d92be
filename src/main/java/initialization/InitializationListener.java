package initialization;

import app.initialization.InitializationStatus;

/**
 * Told when the SDK's initialization has completed.
 */
public interface InitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
