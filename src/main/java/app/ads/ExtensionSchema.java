/*
 * Abstract contract for protocol message extensions. It covers checking and fetching a message's
 * extension set, looking an extension up by field number in a registry, parsing a single extension
 * or message-set item into a mutable set, and freezing a message. The two type parameters of
 * parseExtension carry the unknown-field data handled through the supplied merger.
 */
package app.ads;

public abstract class ExtensionSchema<T extends Orderable<T>> {
    public abstract boolean hasExtensions(Key2 message);
    public abstract FieldSet<T> getExtensions(Object message);
    public abstract Object findExtensionByNumber(ExtensionIndex extensionRegistry, Key2 defaultInstance, int number);
    public abstract FieldSet<T> getMutableExtensions(Object message);
    public abstract void makeImmutable(Object message);
    public abstract <UT, UB> UB parseExtension(ReaderSource reader, Object containerMessage, ExtensionIndex extensionRegistry, FieldSet<T> extensions, UB unknownFields, WireMerger<UT, UB> writer);

    public abstract void parseMessageSetItem(ByteString input, Object extensionObject, ExtensionIndex extensionRegistry, FieldSet<T> extensions);

    public abstract void parseLengthPrefixedMessageSetItem(ReaderSource reader, Object extensionObject, ExtensionIndex extensionRegistry, FieldSet<T> extensions);
}
