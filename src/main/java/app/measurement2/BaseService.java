package app.measurement2;

import app.text.Strings;
import com.google.android.gms.measurement.internal.e_2;

// A part of the upload processor: initialized once, and counted by the processor until it is.
public abstract class BaseService extends e_2 {
    public final EventProcessor processor;
    public boolean initialized;

    public BaseService(EventProcessor processor) {
        super(processor.appMeasurement);
        this.processor = processor;
        processor.pendingCount++;
    }

    // Whether the part did its own initialization.
    public abstract boolean isEnabled();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException(Strings.get(""));
        }
        isEnabled();
        this.processor.batchIndex++;
        this.initialized = true;
    }

    public final void assertInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException(Strings.get(""));
        }
    }
}
