/*
 * Reads the token from the AdConfig in holder.value on each get call, so later changes to the
 * holder are seen. holder.value must be an AdConfig and the token must be non-null.
 */
package app.ads;

import common.ByteVector;
import app.util.Checks;

public final class TokenSupplier implements Provider2 {
    public final ByteVector holder;

    public TokenSupplier(final ByteVector holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        final String token = ((AdConfig) this.holder.value).token;
        Checks.checkNotNull(token);
        return token;
    }
}
