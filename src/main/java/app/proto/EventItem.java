/*
 * Holds an int index, an enabled flag and two Metrics messages, snapshot and metrics, with
 * presence bits 0x1, 0x2, 0x4 and 0x8 in bitField0_. The static setters set a field and its bit,
 * and the clear methods drop the bit and reset the field. The nested Builder applies the same
 * setters to its wrapped instance. The two message fields stay null until set, yet their getters
 * never return null.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// The filter results of one audience in a bundle: now and before the bundle.
public final class EventItem extends AbstractMessage3<EventItem, EventItem.Builder> implements MessageMarker {
    private static final EventItem DEFAULT_INSTANCE;
    private int bitField0_;
    private int index_;
    private boolean enabled_;
    private Metrics snapshot_;
    private Metrics metrics_;

    public static EventItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventItem.Builder newBuilder() {
        return (EventItem.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasIndex() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final int getIndex() {
        return this.index_;
    }

    /**
     * setIndex(m, 0) still sets bit 0x1, so hasIndex can tell a stored 0 from an unset index even
     * though getIndex returns 0 for both.
     */
    public static void setIndex(EventItem message, int value) {
        message.index_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearIndex(EventItem message) {
        message.bitField0_ &= ~0x00000001;
        message.index_ = 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public static void setEnabled(EventItem message, boolean value) {
        message.enabled_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearEnabled(EventItem message) {
        message.bitField0_ &= ~0x00000002;
        message.enabled_ = false;
    }

    public final boolean hasSnapshot() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final Metrics getSnapshot() {
        // An unset or cleared snapshot reads as Metrics.getDefaultInstance(), so callers need no
        // null check; hasSnapshot tells an unset snapshot from a stored default.
        return this.snapshot_ == null ? Metrics.getDefaultInstance() : this.snapshot_;
    }

    public static void setSnapshot(EventItem message, Metrics value) {
        // A null Metrics throws NullPointerException before any change; clearSnapshot is the way
        // to unset the field.
        value.getClass();
        message.snapshot_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearSnapshot(EventItem message) {
        message.bitField0_ &= ~0x00000004;
        // Set back to null, so getSnapshot again falls back to the default Metrics; clearMetrics
        // does the same for metrics.
        message.snapshot_ = null;
    }

    public final boolean hasMetrics() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final Metrics getMetrics() {
        return this.metrics_ == null ? Metrics.getDefaultInstance() : this.metrics_;
    }

    public static void setMetrics(EventItem message, Metrics value) {
        value.getClass();
        message.metrics_ = value;
        message.bitField0_ |= 0x00000008;
    }

    public static void clearMetrics(EventItem message) {
        message.bitField0_ &= ~0x00000008;
        message.metrics_ = null;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request numbers 1 to 6 map to cases 0 to 5. For instance, method 5 creates an
        // EventItem.Builder, and any number outside the range gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new EventItem();
            case 4:
                return new EventItem.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EventItem defaultInstance = new EventItem();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(EventItem.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<EventItem, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setIndex(int value) {
            // The first setter after a build runs copyOnWrite and clears isBuilt, so later setters
            // change the same instance until the next build.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            EventItem.setIndex(this.instance, value);
            return this;
        }

        public final Builder setEnabled(boolean value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            EventItem.setEnabled(this.instance, value);
            return this;
        }

        public final Builder setSnapshot(Metrics value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            EventItem.setSnapshot(this.instance, value);
            return this;
        }

        public final Builder setMetrics(Metrics value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            EventItem.setMetrics(this.instance, value);
            return this;
        }
    }
}
