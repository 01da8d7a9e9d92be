package app.ads;

/** How a schema keeps list fields, for lite and full-runtime messages. */
public final class ListFieldHandler {
    public static final FieldFlavour LITE = FieldFlavour.LITE;
    public static final FieldFlavour FULL = FieldFlavour.FULL;
}
