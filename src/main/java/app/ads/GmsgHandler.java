/*
 * Handles a message map for one of six target kinds. The constructor fixes the kind, and handle
 * switches on it to choose the cast and the action. Kind 0 notifies a property change, kind 1
 * stores a payload and expiration on the collector, and kind 2 schedules a HandlerTask when
 * shouldHandle accepts the map. Kind 3 fires the swipe-gesture callback through a weakly held
 * tracker, kind 4 loads a payload into the web view, and kind 5 marks the execution context's
 * handler finished.
 */
package app.ads;

import android.text.TextUtils;

import app.ads2.HandlerTask;
import app.strings.Strings;
import app.util.LogUtils;
import app.webview.WebViewLoadListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class GmsgHandler implements ParameterizedHandler<Object> {
	/**
	 * Set once per constructor to a value from 0 to 5; it decides both the switch branch and how
	 * target is cast.
	 */
	public final int kind;
	public final Object target;

	public GmsgHandler(AdSignalCollector target) {
		kind = 1;
		Strings.decode("");
		this.target = target;
	}
	public GmsgHandler(AdMessageProcessor target) {
		kind = 2;
		this.target = target;
	}
	/**
	 * Held weakly so this handler does not keep the tracker alive; once the tracker is collected,
	 * case 3 does nothing.
	 */
	public GmsgHandler(ImpressionTracker impressionTracker) {
		kind = 3;
		this.target = new WeakReference<>(impressionTracker);
	}
	public GmsgHandler(NativeAdViewFactory target) {
		kind = 4;
		this.target = target;
	}
	public GmsgHandler(PropertyListener target) {
		kind = 0;
		this.target = target;
	}
	public GmsgHandler(ExecutionContext target) {
		kind = 5;
		this.target = target;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handle(Object obj, Map map) {
		switch (kind) {
			case 0: {
				String property = (String) map.get(Strings.decode(""));
				// A missing property key logs a warning and skips the listener; the second value
				// passed to the listener may still be null.
				if (property == null) {
					LogUtils.logWarning(Strings.decode(""));
					return;
				}
				((PropertyListener) target).onPropertyChanged(property, (String) map.get(Strings.decode("")));
				break;
			}
			case 1: {
				if (map != null && map.containsKey(Strings.decode(""))) {
					// Stays Long.MAX_VALUE when the expiration key is absent or unparseable; for
					// example, "abc" throws NumberFormatException and leaves MAX_VALUE.
					long expirationSeconds = Long.MAX_VALUE;

					if (map.containsKey(Strings.decode(""))) {
						try {
							expirationSeconds = Long.parseLong((String) map.get(Strings.decode("")));
						} catch (NumberFormatException e) {
							// Ignore this failure
						}
					}

					AdSignalCollector collector = (AdSignalCollector) target;
					String payload = (String) map.get(Strings.decode(""));

					// Payload, expiration and updateState are applied together under the
					// collector's lock, so synchronized readers never see one field updated
					// without the other.
					synchronized (collector) {
						collector.pendingPayload = payload;
						collector.expirationTime = expirationSeconds;
						collector.updateState();
					}
				}
				break;
			}
			case 2: {
				if (AdMessageProcessor.shouldHandle((AdMessageProcessor) target, map)) {
					((AdMessageProcessor) target).executor.execute(new HandlerTask(this));
				}
				return;
			}
			case 3: {
				ImpressionTracker impressionTracker = ((WeakReference<ImpressionTracker>) target).get();
				if (impressionTracker != null) {
					impressionTracker.listeners.dispatch(Notifier::onAdSwipeGestureClicked);
				}
				break;
			}
			case 4: {
				LiteExtension loader = ((AdWebView) obj).getLoaderState();
				WebViewLoadListener listener = new WebViewLoadListener((NativeAdViewFactory) target, map);
				// The listener is installed on the view's client before loading starts, so the
				// load callbacks reach it.
				BaseWebViewClient viewClient = (BaseWebViewClient) loader;
				viewClient.loadListener = listener;
				String payloadString = (String) map.get(Strings.decode(""));
				String baseURL = (String) map.get(Strings.decode(""));
				// A null or empty base URL uses loadData; otherwise loadDataWithBaseURL is used
				// with a null history URL.
				if (TextUtils.isEmpty(baseURL)) {
					((AdWebView) obj).loadData(payloadString, Strings.decode(""), Strings.decode(""));
				} else {
					((AdWebView) obj).loadDataWithBaseURL(baseURL, payloadString, Strings.decode(""), Strings.decode(""), null);
				}
				break;
			}
			// Reached only for kind 5, the one constructor value not matched above.
			default: {
				((ExecutionContext) target).handler.finished = true;
				((ExecutionContext) target).handler.update();
				break;
			}
		}
	}
}
