/*
 * Stores a deep link built from a path and bundle extras, with the time it was stored, in
 * service.o(). isThrottled and hasLastSent read that time back to judge whether the configured
 * interval has passed.
 */
package app.measurement2;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.d_2;

import strings.Strings;

public final class DeepLinkRecorder {

    public final d_2 service;

    public DeepLinkRecorder(d_2 service) {
        this.service = service;
    }

    public final void recordDeepLink(String target, Bundle extras) {
        this.service.d().f();
        if (!this.service.h()) {
            String url;
            // Empty extras produce no URL, so nothing is stored and the stored time stays as it
            // was.
            if (extras.isEmpty()) {
                url = null;
            } else {
                // An empty target falls back to a default path, and each extra becomes a query
                // parameter holding its string value.
                String path = true == target.isEmpty() ? Strings.get("") : target;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : extras.keySet()) {
                    builder.appendQueryParameter(key, extras.getString(key));
                }
                url = builder.build().toString();
            }
            if (!TextUtils.isEmpty(url)) {
                this.service.o().u.b(url);
                this.service.o().v.b(this.service.n.currentTimeMillis());
            }
        }
    }

    public final boolean isThrottled() {
        // True only when a time was stored and more than the interval has passed; for example
        // stored 1,000, now 5,000 and an interval of 3,000 give 4,000 > 3,000, so true.
        return hasLastSent() && this.service.n.currentTimeMillis() - this.service.o().v.a() > this.service.g.getLongFlag(null, Settings2.deepLinkThrottleMs);
    }

    public final boolean hasLastSent() {
        // A stored time of 0 counts as none recorded.
        return this.service.o().v.a() > 0L;
    }
}
