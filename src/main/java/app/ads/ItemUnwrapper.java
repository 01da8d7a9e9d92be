/*
 * Returns its input unchanged after a cast to WrappedItem, which throws for other types; INSTANCE
 * is one shared stateless copy.
 */
package app.ads;

public final class ItemUnwrapper implements Transformer {
    public static final Transformer INSTANCE = new ItemUnwrapper();

    @Override // Transformer
    public final Object apply(Object obj) {
        WrappedItem wrappedItem = (WrappedItem) obj;
        int i = ItemFlags.version;
        return wrappedItem;
    }
}
