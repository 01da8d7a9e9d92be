package app.ads;

/** What the schema registry needs to tell message kinds apart and keep their unknown fields. */
public final class SchemaSupport {
    // The base class of full-runtime messages; there are none here.
    public static final Class<?> messageBaseClass = null;

    // How unknown fields are kept, for lite messages and for full proto2 and proto3 ones.
    public static final FieldFlavour LITE_UNKNOWN_FIELDS = FieldFlavour.LITE;
    public static final FieldFlavour PROTO2_UNKNOWN_FIELDS = FieldFlavour.FULL;
    public static final FieldFlavour PROTO3_UNKNOWN_FIELDS = FieldFlavour.FULL;
}
