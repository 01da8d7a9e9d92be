/*
 * Wraps a step to run later on a TouchGestureDialog: mode 0 sets its touchState and opens the
 * options dialog, and any other mode opens the choice dialog with the dialog's own context.
 */
package app.ads2;

/**
 * 在{@link TouchGestureDialog}上执行的动作
 */
public final class ActionRunnable implements Runnable {
    //0-设置触摸状态并显示选项对话框;其他-显示选择对话框
    public final int p;
    public final TouchGestureDialog instance;
    public ActionRunnable(final TouchGestureDialog touchGestureDialog, final int t) {
        p = t;
        // Every branch stores the same dialog, so only p changes what run does.
        switch (p) {
         case 1:
             instance = touchGestureDialog;
             return;
         case 0:
         default:
             instance = touchGestureDialog;
        }
    }
    @Override
    public final void run() {
        switch (p) {
        case 0:
            instance.touchState = 4;
            instance.showOptionsDialog();
            return;
        default:
            instance.showChoiceDialog(instance.context);
            return;
        }

    }
}
