package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.measurement2.BooleanPreference;
import app.measurement2.BundleStore;
import app.measurement2.CachedPreference;
import app.measurement2.ConsentState;
import app.measurement2.GuardedTask;
import app.measurement2.PersistedLong;
import app.measurement2.SessionTimer;
import app.text.Strings;

// The measurement service's preferences, a part of the service: the values it keeps across runs (first open time,
// instance id, session times, consent, the kept warnings), each read once and then served from memory.
public final class c_2 extends GuardedTask {
    public SharedPreferences c;
    // Keeps a sample of the logged warnings and errors.
    public SessionTimer d;
    public final PersistedLong e;
    public final PersistedLong f;
    public final CachedPreference g;
    // The advertising id read last, whether it limits tracking, and until when it may be reused.
    public String h;
    public boolean i;
    public long j;
    public final PersistedLong k;
    public final CachedPreference m;
    public final BooleanPreference n;
    public final PersistedLong o;
    // Whether the app was opened before this run.
    public boolean p;
    public final BooleanPreference q;
    public final BooleanPreference r;
    public final PersistedLong s;
    public final CachedPreference t;
    public final CachedPreference u;
    public final PersistedLong v;
    public final BundleStore w;
    public final BooleanPreference sessionFlag;
    public final PersistedLong lastSessionStart;
    public final CachedPreference lastSessionId;

    public c_2(d_2 service) {
        super(service);
        this.e = new PersistedLong(this, Strings.get(""), 0L);
        this.f = new PersistedLong(this, Strings.get(""), 0L);
        this.g = new CachedPreference(this, Strings.get(""));
        this.k = new PersistedLong(this, Strings.get(""), 0L);
        this.m = new CachedPreference(this, Strings.get(""));
        this.n = new BooleanPreference(this, Strings.get(""), false);
        this.o = new PersistedLong(this, Strings.get(""), 0L);
        this.q = new BooleanPreference(this, Strings.get(""), false);
        this.r = new BooleanPreference(this, Strings.get(""), false);
        this.s = new PersistedLong(this, Strings.get(""), 0L);
        this.t = new CachedPreference(this, Strings.get(""));
        this.u = new CachedPreference(this, Strings.get(""));
        this.v = new PersistedLong(this, Strings.get(""), 0L);
        this.w = new BundleStore(this);
        this.sessionFlag = new BooleanPreference(this, Strings.get(""), false);
        this.lastSessionStart = new PersistedLong(this, Strings.get(""), 0L);
        this.lastSessionId = new CachedPreference(this, Strings.get(""));
    }

    // Opened by onStart, once the service has started.
    @Override
    public final boolean attemptStart() {
        return true;
    }

    @Override
    public final void onStart() {
        this.c = this.a.a.getSharedPreferences(Strings.get(""), 0);
        String openedKey = Strings.get("");
        this.p = this.c.getBoolean(openedKey, false);
        if (!this.p) {
            SharedPreferences.Editor editor = this.c.edit();
            editor.putBoolean(openedKey, true);
            editor.apply();
        }
        this.d = new SessionTimer(this, TimeUnit.DAYS.toMillis(1L));
    }

    public final void l() {
        startWithHook();
    }

    public final boolean i() {
        return isActive();
    }

    public final SharedPreferences m() {
        checkOnServiceThread();
        ensureActive();
        return this.c;
    }

    public final SharedPreferences getPreferences() {
        return m();
    }

    // The consent kept last.
    public final ConsentState q() {
        checkOnServiceThread();
        ConsentState state = ConsentState.parse(m().getString(Strings.get(""), null));
        return state != null ? state : ConsentState.UNSET;
    }

    // Whether a consent from the given source may replace the kept one.
    public final boolean p(int source) {
        return ConsentState.hasHigherPriority(source, m().getInt(Strings.get(""), 100));
    }

    // Keeps whether collection waits for the app to turn it on.
    public final void r(boolean deferred) {
        checkOnServiceThread();
        SharedPreferences.Editor editor = m().edit();
        editor.putBoolean(Strings.get(""), deferred);
        editor.apply();
    }

    // Whether the session that paused last has timed out by the given time.
    public final boolean s(long time) {
        return time - this.k.getValue() > this.o.getValue();
    }

    public final boolean isSessionExpired(long time) {
        return s(time);
    }
}
