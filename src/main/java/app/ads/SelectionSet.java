/*
 * Value wrapper around a SparseBooleanArray whose equality and hash delegate to the array. The
 * array is held by reference, so changing it afterwards changes both results; that matters when an
 * instance is used as a map key or set element.
 */
package app.ads;

import android.util.SparseBooleanArray;

public final class SelectionSet
{
    public final SparseBooleanArray selectedItems;
    
    public SelectionSet(final SparseBooleanArray selectedItems) {
        this.selectedItems = selectedItems;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof SelectionSet)) {
                return false;
            }
            final SparseBooleanArray selectedItems = ((SelectionSet)o).selectedItems;
            return this.selectedItems.equals(selectedItems);
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        return this.selectedItems.hashCode();
    }
}
