/*
 * Edits a private mutable message until buildPartial freezes it through the schema registry and
 * marks the builder as built. The message is created through the default instance's
 * dynamicMethod(4). Any later merge first copies the built message into a fresh one, so a message
 * returned by build is not changed by later edits to this builder. build also throws
 * IllegalStateException when the schema reports the result as not initialized.
 */
package app.proto;

// The builder of a generated message: edits a private copy of the message until it is built.
public abstract class BuilderBase<MessageType extends AbstractMessage3<MessageType, BuilderType>, BuilderType extends BuilderBase<MessageType, BuilderType>>
        extends AbstractMessage<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType instance;
    public boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected BuilderBase(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Request 4 yields a new, empty message of the same type.
        this.instance = (MessageType) defaultInstance.dynamicMethod(4, null, null);
        this.isBuilt = false;
    }

    // Copies the built message before it is changed again.
    @SuppressWarnings("unchecked")
    public void copyOnWrite() {
        // Merges the current fields into a fresh message, leaving the built one untouched.
        MessageType copy = (MessageType) this.instance.dynamicMethod(4, null, null);
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, this.instance);
        this.instance = copy;
    }

    public final MessageType buildPartial() {
        // Repeated calls return the same instance without freezing it again.
        if (this.isBuilt) {
            return this.instance;
        }
        SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).makeImmutable(this.instance);
        this.isBuilt = true;
        return this.instance;
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        if (!SchemaRegistry.INSTANCE.schemaFor(result.getClass()).isInitialized(result)) {
            throw new IllegalStateException();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final BuilderType mergeFrom(MessageType message) {
        // After a build, the builder copies first and clears the flag, so later edits land on the
        // copy.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).mergeFrom(this.instance, message);
        return (BuilderType) this;
    }

    @SuppressWarnings("unchecked")
    public final BuilderType mergeFrom(byte[] data, int offset, int length, ExtensionRegistry registry) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).mergeFromBytes(this.instance, data, offset, length, registry);
        return (BuilderType) this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BuilderType clone() {
        // Request 5 yields a new builder. Merging the partial build into it leaves this builder
        // marked built, so this builder copies again before its own next change.
        BuilderType builder = (BuilderType) this.defaultInstance.dynamicMethod(5, null, null);
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final DataSource getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
