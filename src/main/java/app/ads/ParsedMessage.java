/*
 * Message type with no fields of its own, served to the GeneratedMessage runtime through one
 * shared default instance that is registered when the class loads. parseFrom parses bytes against
 * that default, and dynamicMethod answers the runtime's requests by operation number.
 */
package app.ads;

public final class ParsedMessage
  extends GeneratedMessage<ParsedMessage, MessageBuilder>
  implements AdSignalProvider
{
  private static final ParsedMessage DEFAULT_INSTANCE;
  
  static
  {
    ParsedMessage defaultInstance = new ParsedMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(ParsedMessage.class, defaultInstance);
  }
  
  public static ParsedMessage parseFrom(ByteString data, ExtensionIndex extensions)
  {
    // The parse may leave a partially filled message; it does not check that the result is
    // complete.
    return GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensions);
  }
  
  @Override
  public final Object dynamicMethod(int operation, Object arg0, Object arg1)
  {
    // Because the operation is shifted down by one, operation 1 returns byte 1, 3 the message
    // info, 4 a new message, 5 a new builder and 6 the shared default; any other operation returns
    // null.
    switch (operation - 1)
    {
    default: 
      return null;
    case 2: 
      return new RawMessageInfo(DEFAULT_INSTANCE, "\000\000", null);
    case 0: 
      return Byte.valueOf((byte)1);
    case 3: 
      return new ParsedMessage();
    case 4: 
      return new MessageBuilder(2);
    case 5: 
      return DEFAULT_INSTANCE;
    }
  }
  
  public static ParsedMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
}
