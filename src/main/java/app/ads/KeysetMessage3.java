/*
 * Declares a generated message with an int zzb and a repeated list of KeyTemplateProto entries,
 * registered as a default instance when the class loads. parseFrom decodes a whole byte array,
 * then runs the initialization check on the result. The getters expose the list, its size and zzb,
 * and dynamicMethod gives the base class the schema, new instances and a ConfigBuilder7.
 */
package app.ads;

import app.ads.StringDecoder;

import java.util.List;

public final class KeysetMessage3 extends GeneratedMessage<KeysetMessage3, ConfigBuilder7> implements AdSignalProvider {
    private static final KeysetMessage3 DEFAULT_INSTANCE;
    private int zzb;
    /**
     * Starts as the shared empty list, so a freshly created or default message reports zero items.
     */
    private ProtocolStringList<KeyTemplateProto> zze = (ProtocolStringList<KeyTemplateProto>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;

    static {
        KeysetMessage3 defaultInstance = new KeysetMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(KeysetMessage3.class, defaultInstance);
    }

    public static KeysetMessage3 parseFrom(byte[] bArr, ExtensionIndex extensionLookup) {
        int length = bArr.length;
        // parsePartialFrom covers the array from offset 0 to its full length; checkInitialized
        // then runs on the result before it is cast and returned.
        GeneratedMessage message = GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, bArr, 0, length, extensionLookup);
        GeneratedMessage.checkInitialized(message);
        return (KeysetMessage3) message;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // KeyTemplateProto.class tells the base class the element type of the repeated
                // field zze.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode(""), KeyTemplateProto.class});
            case 3:
                return new KeysetMessage3();
            case 4:
                return new ConfigBuilder7(3);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getItemsCount() {
        return this.zze.size();
    }

    public static KeysetMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getBitField() {
        return this.zzb;
    }

    /**
     * Returns the stored list field itself, not a copy made here.
     */
    public final List<KeyTemplateProto> getItemsList() {
        return this.zze;
    }
}
