package app.ads;

import app.strings.Strings;

/** The registry used when the optional one can't be loaded: it knows no class. */
public final class ReflectiveClassRegistry implements ClassRegistry {
    @Override
    public final boolean supportsClass(Class<?> type) {
        return false;
    }

    @Override
    public final MessageInfoType getFactory(Class<?> type) {
        throw new IllegalStateException(Strings.decode("").concat(type.getName()));
    }
}
