/*
 * Message type with a shared default instance that the static block creates and registers with
 * GeneratedMessage. getSignalType and getFormatType turn the zzb and zze ints into m1_2 and n1_2
 * constants, and use a fixed constant whenever the int has no match. dynamicMethod uses the same
 * dispatch on i minus 1 as other message types of this kind, with a three-entry field name table.
 */
package app.ads;

import com.google.android.gms.internal.ads.m1_2;
import com.google.android.gms.internal.ads.n1_2;

public final class SignalConfigMessage extends GeneratedMessage<SignalConfigMessage, KeyTemplateBuilder> implements AdSignalProvider {
    private static final SignalConfigMessage DEFAULT_INSTANCE;
    private int zzb;
    private int zze;
    private ByteString zzf = ByteString.EMPTY;

    static {
        SignalConfigMessage KeyTemplate = (DEFAULT_INSTANCE = new SignalConfigMessage());
        GeneratedMessage.registerDefaultInstance(SignalConfigMessage.class, KeyTemplate);
    }

    @Override
    public final Object dynamicMethod(int i, Object o, Object o1) {
        // Case 0 returns byte 1, 2 builds message info from three field names, 3 makes a new
        // message, 4 a builder, and 5 returns the shared default. Other values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""), Strings.StringDecoder.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SignalConfigMessage();
            case 4:
                return new KeyTemplateBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;

    }

    public final m1_2 getSignalType() {
        int state = this.zzb;
        m1_2 keyFormat;
        // Only 0, 2, 3, 4 and 5 have entries. Any other value, 1 included, leaves keyFormat null,
        // so the method returns m1_2.s; for example, zzb of 1 gives m1_2.s.
        switch (state) {
            case 0:
                keyFormat = m1_2.g;
                break;
            case 2:
                keyFormat = m1_2.o;
                break;
            case 3:
                keyFormat = m1_2.p;
                break;
            case 4:
                keyFormat = m1_2.q;
                break;
            case 5:
                keyFormat = m1_2.r;
                break;
            default:
                keyFormat = null;
        }
        return keyFormat == null ? m1_2.s : keyFormat;
    }

    public final n1_2 getFormatType() {
        // When n1_2.b returns null for zze, the method substitutes n1_2.t, so the caller never
        // receives null.
        n1_2 KeyManager = n1_2.b(zze);

        return KeyManager == null ? n1_2.t : KeyManager;
    }

    public static SignalConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

        /**
         * Returns the same object as getDefaultInstance.
         */
        public static SignalConfigMessage getSharedInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Returns the zzf field, which is ByteString.EMPTY until something sets it.
     */
    public final ByteString getUnknownFields() {
        return this.zzf;
    }
}
