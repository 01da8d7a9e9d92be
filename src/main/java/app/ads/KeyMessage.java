/*
 * Message type with one default instance, registered at class load. dynamicMethod is the single
 * entry point the message runtime calls by numeric code for the initialized flag, schema info, new
 * messages, new AesCmacKeyManager objects and the default instance. The fields have no accessors
 * here; the runtime reaches them through the schema.
 */
package app.ads;

import app.ads.StringDecoder;

public final class KeyMessage extends GeneratedMessage<KeyMessage, AesCmacKeyManager> implements AdSignalProvider {
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();
    // Field names are looked up reflectively through the message schema
    private int zzb;
    private KeyParams zze;
    /**
     * The repeated field starts as the shared empty list.
     */
    private ProtocolStringList<KeyEntry> zzf = (ProtocolStringList<KeyEntry>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
    private int zzg;
    private KeyConfig zzh;

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 returns byte 1, code 3 the RawMessageInfo schema,
        // code 4 a new empty message, code 5 a new AesCmacKeyManager and code 6 the default; code
        // 2 and unknown codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                com.google.android.gms.internal.ads.m_2 fieldKind = com.google.android.gms.internal.ads.m_2.g;
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), KeyEntry.class, StringDecoder.decode(""), NullCheckPredicate.INSTANCE, StringDecoder.decode("")});
            }
            case 3: {
                return new KeyMessage();
            }
            case 4: {
                return new AesCmacKeyManager();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessage.registerDefaultInstance(KeyMessage.class, DEFAULT_INSTANCE);
    }
}
