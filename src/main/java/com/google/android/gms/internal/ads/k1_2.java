package com.google.android.gms.internal.ads;

import app.ads.FutureUtil2;

// a future completed by set, setException or setFuture
public final class k1_2<V> extends FutureUtil2<V> {
}
