/*
 * A single shared tag instance, which showAdIfAvailable hands to each AppOpenShowCallback.
 */
package ads.appopen;

public final class DefaultAdCallback implements AppOpenAdManager.AdCallbackTag {
      public static final DefaultAdCallback INSTANCE = new DefaultAdCallback();
   }
