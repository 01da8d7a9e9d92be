package com.google.android.gms.internal.ads;

import app.ads.FutureUtil2;

// a future that has failed with the given throwable from the start
public final class i1_2<V> extends FutureUtil2<V> {
    public i1_2(Throwable throwable) {
        setException(throwable);
    }
}
