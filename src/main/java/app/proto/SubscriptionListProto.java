/*
 * Protobuf message with presence bits in zza, an enum number in zze and a repeated list of
 * SubscriptionEntry messages. The static block builds the one default instance and registers it
 * with AbstractMessage3. dynamicMethod answers the same hook numbers as ClientInfoProto, and
 * SubscriptionEntry.class appears in the schema objects alongside the repeated field.
 */
package app.proto;

import app.strings.Strings;

public final class SubscriptionListProto extends AbstractMessage3<SubscriptionListProto, ReportConfig> implements MessageMarker
{

    private static final SubscriptionListProto DEFAULT_INSTANCE;

    private int zza;

    /**
     * Starts at 1 rather than 0, so a new message holds enum number 1.
     */
    private int zze = 1;

    private ProtoList<SubscriptionEntry> zzf = (ProtoList<SubscriptionEntry>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    static
    {
        final SubscriptionListProto defaultInstance = new SubscriptionListProto();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(SubscriptionListProto.class, defaultInstance);
    }

    public static SubscriptionListProto getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1)
    {
        // Hook 1 gives the initialized byte, 3 the RawMessageInfo, 4 a new message, 5 a
        // ReportConfig builder built with null and 6 the default instance; hook 2 and any other
        // value give null.
        switch (methodToInvoke - 1)
        {
            case 0:
                return (byte) 1;
            case 2:
            {
                final Object[] objects = new Object[]
                        {
                                Strings.get(""),
                                Strings.get(""),
                                SubscriptionModeVerifier.INSTANCE,
                                Strings.get(""),
                                SubscriptionEntry.class
                        };
                return new RawMessageInfo(SubscriptionListProto.DEFAULT_INSTANCE, Strings.get(""), objects);
            }
            case 3:
                return new SubscriptionListProto();
            case 4:
                return new ReportConfig(null);
            case 5:
                return SubscriptionListProto.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
