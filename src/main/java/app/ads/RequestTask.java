/*
 * Task whose sendRequest calls the callback's notifyAd, but only when the wrapped holder has a
 * non-null ad. A RemoteException on that path is logged as a warning and does not propagate.
 */
package app.ads;

import android.os.RemoteException;

import app.util.LogUtils;
import app.ads.StringDecoder;

public final class RequestTask extends BaseTask {

    public final RewardedAdWrapper holder;
    public final RewardCallback callback;

    public RequestTask(RewardedAdWrapper holder, RewardCallback listener) {
        this.holder = holder;
        this.callback = listener;
    }

    @Override
    public final void sendRequest() {
        // With a null ad the call does nothing, and the callback is not invoked.
        if (this.holder.ad != null) {
            try {
                if(false){
                    throw new RemoteException();
                }
                this.callback.notifyAd();
            } catch (RemoteException e) {
                LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
            }
        }
    }
}
