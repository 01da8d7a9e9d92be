/*
 * Handles a click in a choice dialog by reading a shared AtomicInteger and turning its value into
 * a signal mode on the owner's ad settings. The options dialog is reopened afterwards.
 */
package app.ads2;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.d0_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final TouchGestureDialog owner;
    public final int choiceA;
    public final int choiceB;
    public final int choiceC;
    public final AtomicInteger counter;

    public DialogChoiceListener(TouchGestureDialog touchGestureDialog, AtomicInteger atomicInteger, int a, int b, int c) {
        owner = touchGestureDialog;
        counter = atomicInteger;
        choiceA = a;
        choiceB = b;
        choiceC = c;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TouchGestureDialog touchGestureDialog = owner;
        AtomicInteger atomicInteger = counter;
        int first = choiceA;
        int second = choiceB;
        int third = choiceC;
        // A counter equal to choiceA sets no mode. choiceB and choiceC each pick their own mode,
        // and any other value falls through to a third mode. The counter is read again for each
        // comparison rather than once.
        if (atomicInteger.get() != first) {
            if (atomicInteger.get() == second) {
                touchGestureDialog.adSettings.setSignalMode(d0_2.g, true);
            } else if (atomicInteger.get() == third) {
                touchGestureDialog.adSettings.setSignalMode(d0_2.o, true);
            } else {
                touchGestureDialog.adSettings.setSignalMode(d0_2.f, true);
            }
        }
        touchGestureDialog.showOptionsDialog();
    }
}
