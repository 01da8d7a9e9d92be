/*
 * Message type for an ad slot holding a type, width, height, refresh interval, format and
 * targeting. A single default instance is built and registered when the class loads. dynamicMethod
 * answers GeneratedMessage's requests by operation code.
 */
package app.ads;

import app.ads.StringDecoder;

public final class AdSlotConfig extends GeneratedMessage<AdSlotConfig, MessageBuilder3> implements AdSignalProvider {
    /**
     * This is built before the static block runs, since static initializers run in textual order,
     * so registration receives a non-null instance.
     */
    private static final AdSlotConfig DEFAULT_INSTANCE = new AdSlotConfig();
    private int bitField0;
    private int slotType;
    private int width;
    private int height;
    private long refreshMs;
    private int format;
    private SettingsMessage2 targeting;

    static {
        GeneratedMessage.registerDefaultInstance(AdSlotConfig.class, DEFAULT_INSTANCE);
    }

    public AdSlotConfig() {
        // slotType starts at 1000 rather than zero; the other fields keep Java defaults.
        this.slotType = 1000;
    }

    public static AdSlotConfig fallbackInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg1, Object arg2) {
        // Codes shift down by one. Operation 1 returns the byte 1, 3 a RawMessageInfo over the
        // eight-entry table, 4 a new AdSlotConfig (case 3), 5 a builder and 6 the default.
        // Operation 2 and any other code yield null.
        switch (operation - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[8];
                objects[0] = StringDecoder.decode("");
                objects[1] = StringDecoder.decode("");
                com.google.android.gms.internal.ads.m_2 defaultValue = com.google.android.gms.internal.ads.m_2.g;
                objects[2] = SlotTypeChecker.INSTANCE;
                objects[3] = StringDecoder.decode("");
                objects[4] = StringDecoder.decode("");
                objects[5] = StringDecoder.decode("");
                objects[6] = StringDecoder.decode("");
                objects[7] = StringDecoder.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, StringDecoder.decode(""), objects);
            }
            case 3: {
                return new AdSlotConfig();
            }
            case 4: {
                return new MessageBuilder3(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
