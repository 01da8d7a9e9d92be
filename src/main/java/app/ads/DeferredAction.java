/*
 * Defers an action on an ad web view: one of three constructors stores a payload and a kind code,
 * and apply later pauses the view and returns one component from that payload. The sender argument
 * is not stored, and the value passed to apply is ignored.
 */
package app.ads;

public final class DeferredAction implements Transformer {

  /**
   * Set only by the constructor overload used: 0 for ComponentHolder2, 1 for ServiceComponents, 2
   * for ServiceLocator; apply casts payload by this code.
   */
  public final int kind;
  public final AdWebView view;
  public final AdConfig2 settings;
  public final Object payload;

  public DeferredAction(AdRequestTask sender, AdWebView view, AdConfig2 settings, ComponentHolder2 inner) {
    this.kind = 0;
    this.view = view;
    this.settings = settings;
    this.payload = inner;
  }

  public DeferredAction(AdRequestTask sender, AdWebView view, AdConfig2 settings, ServiceComponents container) {
    this.kind = 1;
    this.view = view;
    this.settings = settings;
    this.payload = container;
  }

  public DeferredAction(AdRequestTask sender, AdWebView view, AdConfig2 settings, ServiceLocator holder) {
    this.kind = 2;
    this.view = view;
    this.settings = settings;
    this.payload = holder;
  }

  @Override
  public final Object apply(Object value) {
    // All three branches run the same view steps and differ only in the payload cast and the
    // getter whose result is returned.
    switch (kind) {
      case 0: {
        AdWebView view = this.view;
        AdConfig2 settings = this.settings;
        ComponentHolder2 inner = (ComponentHolder2) payload;
        // When verbose, onDestroyView runs before pauseAd and onPause, so the view is destroyed
        // first and then paused.
        if (settings.verbose) {
          view.onDestroyView();
        }
        view.pauseAd();
        view.onPause();
        return inner.getFirstComponent();
      }
      case 1: {
        AdWebView view = this.view;
        AdConfig2 settings = this.settings;
        ServiceComponents container = (ServiceComponents) payload;
        if (settings.verbose) {
          view.onDestroyView();
        }
        view.pauseAd();
        view.onPause();
        return container.getRequestHandler();
      }
      // Kind 2 lands here, as the constructors only ever set 0, 1 or 2.
      default: {
        AdWebView view = this.view;
        AdConfig2 settings = this.settings;
        ServiceLocator holder = (ServiceLocator) payload;
        if (settings.verbose) {
          view.onDestroyView();
        }
        view.pauseAd();
        view.onPause();
        return holder.getStoreA();
      }
    }
  }
}
