/*
 * A message with no accessors of its own, plus a builder that adds no setters. dynamicMethod
 * answers by number after subtracting one: 1 gives the byte 1, 3 a RawMessageInfo over a one-entry
 * objects array, 4 a new message, 5 a new builder and 6 the default instance; 2 and any other
 * number give null. The static block creates the default instance and registers it with
 * AbstractMessage3 for this class.
 */
package app.proto;

import java.util.List;
import strings.Strings;

public final class SubscriptionEntry extends AbstractMessage3<SubscriptionEntry, SubscriptionEntry.Builder> implements MessageMarker {
    private static final SubscriptionEntry DEFAULT_INSTANCE;
    private int bitField0_;

    public static SubscriptionEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SubscriptionEntry.Builder newBuilder() {
        return (SubscriptionEntry.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // One objects entry, which RawMessageInfo matches against the layout string.
                Object[] objects = {Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new SubscriptionEntry();
            case 4:
                return new SubscriptionEntry.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        SubscriptionEntry defaultInstance = new SubscriptionEntry();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration makes this instance the one AbstractMessage3 holds for
        // SubscriptionEntry.class.
        AbstractMessage3.registerDefaultInstance(SubscriptionEntry.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<SubscriptionEntry, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
