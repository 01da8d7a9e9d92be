/*
 * Combines message-info factories so that a class is handled by the first factory that reports
 * support for it; isSupported and messageInfoFor walk the factories in the same order.
 */
package app.proto;

import app.strings.Strings;

public final class CompositeFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] predicates;

    public CompositeFactory(MessageInfoFactory... messageInfoFactoryArr) {
        // The array is kept as passed, and it must hold at least two factories, or both loops
        // throw ArrayIndexOutOfBoundsException.
        this.predicates = messageInfoFactoryArr;
    }

    // Only the first two factories are consulted.
    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.predicates;
        for (int i = 0; i < 2; i++) {
            if (messageInfoFactoryArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageView messageInfoFor(Class<?> cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.predicates;
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory messageInfoFactory = messageInfoFactoryArr[i];
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // No factory accepted the class, so its name is appended to a fixed prefix to form the
        // exception message.
        String name = cls.getName();
        String prefix = Strings.decode("");
        throw new UnsupportedOperationException(name.length() != 0 ? prefix.concat(name) : new String(prefix));
    }
}
