/*
 * A dialog button listener that dismisses its dialog whichever button was pressed. It keeps no
 * state, so the single INSTANCE can be shared across dialogs.
 */
package app.ui.listeners;

import android.content.DialogInterface;

/**
 * 对话框关闭监听器
 * 处理对话框关闭的操作
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
