/*
 * Message type with one int field that getFlags reads, registered with the GeneratedMessage
 * runtime through a shared default instance when the class loads. dynamicMethod serves the runtime
 * by operation number, and both static getters return that same default.
 */
package app.ads;

import text.Strings;

public final class ProtoMessage3
  extends GeneratedMessage<ProtoMessage3, EmptyProtoBuilder>
  implements AdSignalProvider
{
  private static final ProtoMessage3 DEFAULT_INSTANCE;
  /**
   * Nothing in this class assigns this field, so a freshly made instance reads 0.
   */
  private int flags_;
  
  static
  {
    ProtoMessage3 defaultInstance = new ProtoMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
  }
  
  // The operation index selects what the message runtime asks for.
  @Override
  public final Object dynamicMethod(int operation, Object arg0, Object arg1)
  {
    // Operation 1 returns byte 1, 3 returns the message info with its one-element object array, 4
    // a new message, 5 a new EmptyProtoBuilder and 6 the shared default; anything else returns
    // null.
    switch (operation - 1)
    {
    default: 
      return null;
    case 2: 
      return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] { Strings.decode("") });
    case 0: 
      return Byte.valueOf((byte)1);
    case 3: 
      return new ProtoMessage3();
    case 4: 
      return new EmptyProtoBuilder();
    case 5: 
      return DEFAULT_INSTANCE;
    }
  }
  
  public static ProtoMessage3 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Returns the same object as getDefaultInstance.
   */
  public static ProtoMessage3 getInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final int getFlags()
  {
    return this.flags_;
  }
}
