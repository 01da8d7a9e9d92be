package dynamic;

import android.os.IBinder;

import java.lang.reflect.Field;

/** Wraps an object as an IObjectWrapper binder; unwrap gives the object back. */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) wrapper).wrapped;
        }
        // A wrapper made by another class loader: its binder holds the object in its one private field.
        IBinder binder = wrapper.asBinder();
        Field found = null;
        int count = 0;
        for (Field field : binder.getClass().getDeclaredFields()) {
            if (!field.isSynthetic()) {
                count++;
                found = field;
            }
        }
        if (count != 1) {
            throw new IllegalArgumentException("Unexpected number of IObjectWrapper declared fields: " + count);
        }
        if (found.isAccessible()) {
            throw new IllegalArgumentException("IObjectWrapper declared field not private!");
        }
        found.setAccessible(true);
        try {
            return (T) found.get(binder);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Could not access the field in remoteBinder.", e);
        }
    }
}
