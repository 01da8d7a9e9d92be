/*
 * Message type holding a single state code. It has a registered default instance, a parser that
 * fills a new message from a ByteString, and dynamicMethod answering GeneratedMessage by operation
 * code.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ServiceState2 extends GeneratedMessage<ServiceState2, ServiceState2Builder> implements AdSignalProvider {
    private static final ServiceState2 DEFAULT_INSTANCE = new ServiceState2();
    public final int getStateCode() { return this.bitField0; }
    private int bitField0;
    private int stateCode;

    static {
        GeneratedMessage.registerDefaultInstance(ServiceState2.class, DEFAULT_INSTANCE);
    }

    public ServiceState2() {
    }

    public static ServiceState2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing uses the shared default instance as the prototype, and extensionRegistry is passed
     * straight through.
     */
    public static ServiceState2 parseFrom(ByteString input, ExtensionIndex extensionRegistry) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg1, Object arg2) {
        // Codes are shifted as in the other messages. For example, operation 5 hits case 4 and
        // returns a ServiceState2Builder created with argument 3.
        switch (operation - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{StringDecoder.decode(""), StringDecoder.decode("")});
            }
            case 3: {
                return new ServiceState2();
            }
            case 4: {
                return new ServiceState2Builder(3);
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
