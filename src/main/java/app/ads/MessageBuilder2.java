/*
 * Builds protocol messages with copy-on-write. The builder edits a mutable instance made by
 * dynamicMethod(4) on the default instance. buildPartial freezes that instance through the schema
 * and marks it built, and any later change first copies it into a fresh instance, so a message
 * already returned is not altered by later merges. Merging and parsing go through the schema that
 * SchemaRegistry.DEFAULT returns for the message class.
 */
package app.ads;

import java.io.IOException;

import text.Strings;

public class MessageBuilder2<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>>
    extends AbstractMessageBuilder<MessageType, BuilderType> {
  /**
   * Prototype used to create new instances and builders; getSignals also returns it.
   */
  public final MessageType defaultInstance;
  public MessageType instance;
  /**
   * True once buildPartial has handed out instance; the next change must copy it first.
   */
  public boolean isBuilt;

  @SuppressWarnings("unchecked")
  public MessageBuilder2(MessageType defaultInstance) {
    this.defaultInstance = defaultInstance;
    // 4 creates a new mutable instance
    this.instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
    this.isBuilt = false;
  }

  // For a builder merged over several message kinds: the default instance of the kind it builds.
  @SuppressWarnings("unchecked")
  public MessageBuilder2(GeneratedMessage<?, ?> defaultInstance, int kind) {
    this((MessageType) defaultInstance);
  }

  @Override
  public final Key2 getSignals() {
    return defaultInstance;
  }

  @SuppressWarnings("unchecked")
  public static final void mergeInto(
          GeneratedMessage message, GeneratedMessage other){
    SchemaRegistry.DEFAULT.getSchema(message.getClass()).mergeFrom(message, other);
  }

  /**
   * Makes a fresh mutable instance and merges the current one into it, so later edits no longer
   * share state with the message already handed out.
   */
  public void ensureOwnInstance() {
    @SuppressWarnings("unchecked")
    MessageType msg = (MessageType) instance.dynamicMethod(4, null, null);
    mergeInto(msg, instance);
    instance = msg;
  }

  // Copies the built message before the builder changes it again.
  public final void copyOnWrite() {
    if (isBuilt) {
      ensureOwnInstance();
      isBuilt = false;
    }
  }

  /**
   * A second call returns the same object without freezing it again; required fields are not
   * checked here.
   */
  public MessageType buildPartial() {
    if (isBuilt) {
      return instance;
    }

    MessageType message = instance;
    SchemaRegistry.DEFAULT.getSchema(message.getClass()).makeImmutable(message);
    isBuilt = true;
    return instance;
  }

  public final MessageType build() {
    MessageType result = buildPartial();
    // Unlike buildPartial, a message whose isInitialized check fails is rejected with
    // AdInitializationException.
    if (!result.isInitialized()) {
      throw new AdInitializationException();
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object clone() {
    // 5 creates a new builder
    MessageBuilder2 builder =
            (MessageBuilder2) defaultInstance.dynamicMethod(5, null, null);
    // buildPartial freezes and marks this builder's message. The new builder merges it into its
    // own fresh instance, so the two builders do not share a message.
    builder.mergeFrom(buildPartial());
    return builder;
  }

  public final BuilderType mergeFrom(MessageType message) {
    if (isBuilt) {
      ensureOwnInstance();
      isBuilt = false;
    }
    // Fields of message are merged over the current ones by the schema's merge rules.
    mergeInto(instance, message);
    return (BuilderType) this;
  }

  public final BuilderType mergeFrom(final byte[] data, final int offset, final int length,
                               final ExtensionIndex extensionRegistry)
          throws AdIoException {
    if (isBuilt) {
      ensureOwnInstance();
      isBuilt = false;
    }
    try {
      SchemaRegistry.DEFAULT.getSchema(instance.getClass()).parseFrom(instance, data, 0, length,
              new ParseOptions(extensionRegistry));
    } catch (AdIoException e) {
      throw e;
    } catch (IndexOutOfBoundsException e) {
      throw AdIoException.createTimeoutError();
    } catch (IOException e) {
      throw new RuntimeException(Strings.decode(""), e);
    }
    return (BuilderType) this;
  }
}
