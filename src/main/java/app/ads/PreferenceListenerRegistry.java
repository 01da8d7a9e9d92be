package app.ads;

import java.util.ArrayList;
import java.util.List;

/** The callbacks told of a change in any of the watched preference files (see {@link PreferenceChangeForwarder}). */
public final class PreferenceListenerRegistry {
    public final List<PrefChangeCallback> listeners = new ArrayList<>();
}
