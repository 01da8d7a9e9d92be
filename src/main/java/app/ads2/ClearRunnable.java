/*
 * Deferred step on a TouchGestureDialog: mode 0 reopens its choice dialog, and any other mode,
 * including 1 and 2, passes the dialog's context to fetchSignals on the shared ServiceContainer
 * task runner.
 */
package app.ads2;

import ads.signals.ServiceContainer;

/**
 * 在{@link TouchGestureDialog}上执行的步骤
 * <p>
 * 0-显示选择对话框；其他-将上下文交给ServiceContainer处理
 *
 * @see Runnable
 */
public final class ClearRunnable implements Runnable {
    //0-显示选择对话框;其他-将上下文交给ServiceContainer处理
    public final int p;
    public final TouchGestureDialog instance;
    /**
     * @param imuiAlertDialogAdWindow 执行步骤的对话框
     * @param i 步骤类型
     */
    public ClearRunnable(final TouchGestureDialog imuiAlertDialogAdWindow, int i) {
        p = i;
        // All cases store the same dialog, so this switch does not change behaviour.
        switch (p) {
        case 2:
            instance = imuiAlertDialogAdWindow;
            return;
        case 1:
            instance = imuiAlertDialogAdWindow;
            return;
        case 0:
        default:
            instance = imuiAlertDialogAdWindow;
            break;
        }
    }
    @Override
    public final void run() {
        switch (p) {
        case 0:
            instance.showChoiceDialog(instance.context);
            return;
        case 1:
            ServiceContainer.INSTANCE.taskRunner.fetchSignals(instance.context);
            return;
        // Modes other than 0 and 1 reach here and act exactly like mode 1.
        default:
            ServiceContainer.INSTANCE.taskRunner.fetchSignals(instance.context);
        }
    }
}
