package bottomsheet.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import actions.ViewActionListener;

public class SheetSettleCallback implements ViewActionListener {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetSettleCallback(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, ViewActionArgs args) {
        this.behavior.C(this.state);
        return true;
    }
}
