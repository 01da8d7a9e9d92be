/*
 * Holds one immutable user attribute record made of name, origin, app id, timestamp and value.
 * Construction throws when name or app id is empty or when value is null, and origin is not
 * checked.
 */
package app.measurement2;

import com.google.android.gms.common.internal.Preconditions;

public final class UserAttributeEntry {
    public final String name;
    public final String origin;
    public final String appId;
    public final long timestamp;
    public final Object value;

    public UserAttributeEntry(String appId, String origin, String name, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.timestamp = timestamp;
        this.value = value;
    }
}
