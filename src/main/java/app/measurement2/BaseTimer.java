package app.measurement2;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;

// A part of the measurement service that the service starts after building it.
public abstract class BaseTimer extends e_2 {
    public BaseTimer(d_2 service) {
        super(service);
    }
}
