/*
 * Schema factory that supports no class: isSupported always returns false, and messageInfoFor
 * always throws IllegalStateException.
 */
package app.proto;

import r2.Strings;

public final class NullSchemaFactory implements MessageInfoFactory {
    @Override
    public final MessageView messageInfoFor(Class<?> cls) {
        throw new IllegalStateException(Strings.decode(""));
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}
