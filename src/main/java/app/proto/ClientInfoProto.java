/*
 * Protobuf message holding a name, an enabled flag, a string list and an access-level enum, with
 * field presence kept as bits in zza. The static block builds the one default instance and
 * registers it with AbstractMessage3, which is how ReflectiveMessageInfoFactory finds it. The
 * runtime calls dynamicMethod with a hook number to get the initialized marker, the schema
 * description, a new message, a builder or the default instance.
 */
package app.proto;

import app.strings.Strings;
import java.util.List;

public final class ClientInfoProto extends AbstractMessage3<ClientInfoProto, RequestConfig>
        implements MessageMarker
{
    private static final ClientInfoProto DEFAULT_INSTANCE;

    /**
     * Presence bits: bit 0 is the access level, bit 1 the name, bit 2 the enabled flag.
     */
    private int zza;
    /**
     * Raw enum number behind getAccessLevel.
     */
    private int zze;
    private boolean zzg;
    private String zzf = "";
    /**
     * Starts as the shared empty list rather than a new list per message.
     */
    private ProtoList<String> zzh = (ProtoList<String>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static ClientInfoProto getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static ClientInfoProto getInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static
    {
        final ClientInfoProto defaultInstance = new ClientInfoProto();
        DEFAULT_INSTANCE = defaultInstance;

        AbstractMessage3.registerDefaultInstance(ClientInfoProto.class, defaultInstance);
    }

    public final boolean hasName()
    {
        return (zza & 0b00000000000000000000000000000010) != 0;
    }

    public final String getName() {return zzf;}

    public final boolean hasEnabled()
    {
        return (zza & 0b00000000000000000000000000000100) != 0;
    }

    public final boolean getEnabled()
    {
        return zzg;
    }

    public final List<String> getItemsList() {return zzh;}

    public final int getItemsCount() {return zzh.size();}

    public final boolean hasAccessLevel()
    {
        return (zza & 0b00000000000000000000000000000001) != 0;
    }

    /**
     * If fromNumber returns null for the stored number, UNKNOWN is returned instead, so callers
     * never see null.
     */
    public final MatchType getAccessLevel()
    {
        MatchType result = MatchType.fromNumber(zze);

        return (result == null) ? MatchType.UNKNOWN : result;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1)
    {
        // The argument is shifted by one. Hook 1 gives the initialized byte, 3 the RawMessageInfo,
        // 4 a new message, 5 a RequestConfig builder and 6 the default instance; hook 2 and any
        // other value give null.
        switch (methodToInvoke - 1)
        {
            case 0:
                return (byte) 1;
            case 2:
            {
                // These objects go to RawMessageInfo together with the info string, and the schema
                // for this class is built from them. AccessLevelVerifier.INSTANCE is among them,
                // next to the enum field.
                final Object[] objects = new Object[]
                        {
                                Strings.get(""),
                                Strings.get(""),
                                AccessLevelVerifier.INSTANCE,
                                Strings.get(""),
                                Strings.get(""),
                                Strings.get(""),
                        };
                return new RawMessageInfo(ClientInfoProto.DEFAULT_INSTANCE, Strings.get(""), objects);
            }
            case 3:
                return new ClientInfoProto();
            case 4:
                return new RequestConfig();
            case 5:
                return ClientInfoProto.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
