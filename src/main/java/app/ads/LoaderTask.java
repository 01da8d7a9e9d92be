/*
 * Bundles what is needed to create one ad and supplies the three creation paths the
 * DynamiteLoader2 base calls: fromBinder goes through a Visitor, loadRemote through the provider's
 * RemoteCreator, and loadFallback logs an event and returns a new LoadResult. The mode picks the
 * kind in every path: 0 calls the interstitial creators, 1 the rewarded ones and any other value
 * the banner ones.
 */
package app.ads;

import android.content.Context;

import text.Strings;
import dynamic.ObjectWrapper;

public final class LoaderTask extends DynamiteLoader2
{
  public final int mode;
  public final ComponentBuilder provider;
  public final Context context;
  public final AdSize clientInfo;
  public final String key;
  public final RemoteListener listener;
  
  /**
   * Every branch stores the same five values, so mode affects only the mode field and the later
   * switches.
   */
  public LoaderTask(ComponentBuilder provider, Context context, AdSize clientInfo, String key, RemoteListener listener, int mode)
  {
    this.mode = mode;
    if (mode != 1)
    {
      if (mode != 2)
      {
        this.provider = provider;
        this.context = context;
        this.clientInfo = clientInfo;
        this.key = key;
        this.listener = listener;
        return;
      }
      this.provider = provider;
      this.context = context;
      this.clientInfo = clientInfo;
      this.key = key;
      this.listener = listener;
      return;
    }
    this.provider = provider;
    this.context = context;
    this.clientInfo = clientInfo;
    this.key = key;
    this.listener = listener;
  }
  
  @Override
  public final Object fromBinder(Visitor visitor)
  {
    // The same mode-to-kind mapping is repeated in loadRemote, so a new mode has to be added to
    // both switches and to loadFallback.
    switch (this.mode)
    {
    default: 
      // Each visitor call wraps the context in a new ObjectWrapper and passes the fixed value
      // 211512000 last.
      return visitor.createBannerAd(new ObjectWrapper<>(this.context), this.clientInfo, this.key, this.listener, 211512000);
    case 1: 
      return visitor.createRewardedAd(new ObjectWrapper<>(this.context), this.clientInfo, this.key, this.listener, 211512000);
    case 0: 
      return visitor.createInterstitialAd(new ObjectWrapper<>(this.context), this.clientInfo, this.key, this.listener, 211512000);
    }
  }
  
  @Override
  public final Object loadFallback()
  {
    // Every branch logs an event against the context through ComponentBuilder.logEvent and then
    // returns a new LoadResult.
    switch (this.mode)
    {
    case 0: 
      ComponentBuilder.logEvent(this.context, Strings.decode(""));
      return new LoadResult();
    case 1: 
      ComponentBuilder.logEvent(this.context, Strings.decode(""));
      return new LoadResult();
    default: 
      ComponentBuilder.logEvent(this.context, Strings.decode(""));
      return new LoadResult();
    }
  }
  
  @Override
  public final Object loadRemote()
  {
    // The provider's requestInfo must be a RemoteCreator, or the cast throws ClassCastException.
    switch (this.mode)
    {
    default: 
      // Each mode passes its own int to createInstance: 2 for the default branch, 4 for mode 1 and
      // 1 for mode 0. For example, a task built with mode 1 calls createInstance with 4.
      return ((RemoteCreator)this.provider.requestInfo).createInstance(this.context, this.clientInfo, this.key, this.listener, 2);
    case 1: 
      return ((RemoteCreator)this.provider.requestInfo).createInstance(this.context, this.clientInfo, this.key, this.listener, 4);
    case 0: 
      return ((RemoteCreator)this.provider.requestInfo).createInstance(this.context, this.clientInfo, this.key, this.listener, 1);
    }
  }
}
