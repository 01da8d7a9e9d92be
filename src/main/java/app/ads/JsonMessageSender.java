/*
 * Completes the delegate of one SettableFuture with each message it receives. Strings are wrapped
 * in a StringEvent, an empty one for null, and JSON objects are set unchanged. Every set result
 * goes through SettableFuture.checkState, and any IllegalStateException is ignored.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMessageSender implements MessageListener {
    public final SettableFuture bridge;


    public JsonMessageSender(ChainedFutureTask chainedFutureTask, SettableFuture ticker) {
        this.bridge = ticker;
    }

    @Override
    public final void onStringReceived(String stringValue) {
        try {
            SettableFuture.checkState(this.bridge.delegate.set(stringValue == null ? new StringEvent() : new StringEvent(stringValue)));
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void onJsonReceived(JSONObject jsonObject) {
        try {
            SettableFuture.checkState(this.bridge.delegate.set(jsonObject));
        } catch (IllegalStateException ignored) {
        } catch (JSONException e) {
            SettableFuture future = this.bridge;
            SettableFuture.checkState(future.delegate.set(e));
        }
    }
}
