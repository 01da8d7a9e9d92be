package app.ads;

/** A keyset as read from its serialized form, kept to make primitives from its keys. */
public final class KeysetHandle {
    public final Object keyset;

    public KeysetHandle(KeysetMessage3 keyset) {
        this.keyset = keyset;
    }
}
