package app.ads;

/** The value {@link ObjectSupplier} gives for its kind 1. */
public final class DefaultValue {
}
