/*
 * Builds an event parameter message by writing fields straight into the inherited MessageProto
 * instance. Every setter first checks isBuilt. Once a build has happened, it calls copyOnWrite()
 * and clears the flag, so the copy is made once per build and not on every later call. Each setter
 * returns the builder for chaining.
 */
package app.proto;

// Builds an event parameter.
public final class ParamBuilder extends BuilderBase<MessageProto, ParamBuilder> {
    /**
     * The argument is never read; the builder always starts from MessageProto's default instance.
     */
    public ParamBuilder(Object unused) {
        super(MessageProto.getDefaultInstance());
    }

    public final ParamBuilder setName(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MessageProto.setName(this.instance, value);
        return this;
    }

    public final ParamBuilder setCount(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MessageProto.setCount(this.instance, value);
        return this;
    }

    public final ParamBuilder setStringValue(String value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MessageProto.setValue(this.instance, value);
        return this;
    }

    public final ParamBuilder setDoubleValue(double value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // The double is written to the message's scale field.
        MessageProto.setScale(this.instance, value);
        return this;
    }

    public final ParamBuilder addItem(MessageProto value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        // Appends to the message's items rather than replacing them.
        MessageProto.addItems(this.instance, value);
        return this;
    }

    /**
     * Reads the current instance, so it reflects setters called since the last build.
     */
    public final String getName() {
        return this.instance.getName();
    }
}
