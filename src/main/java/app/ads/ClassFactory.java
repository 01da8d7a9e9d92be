/*
 * Class registry that accepts only GeneratedMessage subclasses and gets their message info by
 * calling the default instance's dynamicMethod with operation 3.
 */
package app.ads;

import app.strings.Strings;

public final class ClassFactory implements ClassRegistry {

    public static final ClassFactory INSTANCE = new ClassFactory();

    @Override
    public final boolean supportsClass(Class<?> clazz) {
        return GeneratedMessage.class.isAssignableFrom(clazz);
    }

    @Override
    public final MessageInfoType getFactory(Class<?> clazz) {
        // Other classes are rejected with IllegalArgumentException naming the class, and any
        // failure while fetching the info is wrapped in a RuntimeException that also names it.
        if (!GeneratedMessage.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(Strings.decode("").concat(clazz.getName()));
        }
        try {
            return (MessageInfoType) GeneratedMessage.getDefaultInstance(clazz.asSubclass(GeneratedMessage.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            throw new RuntimeException(Strings.decode("").concat(clazz.getName()), e);
        }
    }
}
