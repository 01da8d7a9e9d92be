/*
 * Builder for ProtoMessage5 that starts from that message's default instance.
 */
package app.ads;

public final class ConfigBuilder6 extends MessageBuilder2<ProtoMessage5, ConfigBuilder6>
{
    public ConfigBuilder6()
    {
        super(ProtoMessage5.getDefaultInstance());
    }
}
