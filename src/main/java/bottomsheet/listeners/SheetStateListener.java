/*
 * Observer that only stores a bottom sheet behavior and a hidden flag, and declares no methods of
 * its own.
 */
package bottomsheet.listeners;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import state.SheetStateDispatcher;

public class SheetStateListener implements SheetStateDispatcher.SheetStateObserver {
    public final BottomSheetBehavior behavior;
    public final boolean hidden;

    public SheetStateListener(BottomSheetBehavior behavior, boolean hidden) {
        this.behavior = behavior;
        this.hidden = hidden;
    }
}
