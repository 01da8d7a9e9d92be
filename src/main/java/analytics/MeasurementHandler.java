package analytics;

import android.os.Bundle;

// Told of each event the measurement service logs.
public interface MeasurementHandler {
    void logEvent(String origin, String name, Bundle params, long timestamp);
}
