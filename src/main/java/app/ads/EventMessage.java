/*
 * Generated protocol message with a long, a string and a bytes field, of which only the long has
 * getters here. Presence of the long is tracked in bit 1 of zzb, and the base class reaches the
 * schema, instances, builders and the default through dynamicMethod.
 */
package app.ads;

import app.ads.StringDecoder;

public final class EventMessage extends GeneratedMessage<EventMessage, EventBuilder>
        implements AdSignalProvider {
    private static final EventMessage DEFAULT_INSTANCE;

    // Field names are read reflectively through the schema info.
    private int zzb;
    private long zze;
    private String zzf = "";
    private ByteString zzg;

    static {
        EventMessage defaultInstance = new EventMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(EventMessage.class, defaultInstance);
    }

    {
        // Every instance, including the default, starts with an empty ByteString rather than null
        // in the bytes field.
        zzg = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Codes are offset by one: 1 returns the byte 1, 3 the schema info, 4 a new message, 5 a
        // new EventBuilder and 6 the shared default; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, StringDecoder.decode(""), fields);
            }
            case 3:
                return new EventMessage();
            case 4:
                return new EventBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTimestamp() {
        // getTimestamp returns 0 for an unset value, so check this bit to tell an unset value from
        // a real zero.
        return (1 & zzb) != 0;
    }

    public final long getTimestamp() {
        return zze;
    }
}
