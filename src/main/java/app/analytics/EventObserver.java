package app.analytics;

import android.os.Bundle;

/** Is told of each analytics event logged. */
public interface EventObserver {
    void onEvent(String name, Bundle params);
}
