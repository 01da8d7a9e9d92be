/*
 * Builder that starts from TemplateVariant's default instance when variant is 1 and from
 * TemplateMessage's default for any other value.
 */
package app.ads;

public final class TemplateBuilder extends MessageBuilder2<TemplateMessage, TemplateBuilder> {
    public TemplateBuilder(int variant) {
        super(variant != 1 ? TemplateMessage.getDefaultInstance() : TemplateVariant.getDefaultInstance());
    }
}
