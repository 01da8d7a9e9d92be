/*
 * Declares offset-based field operations on objects and holds two shared implementations, both
 * created when the class loads.
 */
package app.proto;

public abstract class FieldAccessor {
    public static final FieldAccessor unsafeAccessor = new UnsafeFieldAccessor();
    public static final FieldAccessor safeAccessor = new SafeFieldAccessor();

    public abstract <L> void mergeField(Object obj, Object obj2, long offset);

    public abstract void putBoolean(Object obj, long offset);
}
