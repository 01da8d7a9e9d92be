/*
 * Handles item clicks in a settings dialog by comparing the clicked index with five ids given at
 * construction. The info id shows a message dialog built from the owner's firstText. The reload
 * and clear ids send tasks for the owner to the cached executor. For the fetch and retry ids,
 * owner.adSettings.isEnabled() chooses the executor and the task. Ids are checked in a fixed
 * order, so if two ids are equal the earlier branch wins.
 */
package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

import app.ads.TaskExecutor2;
import app.ads.ExecutorAdapter;
import app.ads.ExecutorHolder2;
import app.util.LogUtils;
import ads.signals.ServiceContainer;
import ads.overlay.RunnableTask;
import text.Strings;

// Обработчик нажатий на пункты диалога настроек.
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
  public final TouchGestureDialog owner;
  public final int reloadButtonId;
  public final int clearButtonId;
  public final int fetchButtonId;
  public final int retryButtonId;
  public final int infoButtonId;

  /**
   * The arguments are in a different order from the fields: infoButtonId comes first.
   */
  public SettingsDialogClickListener(
      TouchGestureDialog owner,
      int infoButtonId,
      int reloadButtonId,
      int clearButtonId,
      int fetchButtonId,
      int retryButtonId) {
    this.owner = owner;
    this.infoButtonId = infoButtonId;
    this.reloadButtonId = reloadButtonId;
    this.clearButtonId = clearButtonId;
    this.fetchButtonId = fetchButtonId;
    this.retryButtonId = retryButtonId;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == infoButtonId) {
      String message;
      // Without an Activity context no dialog is built and only a log line is written.
      if (!(owner.context instanceof Activity)) {
        LogUtils.logInfo(Strings.get(""));
      } else {
        if (!TextUtils.isEmpty(owner.firstText)) {
          // firstText is rewritten by replaceAll and parsed as an encoded query, and each
          // parameter becomes a key and value line followed by a blank line.
          String adUrl = owner.firstText.replaceAll(Strings.get(""), Strings.get(""));
          Uri uri = new Uri.Builder().encodedQuery(adUrl).build();
          StringBuilder sb = new StringBuilder();
          // Значение не используется.
          ClientUtil clientUtil = ServiceContainer.INSTANCE.deviceInfo;
          Map<String, String> map = ClientUtil.getQueryParameters(uri);
          for (String key : map.keySet()) {
            sb.append(key).append(Strings.get("")).append(map.get(key)).append("\n\n");
          }
          // trim removes the trailing blank lines; if nothing remains, a fixed fallback message is
          // used.
          message = sb.toString().trim();
          if (TextUtils.isEmpty(message)) {
            message = Strings.get("");
          }
        } else {
          message = Strings.get("");
        }

        AlertDialog.Builder dlg = new AlertDialog.Builder(owner.context);
        dlg.setMessage(message);
        dlg.setTitle(Strings.get(""));

        // The positive button gets the same message text that the dialog shows.
        ShareChooserClickListener listener = new ShareChooserClickListener(owner, message);
        dlg.setPositiveButton(Strings.get(""), listener);
        dlg.setNegativeButton(Strings.get(""), NoOpDialogClickListener.INSTANCE);
        dlg.create().show();
      }
    } else if (which == reloadButtonId) {
      LogUtils.logDebug(Strings.get(""));
      ((ExecutorAdapter) ExecutorHolder2.cachedExecutor).execute(new DispatchTask(owner));
    } else if (which == clearButtonId) {
      LogUtils.logDebug(Strings.get(""));
      ((ExecutorAdapter) ExecutorHolder2.cachedExecutor).execute(new ClearTask(owner));
    } else if (which == fetchButtonId) {
      TaskExecutor2 directExecutor = ExecutorHolder2.directExecutor;
      TaskExecutor2 cachedExecutor = ExecutorHolder2.cachedExecutor;
      // When enabled, a ClearRunnable with argument 2 runs on the direct executor; otherwise a
      // RunnableTask runs on the cached executor and is given the direct executor.
      if (owner.adSettings.isEnabled()) {
        ((ExecutorAdapter) directExecutor).execute(new ClearRunnable(owner, 2));
      } else {
        ((ExecutorAdapter) cachedExecutor).execute(new RunnableTask(owner, directExecutor));
      }
    } else if (which == retryButtonId) {
      TaskExecutor2 directExecutor = ExecutorHolder2.directExecutor;
      TaskExecutor2 cachedExecutor = ExecutorHolder2.cachedExecutor;
      // Makes the same choice as for fetch, except that ClearRunnable gets 0 and TaskRunner
      // replaces RunnableTask.
      if (owner.adSettings.isEnabled()) {
        ((ExecutorAdapter) directExecutor).execute(new ClearRunnable(owner, 0));
      } else {
        ((ExecutorAdapter) cachedExecutor).execute(new TaskRunner(owner, directExecutor));
      }
    }
  }
}
