/*
 * Dispatches a message carrying URL parameter values to one of five targets. The constructor used
 * decides the target: it sets a kind number that selects a branch in handle, and that branch casts
 * target back to the constructor's type. The branches read string values from the map, parse
 * numbers where needed, and either update shared state on the target or call back into it. Where a
 * branch needs a web view, the first parameter is cast to one.
 */
package app.ads;

import android.text.TextUtils;

import app.ads.StringDecoder;
import app.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Handler whose behaviour depends on the kind of target it was created with.
 */
public final class MessageHandler implements ParameterizedHandler {
  /**
   * Values 0 to 4 match the constructor order. handle sends any other value to its default branch,
   * the same one used for 4.
   */
  public final int kind;

  /**
   * Holds the constructor argument as it is, except for kind 2, which wraps it in a WeakReference.
   */
  public final Object target;

  public MessageHandler(StateFlags frequencyCapSettings) {
    this.kind = 0;
    target = frequencyCapSettings;
  }

  public MessageHandler(AdEventListener2 adListenerAdapter) {
    this.kind = 1;
    target = adListenerAdapter;
  }

  public MessageHandler(ImpressionTracker impressionListener) {
    this.kind = 2;
    // A weak reference keeps this handler from holding the tracker alive; handle skips the update
    // once the tracker has been collected.
    target = new WeakReference<>(impressionListener);
  }

  public MessageHandler(NativeAdViewFactory omid) {
    this.kind = 3;
    target = omid;
  }

  public MessageHandler(ExecutionContext executionTracer) {
    this.kind = 4;
    target = executionTracer;
  }

  @Override
  public final void handle(Object javascriptEngine, Map urlValues) {
    switch (kind) {
      case 0:
        AdWebView javascriptWebView = (AdWebView)javascriptEngine;
        // Each flag is true only when the mapped value equals the decoded string exactly. A
        // missing key gives null, which equals no string, so the flag is false.
        boolean muteOnStart =
            StringDecoder.decode("").equals(urlValues.get(StringDecoder.decode("")));
        boolean allowLoadingWithoutTouchInput =
            StringDecoder.decode("").equals(urlValues.get(StringDecoder.decode("")));
        float volume = 0.0f;
        try {
          // A missing key leaves volume at 0. A present but non-numeric value throws
          // NumberFormatException, which is logged and also leaves volume at 0.
          volume = urlValues.get(StringDecoder
              .decode("")) != null
              ? Float.parseFloat((String) urlValues.get(StringDecoder.decode("")))
              : 0.0f;
        } catch (NumberFormatException ex) {
          LogUtils.logErrorThrowable(StringDecoder.decode(""), ex);
        }
        
        // Each block locks the target itself, so code synchronizing on the same object sees each
        // pair of fields change together.
        synchronized (((StateFlags) target)) {
          ((StateFlags) target).enabled = muteOnStart;
          ((StateFlags) target).flag.set(true);
        }
        
        synchronized (((StateFlags) target)) {
          ((StateFlags) target).ready = allowLoadingWithoutTouchInput;
          ((StateFlags) target).volume = volume;
        }
        
        // The web view's loading state follows the first flag parsed above.
        javascriptWebView.setLoadingEnabled(muteOnStart);
        return;
        
      case 1:
        String eventName = (String) urlValues.get(StringDecoder.decode(""));
        if (StringDecoder.decode("").equals(eventName)) {
          Placement mediationAdapterClass = null;
          try {
            // A non-numeric value skips placement creation and leaves null, which is still passed
            // to the listener.
            int cpmEcpm = Integer.parseInt((String) urlValues.get(
                StringDecoder.decode("")));
            String mediationAdapterClassName =
                (String) urlValues.get(StringDecoder
                    .decode(""));
                    
            // For example, a value of "250" with a non-empty class name yields a Placement with
            // 250. An empty or missing name yields null.
            if (!TextUtils.isEmpty(mediationAdapterClassName)) {
              mediationAdapterClass = new Placement(mediationAdapterClassName, cpmEcpm);
            }
            
          } catch (NumberFormatException ex) {
            LogUtils.logWarningThrowable(StringDecoder.decode(""), ex);
          }
          
          ((AdEventListener2) target).onSignalResult(mediationAdapterClass);
        } else if (StringDecoder.decode("")
          .equals(eventName)) {
          ((AdEventListener2) target).onAdClosed();
        } else if (StringDecoder.decode("")
          .equals(eventName)) {
          ((AdEventListener2) target).onCloseRequested();
        }
        return;
        
      case 2:
        // get returns null once the tracker has been garbage collected, so the update is skipped.
        ImpressionTracker impressionTracker =
            (ImpressionTracker) ((WeakReference) target).get();
        if (impressionTracker != null) {
          impressionTracker.viewCache.update();
        }
        return;
        
      case 3:
        NativeAdViewFactory omid = (NativeAdViewFactory) target;
        AdWebView javaScriptWebView = (AdWebView) javascriptEngine;
        omid.getClass();
        LogUtils.logInfo(StringDecoder.decode(""));
        // 0 is View.VISIBLE. The view is shown and the collector is marked visible together.
        javaScriptWebView.getView().setVisibility(0);
        omid.signalCollector.visible = true;
        return;
        
      // Covers kind 4 and any other kind value; only the tracer's handler flag changes.
      default:
        ExecutionContext executionTracer = (ExecutionContext) target;
        AdWebView adWebView = (AdWebView) javascriptEngine;
        executionTracer.handler.active = false;
    }
    
  }
}
