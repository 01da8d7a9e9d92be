/*
 * Abstract access to a field located by offset inside an object, for clearing, reading as a list
 * and merging. Shared instances are LIST_ACCESSOR and UNSAFE_ACCESSOR.
 */
package app.ads;

import java.util.List;

public abstract class FieldAccessor {
    public static final FieldAccessor LIST_ACCESSOR = new ListFieldHelper();
    public static final FieldAccessor UNSAFE_ACCESSOR = new UnsafeFieldAccessor();

    public abstract void clearField(Object obj, long offset);

    public abstract <L> List<L> getList(Object obj, long j);

    public abstract <L> void mergeField(Object obj, Object obj2, long j);
}
