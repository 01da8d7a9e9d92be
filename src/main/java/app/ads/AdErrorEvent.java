/*
 * Holds a signal listener and two strings, each stored once by the constructor in a public final
 * field.
 */
package app.ads;

import ads.signals.SignalListener;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdErrorEvent extends ViewServiceStub {
    public final SignalListener callback;
    public final String key;
    public final String label;

    public AdErrorEvent(SignalListener listener, String str, String str2) {
        this.callback = listener;
        this.key = str;
        this.label = str2;
    }

}
