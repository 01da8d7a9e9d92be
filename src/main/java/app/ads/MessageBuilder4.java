/*
 * Fluent builder that writes name, payload, timestamp and value onto a BoxWriter, starting from
 * BoxWriter's default instance; every setter returns the builder so calls can be chained.
 */
package app.ads;

public final class MessageBuilder4 extends MessageBuilder2<BoxWriter, MessageBuilder4> {
    public MessageBuilder4() {
        super(BoxWriter.defaultInstance());
    }

    public final MessageBuilder4 setName(String name) {
        // Every setter runs this guard: the first setter after a build calls ensureOwnInstance and
        // clears isBuilt before writing, so later setters write straight to the current instance
        // until the next build.
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        BoxWriter.setName(this.instance, name);
        return this;
    }

    public final MessageBuilder4 setPayload(com.google.android.gms.internal.ads.a0_2 payload) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        BoxWriter.setPayload(this.instance, payload);
        return this;
    }

    public final MessageBuilder4 setTimestamp(long timestamp) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        BoxWriter.setTimestamp(this.instance, timestamp);
        return this;
    }

    public final MessageBuilder4 setValue(String value) {
        if (this.isBuilt) {
            ensureOwnInstance();
            this.isBuilt = false;
        }
        BoxWriter.setValue(this.instance, value);
        return this;
    }

    public MessageBuilder4(Marker marker) {
        super(BoxWriter.defaultInstance());
    }
}
