/*
 * Binds a native ad's container layout to a NativeAdTracker session. The constructor registers the
 * instance as layout, scroll, touch and click listener on the container, and each of those events
 * is passed on with the container and the cached view map while a session is set. Named views are
 * kept in a map of weak references, so the tracker does not keep them alive; registerView fills
 * the map and getViewByName reads it. Most methods are synchronized on the instance, and calls
 * into the session's helper also lock the session. After destroy the tracker drops its views and
 * session and ignores later registration, callback and remote-reference calls.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import ads.signals.ServiceContainer;
import text.Strings;
import app.ads2.ViewInfoUtils;

/** Tracks the views of a native ad and forwards layout, scroll, click and touch events to its session. */
public final class AdViewTracker extends AdViewStub
    implements ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener,
        AdOverlayView {
  /**
   * Label chosen in the constructor from the container's canonical class name; getAdUnitId returns
   * it.
   */
  public final String className;
  /**
   * Callback handed on to the session's view factory; set through setCallback.
   */
  @GuardedBy("this")
  public RemoteService callback;
  public View anchorView;
  public FrameLayout container;
  public FrameLayout overlay;
  public AdVideoController touchHelper;
  /**
   * Named views held weakly and keyed by the name given to registerView. destroy sets this to
   * null, so reads must be guarded by the destroyed flag.
   */
  @GuardedBy("this")
  public Map<String, WeakReference<View>> viewCache = new HashMap<>();

  public static final ImmutableList<String> NAMES;
  public boolean hasCallback;
  /**
   * Stored by setRemoteRef and returned by getAdInfo; null until set.
   */
  public IObjectWrapper remoteRef = null;

  public final int version;
  /**
   * Set once by destroy; registerView, setCallback, setRemoteRef and getViewByName return early
   * after that.
   */
  public boolean destroyed = false;
  /**
   * Tracker session that receives impressions, clicks and touches; those events are dropped while
   * it is null.
   */
  @GuardedBy("this")
  public NativeAdTracker session;
  public final TaskExecutor2 config;

  public AdViewTracker(FrameLayout trackedView, FrameLayout overlayView, int version) {
    this.container = trackedView;
    this.overlay = overlayView;
    // The stored version is a fixed value, and registerView checks it through
    // ViewInfoUtils.isAtLeastVersion before adding touch listeners.
    this.version = 211512000;
    String canonicalName = this.container.getClass().getCanonicalName();
    String name;
    // The label depends on which of the known container classes is in use; any other class falls
    // to the last branch.
    if (Strings.decode("").equals(canonicalName)) {
      name = Strings.decode("");
    } else if (Strings.decode("")
        .equals(canonicalName)) {
      name = Strings.decode("");
    } else {
      Strings.decode("").equals(canonicalName);
      name = Strings.decode("");
    }
    this.className = name;
    ViewRegistrar observer = ServiceContainer.INSTANCE.serializer;
    // The container reports its own global layout and scroll changes, so impressions are
    // recomputed as the layout changes or moves.
    ViewRegistrar.attachLayoutListener(this.container, this);
    ViewRegistrar observer2 = ServiceContainer.INSTANCE.serializer;
    ViewRegistrar.attachScrollListener(this.container, this);
    this.config = ExecutorHolder2.directExecutor;
    // Video controller built over the container; getVideoController returns it and destroy drops
    // it.
    this.touchHelper = new AdVideoController(this.container.getContext(), this.container);
    // Touches and clicks on the container itself go to onTouch and onClick.
    this.container.setOnTouchListener(this);
    this.container.setOnClickListener(this);
  }

  /**
   * Once the tracker is destroyed viewCache is null, so the early return also keeps put and remove
   * from running on it.
   */
  @Override
  public synchronized final void registerView(String s, View v, boolean forceClick) {
    if (destroyed) {
      return;
    }
    // A null view unregisters the name, so registering null clears that slot.
    if (v == null) {
      this.viewCache.remove(s);
      return;
    }

    this.viewCache.put(s, new WeakReference<>(v));
    // Two reserved names are cached but get no listeners. Every other view becomes clickable and
    // routes its clicks here, and its touches too when the version check passes.
    if (!Strings.decode("")
        .equals(s) && !Strings.decode("")
            .equals(s)) {
      if (ViewInfoUtils.isAtLeastVersion(this.version)) {
        v.setOnTouchListener(this);
      }

      v.setClickable(true);
      v.setOnClickListener(this);
    }
  }

  public synchronized final void setCallback(RemoteService callback) {
    if (destroyed) {
      return;
    }
    // Records that a callback was given even if no session exists yet.
    this.hasCallback = true;
    this.callback = callback;
    // If a session is already attached, its view factory's content is replaced under the factory's
    // lock; with no session only the field is kept.
    if (this.session != null) {
      ContentHolder factory = this.session.viewFactory;
      synchronized (factory) {
        factory.content = callback;
      }
    }
  }

  public synchronized final void destroy() {
    if (this.destroyed) {
      return;
    }
    // The session is told to hide this view before the reference is dropped.
    if (this.session != null) {
      this.session.hideAd(this);
      this.session = null;
    }
    // Child views leave both layouts before the references are nulled. destroyed is set last, so a
    // repeat call returns at the first check.
    this.viewCache.clear();
    this.container.removeAllViews();
    this.overlay.removeAllViews();
    this.viewCache = null;
    this.container = null;
    this.overlay = null;
    this.anchorView = null;
    this.touchHelper = null;
    this.destroyed = true;
  }

  /**
   * A session must be set first, because the block locks on the session itself before adding the
   * unwrapped view to its helper.
   */
  public synchronized final void attachRemoteView(IObjectWrapper objectWrapper) {
    NativeAdTracker nativeAdTracker = this.session;
    View view = (View) ObjectWrapper.unwrap(objectWrapper);
    synchronized (nativeAdTracker) {
      nativeAdTracker.trackerHelper.addView(view);
    }
  }

  @Override
  public synchronized final View getViewByName(String s) {
    if (destroyed) {
      return null;
    }
    // Returns null for unknown names and also when the weak reference has been cleared.
    WeakReference<View> viewRef = this.viewCache.get(s);
    return viewRef == null ? null : viewRef.get();
  }

  /**
   * Builds the JSON from the container and the view maps under the session lock; returns null when
   * there is no session.
   */
  @Override
  public synchronized final JSONObject getAdJson() {
    if (this.session != null) {
      NativeAdTracker session = this.session;
      FrameLayout view = this.container;
      Map<String, WeakReference<View>> clickableViews = getClickableViews();
      Map<String, WeakReference<View>> imageViews = getImageViews();
      synchronized (session) {
        TrackerHelper2 helper = session.trackerHelper;
        return helper.buildJson(view, clickableViews, imageViews);
      }
    }
    return null;
  }

  /**
   * The helper is notified under the session lock, and then the session records the click with the
   * clicked view. The second call holds only this tracker's lock.
   */
  @Override
  public synchronized final void onClick(View view) {
    if (this.session != null) {
      NativeAdTracker session = this.session;
      synchronized (session) {
        session.trackerHelper.notifyClick();
      }
      session.registerClickViews(view, this.container, this.getClickableViews(),
          this.getImageViews(), false);
    }
  }

  /**
   * Layout and scroll changes both pass the container's current visibility to recordImpression.
   */
  @Override
  public synchronized final void onGlobalLayout() {

    if (this.session != null) {
      this.session.recordImpression(this.container, this.getClickableViews(),
          this.getImageViews(), NativeAdTracker.isViewVisible(this.container));
    }
  }

  @Override
  public synchronized final void onScrollChanged() {
    if (this.session != null) {
      this.session.recordImpression(this.container, this.getClickableViews(),
          this.getImageViews(), NativeAdTracker.isViewVisible(this.container));
    }
  }

  /**
   * Returns false so the touch is not consumed and normal click handling still runs.
   */
  @Override
  public synchronized final boolean onTouch(View view, MotionEvent motionEvent) {
    if (this.session != null) {
      NativeAdTracker session = this.session;
      FrameLayout view2 = this.container;
      synchronized (session) {
        session.trackerHelper.onTouch(view, motionEvent, view2);
      }
    }
    return false;
  }

  @Override
  public final FrameLayout getOverlayLayout() {
    return this.overlay;
  }

  public synchronized final void setRemoteRef(IObjectWrapper remoteRef) {
    if (destroyed) {
      return;
    }
    this.remoteRef = remoteRef;
  }

  @Override
  public final View getAdView() {
    return this.container;
  }

  @Override
  public final AdVideoController getVideoController() {
    return this.touchHelper;
  }

  /**
   * Returns the live cache, not a copy, so callers see later registrations, and null after
   * destroy.
   */
  @Override
  public synchronized final Map<String, WeakReference<View>> getClickableViews() {
    return this.viewCache;
  }

  @Override
  public synchronized final Map<String, WeakReference<View>> getImageViews() {
    return this.viewCache;
  }

  /**
   * No map of touchable views is kept, so this is always null.
   */
  @Override
  public synchronized final Map<String, WeakReference<View>> getTouchableViews() {
    return null;
  }

  @Override
  public synchronized final String getAdUnitId() {
    return this.className;
  }

  @Override
  public final IObjectWrapper getAdInfo() {
    return this.remoteRef;
  }

  static {
    Strings.decode("");
    Strings.decode("");
    Strings.decode("");
    IndexedListIterator<Object> emptyIterator = ImmutableList.EMPTY_ITERATOR;
    // The three names are checked and wrapped into the immutable list held in NAMES.
    Object[] names = {Strings.decode(""), Strings.decode(""), Strings.decode("")};
    MiscUtils.checkElements(names, 3);
    NAMES = ImmutableList.asImmutableList(names, 3);
  }
}
