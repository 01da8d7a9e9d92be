package proto;

import app.proto.ExtensionRegistry2;

/** The handler of a generated message type, which can also read a group ending at a given tag. */
public abstract class GeneratedMessageSchema<T> implements MessageHandler<T> {
    public final Object defaultInstance;

    public GeneratedMessageSchema(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public abstract int mergeGroupFromBytes(T message, byte[] data, int position, int limit, int endGroup,
            ExtensionRegistry2 registry);
}
