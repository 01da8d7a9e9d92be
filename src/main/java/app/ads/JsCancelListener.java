package app.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancels the given {@link JsResult} when its dialog is cancelled.
 */
public final class JsCancelListener implements DialogInterface.OnCancelListener {
  public final JsResult result;

  @Override
  public final void onCancel(DialogInterface it) {
    result.cancel();
  }

  public JsCancelListener(JsResult jsResult) {
    result = jsResult;
  }
}
