/*
 * Stores a name, a complement flag and two optional nested messages, each with its own presence
 * bit in bitField0_. Setters and clearers are static and change the given message in place,
 * setting or clearing the bit together with the value. Getters for the nested messages hand back
 * the type's default instance when the field is null, so callers get a default message instead of
 * null. Several alias methods give the number filter extra names.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A filter on one named parameter or property: a string filter or a number filter, maybe negated.
public final class AppInfo extends AbstractMessage3<AppInfo, AppInfoBuilder> implements MessageMarker {
    private static final AppInfo DEFAULT_INSTANCE;
    /**
     * Bit 0x1 is complement, 0x2 name, 0x4 string filter, 0x8 number filter; the has methods read
     * only these bits, never the values.
     */
    private int bitField0_;
    private boolean complement_;
    private String name_ = "";
    private ClientInfoProto stringFilter_;
    private ErrorInfo numberFilter_;

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppInfoBuilder newBuilder() {
        return (AppInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasComplement() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final boolean getComplement() {
        return this.complement_;
    }

    /**
     * The bit is set even when value is false, so after setComplement(m, false) hasComplement is
     * true while getComplement is false.
     */
    public static void setComplement(AppInfo message, boolean value) {
        message.complement_ = value;
        message.bitField0_ |= 0x00000001;
    }

    /**
     * Clears the bit, then resets the value; every clear method here uses that same order.
     */
    public static void clearComplement(AppInfo message) {
        message.bitField0_ &= ~0x00000001;
        message.complement_ = false;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(AppInfo message, String value) {
        // getClass() on null throws NullPointerException, so a null name is rejected before the
        // field or the bit changes.
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearName(AppInfo message) {
        message.bitField0_ &= ~0x00000002;
        // Resets from the default instance's name rather than from a literal.
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public final boolean hasStringFilter() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final ClientInfoProto getStringFilter() {
        // An unset or cleared filter yields ClientInfoProto's default, so only hasStringFilter
        // tells whether a filter was given.
        return this.stringFilter_ == null ? ClientInfoProto.getDefaultInstance() : this.stringFilter_;
    }

    public static void setStringFilter(AppInfo message, ClientInfoProto value) {
        value.getClass();
        message.stringFilter_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearStringFilter(AppInfo message) {
        message.bitField0_ &= ~0x00000004;
        // Nulling the reference makes getStringFilter fall back to the default instance.
        message.stringFilter_ = null;
    }

    public final boolean hasNumberFilter() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final ErrorInfo getNumberFilter() {
        return this.numberFilter_ == null ? ErrorInfo.getDefaultInstance() : this.numberFilter_;
    }

    // The number filter, as the filter code reads it.
    public final boolean hasErrorInfo() {
        return hasNumberFilter();
    }

    public final ErrorInfo getErrorInfo() {
        return getNumberFilter();
    }

    /**
     * Another alias of the number filter: hasComparison, hasErrorInfo and hasNumberFilter all read
     * the same 0x8 bit.
     */
    public final boolean hasComparison() {
        return hasNumberFilter();
    }

    public final ErrorInfo getComparison() {
        return getNumberFilter();
    }

    public static void setNumberFilter(AppInfo message, ErrorInfo value) {
        // Rejects null before assignment, so a failed call leaves both the field and bit 0x8
        // unchanged.
        value.getClass();
        message.numberFilter_ = value;
        message.bitField0_ |= 0x00000008;
    }

    public static void clearNumberFilter(AppInfo message) {
        message.bitField0_ &= ~0x00000008;
        message.numberFilter_ = null;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same dispatch as the other messages: method 4 yields a new AppInfo, 5 a new
        // AppInfoBuilder, 6 the default; 3 builds schema info from five decoded strings.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new AppInfo();
            case 4:
                return new AppInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        AppInfo defaultInstance = new AppInfo();
        DEFAULT_INSTANCE = defaultInstance;
        // registerDefaultInstance receives AppInfo.class and the same object that
        // getDefaultInstance returns.
        AbstractMessage3.registerDefaultInstance(AppInfo.class, defaultInstance);
    }
}
