/*
 * Base for builders that start asynchronous chains. It holds the executor, scheduler and listener
 * that each chain receives through this, and it wraps one future into a SignalChain or several
 * futures into an AdLoader4.
 */
package app.ads;

import ads.signals.SignalChain;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public abstract class ChainBuilder<E> {
   public static final ExecutableFuture<?> NO_OP_FUTURE = com.google.android.gms.internal.ads.h1_2.a(null);
   public final TaskExecutor2 executor;
   public final ScheduledExecutorService scheduler;
   public final ChainListener<E> listener;

   public ChainBuilder(TaskExecutor2 executor, ScheduledExecutorService scheduler, ChainListener<E> listener) {
      this.executor = executor;
      this.scheduler = scheduler;
      this.listener = listener;
   }

   public final <I> SignalChain chain(E element, ExecutableFuture<I> future) {
      // The single future is passed three times: as the input, inside a one-element list, and as
      // the last argument.
      List futures = Collections.singletonList(future);
      return new SignalChain(this, element, future, futures, future);
   }

   public final AdLoader4 allOf(Object element, ExecutableFuture... futures) {
      // Arrays.asList wraps the varargs array without copying it.
      List futureList = Arrays.asList(futures);
      return new AdLoader4(this, element, futureList);
   }
}
