/*
 * Builder for ProtoProfileMessage; both constructors start from the same default message instance.
 */
package app.ads;

import app.util.Checks;

public final class LiteBuilder
        extends MessageBuilder2<ProtoProfileMessage, LiteBuilder> {
    

    public LiteBuilder() {
        super(ProtoProfileMessage.getDefaultInstance());
    }

    public LiteBuilder(Checks checks) {
        super(ProtoProfileMessage.getDefaultInstance());
    }
}
