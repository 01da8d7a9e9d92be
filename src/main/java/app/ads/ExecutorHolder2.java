/*
 * Creates the shared executors once, when the class is first loaded, and exposes each wrapped in
 * an adapter as a static field. The cached pool keeps two core threads and grows without bound.
 * The io pool has five threads and the serial pool one, both with unbounded queues. The scheduled
 * executor gets its own thread factory. The direct executor wraps a DirectExecutor, and the main
 * executor wraps the shared f1_2 instance.
 */
package app.ads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.StringDecoder;

public final class ExecutorHolder2 {
    public static final TaskExecutor2 cachedExecutor;
    public static final TaskExecutor2 directExecutor;
    public static final TaskExecutor2 ioExecutor;
    public static final TaskExecutor2 mainExecutor;
    public static final ScheduledExecutorService scheduledExecutor;
    public static final TaskExecutor2 serialExecutor;

    static {
        // SynchronousQueue holds no tasks, so each submission that finds no idle thread starts a
        // new one. Threads beyond the two core threads exit after 10 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                2,
                Integer.MAX_VALUE,
                10L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                new ThreadFactory2(StringDecoder.decode("")));

        cachedExecutor = new ExecutorAdapter(threadPoolExecutor);
        
        ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(
                5,
                5,
                10L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                new ThreadFactory2(StringDecoder.decode("")));
        // Lets even the five core threads exit after 10 idle seconds, so an idle pool holds no
        // threads.
        threadPoolExecutor2.allowCoreThreadTimeOut(true);

        ioExecutor = new ExecutorAdapter(threadPoolExecutor2);

        ThreadPoolExecutor threadPoolExecutor3 = new ThreadPoolExecutor(
                1,
                1,
                10L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                new ThreadFactory2(StringDecoder.decode("")));
        // With a single thread and an unbounded queue, tasks run one at a time in submission
        // order.
        threadPoolExecutor3.allowCoreThreadTimeOut(true);

        serialExecutor = new ExecutorAdapter(threadPoolExecutor3);

        scheduledExecutor = new ScheduledAdapter(new ThreadFactory2(StringDecoder.decode("")));

        DirectExecutor directRunner = new DirectExecutor();
        directExecutor = new ExecutorAdapter(directRunner);

        com.google.android.gms.internal.ads.f1_2 executor = com.google.android.gms.internal.ads.f1_2.f;
        mainExecutor = new ExecutorAdapter(executor);
    }
}
