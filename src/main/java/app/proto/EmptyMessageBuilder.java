/*
 * Builder for ClientConfig that starts from its default instance; the one-argument constructor
 * ignores its argument.
 */
package app.proto;

public final class EmptyMessageBuilder extends BuilderBase<ClientConfig, EmptyMessageBuilder> {
    public EmptyMessageBuilder() {
        super(ClientConfig.getDefaultInstance());
    }

    public EmptyMessageBuilder(Object unused) {
        super(ClientConfig.getDefaultInstance());
    }
}
