/*
 * Runs a Callable and passes its result or its thrown error to the owning CallableTask. It reports
 * itself ready once the owner is already done.
 */
package app.ads;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends InterruptibleFuture {
   public final CallableTask owner;
   public final Callable callable;

   public CallableFutureTask(CallableTask owner, Callable callable) {
      super();
      this.owner = owner;
      // getClass throws NullPointerException on a null callable before it is stored.
      callable.getClass();
      this.callable = callable;
   }

   @Override
   public final Object compute() throws Exception {
      return this.callable.call();
   }

   @Override
   public final String describe() {
      return this.callable.toString();
   }

   @Override
   public final boolean isReady() {
      return this.owner.isDone();
   }

   @Override
   public final void complete(Object value, Throwable error) {
      // A null error means success, so a null value is still passed to set.
      if (error == null) {
         this.owner.set(value);
      } else {
         this.owner.setException(error);
      }
   }
}
