/*
 * Builder whose starting message depends on i2: 1 selects KeyTemplateMessage's default, any other
 * value TagMessage's default, and i2 is also passed to the parent.
 */
package app.ads;

public final class VersionedBuilder extends MessageBuilder2<TagMessage, VersionedBuilder> {
    public VersionedBuilder(int i2) {
        super(i2 != 1 ? TagMessage.getDefaultInstance() : KeyTemplateMessage.defaultInstance(), i2);
    }
}
