package activity.backpress;

import androidx.activity.OnBackPressedDispatcher;

import component.ComponentOwner;

/**
 * Owner contract that exposes a back-press dispatcher.
 */
public interface OnBackPressedOwner extends ComponentOwner {
    /** Returns the dispatcher associated with this owner. */
    OnBackPressedDispatcher getBackPressedDispatcher();
}
