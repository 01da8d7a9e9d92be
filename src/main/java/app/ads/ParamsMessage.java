/*
 * Generated message holding a repeated list of ParamEntry records. It is built through
 * ParamsBuilder and has a shared default instance registered when the class loads. addRecord
 * appends to the list, first swapping in a mutable copy whenever the current list is immutable.
 * Every new instance starts with the shared empty list, so the first add always triggers that
 * copy. dynamicMethod uses the same codes as the other generated messages, from 1 through 6.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ParamsMessage extends GeneratedMessage<ParamsMessage, ParamsBuilder> implements AdSignalProvider {
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();
    // Field names are resolved reflectively by the message runtime.
    private ProtocolStringList<ParamEntry> zzb = (ProtocolStringList<ParamEntry>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsBuilder newBuilder() {
        return (ParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addRecord(ParamsMessage message, ParamEntry entry) {
        ProtocolStringList<ParamEntry> records = message.zzb;
        // Adds must not reach the shared empty list, so the first add swaps in a mutable copy and
        // later adds reuse that copy.
        if (!records.isMutable()) {
            message.zzb = GeneratedMessage.mutableCopy(records);
        }
        message.zzb.add(entry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            // ParamEntry.class sits next to the field name to give the element type of the
            // repeated list.
            Object[] objects = {StringDecoder.decode(""), ParamEntry.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new ParamsMessage();
        }
        if (index == 4) {
            return new ParamsBuilder(null);
        }
        // Codes other than 1 and 3 through 6 return null.
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
