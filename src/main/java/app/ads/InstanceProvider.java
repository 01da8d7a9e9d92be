/*
 * Provider whose get() returns a fixed instance. of rejects null with NullPointerException, while
 * ofNullable maps null to the shared NULL_PROVIDER, whose get() returns null.
 */
package app.ads;

import app.ads.StringDecoder;

public final class InstanceProvider<T> implements Provider2, Lazy {
    public static final InstanceProvider<Object> NULL_PROVIDER = new InstanceProvider<Object>(null);

    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    public static <T> Provider2<T> of(T instance) {
        String message = StringDecoder.decode("");
        if (instance == null)
            throw new NullPointerException(message);
        return new InstanceProvider<T>(instance);
    }

    public static <T> Provider2<T> ofNullable(T instance) {
        // Every null request shares this one provider instead of allocating a new one.
        if (instance == null)
            return NULL_PROVIDER;
        return new InstanceProvider<T>(instance);
    }

    @Override
    public final T get() {
        return instance;
    }
}
