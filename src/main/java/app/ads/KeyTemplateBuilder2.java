/*
 * Starts from ConfigMessage's default instance when mode is 1 and from TemplateMessage's default
 * otherwise.
 */
package app.ads;

public final class KeyTemplateBuilder2
        extends MessageBuilder2<TemplateMessage, KeyTemplateBuilder2> {

    public KeyTemplateBuilder2(int mode) {
        super(mode != 1 ? TemplateMessage.getDefaultInstance() : ConfigMessage.getDefaultInstance());
    }

}
