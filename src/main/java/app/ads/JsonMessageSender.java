package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMessageSender implements MessageListener {
    public final ResultFuture bridge;


    public JsonMessageSender(ChainedFutureTask chainedFutureTask, ResultFuture ticker) {
        this.bridge = ticker;
    }

    @Override
    public final void onStringReceived(String stringValue) {
        try {
            ResultFuture.ignoreResult(this.bridge.delegate.wrap(stringValue == null ? new StringEvent() : new StringEvent(stringValue)));
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public final void onJsonReceived(JSONObject jsonObject) {
        try {
            ResultFuture.ignoreResult(this.bridge.delegate.wrapJson(jsonObject));
        } catch (IllegalStateException ignored) {
        } catch (JSONException e) {
            ResultFuture future = this.bridge;
            ResultFuture.ignoreResult(future.delegate.wrap(e));
        }
    }
}
