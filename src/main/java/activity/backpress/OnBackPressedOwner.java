package activity.backpress;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner contract that exposes a back-press dispatcher.
 */
public interface OnBackPressedOwner extends LifecycleOwner {
    /** Returns the dispatcher associated with this owner. */
    OnBackPressedDispatcher getBackPressedDispatcher();
}
