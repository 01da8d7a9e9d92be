package app.ads;

/**
 * Callback that receives a timeline together with an untyped payload.
 */
public interface EventSink2 {
   void dispatch(Timeline timeline, Object payload);
}
