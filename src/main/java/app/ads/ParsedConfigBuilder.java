package app.ads;

/** The builder of ParsedConfigMessage; the kind is the one its message asks for. */
public final class ParsedConfigBuilder extends MessageBuilder2<ParsedConfigMessage, ParsedConfigBuilder> {
    public ParsedConfigBuilder(int kind) {
        super(ParsedConfigMessage.getDefaultInstance());
    }
}
