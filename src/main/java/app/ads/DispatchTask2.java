package app.ads;

/**
 * Runnable that delivers one load event to a listener, chosen by kind: 0 means started and 1 means
 * completed. Every call passes the bundle's window index and media period id plus the stored
 * callback and context.
 */
public final class DispatchTask2 implements Runnable {
   public final EventBundle request;
   public final LoadEventListener handler;
   public final QueuedEvent callback;
   public final MultiTypeHolder context;
   public final int kind;

   public DispatchTask2(EventBundle request, LoadEventListener handler, QueuedEvent callback, MultiTypeHolder context, int kind) {
      this.kind = kind;
      this.request = request;
      this.handler = handler;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.handler.onLoadStarted(this.request.windowIndex, this.request.mediaPeriodId, this.callback, this.context);
         return;
      case 1:
         this.handler.onLoadCompleted(this.request.windowIndex, this.request.mediaPeriodId, this.callback, this.context);
         return;
      default:
         // Any kind other than 0 or 1, for example 2 or -1, is reported as a cancellation.
         this.handler.onLoadCanceled(this.request.windowIndex, this.request.mediaPeriodId, this.callback, this.context);
      }
   }
}
