package app.ads;

import android.os.Bundle;

import app.text.Strings;

public final class ZeroIntBundleWriter implements BundleWriter {
    public static final BundleWriter ZERO_INT_WRITER = new ZeroIntBundleWriter();

    @Override
    public final void accept(Object obj) {
        ((Bundle) obj).putInt(Strings.decode(""), 0);
    }
}
