package app.ads;

import com.google.android.gms.internal.ads.d1_2;

// a future that the futures helpers chain on; from() wraps any other
public abstract class FutureUtil2<V> extends d1_2<V> {

    public static <V> FutureUtil2<V> from(ExecutableFuture<V> future) {
        return future instanceof FutureUtil2 ? (FutureUtil2<V>) future : new ForwardingFuture<>(future);
    }
}
