package app.proto;

import android.os.IInterface;

// A source of app instance ids handed to the measurement service.
public interface InstanceIdProvider extends IInterface {
}
