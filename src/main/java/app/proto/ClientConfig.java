/*
 * Holds a client configuration message that tracks which optional fields are set in one bit mask.
 * A shared default instance is registered with the base message class when the class loads. The
 * base class creates instances, builders and metadata through dynamicMethod. Readers use the
 * getters, and setName is the one shown mutator.
 */
package app.proto;

import text.Strings;

public final class ClientConfig extends AbstractMessage3<ClientConfig, EmptyMessageBuilder> implements MessageMarker {
    /**
     * Presence bits: 1 marks level, 2 marks name and 32 marks subConfig; no bit is checked here
     * for the boolean fields.
     */
    private int bitField0;
    private boolean cached;
    private int level;
    private String name = "";
    private AppInfo subConfig;
    private boolean enabled;
    private boolean verbose;
    private static final ClientConfig DEFAULT_INSTANCE = new ClientConfig();

    // Registers the default instance with the base message class.
    static {
        AbstractMessage3.registerDefaultInstance(ClientConfig.class, DEFAULT_INSTANCE);
    }

    public static EmptyMessageBuilder newBuilder3() {
        return (EmptyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one, so code 1 returns the byte 1, 4 a fresh empty message, 5
        // a new builder and 6 the shared default, while 0 or anything above 6 returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
                Object[] infos = new Object[]{Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                String info = Strings.decode("");
                return new RawMessageInfo(DEFAULT_INSTANCE, info, infos);
            case 3:
                return new ClientConfig();
            case 4:
                return new EmptyMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final AppInfo getSubConfig() {
        AppInfo subConfig = this.subConfig;
        // Never returns null: an unset sub-message falls back to the AppInfo default instance.
        return subConfig == null ? AppInfo.getDefaultInstance() : subConfig;
    }

    public static ClientConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ClientConfig clientConfig, String string) {
        // Marks name as present by setting bit 2, then stores the string as given with no null
        // check.
        clientConfig.bitField0 |= 2;
        clientConfig.name = string;
    }

    public final boolean hasLevel() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getVerbose() {
        return this.verbose;
    }

    public final boolean hasSubConfig() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean getCached() {
        return this.cached;
    }

}
