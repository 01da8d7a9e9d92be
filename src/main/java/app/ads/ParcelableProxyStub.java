/*
 * Binder stub that dispatches incoming transactions by code and answers them from a native ad's
 * data. Each handled case casts this to AdViewBridge, so every concrete subclass must be one. It
 * reads arguments from the data parcel in order, calls the bridge's NativeAdData controller or
 * tracker, then writes a no-exception marker and any result to the reply. Asset lookups take the
 * string and image map references under the controller's lock. Unknown codes return false to mark
 * the transaction as not handled.
 */
package app.ads;

import android.os.Parcel;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import app.util.LogUtils;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public abstract class ParcelableProxyStub extends BinderBase2 implements ServiceInterface2 {
    public ParcelableProxyStub() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean z;
        boolean z2;
        // Each case must read arguments in the order the caller wrote them, and must write the
        // reply in the layout the caller expects.
        switch (code) {
            case 1:
                String readString = data.readString();
                AdViewBridge adViewBridge = (AdViewBridge) this;
                NativeAdData nativeAdData = adViewBridge.appController;
                SimpleArrayMap<String, String> stringAssets;
                // Only the map reference is taken under the controller's lock; the lookup below
                // runs after the lock is released.
                synchronized (nativeAdData) {
                    stringAssets = nativeAdData.stringAssets;
                }
                // An unknown name yields null, which is sent as a null string.
                String str = stringAssets.getOrDefault(readString, null);
                reply.writeNoException();
                reply.writeString(str);
                return true;
            case 2:
                String readString2 = data.readString();
                AdViewBridge adViewBridge2 = (AdViewBridge) this;
                NativeAdData nativeAdData2 = adViewBridge2.appController;
                SimpleArrayMap<String, ImageInfoStub> imageAssets;
                synchronized (nativeAdData2) {
                    imageAssets = nativeAdData2.imageAssets;
                }
                // A missing name leaves the image asset null before it is written.
                ImageInfoStub imageInfoStub = imageAssets.getOrDefault(readString2, null);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, imageInfoStub);
                return true;
            case 3:
                AdViewBridge adViewBridge3 = (AdViewBridge) this;
                NativeAdData nativeAdData3 = adViewBridge3.appController;
                SimpleArrayMap imageAssetMap;
                synchronized (nativeAdData3) {
                    imageAssetMap = nativeAdData3.imageAssets;
                }
                NativeAdData nativeAdData4 = adViewBridge3.appController;
                SimpleArrayMap mutableMap;
                synchronized (nativeAdData4) {
                    mutableMap = nativeAdData4.stringAssets;
                }
                // The array holds all image names followed by all string names. E.g. 2 images and
                // 3 strings give 5 slots: images at 0 to 1 and strings at 2 to 4. A name present
                // in both maps is listed twice.
                String[] strArr = new String[(imageAssetMap.size() + mutableMap.size())];
                int i = 0;
                int i2 = 0;
                // i walks the image map, while i2 is the shared write position that carries into
                // the second loop.
                while (i < imageAssetMap.size()) {
                    strArr[i2] = (String) imageAssetMap.keyAt(i);
                    i++;
                    i2++;
                }
                for (int i3 = 0; i3 < mutableMap.size(); i3++) {
                    strArr[i2] = (String) mutableMap.keyAt(i3);
                    i2++;
                }
                List asList = Arrays.asList(strArr);
                reply.writeNoException();
                reply.writeStringList(asList);
                return true;
            case 4:
                String advertiserName = ((AdViewBridge) this).appController.getAdvertiserName();
                reply.writeNoException();
                reply.writeString(advertiserName);
                return true;
            case 5:
                ((AdViewBridge) this).postMessage(data.readString());
                reply.writeNoException();
                return true;
            case 6:
                ((AdViewBridge) this).destroyWebView();
                reply.writeNoException();
                return true;
            case 7:
                VideoControllerInterface adInterface = ((AdViewBridge) this).appController.getAdInterface();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, adInterface);
                return true;
            case 8:
                AdViewBridge adViewBridge5 = (AdViewBridge) this;
                NativeAdTracker nativeAdTracker = adViewBridge5.webViewHolder;
                // Stops the tracker only if one exists, then drops both the tracker and the
                // overlay checker so later codes see no tracker.
                if (nativeAdTracker != null) {
                    nativeAdTracker.stop();
                }
                adViewBridge5.webViewHolder = null;
                adViewBridge5.overlayChecker = null;
                reply.writeNoException();
                return true;
            case 9:
                // Wraps the bridge's context so it can cross the binder as an object wrapper.
                ObjectWrapper objectWrapper = new ObjectWrapper(((AdViewBridge) this).context);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, objectWrapper);
                return true;
            case 10:
                boolean processAd = ((AdViewBridge) this).processAd(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                // Booleans travel as ints: 1 for true, 0 for false.
                reply.writeInt(processAd ? 1 : 0);
                return true;
            case 11:
                reply.writeNoException();
                // This case answers with a null interface whatever the input.
                ParcelHelper.writeInterface(reply, null);
                return true;
            case 12:
                AdViewBridge adViewBridge6 = (AdViewBridge) this;
                NativeAdTracker tracker = adViewBridge6.webViewHolder;
                // A missing tracker counts as enabled.
                boolean z3 = tracker == null || tracker.gateChecker.isEnabled();
                // The reply is true only when enabled, a call-to-action view exists and no star
                // rating view exists. E.g. no tracker, a call-to-action view and no rating view
                // give 1.
                if (!z3 || adViewBridge6.appController.getCallToActionView() == null || adViewBridge6.appController.getStarRatingView() != null) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                reply.writeNoException();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                reply.writeInt(z2 ? 1 : 0);
                return true;
            case 13:
                AdViewBridge adViewBridge7 = (AdViewBridge) this;
                IObjectWrapper iconView = adViewBridge7.appController.getIconView();
                // Without an icon view nothing is reported; a warning is logged and false is
                // returned.
                if (iconView != null) {
                    ServiceContainer.INSTANCE.pipeline.onAdEventEnd(iconView);
                    Flag<Boolean> flag = Flags.flagSetting206;
                    // After the pipeline is notified, a report with an empty parameter map goes to
                    // the call-to-action view only when flagSetting206 is on and that view exists.
                    if (FeatureFlags.instance.store.get(flag).booleanValue() && adViewBridge7.appController.getCallToActionView() != null) {
                        EventSink3 callToActionView = adViewBridge7.appController.getCallToActionView();
                        ArrayMap arrayMap = new ArrayMap<>();
                        callToActionView.onReport(StringDecoder.decode(""), arrayMap);
                    }
                    z = true;
                } else {
                    LogUtils.logWarning(StringDecoder.decode(""));
                    z = false;
                }
                reply.writeNoException();
                ClassLoader classLoader3 = ParcelHelper.classLoader;
                reply.writeInt(z ? 1 : 0);
                return true;
            case 14:
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdViewBridge adViewBridge8 = (AdViewBridge) this;
                Object unwrap = ObjectWrapper.unwrap(asInterface);
                // Registers the unwrapped object only if it is a View, an icon view exists and a
                // tracker is present. Otherwise the call still replies without error.
                if ((unwrap instanceof View) && adViewBridge8.appController.getIconView() != null) {
                    NativeAdTracker viewTracker = adViewBridge8.webViewHolder;
                    if (viewTracker != null) {
                        viewTracker.registerView((View) unwrap);
                    }
                }
                reply.writeNoException();
                return true;
            case 15:
                ((AdViewBridge) this).loadPendingUrl();
                reply.writeNoException();
                return true;
            default:
                // Unrecognised codes report the transaction as not handled.
                return false;
        }
    }
}
