/*
 * Holds a banner ad's view, web view and collaborators and adapts them to the base holder's
 * lifecycle. applyLayout pushes a size into the web view's renderer and into the container's
 * minimum dimensions, then remembers it in lastLayout. computeSize prefers lastLayout over the ad
 * configuration's sections. start hands a DispatchTask for this holder to the executor before
 * running the base start, and release forwards to the event dispatcher.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.concurrent.Executor;

import overlay.DispatchTask;
import sizes.SizeConverter;
import app.ads.StringDecoder;

public final class BannerAdHolder extends BaseAdHolder {
  public final Executor executor;
  public final Context context;
  public final ThrowingLoader adLoader;
  public final PlacementConfig adSize;
  public final AdWebView adListener;
  public final View view;
  public final ConfigSnapshot eventSink;
  public final Lazy<BannerAdPresenter> future;
  public final AdEventDispatcher lifecycle;
  /**
   * Null until applyLayout succeeds; once set, computeSize returns its converted form instead of
   * consulting the config.
   */
  public AdSize lastLayout;
  
  public BannerAdHolder(AdHolderContext holderContext, Context context, PlacementConfig adSize, View view, AdWebView adListener, ThrowingLoader adLoader, ConfigSnapshot eventSink, AdEventDispatcher lifecycle, Lazy<BannerAdPresenter> future, Executor executor) {
    super(holderContext);
    this.context = context;
    this.view = view;
    this.adListener = adListener;
    this.adSize = adSize;
    this.adLoader = adLoader;
    this.eventSink = eventSink;
    this.lifecycle = lifecycle;
    this.future = future;
    this.executor = executor;
  }
  
  @Override
  public final void applyLayout(ViewGroup group, AdSize size) {
    // Does nothing, and leaves lastLayout unchanged, when either the container or the web view is
    // null.
    if (group != null) {
      AdWebView adView = adListener;
      if (adView != null) {
        adView.setRenderer(RendererFactory.forSize(size));
        group.setMinimumHeight(size.height);
        group.setMinimumWidth(size.width);
        lastLayout = size;
        return;
      } 
    } 
  }
  
  @Override
  public final VideoControllerInterface fetchAdSize() {
    try {
      // A BridgeException from the loader is swallowed and reported as a null controller, so
      // callers must handle null.
      return adLoader.load();
    } catch (BridgeException bridgeException) {
      return null;
    } 
  }
  
  @Override
  public final PlacementConfig computeSize() {
    AdSize size = lastLayout;
    if (size != null)
      return SizeConverter.toPlacementConfig(size); 
    // For fullscreen configs, the first non-null tag containing the decoded marker selects the
    // first section; with no match the view's current width and height are used, so an unmeasured
    // view yields 0 by 0. Non-fullscreen configs and a matching tag both need at least one
    // section, or get throws.
    if (super.adConfig.fullscreen) {
      Iterator<String> iterator = super.adConfig.tags.iterator();
      while (true) {
        if (!iterator.hasNext())
          return new PlacementConfig(view.getWidth(), view.getHeight(), false); 
        String str = iterator.next();
        if (str != null && str.contains(StringDecoder.decode("")))
          return super.adConfig.sections.get(0); 
      } 
    } 
    return super.adConfig.sections.get(0);
  }
  
  @Override
  public final int isLayoutEnabled() {
    // Returns 0 only when flag 290 is on, the config is opted in and flag 291 is off; otherwise it
    // returns the layout mode carried in the request payload.
    return (FeatureFlags.instance.store.get(Flags.flagSetting290).booleanValue() && super.adConfig.optedIn && !FeatureFlags.instance.store.get(Flags.flagSetting291).booleanValue()) ? 0 : ((AdRequestParams)super.adRequest.params.payload).layoutMode;
  }
  
  @Override
  public final void release() {
    lifecycle.dispatch();
  }
  
  @Override
  public final View getView() {
    return view;
  }
  
  @Override
  public final PlacementConfig getAdSize() {
    return adSize;
  }
  
  @Override
  public final void start() {
    // The dispatch task is queued before the base start runs, but it executes on the executor, so
    // it may run before or after it.
    executor.execute(new DispatchTask(this));
    super.start();
  }
}
