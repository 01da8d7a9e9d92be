package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service whose submitted tasks are futures that take listeners. */
public interface TaskExecutor2 extends ExecutorService {
    @Override
    <T> ExecutableFuture<T> submit(Callable<T> task);

    @Override
    ExecutableFuture<?> submit(Runnable task);
}
