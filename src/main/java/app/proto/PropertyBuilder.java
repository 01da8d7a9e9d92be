/*
 * Builds a user property message by writing fields into the inherited MeasurementMessage instance.
 * Each setter checks isBuilt first. After a build it calls copyOnWrite() once and clears the flag
 * before writing. Setters return the builder so calls can chain.
 */
package app.proto;

// Builds a user property.
public final class PropertyBuilder extends BuilderBase<MeasurementMessage, PropertyBuilder> {
    /**
     * The argument is unused; building always starts from MeasurementMessage's default instance.
     */
    public PropertyBuilder(Object unused) {
        super(MeasurementMessage.getDefaultInstance());
    }

    public final PropertyBuilder setName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The name is stored in the message's label field.
        MeasurementMessage.setLabel(this.instance, value);
        return this;
    }

    public final PropertyBuilder setTimestampMicros(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MeasurementMessage.setTimestampMicros(this.instance, value);
        return this;
    }

    public final PropertyBuilder setCategory(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MeasurementMessage.setCategory(this.instance, value);
        return this;
    }

    public final PropertyBuilder setLongValue(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The long value goes to the durationMicros field, not a field named for values.
        MeasurementMessage.setDurationMicros(this.instance, value);
        return this;
    }

    public final PropertyBuilder setDoubleValue(double value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The double value is stored in the amount field.
        MeasurementMessage.setAmount(this.instance, value);
        return this;
    }
}
