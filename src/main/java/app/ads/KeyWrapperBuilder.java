/*
 * Builds KeyWrapper values, each starting from KeyWrapper's default instance.
 */
package app.ads;

public final class KeyWrapperBuilder extends MessageBuilder2<KeyWrapper, KeyWrapperBuilder> {
    public KeyWrapperBuilder() {
        super(KeyWrapper.getDefaultInstance());
    }
}
