/*
 * Unpacks binder transactions by code and forwards each to ServiceImpl, which every handler casts
 * this stub to. Each handled code reads its arguments from data in order, calls one ServiceImpl
 * method or sets one reference, then writes the no-exception marker and any result to reply and
 * returns true. Other codes, such as 4 or 22 to 33, return false. Codes 1, 2, 12 and 13 run while
 * holding the ServiceImpl monitor, and several handlers first check that they are on the main
 * thread. Callback binders become the local object when queryLocalInterface finds one and a proxy
 * otherwise.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import ads.signals.ServiceContainer;
import text.Strings;
import wrapper.Callback3;

public abstract class ServiceStub7 extends BinderBase2 {

    public ServiceStub7() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        Callback3 listener;
        switch (code) {
            // Code 1 reads an AdResponse and starts a load for its URL unless the URL matches the
            // flag pattern.
            case 1: {
                AdResponse item = ParcelHelper.readFrom(data, AdResponse.CREATOR);
                ServiceImpl self = (ServiceImpl) this;
                synchronized (self) {
                    com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
                    String url = item.value;
                    Flag<String> key = Flags.textSetting212;
                    String pattern = FeatureFlags.instance.store.get(key);
                    boolean matched = false;
                    // A missing pattern or URL counts as no match, so the load can go ahead.
                    if (pattern != null && url != null) {
                        try {
                            if (Pattern.matches(pattern, url)) {
                                matched = true;
                            }
                        } catch (RuntimeException e) {
                            SdkState cache = ServiceContainer.INSTANCE.cache;
                            cache.reportException(e, Strings.decode(""));
                        }
                    }
                    if (!matched) {
                        Flag<Boolean> key2 = Flags.flagSetting214;
                        // A ready service only reloads when the flag allows it.
                        if (!self.isReady() || FeatureFlags.instance.store.get(key2)) {
                            // Before the load starts, holder is cleared and the dispatcher's
                            // config state is set to 1. The response type, URL, a new callback and
                            // an ActionListener for this service are passed to load.
                            ServiceCallbackStub2 nextCallback = new ServiceCallbackStub2();
                            self.holder = null;
                            Dispatcher dispatcher = self.dispatcher;
                            dispatcher.state.config.state = 1;
                            dispatcher.load(item.type, item.value, nextCallback,
                                    new ActionListener(self));
                        }
                    }
                }
                reply.writeNoException();
                return true;
            }
            // Code 2 clears the ad listener that code 18 sets.
            case 2: {
                ServiceImpl self = (ServiceImpl) this;
                synchronized (self) {
                    self.setAdListener(null);
                }
                reply.writeNoException();
                return true;
            }
            case 3: {
                // A null binder leaves callback null, which clears the stored playback callback.
                IBinder binder = data.readStrongBinder();
                PlaybackCallback callback = (PlaybackCallback) null;
                if (binder != null) {
                    // Within the same process queryLocalInterface returns the object itself;
                    // otherwise a proxy carries calls across the binder.
                    IInterface local = binder.queryLocalInterface(Strings.decode(""));
                    if (local instanceof PlaybackCallback) {
                        callback = (PlaybackCallback) local;
                    } else {
                        callback = new PlaybackCallbackProxy(binder);
                    }
                }
                ServiceImpl self = (ServiceImpl) this;
                com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
                AtomicReference callbacks = (AtomicReference) self.manager.playbackRef;
                callbacks.set(callback);
                reply.writeNoException();
                return true;
            }
            // Code 5 replies 1 when the service is ready and 0 when it is not.
            case 5: {
                ServiceImpl self = (ServiceImpl) this;
                com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
                boolean result = self.isReady();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            // Codes 6, 7 and 8 clear the listener, callback and fallback listener that codes 9, 10
            // and 11 set.
            case 6: {
                ServiceImpl self = (ServiceImpl) this;
                self.setListener(null);
                reply.writeNoException();
                return true;
            }
            case 7: {
                ServiceImpl self = (ServiceImpl) this;
                self.setCallback(null);
                reply.writeNoException();
                return true;
            }
            case 8: {
                ServiceImpl self = (ServiceImpl) this;
                self.setFallbackListener(null);
                reply.writeNoException();
                return true;
            }
            // Codes 9 to 11 convert the binder with Callback3.Stub.asInterface before storing it.
            case 9: {
                IBinder binder = data.readStrongBinder();
                Callback3 callback = Callback3.Stub.asInterface(binder);
                ServiceImpl self = (ServiceImpl) this;
                self.setListener(callback);
                reply.writeNoException();
                return true;
            }
            case 10: {
                IBinder binder = data.readStrongBinder();
                Callback3 callback = Callback3.Stub.asInterface(binder);
                ServiceImpl self = (ServiceImpl) this;
                self.setCallback(callback);
                reply.writeNoException();
                return true;
            }
            case 11: {
                IBinder binder = data.readStrongBinder();
                Callback3 callback = Callback3.Stub.asInterface(binder);
                ServiceImpl self = (ServiceImpl) this;
                self.setFallbackListener(callback);
                reply.writeNoException();
                return true;
            }
            // Code 12 replies with the holder listener's token, or null when there is no holder or
            // no listener. The lock keeps holder from changing during the read.
            case 12: {
                String token;
                ServiceImpl self = (ServiceImpl) this;
                synchronized (self) {
                    ComponentHolder holder = self.holder;
                    if (holder != null) {
                        ItemListStub listenerSupport = holder.listener;
                        token = listenerSupport != null ? listenerSupport.token : null;
                    } else {
                        token = null;
                    }
                }
                reply.writeNoException();
                reply.writeString(token);
                return true;
            }
            // Code 13 stores the string in the service state while holding the lock.
            case 13: {
                String value = data.readString();
                ServiceImpl self = (ServiceImpl) this;
                synchronized (self) {
                    com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
                    self.state.value = value;
                }
                reply.writeNoException();
                return true;
            }
            case 14: {
                IBinder binder = data.readStrongBinder();
                ServiceCallbackStub callback = null;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(Strings.decode(""));
                    if (local instanceof ServiceCallbackStub) {
                        callback = (ServiceCallbackStub) local;
                    } else {
                        callback = new PingProxy(binder);
                    }
                }
                ServiceImpl self = (ServiceImpl) this;
                com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
                // A null callback clears the reference; otherwise the callback is wrapped in a
                // ListenerWrapper bound to this service.
                if (callback == null) {
                    self.manager.callbackRef.set(null);
                } else {
                    self.manager.callbackRef.set(new ListenerWrapper(self, callback));
                }
                reply.writeNoException();
                return true;
            }
            // Code 15 writes the service bundle through ParcelHelper.
            case 15: {
                ServiceImpl self = (ServiceImpl) this;
                Bundle result = self.getBundle();
                reply.writeNoException();
                ParcelHelper.writeBundle(reply, result);
                return true;
            }
            // Code 16 handles its binder like code 3 but stores the result in stateRef, and a
            // non-local binder also becomes a StateCallbackProxy.
            case 16: {
                IBinder binder = data.readStrongBinder();
                StateCallbackProxy callback = null;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(Strings.decode(""));
                    if (local instanceof StateCallbackProxy) {
                        callback = (StateCallbackProxy) local;
                    } else {
                        callback = new StateCallbackProxy(binder);
                    }
                }
                ServiceImpl self = (ServiceImpl) this;
                com.google.android.gms.common.internal.Preconditions.checkMainThread(Strings.decode(""));
                AtomicReference callbacks = (AtomicReference) self.manager.stateRef;
                callbacks.set(callback);
                reply.writeNoException();
                return true;
            }
            // Code 17 reads its string argument and does nothing else with it.
            case 17: {
                data.readString();
                reply.writeNoException();
                return true;
            }
            // Code 18 sets the ad listener that code 2 clears.
            case 18: {
                IBinder binder = data.readStrongBinder();
                listener = Callback3.Stub.asInterface(binder);
                ServiceImpl self = (ServiceImpl) this;
                self.setAdListener(listener);
                reply.writeNoException();
                return true;
            }
            // Code 19 passes the string to setAdUnitId.
            case 19: {
                String str = data.readString();
                ServiceImpl self = (ServiceImpl) this;
                self.setAdUnitId(str);
                reply.writeNoException();
                return true;
            }
            // Code 20 replies 1 only when holder exists and its web view is still present and not
            // ready; otherwise it replies 0.
            case 20: {
                ServiceImpl self = (ServiceImpl) this;
                AdLoaderController holder = self.holder;
                boolean result = false;
                if (holder != null) {
                    AdWebView incompleteAdPlaceHolder = holder.webViewRef.get();
                    if (incompleteAdPlaceHolder != null && !incompleteAdPlaceHolder.isReady()) {
                        result = true;
                    }
                }
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            // Code 21 writes the item service as a parcelable.
            case 21: {
                ServiceImpl self = (ServiceImpl) this;
                ItemService result = self.getItemService();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, result);
                return true;
            }
            // Code 34 treats any nonzero int as muted.
            case 34: {
                boolean muted = data.readInt() != 0;
                ServiceImpl self = (ServiceImpl) this;
                self.setMuted(muted);
                reply.writeNoException();
                return true;
            }
            // Unhandled codes return false without writing a reply.
            default: {
                return false;
            }
        }
    }
}
