/*
 * Holds one measurement record with timestamp, duration, label, category, amount and velocity
 * fields. Presence is tracked by bits in bitField0: 1 for timestamp, 2 for label, 4 for category,
 * 8 for duration and 32 for amount. The static setters and clearers change the given instance in
 * place, updating its bit and its value together. Builders, new instances and schema info come
 * from dynamicMethod. The static initializer creates the default instance and registers it with
 * AbstractMessage3 so lookups by class can find it.
 */
package app.proto;

import strings.Strings;

public final class MeasurementMessage extends AbstractMessage3<MeasurementMessage, PropertyBuilder> implements MessageMarker {
    private static final MeasurementMessage DEFAULT_INSTANCE;
    private int bitField0;
    private double cost_;
    private long durationMs_;
    private String itemCategory_ = "";
    private String itemName_ = "";
    private long timestampMs_;
    private float velocity_;

    static {
        MeasurementMessage EventProto = new MeasurementMessage();
        DEFAULT_INSTANCE = EventProto;
        AbstractMessage3.registerDefaultInstance(MeasurementMessage.class, EventProto);
    }

    public static PropertyBuilder newBuilder() {
        // createBuilder dispatches code 5, which returns a new PropertyBuilder.
        return (PropertyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(MeasurementMessage event, String value) {
        // getClass throws NullPointerException on a null value before the bit or the field is
        // touched, so the message is left unchanged.
        value.getClass();
        event.bitField0 |= 2;
        event.itemName_ = value;
    }

    public static void setCategory(MeasurementMessage event, String value) {
        value.getClass();
        event.bitField0 |= 4;
        event.itemCategory_ = value;
    }

    @Override // app.proto.AbstractMessage3
    public final Object dynamicMethod(int method, Object self, Object modifiers) {
        Object[] objects;
        // Codes are shifted down by one. Code 1 returns the byte 1, code 3 returns a
        // RawMessageInfo built from the encoded field list, code 4 a new empty message, code 5 a
        // new builder and code 6 the shared default. Code 2 and unknown codes fall into the null
        // branch.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objects = new Object[]{Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new MeasurementMessage();
            case 4:
                return new PropertyBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static MeasurementMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestampMicros(MeasurementMessage event, long value) {
        event.bitField0 |= 1;
        event.timestampMs_ = value;
    }

    public static void setDurationMicros(MeasurementMessage event, long value) {
        event.bitField0 |= 8;
        event.durationMs_ = value;
    }

    public static void clearDurationMicros(MeasurementMessage event) {
        // -9 has every bit set except 8, so only the duration bit is cleared and the other
        // presence bits stay.
        event.bitField0 &= -9;
        event.durationMs_ = 0L;
    }

    public static void setAmount(MeasurementMessage event, double value) {
        event.bitField0 |= 32;
        event.cost_ = value;
    }

    public static void clearAmount(MeasurementMessage event) {
        // -33 clears only bit 32, the amount bit.
        event.bitField0 &= -33;
        event.cost_ = 0.0d;
    }

    public static void clearCategory(MeasurementMessage event) {
        // -5 clears only bit 4, and the value is reset to the default instance's category, which
        // is the empty string.
        event.bitField0 &= -5;
        event.itemCategory_ = DEFAULT_INSTANCE.itemCategory_;
    }

    public final double getAmount() {
        return this.cost_;
    }

    public final boolean hasTimestampMicros() {
        return (this.bitField0 & 1) != 0;
    }

    public final long getTimestampMicros() {
        return this.timestampMs_;
    }

    public final String getLabel() {
        return this.itemName_;
    }

    public final boolean hasCategory() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getCategory() {
        return this.itemCategory_;
    }

    public final boolean hasDurationMicros() {
        return (this.bitField0 & 8) != 0;
    }

    public final long getDurationMicros() {
        return this.durationMs_;
    }

    public final boolean hasAmount() {
        return (this.bitField0 & 32) != 0;
    }
}
