package app.ads;

import app.ads.StringDecoder;

/**
 * The local side of {@link AdEventListener4}: the listener that a mediation adapter's full-screen ad reports to
 * ({@link ProxyController}, {@link ListenerProxy}). Both are handed to the adapter in-process.
 */
public abstract class AbstractListener extends BinderBase2 implements AdEventListener4 {
    public AbstractListener() {
        super(StringDecoder.decode(""));
    }
}
