/*
 * A message with a single string field, name, whose presence is tracked in bitField0_, together
 * with its builder. dynamicMethod answers by number: 1 gives the byte 1, 3 the raw layout, 4 a new
 * message, 5 a new builder and 6 the default instance; 2 and any other number give null. The
 * static block creates the default instance and registers it with AbstractMessage3 under this
 * class.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// An entry point of a script program.
public final class ScriptEntry extends AbstractMessage3<ScriptEntry, ScriptEntry.Builder> implements MessageMarker {
    private static final ScriptEntry DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";

    public static ScriptEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ScriptEntry.Builder newBuilder() {
        return (ScriptEntry.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasName() {
        // Bit 0 records that setName ran, even when it was given the empty string.
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(ScriptEntry message, String value) {
        // Calling getClass() on null throws NullPointerException, so a null name is refused before
        // any field changes.
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearName(ScriptEntry message) {
        // Clearing resets both the presence bit and the value, which is copied from the default
        // instance's name.
        message.bitField0_ &= ~0x00000001;
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are shifted down by one, so method 1 lands on case 0.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // RawMessageInfo matches these two objects entries against the layout string.
                Object[] objects = {Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new ScriptEntry();
            case 4:
                return new ScriptEntry.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScriptEntry defaultInstance = new ScriptEntry();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(ScriptEntry.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<ScriptEntry, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setName(String value) {
            // As in the other builders, the first change after a build calls copyOnWrite() and
            // clears isBuilt.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ScriptEntry.setName(this.instance, value);
            return this;
        }
    }
}
