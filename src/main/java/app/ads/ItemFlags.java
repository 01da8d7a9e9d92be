package app.ads;

/** The version of the item format that {@link ItemUnwrapper} reads. */
public final class ItemFlags {
    public static int version;
}
