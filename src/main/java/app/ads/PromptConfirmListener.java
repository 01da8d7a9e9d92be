/*
 * Dialog button handler that confirms a JavaScript prompt with the text in the EditText. The text
 * is read when the button is clicked, not when the listener is created.
 */
package app.ads;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class PromptConfirmListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm(input.getText().toString());
    }

	public PromptConfirmListener(JsPromptResult result, EditText input) {
		this.result = result;
		this.input = input;
	}

	public final JsPromptResult result;
	public final EditText input;
}
