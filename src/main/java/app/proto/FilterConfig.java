/*
 * A stored event filter as a message: bitField0_ records which fields were set, and static setters
 * change a given message and set the matching bit. dynamicMethod answers the generic message
 * code's requests for a fresh message, a builder, the default instance and the message info that
 * InfoSchema reads and writes it by.
 */
package app.proto;

import java.util.List;
import strings.Strings;

// A stored event filter of an audience: its id, the event name it matches, filters on the event's parameters and on
// its count, and flags saying how a match is scoped and timed.
public final class FilterConfig extends AbstractMessage3<FilterConfig, FilterConfigBuilder> implements MessageMarker {
    private static final FilterConfig DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 is the filter id, 0x2 the event name, 0x4 the count filter, 0x8 negated,
     * 0x10 strict, 0x20 session timestamp and 0x40 session scoped.
     */
    private int bitField0_;
    private int filterId_;
    private String eventName_ = "";
    @SuppressWarnings("unchecked")
    private ProtoList<AppInfo> paramFilters_ = (ProtoList<AppInfo>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    /**
     * Stays null until setCountFilter runs, and getErrorInfo hides that null.
     */
    private ErrorInfo countFilter_;
    private boolean negated_;
    private boolean strict_;
    private boolean sessionTimestamp_;
    private boolean sessionScoped_;

    public static FilterConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterConfigBuilder newBuilder() {
        return (FilterConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasFilterId() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final int getFilterId() {
        return this.filterId_;
    }

    // The filter id, as the filter code reads it.
    public final boolean hasVersion() {
        return hasFilterId();
    }

    public final int getVersion() {
        return getFilterId();
    }

    public final String getKey() {
        return this.eventName_;
    }

    public final List<AppInfo> getItemsList() {
        return this.paramFilters_;
    }

    public final int getItemsCount() {
        return this.paramFilters_.size();
    }

    // Whether the filter has a number filter on the event's count.
    public final boolean isRequired() {
        // Bit 0x4 is set only by setCountFilter, so this reports whether a count filter was
        // stored, not the value of any flag.
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final ErrorInfo getErrorInfo() {
        // Never returns null: an unset filter reads as the default instance.
        return this.countFilter_ == null ? ErrorInfo.getDefaultInstance() : this.countFilter_;
    }

    public final boolean isNegated() {
        return this.negated_;
    }

    public final boolean isStrict() {
        return this.strict_;
    }

    // A match is timed by the session's start rather than by the event itself.
    public final boolean usesSessionTimestamp() {
        return this.sessionTimestamp_;
    }

    public final boolean usesStartTime() {
        return usesSessionTimestamp();
    }

    public final boolean isSessionScoped() {
        return this.sessionScoped_;
    }

    public static void setFilterId(FilterConfig message, int value) {
        message.bitField0_ |= 0x00000001;
        message.filterId_ = value;
    }

    public static void setEventName(FilterConfig message, String value) {
        // getClass() throws NullPointerException for a null name before the bit is set, so a null
        // leaves the message unchanged.
        value.getClass();
        message.bitField0_ |= 0x00000002;
        message.eventName_ = value;
    }

    public static void addParamFilter(FilterConfig message, AppInfo value) {
        value.getClass();
        // The shared empty list or a frozen list cannot take the add, so it is swapped for a
        // growable copy first, and the copy is stored back into the message.
        if (!message.paramFilters_.isModifiable()) {
            message.paramFilters_ = AbstractMessage3.growList(message.paramFilters_);
        }
        message.paramFilters_.add(value);
    }

    public static void setCountFilter(FilterConfig message, ErrorInfo value) {
        // Same null check as setEventName; the presence bit is set only after the value is stored.
        value.getClass();
        message.countFilter_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void setNegated(FilterConfig message, boolean value) {
        message.bitField0_ |= 0x00000008;
        message.negated_ = value;
    }

    public static void setStrict(FilterConfig message, boolean value) {
        message.bitField0_ |= 0x00000010;
        message.strict_ = value;
    }

    public static void setSessionTimestamp(FilterConfig message, boolean value) {
        message.bitField0_ |= 0x00000020;
        message.sessionTimestamp_ = value;
    }

    public static void setSessionScoped(FilterConfig message, boolean value) {
        message.bitField0_ |= 0x00000040;
        message.sessionScoped_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests are numbered from 1, hence the shift. For example, InfoSchema.newInstance
        // passes 4, which lands on case 3 and yields a new empty FilterConfig, while 6 yields the
        // shared default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These entries go with the info string into RawMessageInfo. AppInfo.class is the
                // element class of the parameter filter list.
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""),
                        Strings.decode(""), AppInfo.class, Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new FilterConfig();
            case 4:
                return new FilterConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance is built and registered by class when the class loads, so lookups
        // by FilterConfig.class find it before any builder or parser needs it.
        FilterConfig defaultInstance = new FilterConfig();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(FilterConfig.class, defaultInstance);
    }
}
