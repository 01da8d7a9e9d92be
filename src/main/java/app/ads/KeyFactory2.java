package app.ads;

/** A catalogue of key managers for primitives of type P, registered by name in the key manager registry. */
public interface KeyFactory2<P> {
}
