/*
 * Gives generated messages their shared behaviour by sending equality, hashing, sizing,
 * serialization and initialization checks to the schema that SchemaRegistry.DEFAULT returns for
 * the concrete class. Builder and default-instance requests go through dynamicMethod instead. Size
 * and hash are cached in public fields after the first computation, while the initialized flag is
 * cached by the subclass through dynamicMethod codes 1 and 2. Default instances live in a static
 * map keyed by class, which message classes fill through registerDefaultInstance;
 * getDefaultInstance loads and initializes the class before giving up on a missing entry.
 */
package app.ads;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the ad SDK's generated protobuf-lite messages. A message answers the runtime through
 * dynamicMethod: 1 reads and 2 sets its memoized initialized state, 3 gives its message info, 4 a new
 * mutable instance, 5 a new builder, 6 the default instance. Its fields are read and written by the
 * schema the registry makes from its message info.
 */
public abstract class GeneratedMessage<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType>
        implements Key2 {
    /**
     * A concurrent map, because classes can register from several threads at once; lookups use the
     * Class object as the key.
     */
    private static final Map<Object, GeneratedMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /**
     * 0 means not computed yet, so a message whose real hash is 0 is recomputed on every call.
     */
    public int memoizedHashCode = 0;
    /**
     * -1 means not computed yet; getSerializedSize fills it on first use, and setMemoizedSize lets
     * other code set or reset it.
     */
    public int memoizedSerializedSize = -1;

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    @SuppressWarnings("unchecked")
    public static <T extends GeneratedMessage<?, ?>> T getDefaultInstance(Class<T> clazz) {
        GeneratedMessage<?, ?> instance = defaultInstances.get(clazz);
        if (instance == null) {
            try {
                // Passing true runs the class's static initializer, which gets its chance to call
                // registerDefaultInstance before the map is read a second time.
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = defaultInstances.get(clazz);
        }
        // Still absent after loading means the class never registered, so this fails with the
        // class name.
        if (instance == null) {
            throw new IllegalStateException(clazz.getName());
        }
        return (T) instance;
    }

    @Override
    public final Key2 getSignals() {
        return (Key2) dynamicMethod(6, null, null);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final AbstractMessageBuilder toBuilder() {
        // A fresh builder from code 5 is filled with this message's fields, so the builder starts
        // out as a copy of this message.
        MessageBuilder2 builder = (MessageBuilder2) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        // A memoized byte of 1 means known initialized and 0 known not; any other value means not
        // checked yet and falls through to the schema.
        byte memoized = ((Byte) dynamicMethod(1, null, null)).byteValue();
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        boolean initialized = SchemaRegistry.DEFAULT.getSchema(getClass()).isInitialized(this);
        // The subclass tells true from false by whether it gets this or null, and it remembers the
        // outcome for the next call.
        dynamicMethod(2, initialized ? this : null, null);
        return initialized;
    }

    public final int getMemoizedSize() {
        return this.memoizedSerializedSize;
    }

    public final void setMemoizedSize(int size) {
        this.memoizedSerializedSize = size;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = SchemaRegistry.DEFAULT.getSchema(getClass()).getSerializedSize(this);
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    public final byte[] toByteArray() {
        int size = getSerializedSize();
        byte[] result = new byte[size];
        // The array is sized exactly by getSerializedSize, so the encoder has no room to spare.
        ArrayEncoder output = new ArrayEncoder(result, 0, size);
        try {
            SchemaRegistry.DEFAULT.getSchema(getClass()).writeTo(this, new ProtoWriter(output));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Space left over means the schema wrote fewer bytes than it computed, so the partly
        // filled array is not returned.
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException();
        }
        return result;
    }

    @Override
    public final ByteString toByteString() {
        return new ArrayByteString(toByteArray());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Classes must match exactly, so an instance of a subclass is never equal, even when its
        // fields are the same.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return SchemaRegistry.DEFAULT.getSchema(getClass()).isEqual(this, other);
    }

    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash == 0) {
            hash = SchemaRegistry.DEFAULT.getSchema(getClass()).computeHash(this);
            this.memoizedHashCode = hash;
        }
        return hash;
    }

    /** A mutable copy of a list field, with room to grow. */
    public static <E> ProtocolStringList<E> mutableCopy(ProtocolStringList<E> list) {
        int size = list.size();
        // Capacity is double the current size, or 10 for an empty list; for example, 6 elements
        // give room for 12.
        return list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }

    /** Adds the values to the list; none may be null. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        // Space is reserved up front only when the list is an ArrayList and the number of values
        // is known; otherwise the list grows as it usually does.
        if (list instanceof ArrayList && values instanceof Collection) {
            ((ArrayList<? super T>) list).ensureCapacity(list.size() + ((Collection<T>) values).size());
        }
        for (T value : values) {
            // A null aborts the loop partway through, and the values before it stay added.
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }

    /** The message, when it is initialized; bad data is thrown as an IllegalArgumentException holding the parse error. */
    public static <T extends GeneratedMessage<T, ?>> T checkInitialized(T message) {
        // A null message passes through unchanged; only a non-null, uninitialized one throws.
        if (message != null && !message.isInitialized()) {
            throw new IllegalArgumentException(new AdIoException(new AdInitializationException().getMessage()));
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    public static <T extends GeneratedMessage<T, ?>> T parsePartialFrom(T defaultInstance, byte[] data, int offset, int length,
            ExtensionIndex extensionRegistry) {
        // Parsing goes into a builder taken from the default instance. buildPartial skips the
        // initialization check, which the parseFrom methods add through checkInitialized.
        MessageBuilder2 builder = (MessageBuilder2) defaultInstance.dynamicMethod(5, null, null);
        try {
            builder.mergeFrom(data, offset, length, extensionRegistry);
        } catch (AdIoException e) {
            // The checked parse error is wrapped in an unchecked exception, so callers declare no
            // IOException.
            throw new IllegalArgumentException(e);
        }
        return (T) builder.buildPartial();
    }

    public static <T extends GeneratedMessage<T, ?>> T parsePartialFrom(T defaultInstance, ByteString data,
            ExtensionIndex extensionRegistry) {
        byte[] bytes = data.toByteArray();
        return parsePartialFrom(defaultInstance, bytes, 0, bytes.length, extensionRegistry);
    }

    public static <T extends GeneratedMessage<T, ?>> T parseFrom(T defaultInstance, ByteString data,
            ExtensionIndex extensionRegistry) {
        return checkInitialized(parsePartialFrom(defaultInstance, data, extensionRegistry));
    }

    public static <T extends GeneratedMessage<T, ?>> T parseFrom(T defaultInstance, byte[] data,
            ExtensionIndex extensionRegistry) {
        return checkInitialized(parsePartialFrom(defaultInstance, data, 0, data.length, extensionRegistry));
    }
}
