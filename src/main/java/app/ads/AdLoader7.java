/*
 * Starts an ad load as soon as it is constructed and hands the resulting future out at most once,
 * to a caller whose request key equals its own. The constructor passes the contract's load result
 * through h1_2.k with a ChainedFutureTask, then through h1_2.i with a TaskStep for Exception, both
 * on the request's executor, and keeps the outcome as loadFuture. claimed and cancelled are
 * guarded by the instance lock, which claimLoad and attachListener both take.
 */
package app.ads;

import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.h1_2;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import ads.overlay.RunnableTask;

public final class AdLoader7<AdT extends ComponentHolder> {
   public final ExecutorProvider adRequest;
   public final ExecutableFuture<ResultListener5<AdT>> loadFuture;
   @GuardedBy("this")
   public boolean claimed;
   @GuardedBy("this")
   public boolean cancelled;

   public AdLoader7(Cache cache, MultiTypeTask task, ExecutorProvider adRequest) {
      this.claimed = false;
      this.cancelled = false;
      this.adRequest = adRequest;
      // Throws NullPointerException here if task is null, before any load starts.
      task.getClass();
      LoadRequest loadRequest = (LoadRequest)adRequest;
      AdLoaderContract contract = (AdLoaderContract)task.payload;
      ExecutableFuture pending = contract.load(loadRequest.parameters, loadRequest.request);
      ExecutableFuture chained = h1_2.k(pending, new ChainedFutureTask<>(this, task, cache, adRequest), adRequest.getExecutor());
      TaskStep fallback = new TaskStep(this, task);
      this.loadFuture = h1_2.i(chained, Exception.class, fallback, adRequest.getExecutor());
   }

   public final synchronized void attachListener(CompletionCallback<Void> callback) {
      ExecutableFuture mapped = h1_2.k(this.loadFuture, TaskFactory.INSTANCE, this.adRequest.getExecutor());
      Executor executor = this.adRequest.getExecutor();
      RunnableTask task = new RunnableTask(mapped, callback);
      ((d1_2)mapped).addListener(task, executor);
   }

   // Hands the pending load out once, only to a request with the same key.
   public final synchronized ExecutableFuture<ResultListener5<AdT>> claimLoad(ExecutorProvider request) {
      Object result;
      // Keys are compared with equals, and a null key on either side refuses the claim; with
      // matching keys the first call gets loadFuture and every later call gets null.
      if (!this.cancelled && !this.claimed && this.adRequest.getKey() != null && request.getKey() != null && this.adRequest.getKey().equals(request.getKey())) {
         this.claimed = true;
         result = this.loadFuture;
      } else {
         result = null;
      }

      return (ExecutableFuture)result;
   }
}
