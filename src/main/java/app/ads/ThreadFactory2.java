package app.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each thread it makes after the pool and a running number. */
public final class ThreadFactory2 implements ThreadFactory {
    public final String name;
    public final AtomicInteger count = new AtomicInteger(1);

    public ThreadFactory2(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.name + this.count.getAndIncrement());
    }
}
