/*
 * Holds one event made of a name, an origin, an optional source, two time values and its
 * parameters, and requires a non-empty name and origin. One constructor stores a ready
 * ParcelableBundle as given; the other copies a plain Bundle and runs each entry through
 * service.s() before wrapping it. withTimestamp builds a new record through the first constructor,
 * reusing the same parameter object.
 */
package app.measurement2;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.d_2;

import java.util.Iterator;

import strings.Strings;

public final class EventRecord3 {

    public final String name;
    public final String origin;
    public final String source;
    public final long timestamp;
    public final long timeToLive;
    public final ParcelableBundle params;

    public EventRecord3(d_2 service, String source, String name, String origin, long timestamp, long timeToLive, ParcelableBundle parcelableBundle) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(origin);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(parcelableBundle);
        this.name = name;
        this.origin = origin;
        // An empty source is stored as null, so readers see a single form for a missing source.
        String checkedSource = !TextUtils.isEmpty(source) ? source : null;
        this.source = checkedSource;
        this.timestamp = timestamp;
        this.timeToLive = timeToLive;
        // A non-zero timeToLive greater than timestamp only logs a warning; the record is still
        // built with both values.
        if (timeToLive != 0L && timeToLive > timestamp) {
            service.D().warn.log(Strings.get(""), b_2.t(this.name), b_2.t(this.origin));
        }

        // The given bundle object is kept rather than copied, so a record from withTimestamp
        // shares it with the record it came from.
        this.params = parcelableBundle;
    }

    public EventRecord3(d_2 service, String source, String name, String origin, long timestamp, long timeToLive, Bundle params) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(origin);
        this.name = name;
        this.origin = origin;
        String checkedSource = !TextUtils.isEmpty(source) ? source : null;
        this.source = checkedSource;
        this.timestamp = timestamp;
        this.timeToLive = timeToLive;
        if (timeToLive != 0L && timeToLive > timestamp) {
            service.D().warn.log(Strings.get(""), b_2.t(this.name));
        }

        // A null params fails at isEmpty with a NullPointerException, since this constructor has
        // no null check.
        ParcelableBundle paramsBundle;
        if (!params.isEmpty()) {
            // Working on a copy keeps removals and rewrites from reaching the caller's bundle.
            Bundle bundle = new Bundle(params);
            Iterator<String> iterator = bundle.keySet().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key == null) {
                    service.D().error.log(Strings.get(""));
                    // Iterator.remove deletes the current key while iteration continues, which
                    // removing through the bundle during the loop would not allow.
                    iterator.remove();
                } else {
                    // service.s().q maps the raw value; a null result drops the key with a warning
                    // that shows the name through maskParamName, otherwise service.s().x writes
                    // the mapped value back under the same key.
                    Object value = service.s().q(key, bundle.get(key));
                    if (value == null) {
                        service.D().warn.log(Strings.get(""), service.t().maskParamName(key));
                        iterator.remove();
                    } else {
                        service.s().x(bundle, key, value);
                    }
                }
            }

            paramsBundle = new ParcelableBundle(bundle);
        } else {
            // Empty input yields a new empty bundle, never null.
            paramsBundle = new ParcelableBundle(new Bundle());
        }

        this.params = paramsBundle;
    }

    public final EventRecord3 withTimestamp(d_2 service, long timestamp) {
        // The current timestamp stays in the first time slot and the argument goes into
        // timeToLive, so the first constructor's warning fires when the argument is non-zero and
        // larger than the stored timestamp.
        return new EventRecord3(service, this.source, this.name, this.origin, this.timestamp, timestamp, this.params);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String origin = this.origin;
        String paramsText = String.valueOf(this.params);
        int nameLength = name.length();
        int originLength = origin.length();
        int paramsLength = paramsText.length();
        // Pre-sizing from the three variable lengths plus 33 only sets the initial capacity; the
        // builder still grows if the appended text is longer.
        StringBuilder builder = new StringBuilder(nameLength + 33 + originLength + paramsLength);
        builder.append(Strings.get(""));
        builder.append(name);
        builder.append(Strings.get(""));
        builder.append(origin);
        builder.append(Strings.get(""));
        builder.append(paramsText);
        builder.append('}');
        return builder.toString();
    }
}
