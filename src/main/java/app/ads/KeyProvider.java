package app.ads;

/** A provider of keys kept outside the keyset (a key management service client): whether it serves this app. */
public interface KeyProvider {
    boolean isSupported();

    // The cipher of the key this provider keeps.
    SymmetricCipher newPrimitive();
}
