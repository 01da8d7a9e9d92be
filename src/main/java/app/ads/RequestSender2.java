/*
 * Drives a RewardedAdWrapper that the constructor obtains from the app config's session builder,
 * given the context and ad unit id. onEvent loads an ad through a load callback adapter. start
 * sets a full-screen callback and then shows the ad with a wrapper around null as the activity.
 * stop does nothing. A RemoteException from either call is logged as a warning rather than thrown.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import app.util.LogUtils;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;

public final class RequestSender2 implements Lifecycle {
   public final long startTimeUs;
   public final Callback4 config;
   public final RewardedAdWrapper session;

   @Override
   public final void start() {
      try {
         this.session.setFullScreenContentCallback(new FullScreenCallbackAdapter(this));
         this.session.showWithActivity(new ObjectWrapper<>(null));
      } catch (RemoteException e) {
         LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
      }

   }

   @Override
   public final void onEvent(AdRequestParcel request) {
      try {
         this.session.loadAd(request, new LoadCallbackAdapter(this));
      } catch (RemoteException e) {
         LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
      }

   }

   @Override
   public final void stop() {
   }

   public RequestSender2(long startTimeUs, Context context, Callback4 config, AppConfig appConfig, String adUnitId) {
      this.startTimeUs = startTimeUs;
      this.config = config;
      SessionBuilder builder = appConfig.newBuilder();
      // Calling getClass throws NullPointerException at once for a null builder or context, before
      // either is used.
      builder.getClass();
      context.getClass();
      builder.context = context;
      builder.adUnitId = adUnitId;
      // The session comes from the provider of the built object, cast to Provider2 and then to
      // RewardedAdWrapper.
      this.session = (RewardedAdWrapper)((Provider2)builder.build().provider).get();
   }
}
