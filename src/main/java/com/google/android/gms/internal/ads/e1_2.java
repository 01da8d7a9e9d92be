package com.google.android.gms.internal.ads;

import java.util.Set;

import app.ads.FutureStateHelper;
import app.ads.FutureStateUpdater;
import app.ads.FutureUtil2;

// the state a future over several inputs keeps: the failures seen and the inputs still running
public abstract class e1_2<V> extends FutureUtil2<V> {
    public static final FutureStateUpdater v = new FutureStateHelper();
    public volatile Set<Throwable> t;
    public volatile int u;

    public e1_2(int remaining) {
        this.u = remaining;
    }
}
