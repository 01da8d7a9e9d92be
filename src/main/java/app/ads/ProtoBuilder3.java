/*
 * Starts from the RequestConfig default when i is 1, otherwise from the ConfigMessage7 default.
 */
package app.ads;

public final class ProtoBuilder3 extends MessageBuilder2<ConfigMessage7, ProtoBuilder3> {
    public ProtoBuilder3(int i) {
        super(i != 1 ? ConfigMessage7.getDefaultInstance() : RequestConfig.getDefaultInstance(), i);
    }
}
