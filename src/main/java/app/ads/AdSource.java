package app.ads;

/**
 * Contract for an ad source that supplies an adapter, a signal visitor and request info.
 */
public interface AdSource<AdT> {
   AdInstance<AdT> createAdapter();

   Visitor getSignals();

   AdSession2 getRequestInfo();
}
