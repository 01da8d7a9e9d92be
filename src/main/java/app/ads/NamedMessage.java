/*
 * Message type with a single string field. A shared default instance is registered with
 * GeneratedMessage when the class loads. parseFrom builds instances through that default instance.
 * dynamicMethod hands the base class the flag, layout, new instance, builder or default instance
 * it asks for.
 */
package app.ads;

import app.ads.StringDecoder;

public final class NamedMessage
    extends GeneratedMessage<
        NamedMessage, NamedBuilder>
    implements AdSignalProvider {
  /**
   * Created before the static block runs, so registration always receives a non-null instance.
   */
  private static final NamedMessage DEFAULT_INSTANCE = new NamedMessage();
  // Read by name through the message info.
  private String zzb = "";

  static {
    GeneratedMessage.registerDefaultInstance(
      NamedMessage.class, DEFAULT_INSTANCE);
  }

  /**
   * Parsing starts from DEFAULT_INSTANCE, and the extension registry is passed through unchanged.
   */
  public static NamedMessage parseFrom(
      ByteString data,
      ExtensionIndex extensionRegistry) {
    return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // The value is shifted down by one. So method 1 returns the byte 1, method 3 the field layout,
    // method 4 a new empty message, method 5 a NamedBuilder(2) and method 6 the default instance.
    // Method 2 and any other value return null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            StringDecoder.decode(""),
          };
          String info =
              StringDecoder.decode("");
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new NamedMessage();
      }
      case 4: {
        return new NamedBuilder(2);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  public static NamedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static NamedMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts as an empty string, never null, until parsing sets it.
   */
  public final String getName() {
    return zzb;
  }
}
