package app.ads;

import app.strings.Strings;

public final class ClassFactory implements ClassRegistry {

    public static final ClassFactory INSTANCE = new ClassFactory();

    @Override
    public final boolean supportsClass(Class<?> clazz) {
        return MessageBase.class.isAssignableFrom(clazz);
    }

    @Override
    public final MessageInfoType getFactory(Class<?> clazz) {
        if (!MessageBase.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(Strings.decode("").concat(clazz.getName()));
        }
        try {
            return (MessageInfoType) MessageBase.getDefaultInstance(clazz.asSubclass(MessageBase.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            throw new RuntimeException(Strings.decode("").concat(clazz.getName()), e);
        }
    }
}
