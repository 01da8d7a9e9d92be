package app.ads;

import java.util.List;

/** A list field of a message: mutable while the message is built, frozen once it is built. */
public interface ProtocolStringList<E> extends List<E> {
    boolean isMutable();

    void makeImmutable();

    ProtocolStringList<E> mutableCopyWithCapacity(int capacity);
}
