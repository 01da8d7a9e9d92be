/*
 * Writes the token into the Bundle under a decoded key. Only when enabled is true does it also add
 * a second decoded key with a decoded constant value.
 */
package app.ads;

import android.os.Bundle;

import app.ads.StringDecoder;

public final class TokenBundleWriter implements Callback5 {
    public final String token;
    public final boolean enabled;

    public TokenBundleWriter(String token, boolean enabled) {
        this.token = token;
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object object) {
        Bundle bundle = (Bundle) object;
        bundle.putString(StringDecoder.decode("LwI4"), this.token);
        if (this.enabled) {
            bundle.putString(StringDecoder.decode("LAQ="), StringDecoder.decode("eQ=="));
        }
    }
}
