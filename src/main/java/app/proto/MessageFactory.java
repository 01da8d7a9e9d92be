package app.proto;

// Makes a fresh instance of a message class, to ask it for its default instance.
public final class MessageFactory {
    public static AbstractMessage3<?, ?> getFactory(Class<?> messageClass) {
        try {
            java.lang.reflect.Constructor<?> constructor = messageClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (AbstractMessage3<?, ?>) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
