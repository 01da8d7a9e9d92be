/*
 * Defines a message type with no accessors; its behaviour is the dynamicMethod dispatch plus
 * registering its default instance when the class loads.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A message whose fields no code here reads.
public final class AppConfigData extends AbstractMessage3<AppConfigData, ConfigBuilder> implements MessageMarker {
    private static final AppConfigData DEFAULT_INSTANCE;
    private int bitField0_;

    public static AppConfigData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one: method 1 returns byte 1, 3 schema info, 4 a new empty
        // message, 5 a new builder, 6 the shared default; 2 and all others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new AppConfigData();
            case 4:
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        AppConfigData defaultInstance = new AppConfigData();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs after DEFAULT_INSTANCE is assigned, so the registered object is the
        // one getDefaultInstance returns.
        AbstractMessage3.registerDefaultInstance(AppConfigData.class, defaultInstance);
    }
}
