/*
 * Message-info factory for AbstractMessage3 subclasses. It fetches the class's registered default
 * instance and calls dynamicMethod(3), which for the generated messages in this package returns
 * their RawMessageInfo.
 */
package app.proto;

import app.strings.Strings;

public final class ReflectiveMessageInfoFactory implements MessageInfoFactory
{

    public static final ReflectiveMessageInfoFactory INSTANCE = new ReflectiveMessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> messageType)
    {
        return (AbstractMessage3.class.isAssignableFrom(messageType));
    }

    @Override
    public final MessageView messageInfoFor(Class<?> type)
    {
        // Any other type is rejected with the class name in the message.
        if (!(AbstractMessage3.class.isAssignableFrom(type))) {
            throw new IllegalArgumentException(
                    Strings.get("") + type.getName()
            );
        }

        try
        {
            return (MessageView) AbstractMessage3.getDefaultInstance(type.asSubclass(AbstractMessage3.class))
                    .dynamicMethod(3, null, null);
        }
        catch (Exception e)
        {
            // Any exception from the lookup, the hook call or the cast is wrapped, with the class
            // name added.
            throw new RuntimeException(
                    Strings.get("")
                            + type.getName(), e
            );
        }
    }
}
