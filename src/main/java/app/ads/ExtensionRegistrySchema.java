/*
 * Adapts the extension hooks of the message schema to AbstractProtoMessage. Whether a prototype
 * has extensions is decided only by its type. Registered extensions are found in
 * extensionsByNumber by default instance and field number.
 */
package app.ads;

public final class ExtensionRegistrySchema extends ExtensionSchema {

  @Override
  public final boolean hasExtensions(Key2 prototype) {
    // Only AbstractProtoMessage prototypes count as extendable; any other prototype reports no
    // extensions.
    return prototype instanceof AbstractProtoMessage;
  }

  @Override
  public final FieldSet getExtensions(Object message) {
    FieldSet extensions = ((AbstractProtoMessage) message).unknownFields;
    throw null;
  }

  @Override
  public final FieldSet getMutableExtensions(Object message) {
    AbstractProtoMessage protoMessage = (AbstractProtoMessage) message;
    throw null;
  }

  @Override
  public final void makeImmutable(Object message) {
    FieldSet extensions = ((AbstractProtoMessage) message).unknownFields;
    throw null;
  }

  @Override
  public final Object parseExtension(
      ReaderSource reader,
      Object extensionObject,
      ExtensionIndex extensionRegistry,
      FieldSet extensions,
      Object unknownFields,
      WireMerger unknownFieldSetSchema) {
    throw null;
  }

  @Override
  public final void parseLengthPrefixedMessageSetItem(
      ReaderSource reader,
      Object extensionObject,
      ExtensionIndex extensionRegistry,
      FieldSet extensions) {
    throw null;
  }

  @Override
  public final void parseMessageSetItem(
      ByteString data,
      Object extensionObject,
      ExtensionIndex extensionRegistry,
      FieldSet extensions) {
    throw null;
  }

  @Override
  public final Object findExtensionByNumber(
      ExtensionIndex extensionRegistry, Key2 defaultInstance, int fieldNumber) {
    // The key pairs the default instance with the field number, so callers must pass the same
    // default instance that the extension was registered with. The stored value is cast to
    // MessageExtension before it is returned.
    return
        (MessageExtension<?, ?>) extensionRegistry.extensionsByNumber.get(
            new IdentityKey(defaultInstance, fieldNumber));
  }

}
