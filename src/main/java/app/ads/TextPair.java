/*
 * Any two instances of exactly this class are equal, since both field checks compare null with
 * null.
 */
package app.ads;

import android.text.TextUtils;

public final class TextPair {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && TextPair.class == obj.getClass() && TextUtils.equals(null, null) && TextUtils.equals(null, null));
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
