/*
 * Writes one optional string and two int-coded flags into the Bundle that is passed to accept as
 * an Object.
 */
package app.ads;

import android.os.Bundle;

import app.ads.StringDecoder;

public final class ExtrasBundleWriter2 implements Callback5 {
    public final String text;
    public final boolean enabled;
    public final boolean verbose;

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        String str = this.text;
        // An empty text adds no key at all, so readers see it as absent; a null text throws
        // NullPointerException at isEmpty.
        if (!str.isEmpty()) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        // Each boolean is stored as an int, 1 for true and 0 for false.
        bundle.putInt(StringDecoder.decode(""), this.enabled ? 1 : 0);
        bundle.putInt(StringDecoder.decode(""), this.verbose ? 1 : 0);
    }

    public ExtrasBundleWriter2(String text, boolean enabled, boolean verbose) {
        this.text = text;
        this.enabled = enabled;
        this.verbose = verbose;
    }
}
