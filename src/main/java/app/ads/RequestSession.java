/*
 * Starts ad loads for one request id through a loader, handing this session to the callback task.
 */
package app.ads;

import javax.annotation.concurrent.GuardedBy;

public final class RequestSession {

    public final AdLoader9<ComponentHolder> loader;
    public final String requestId;

    @GuardedBy("this")
    public ItemService currentLoad;

    public RequestSession(AdLoader9<ComponentHolder> loader, String requestId) {
        this.loader = loader;
        this.requestId = requestId;
    }

    public final synchronized void load(AdRequestParcel request, int bindFlags) {
        // Clears any previous load under the instance lock that guards currentLoad, before the new
        // load starts.
        currentLoad = null;


        PriorityTaskWrapper mediationAdLoaderListener = new PriorityTaskWrapper(bindFlags);
        loader.loadAd(request, requestId, mediationAdLoaderListener, new MultiTypeTask(this));
    }
}
