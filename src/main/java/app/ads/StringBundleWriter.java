/*
 * Puts one string into a Bundle under one of two fixed keys, chosen by mode.
 */
package app.ads;

import android.os.Bundle;

import app.ads.StringDecoder;

public final class StringBundleWriter implements Callback5 {
    public final int mode;
    public final String value;

    public StringBundleWriter(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 uses the first key, and every other mode value uses the second.
        switch (this.mode) {
            case 0:
                Bundle bundle = (Bundle) obj;
                bundle.putString(StringDecoder.decode("JRI="), this.value);
                return;
            default:
                ((Bundle) obj).putString(StringDecoder.decode("OhUu"), this.value);
                return;
        }
    }
}
