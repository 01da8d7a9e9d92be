package app.ads;

/** Wraps the primitives of a keyset (a primitive set) into one primitive that picks the key by the output prefix. */
public interface PrimitiveWrapper2<B, P> {
    Object wrap(AdLoader4 primitiveSet) throws java.security.GeneralSecurityException;

    Class<P> getPrimitiveClass();

    Class<B> getWrapperClass();
}
