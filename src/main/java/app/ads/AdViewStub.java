/*
 * Binder dispatcher for a native ad view: it decodes each transaction code from the parcel and
 * applies it to the concrete object, which must be an AdViewTracker because every case casts this
 * to it. Codes 1 to 3 register a view, look one up and attach a native ad session; 4 destroys, 6
 * and 9 pass remote objects, 7 forwards touch events, and 8 installs a callback. Codes 1 to 3 hold
 * the tracker's monitor while using its state, and every handled code writes the no-exception
 * header to the reply.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.util.LogUtils;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import ads.overlay.DispatchTask;

public abstract class AdViewStub extends BinderBase2 {
    public AdViewStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int method, Parcel data, Parcel reply, int flags) {
        // Unknown codes fall to default and return false; handled codes break out and return true.
        switch (method) {
            // Reads the name and then the wrapped view, in the order the caller wrote them, and
            // registers the view as clickable.
            case 1: {
                String type = data.readString();
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdViewTracker tracker = (AdViewTracker) this;
                synchronized (tracker) {
                    View view = (View) ObjectWrapper.unwrap(wrapper);
                    tracker.registerView(type, view, true);
                }
                reply.writeNoException();
                break;
            }
            // The view is looked up and wrapped under the lock, but written to the reply only
            // after the lock is released.
            case 2: {
                String name = data.readString();
                AdViewTracker tracker = (AdViewTracker) this;
                ObjectWrapper<View> result;
                synchronized (tracker) {
                    View view = tracker.getViewByName(name);
                    result = new ObjectWrapper<>(view);
                }
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, result);
                break;
            }
            case 3: {
                IObjectWrapper arg = IObjectWrapper.Stub
                        .asInterface(data.readStrongBinder());
                AdViewTracker tracker = (AdViewTracker) this;
                synchronized (tracker) {
                    // Once destroyed, the tracker ignores a new session but still replies with
                    // success.
                    if (!tracker.destroyed) {
                        Object obj = ObjectWrapper.unwrap(arg);
                        // Only a NativeAdTracker can be attached; any other object just logs a
                        // warning.
                        if (!(obj instanceof NativeAdTracker)) {
                            LogUtils.logWarning(StringDecoder.decode(""));
                        } else {
                            // Detach the previous tracker and attach this view to the new one.
                            NativeAdTracker tracker1 = tracker.session;
                            // On the first attach there is no previous session, so hideAd is
                            // skipped.
                            if (tracker1 != null) {
                                tracker1.hideAd(tracker);
                            }
                            // This lock is on the same tracker the outer block already holds, so
                            // it re-enters without blocking.
                            synchronized (tracker) {
                                // The task is handed to tracker.config to run, so whether it runs
                                // before or after the steps below depends on that executor.
                                tracker.config.execute(new DispatchTask(tracker));
                            }
                            NativeAdTracker tracker2 = (NativeAdTracker) obj;
                            // The session field is set first because the next steps read it back
                            // through the tracker.
                            tracker.session = tracker2;
                            tracker2.showAd(tracker);
                            tracker.session.registerView(tracker.container);
                            NativeAdTracker tracker3 = tracker.session;
                            FrameLayout container = tracker.overlay;
                            IObjectWrapper cookie = tracker3.adState.getWrappedView();
                            // The overlay is registered with the shared pipeline only when the
                            // session's gate is enabled and both the wrapped view and the overlay
                            // exist; otherwise this step is silently skipped.
                            if (tracker3.gateChecker.isEnabled() && cookie != null && container != null) {
                                ServiceContainer.INSTANCE.pipeline
                                        .registerAdView(cookie, container);
                            }

                            // A callback the tracker holds is copied into the new session's holder
                            // under that holder's lock, the same lock its synchronized getContent
                            // takes.
                            if (tracker.hasCallback) {
                                ContentHolder holder = tracker.session.viewFactory;
                                RemoteService callback = tracker.callback;
                                synchronized (holder) {
                                    holder.content = callback;
                                }
                            }
                        }
                    }
                }
                reply.writeNoException();
                break;
            }
            case 4:
                ((AdViewTracker) this).destroy();
                reply.writeNoException();
                break;
            case 5: {
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                data.readInt();
                reply.writeNoException();
                break;
            }
            case 6: {
                IObjectWrapper obj = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((AdViewTracker) this).attachRemoteView(obj);
                reply.writeNoException();
                break;
            }
            // The wrapped object must be a MotionEvent or the cast throws; the event is delivered
            // as if it had touched the tracker's own container.
            case 7: {
                IObjectWrapper arg = IObjectWrapper.Stub
                        .asInterface(data.readStrongBinder());
                AdViewTracker tracker = (AdViewTracker) this;
                MotionEvent event = (MotionEvent) ObjectWrapper.unwrap(arg);
                tracker.onTouch(tracker.container, event);
                reply.writeNoException();
                break;
            }
            // A null binder clears the callback; a binder from this process resolves to its local
            // RemoteService, and any other binder is wrapped in a RemoteAdProxy that forwards
            // calls across the process boundary.
            case 8: {
                IBinder binder = data.readStrongBinder();
                RemoteService callback;
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface iface = binder.queryLocalInterface(StringDecoder.decode(""));
                    if (iface instanceof RemoteService) {
                        callback = (RemoteService) iface;
                    } else {
                        callback = new RemoteAdProxy(binder);
                    }
                }
                ((AdViewTracker) this).setCallback(callback);
                reply.writeNoException();
                break;
            }
            case 9: {
                IObjectWrapper obj = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((AdViewTracker) this).setRemoteRef(obj);
                reply.writeNoException();
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
