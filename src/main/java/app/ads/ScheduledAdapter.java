package app.ads;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** The SDK's scheduler: one thread from the given factory. */
public final class ScheduledAdapter extends ScheduledThreadPoolExecutor {
    public ScheduledAdapter(ThreadFactory threadFactory) {
        super(1, threadFactory);
    }
}
