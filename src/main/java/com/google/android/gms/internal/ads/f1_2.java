package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// runs each task at once on the calling thread
public enum f1_2 implements Executor {
    f;

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
