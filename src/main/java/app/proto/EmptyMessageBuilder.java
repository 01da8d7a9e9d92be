package app.proto;

public final class EmptyMessageBuilder extends BuilderBase<ClientConfig, EmptyMessageBuilder> {
    public EmptyMessageBuilder() {
        super(ClientConfig.getDefaultInstance());
    }

    public EmptyMessageBuilder(app.util.ParseUtils jClass) {
        super(ClientConfig.getDefaultInstance());
    }
}
