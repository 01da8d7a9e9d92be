package app.proto;

import android.os.Bundle;
import android.os.IInterface;

// Receives the events the measurement service logs (origin, name, params, timestamp); identified by a hash.
public interface EventInterceptor extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp);

    int getIdentityHash();
}
