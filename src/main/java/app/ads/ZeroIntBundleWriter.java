/*
 * Stateless callback that stores the integer 0 in a given Bundle under a fixed decoded key.
 */
package app.ads;

import android.os.Bundle;

import app.text.Strings;

public final class ZeroIntBundleWriter implements Callback5 {
    /**
     * Shared instance; the class holds no state, so one instance serves all callers.
     */
    public static final Callback5 ZERO_INT_WRITER = new ZeroIntBundleWriter();

    @Override
    public final void accept(Object obj) {
        ((Bundle) obj).putInt(Strings.decode(""), 0);
    }
}
