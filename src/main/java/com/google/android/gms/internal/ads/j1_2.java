package com.google.android.gms.internal.ads;

import app.ads.FutureUtil2;

// A repeating task's future: it never succeeds; a failure of a run ends it with that failure.
public final class j1_2 extends FutureUtil2<Void> implements Runnable {
    public final Runnable delegate;

    public j1_2(Runnable delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            this.delegate.run();
        } catch (RuntimeException | Error e) {
            setException(e);
            throw e;
        }
    }
}
