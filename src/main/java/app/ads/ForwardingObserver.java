package app.ads;

public final class ForwardingObserver extends AdServiceStub2 {

   public final Pipeline pipeline;
   public final EventSink4<AdLoadListener, DelegatingListener2> sink;

   
   public ForwardingObserver(Pipeline pipeline, EventSink4 sink) {
      this.pipeline = pipeline;
      this.sink = sink;
   }

   @Override
   public final void onResult(AdParcelable error) {
      this.sink.listener.onAdFailedToLoad(error);
   }
}
