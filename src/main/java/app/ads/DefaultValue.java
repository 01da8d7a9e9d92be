package app.ads;

/** The value object that ObjectSupplier's kind 1 hands out, a new one each call. */
public final class DefaultValue {
}
