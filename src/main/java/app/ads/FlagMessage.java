/*
 * Message type with a boolean field, an int field and a presence bit field. It follows the same
 * default-instance registration and dynamicMethod pattern as the other messages here. setFlag
 * marks mask 1 and setValue marks mask 2, so a message with both set has zzb equal to 3.
 */
package app.ads;

import app.text.Strings;

public final class FlagMessage extends GeneratedMessage<FlagMessage, FlagBuilder> implements AdSignalProvider {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int zzb;
    private boolean zze;
    private int zzf;

    static {
        FlagMessage flagMessage = new FlagMessage();
        DEFAULT_INSTANCE = flagMessage;
        GeneratedMessage.registerDefaultInstance(FlagMessage.class, flagMessage);
    }

    public static FlagBuilder newBuilder() {
        return (FlagBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i2, Object obj, Object obj2) {
        // Same 1-based codes as the other messages: 1 gives byte 1, 3 message info, 4 a new
        // message, 5 a builder, 6 the default instance, and any other code null.
        int i8 = i2 - 1;
        if (i8 != 0) {
            if (i8 != 2) {
                if (i8 != 3) {
                    if (i8 != 4) {
                        if (i8 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new FlagBuilder(null);
                }
                return new FlagMessage();
            }
            Object[] objArr = {Strings.decode(""), Strings.decode(""), Strings.decode("")};
            return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objArr);
        }
        return (byte) 1;
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlag(FlagMessage flagMessage, boolean z8) {
        // OR-ing keeps presence bits set earlier, so calling setValue and then setFlag leaves zzb
        // at 3 rather than 1.
        flagMessage.zzb |= 1;
        flagMessage.zze = z8;
    }

    public static void setValue(FlagMessage flagMessage, int i2) {
        flagMessage.zzb |= 2;
        flagMessage.zzf = i2;
    }

    public final boolean getFlag() {
        return this.zze;
    }
}
