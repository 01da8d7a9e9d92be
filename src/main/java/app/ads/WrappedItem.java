package app.ads;

/** An item as wrapped by its source; {@link ItemUnwrapper} hands it on. */
public final class WrappedItem {
    public final Object item;

    public WrappedItem(Object item) {
        this.item = item;
    }
}
