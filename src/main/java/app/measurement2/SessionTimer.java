/*
 * Holds preference keys and a positive interval for a session timer. reset() stamps the current
 * wall-clock time under the timestamp key and removes two other keys in one editor transaction.
 */
package app.measurement2;

import android.content.SharedPreferences;
import app.text.TextResolver;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.c_2;

public final class SessionTimer {
    public final String removeKeyB;
    public final String timestampKey;
    public final String removeKeyA;
    public final long interval;
    public final c_2 service;

    public SessionTimer(c_2 service, long interval) {
        this.service = service;
        Preconditions.checkNotEmpty(TextResolver.resolve(""));
        // An interval of zero or less throws IllegalArgumentException.
        Preconditions.checkArgument(interval > 0L);
        this.timestampKey = TextResolver.resolve("");
        this.removeKeyA = TextResolver.resolve("");
        this.removeKeyB = TextResolver.resolve("");
        this.interval = interval;
    }

    public final void reset() {
        // service.f() runs before the clock is read or the preferences are edited.
        this.service.f();
        long now = this.service.a.n.currentTimeMillis();
        SharedPreferences.Editor edit = this.service.m().edit();
        edit.remove(this.removeKeyA);
        edit.remove(this.removeKeyB);
        edit.putLong(this.timestampKey, now);
        // The two removals and the new timestamp are committed together by this single apply(),
        // written to disk asynchronously.
        edit.apply();
    }
}
