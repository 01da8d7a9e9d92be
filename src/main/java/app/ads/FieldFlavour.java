package app.ads;

/** Which runtime a schema's field handling is made for: the lite messages here or full-runtime ones. */
public enum FieldFlavour {
    LITE,
    FULL
}
