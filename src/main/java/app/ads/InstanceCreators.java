package app.ads;

/** How a schema makes new message instances, for lite and full-runtime messages. */
public final class InstanceCreators {
    public static final FieldFlavour LITE = FieldFlavour.LITE;
    public static final FieldFlavour FULL = FieldFlavour.FULL;
}
