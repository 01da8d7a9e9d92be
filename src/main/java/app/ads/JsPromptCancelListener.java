/*
 * Cancels the stored JsPromptResult when its dialog is cancelled, so the pending JavaScript prompt
 * ends as cancelled.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener implements DialogInterface.OnCancelListener {

    public JsPromptCancelListener(JsPromptResult jsPromptResult) {
        this.result = jsPromptResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }

    public final JsPromptResult result;
}
