/*
 * Gives message classes equality, hashing, size and writing by handing each to the schema that
 * SchemaRegistry returns for the concrete class. Each subclass's dynamicMethod supplies what
 * varies by type, chosen by an int code: code 5 yields a new builder and code 6 the default
 * instance. A static concurrent map holds default instances keyed by class. Subclasses fill it
 * from their static initializers through registerDefaultInstance, and getDefaultInstance reads it.
 * The serialized size and the hash are cached in fields after their first computation.
 */
package app.proto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.Strings;

public abstract class AbstractMessage3<MessageType extends AbstractMessage3<MessageType, BuilderType>, BuilderType extends BuilderBase<MessageType, BuilderType>> extends AbstractMessage2<MessageType, BuilderType> {
    private static final Map<Object, AbstractMessage3<?, ?>> defaultInstances = new ConcurrentHashMap<>();
    /**
     * -1 means the size has not been computed yet; getSerializedSize fills it in, and
     * setMemoizedSerializedSize can overwrite it, including back to -1.
     */
    public int memoizedSize = -1;
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    /**
     * In the subclasses shown, code 1 returns the byte 1, 3 returns schema info, 4 returns a new
     * message, 5 returns a new builder and 6 returns the shared default instance; code 2 and any
     * other code return null.
     */
    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (getClass() != other.getClass()) {
            return false;
        }
        // The class check above guarantees the cast succeeds, so the schema only ever compares two
        // messages of the same concrete type.
        return SchemaRegistry.INSTANCE.schemaFor(getClass()).equalsFor(this, (AbstractMessage3<?, ?>) other);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not yet computed", so a message whose schema hash really is 0
        // recomputes it on every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        this.memoizedHashCode = SchemaRegistry.INSTANCE.schemaFor(getClass()).hashOf(this);
        return this.memoizedHashCode;
    }

    @Override
    public final String toString() {
        // The output is built from the encoded prefix, then the inherited string, then the fields
        // printed by TextFormatter at indent 0.
        String text = super.toString();
        StringBuilder out = new StringBuilder();
        out.append(Strings.decode(""));
        out.append(text);
        TextFormatter.print(this, out, 0);
        return out.toString();
    }

    /**
     * Calls a reflective method and unwraps InvocationTargetException. An unchecked exception or
     * Error thrown by the target is rethrown as it is, so callers see the original type. A checked
     * cause is wrapped in a RuntimeException, and so is an access failure.
     */
    public static Object invokeMethod(Method method, Object object, Object... invokeArgs) {
        try {
            return method.invoke(object, invokeArgs);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(Strings.decode(""), e);
        } catch (InvocationTargetException e2) {
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            if (cause instanceof Error) {
                throw ((Error) cause);
            }
            throw new RuntimeException(Strings.decode(""), cause);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        // The size is computed once and cached; later calls return the cached value until
        // setMemoizedSerializedSize changes it.
        if (size == -1) {
            size = SchemaRegistry.INSTANCE.schemaFor(getClass()).getSerializedSize(this);
            this.memoizedSize = size;
        }
        return size;
    }

    public final void writeTo(Config2 output) throws java.io.IOException {
        MessageSchema schemaFor = SchemaRegistry.INSTANCE.schemaFor(getClass());
        Writer2 writer = output.writer;
        // The writer already attached to the output is reused; a new Writer2 wrapping the output
        // is created only when that field is null.
        schemaFor.writeTo(this, writer == null ? new Writer2(output) : writer);
    }

    @Override
    public final int getMemoizedSerializedSize() {
        return this.memoizedSize;
    }

    @Override
    public final void setMemoizedSerializedSize(int size) {
        this.memoizedSize = size;
    }

    /**
     * Returns a copy with more room: an empty list gets capacity 10, and otherwise the size
     * doubles, so 6 elements become capacity 12.
     */
    public static <E> ProtoList<E> growList(ProtoList<E> list) {
        int size = list.size();
        return list.withCapacity(size == 0 ? 10 : size + size);
    }

    public static ProtoList growLongList(ProtoList list) {
        // The cast throws ClassCastException for any list that is not a LongArrayList; growth then
        // follows growList's rule, using count as the size.
        LongArrayList intArrayList = (LongArrayList) list;
        int capacity = intArrayList.count;
        return intArrayList.withCapacity(capacity == 0 ? 10 : capacity + capacity);
    }

    public final <MessageType extends AbstractMessage3<MessageType, BuilderType>, BuilderType extends BuilderBase<MessageType, BuilderType>> BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    public final BuilderType newBuilderCopy() {
        // The builder starts empty from code 5, and merging this message copies its field values
        // into it.
        BuilderBase builder = (BuilderBase) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return (BuilderType) builder;
    }

    public static <T extends AbstractMessage3<?, ?>> void registerDefaultInstance(Class<T> clazz, T defaultInstance) {
        defaultInstances.put(clazz, defaultInstance);
    }

    /**
     * Looks in the map first. On a miss, the class is loaded and initialized so that its static
     * initializer can register itself, and the map is checked again. If the entry is still
     * missing, the default comes from dispatch code 6 on the instance MessageFactory returns, and
     * is cached. A null from that path throws IllegalStateException.
     */
    public static <T extends AbstractMessage3<?, ?>> T getDefaultInstance(Class<T> clazz) {
        Object obj = defaultInstances.get(clazz);
        if (obj == null) {
            try {
                // Passing true makes forName run the static initializer; a class that cannot be
                // found becomes an IllegalStateException.
                Class.forName(clazz.getName(), true, clazz.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(Strings.decode(""), e);
            }
            obj = defaultInstances.get(clazz);
        }
        if (obj == null) {
            AbstractMessage3<?, ?> genericDefaultInstance = (AbstractMessage3<?, ?>) MessageFactory.getFactory(clazz).dynamicMethod(6, (Object) null, (Object) null);
            if (genericDefaultInstance != null) {
                defaultInstances.put(clazz, genericDefaultInstance);
                obj = genericDefaultInstance;
            } else {
                throw new IllegalStateException();
            }
        }
        return (T) obj;
    }

    @Override
    public final DataSource getDefaultInstanceForType() {
        return (AbstractMessage3) dynamicMethod(6, null, null);
    }

    @Override
    public final AbstractMessage newBuilderForType() {
        return (BuilderBase) dynamicMethod(5, null, null);
    }

    @Override
    public final AbstractMessage toBuilder() {
        // Same as newBuilderCopy: a fresh builder from code 5 with this message merged into it.
        BuilderBase builder = (BuilderBase) dynamicMethod(5, null, null);
        builder.mergeFrom(this);
        return builder;
    }
}
