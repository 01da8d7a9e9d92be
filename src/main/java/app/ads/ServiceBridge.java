/*
 * Connects a BridgeBase to a RequestSession. The constructor puts the callback into an AdLoader4's
 * listener registry, wraps that loader with the config, context and environment in a LoaderHolder,
 * and stores the resulting session. The load callbacks pass requests to the session with a count.
 * The query methods read the session's state while holding both this bridge's lock and the
 * session's lock.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.util.LogUtils;
import app.ads.StringDecoder;

public final class ServiceBridge extends BridgeBase {
   public final RequestSession bridge;

   public ServiceBridge(Context context, AppConfig bridgeFactory, Environment loaderSettings, ConfigSnapshot connectionFactory, Callback adRequestListener) {
      AdLoader4 mediationAdListener = new AdLoader4(connectionFactory, bridgeFactory.component());
      ((ListenerRegistry) mediationAdListener.listeners).listenerRef.set(adRequestListener);
      RequestSession bridge = new RequestSession(new LoaderHolder(bridgeFactory, context, mediationAdListener, loaderSettings), loaderSettings.settings);
      this.bridge = bridge;
   }

   @Override
   public final void onAdLoaded(AdRequestParcel request) {
      // A loaded ad passes the request on with a count of 1, while onAdError passes its own count.
      this.bridge.load(request, 1);
   }

   @Override
   public final synchronized String getAdId() {
      RequestSession session = this.bridge;
      String id;
      // Locking the session stops currentLoad from changing between the null check and getId, for
      // any code that also locks the session.
      synchronized (session) {
         id = null;
         try {
            ItemService currentLoad = session.currentLoad;
            if (currentLoad != null) {
               id = currentLoad.getId();
            }
         } catch (RemoteException e) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
         }
      }
      return id;
   }

   @Override
   public final synchronized boolean isLimitAdTracking() {
      RequestSession session = this.bridge;
      boolean result;
      synchronized (session) {
         // Returns whatever the session's loader reports about loading, read under the session
         // lock.
         result = session.loader.isLoading();
      }
      return result;
   }

   @Override
   public final synchronized String getProviderName() {
      // Reads the same id as getAdId, by the same steps and under the same locks.
      RequestSession session = this.bridge;
      String id;
      synchronized (session) {
         id = null;
         try {
            ItemService currentLoad = session.currentLoad;
            if (currentLoad != null) {
               id = currentLoad.getId();
            }
         } catch (RemoteException e) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), e);
         }
      }
      return id;
   }

   @Override
   public final synchronized void onAdError(AdRequestParcel request, int count) {
      this.bridge.load(request, count);
   }
}
