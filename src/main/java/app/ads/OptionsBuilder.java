/*
 * Builder for ProtoConfig messages that starts from the default instance. Its four setters each
 * store one ByteString field in turn: client, device, ad and timing info. Each setter checks
 * isBuilt first; if it is set, the setter calls ensureOwnInstance and clears the flag before
 * writing. Only the first setter called after a build pays that cost, and later setters write
 * straight into the same instance. Every setter returns this, so calls can be chained.
 */
package app.ads;


public final class OptionsBuilder extends MessageBuilder2<ProtoConfig, OptionsBuilder> {
    
    public OptionsBuilder() {
        super(ProtoConfig.getDefaultInstance());
    }

    public final OptionsBuilder addFirst(ByteString value) {
        // Both steps must run before the write below, and ensureOwnInstance has to come before the
        // flag is cleared.
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setClientInfo(this.instance, value);
        return this;
    }

    public final OptionsBuilder addSecond(ByteString value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setDeviceInfo(this.instance, value);
        return this;
    }

    public final OptionsBuilder addThird(ByteString value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setAdInfo(this.instance, value);
        return this;
    }

    public final OptionsBuilder addFourth(ByteString value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        ProtoConfig.setTimingInfo(this.instance, value);
        return this;
    }

    /**
     * Starts from the same default instance as the no-argument constructor; the tag is not kept.
     */
    public OptionsBuilder(Marker tag) {
        super(ProtoConfig.getDefaultInstance());
    }
}
