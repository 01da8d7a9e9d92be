/*
 * Keeps five optional fields: an int type, a float-matching flag, and three strings for a single
 * value and for the lower and upper bounds. Each field has its own bit in bitField0_: 0x1 type,
 * 0x2 matchAsFloat, 0x4 value, 0x8 lower bound and 0x10 upper bound. The has methods test that
 * bit, the static setters set it and the clear methods drop it while resetting the field. The
 * nested Builder changes its wrapped message only through those static setters.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A number filter: how a value compares with one number or lies in a range.
public final class ErrorInfo extends AbstractMessage3<ErrorInfo, ErrorInfo.Builder> implements MessageMarker {
    private static final ErrorInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private int type_;
    private boolean matchAsFloat_;
    private String value_ = "";
    private String lowerBound_ = "";
    private String upperBound_ = "";

    public static ErrorInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorInfo.Builder newBuilder() {
        return (ErrorInfo.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasType() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final NumberType getType() {
        // A stored number that fromNumber does not recognise reads back as UNKNOWN, never null,
        // and hasType still reports true for it.
        NumberType type = NumberType.fromNumber(this.type_);
        return type == null ? NumberType.UNKNOWN : type;
    }

    /**
     * Stores any int without checking it against NumberType; the mapping is applied only when
     * getType reads it.
     */
    public static void setType(ErrorInfo message, int value) {
        message.type_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearType(ErrorInfo message) {
        // Clearing drops the bit and stores 0, so hasType turns false and getType reads whatever
        // fromNumber(0) gives, or UNKNOWN.
        message.bitField0_ &= ~0x00000001;
        message.type_ = 0;
    }

    public final boolean hasMatchAsFloat() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final boolean getMatchAsFloat() {
        return this.matchAsFloat_;
    }

    public static void setMatchAsFloat(ErrorInfo message, boolean value) {
        message.matchAsFloat_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearMatchAsFloat(ErrorInfo message) {
        message.bitField0_ &= ~0x00000002;
        message.matchAsFloat_ = false;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final String getValue() {
        return this.value_;
    }

    public static void setValue(ErrorInfo message, String value) {
        // A null string throws NullPointerException here, before the field or the bit changes; the
        // same holds for both bound setters.
        value.getClass();
        message.value_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearValue(ErrorInfo message) {
        message.bitField0_ &= ~0x00000004;
        // Resets to the default instance's value, so getValue returns what an unset message
        // returns while hasValue is false.
        message.value_ = DEFAULT_INSTANCE.value_;
    }

    public final boolean hasLowerBound() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final String getLowerBound() {
        return this.lowerBound_;
    }

    public static void setLowerBound(ErrorInfo message, String value) {
        value.getClass();
        message.lowerBound_ = value;
        message.bitField0_ |= 0x00000008;
    }

    public static void clearLowerBound(ErrorInfo message) {
        message.bitField0_ &= ~0x00000008;
        message.lowerBound_ = DEFAULT_INSTANCE.lowerBound_;
    }

    public final boolean hasUpperBound() {
        return (this.bitField0_ & 0x00000010) != 0;
    }

    public final String getUpperBound() {
        return this.upperBound_;
    }

    public static void setUpperBound(ErrorInfo message, String value) {
        value.getClass();
        message.upperBound_ = value;
        message.bitField0_ |= 0x00000010;
    }

    public static void clearUpperBound(ErrorInfo message) {
        message.bitField0_ &= ~0x00000010;
        message.upperBound_ = DEFAULT_INSTANCE.upperBound_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Request numbers start at 1. Method 3 becomes case 2 and returns the six-entry schema, 4
        // a new empty ErrorInfo, 5 a new Builder and 6 the shared default; any other number gives
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new ErrorInfo();
            case 4:
                return new ErrorInfo.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Created and registered once when the class loads, so getDefaultInstance and the Builder
        // constructor both use this same object.
        ErrorInfo defaultInstance = new ErrorInfo();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(ErrorInfo.class, defaultInstance);
    }

    /**
     * Each setter applies one field change to the wrapped instance and returns the builder so
     * calls can be chained.
     */
    public static final class Builder extends BuilderBase<ErrorInfo, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setType(int value) {
            // The first change after a build runs copyOnWrite and then clears isBuilt, so later
            // setters skip it until the next build; every setter below follows this step.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ErrorInfo.setType(this.instance, value);
            return this;
        }

        public final Builder setMatchAsFloat(boolean value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ErrorInfo.setMatchAsFloat(this.instance, value);
            return this;
        }

        public final Builder setValue(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ErrorInfo.setValue(this.instance, value);
            return this;
        }

        public final Builder setLowerBound(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ErrorInfo.setLowerBound(this.instance, value);
            return this;
        }

        public final Builder setUpperBound(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ErrorInfo.setUpperBound(this.instance, value);
            return this;
        }
    }
}
