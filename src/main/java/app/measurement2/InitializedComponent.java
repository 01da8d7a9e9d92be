package app.measurement2;

import com.google.android.gms.measurement.internal.d_2;

// A part of the upload processor whose code reads the measurement service under the name processor.
public abstract class InitializedComponent extends BaseService {
    public final d_2 processor;

    public InitializedComponent(EventProcessor owner) {
        super(owner);
        this.processor = owner.appMeasurement;
    }
}
