/*
 * Accessibility action that moves the given BottomSheetBehavior to the state fixed at construction
 * whenever the action is performed.
 */
package bottomsheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SheetSettleCallback implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetSettleCallback(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, CommandArguments args) {
        this.behavior.setState(this.state);
        // Returning true tells the accessibility framework that the command was handled, whatever
        // state the behavior ends up in.
        return true;
    }
}
