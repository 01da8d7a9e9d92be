/*
 * Builder for AdSignalMessage2 that starts from the default instance. The Marker constructor
 * ignores its argument.
 */
package app.ads;


public final class ExtendableBuilder extends MessageBuilder2<AdSignalMessage2, ExtendableBuilder> {
    public ExtendableBuilder() {
        super(AdSignalMessage2.getDefaultInstance());
    }

    public ExtendableBuilder(Marker builder) {
        this();
    }
}
