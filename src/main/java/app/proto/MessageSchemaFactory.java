/*
 * Builds message schemas by asking a composite of two message-info factories for a class's info
 * and wrapping it in an InfoSchema. The first factory is the reflective one for AbstractMessage3
 * subclasses. The second comes from a static no-argument method that is looked up by name during
 * construction, with NullSchemaFactory used if that lookup fails. create turns the declared
 * reflective exceptions into IllegalStateException.
 */
package app.proto;

import app.strings.Strings;
import java.lang.reflect.InvocationTargetException;

public final class MessageSchemaFactory implements SchemaFactory
{

    public static final MessageInfoFactory DEFAULT_FACTORY = new NullSchemaFactory();

    public final MessageInfoFactory schemaFactory;

    public MessageSchemaFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        final MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = ReflectiveMessageInfoFactory.INSTANCE;

        // second factory is loaded reflectively, falling back to the default one
        MessageInfoFactory loadedFactory;
        try
        {
            // invoke(null) calls the static method with no arguments. Catching Exception covers a
            // missing class, a missing method, an exception raised by the invoked method and a
            // failed cast.
            loadedFactory = (MessageInfoFactory) Class.forName(Strings.get(""))
                    .getDeclaredMethod(Strings.get(""))
                    .invoke(null);
        }
        catch (Exception e)
        {
            loadedFactory = DEFAULT_FACTORY;
        }
        factories[1] = loadedFactory;

        final CompositeFactory compositeFactory = new CompositeFactory(factories);

        Strings.get("");

        this.schemaFactory = compositeFactory;
    }

    public static MessageSchemaFactory create()
    {
        try
        {
            return new MessageSchemaFactory();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    // The schema of a message class, from the message info its factory gives.
    @Override
    public final MessageSchema<Object> createSchema(Class<?> messageClass)
    {
        // The info is cast to RawMessageInfo, so a factory that returns another MessageView type
        // fails here with ClassCastException.
        return new InfoSchema((RawMessageInfo) this.schemaFactory.messageInfoFor(messageClass));
    }
}
