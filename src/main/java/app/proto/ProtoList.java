package app.proto;

import java.util.List;
import java.util.RandomAccess;

// A list field of a message: mutable while the message is built, frozen when it is built.
public interface ProtoList<E> extends List<E>, RandomAccess {
    boolean isModifiable();

    void makeImmutable();

    ProtoList<E> withCapacity(int capacity);
}
