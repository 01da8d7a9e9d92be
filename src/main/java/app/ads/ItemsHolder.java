/*
 * Exposes a source's ItemEntry entries as an array through getItems.
 */
package app.ads;

public interface ItemsHolder {
    ItemEntry[] getItems();
}
