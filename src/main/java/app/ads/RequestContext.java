/*
 * Mutable holder for a Context, SessionSettings, Bundle and AdSession2; the copy constructor
 * copies the four references, so the copy shares the same objects.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public final class RequestContext {

    public Context context;

    public SessionSettings settings;

    public Bundle bundle;

    public AdSession2 source;

    public RequestContext() {
    }

    public RequestContext(RequestContext other) {
        this.context = other.context;
        this.settings = other.settings;
        this.bundle = other.bundle;
        this.source = other.source;
    }
}
