/*
 * Abstract operations over a value type T and builder type B: creating builders, reading and
 * setting values on objects, merging, sizing, hashing, writing and freezing.
 */
package app.proto;

public abstract class MessageSchemaBase<T, B> {
    public abstract void putLong(B b, int i, long j);

    public abstract B newBuilder();

    public abstract void setValue(Object obj, T t);

    public abstract T getValue(Object obj);

    public abstract void makeImmutable(Object obj);

    public abstract T mergeFrom(T t, T t2);

    public abstract int getSerializedSize(T t);

    public abstract int computeHashCode(T t);

    public abstract void writeTo(T t, Writer2 writer2);
}
