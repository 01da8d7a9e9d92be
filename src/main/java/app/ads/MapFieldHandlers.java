package app.ads;

/** How a schema keeps map fields, for lite and full-runtime messages. */
public final class MapFieldHandlers {
    public static final FieldFlavour LITE = FieldFlavour.LITE;
    public static final FieldFlavour FULL = FieldFlavour.FULL;
}
