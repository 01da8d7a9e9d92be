/*
 * Binder stub that decodes incoming transaction codes and answers from the NativeAdImpl it is,
 * since each handled case casts this to that subclass. Codes 2, 5 and 6 write a float, 4 and 7
 * write a binder, and 8 writes an int flag. Codes 3 and 9 store a binder sent by the caller. Code
 * 3 supplies the wrapper that code 2 later uses as a fallback, and several codes send neutral
 * values while videoControllerSetting is off.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.IObjectWrapper;
import app.util.LogUtils;
import text.Strings;

public abstract class AdServiceStub extends BinderBase2 implements RemoteService {
    public AdServiceStub() {
        super(Strings.decode(""));
    }

    /**
     * 处理原生广告接口的事务代码并写入回复；未知代码返回 false。
     */
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // The three floats start at zero, so a disabled flag or a missing source still replies
        // with 0.0.
        float mediaAspectRatio = 0.0f;
        float duration = 0.0f;
        float currentTime = 0.0f;

        switch (i) {
            case 2: {
                NativeAdImpl nativeAdImpl = (NativeAdImpl) this;
                if (FeatureFlags.instance.store.get(Flags.mediaAspectRatioSetting).booleanValue()) {
                    NativeAdData adData = nativeAdImpl.adData;
                    float storedAspectRatio;
                    synchronized (adData) {
                        storedAspectRatio = adData.mediaAspectRatio;
                    }

                    // Sources are tried in order: first a stored non-zero ratio, then the value
                    // from the ad interface, then the wrapper set by code 3, and last the first
                    // image's getters.
                    if (storedAspectRatio != 0.0f) {
                        NativeAdData nativeAdMediaData = nativeAdImpl.adData;
                        synchronized (nativeAdMediaData) {
                            mediaAspectRatio = nativeAdMediaData.mediaAspectRatio;
                        }
                    } else if (nativeAdImpl.adData.getAdInterface() != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            mediaAspectRatio = nativeAdImpl.adData.getAdInterface().getVolume();
                        } catch (RemoteException e) {
                            LogUtils.logErrorThrowable(Strings.decode(""), e);
                        }
                    } else if (nativeAdImpl.imageWrapper != null) {
                        mediaAspectRatio = NativeAdImpl.unwrapAspect(nativeAdImpl.imageWrapper);
                    } else {
                        ResultInfo firstImage = nativeAdImpl.adData.getFirstImage();
                        if (firstImage != null) {
                            // When neither getter returns -1, the ratio is their quotient.
                            // Priority 1200 and type 600 give 2.0, and the float cast keeps 4 / 3
                            // as about 1.333 rather than 1.
                            if (firstImage.getPriority() != -1 && firstImage.getType() != -1) {
                                mediaAspectRatio = (float) firstImage.getPriority() / firstImage.getType();
                            } else {
                                mediaAspectRatio = 0.0f;
                            }
                            // A zero result, including the -1 case, falls back to unwrapping the
                            // image's extras.
                            if (mediaAspectRatio == 0.0f) {
                                mediaAspectRatio = NativeAdImpl.unwrapAspect(firstImage.getExtras());
                            }
                        }
                    }
                }
                // The reply header is written before the payload so that the calling proxy can
                // read the exception status first.
                parcel2.writeNoException();
                parcel2.writeFloat(mediaAspectRatio);
                return true;
            }
            case 3: {
                IObjectWrapper iObjectWrapperAsInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ((NativeAdImpl) this).imageWrapper = iObjectWrapperAsInterface;
                parcel2.writeNoException();
                return true;
            }
            case 4: {
                IObjectWrapper adWrapper = ((NativeAdImpl) this).getAdWrapper();
                parcel2.writeNoException();
                ParcelHelper.writeBinder(parcel2, adWrapper);
                return true;
            }
            case 5: {
                NativeAdImpl nativeAdImpl3 = (NativeAdImpl) this;
                // Duration here, and current time in code 6, come from the ad interface only while
                // videoControllerSetting is on; otherwise 0.0 is sent.
                if (FeatureFlags.instance.store.get(Flags.videoControllerSetting).booleanValue() && nativeAdImpl3.adData.getAdInterface() != null) {
                    duration = nativeAdImpl3.adData.getAdInterface().getDuration();
                }
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            }
            case 6: {
                NativeAdImpl nativeAdImpl4 = (NativeAdImpl) this;
                if (FeatureFlags.instance.store.get(Flags.videoControllerSetting).booleanValue() && nativeAdImpl4.adData.getAdInterface() != null) {
                    currentTime = nativeAdImpl4.adData.getAdInterface().getCurrentTime();
                }
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            }
            case 7: {
                NativeAdImpl nativeAdImpl5 = (NativeAdImpl) this;
                // With the flag off, null is passed to writeBinder whatever the ad holds.
                IInterface adInterface = FeatureFlags.instance.store.get(Flags.videoControllerSetting).booleanValue() ? nativeAdImpl5.adData.getAdInterface() : null;
                parcel2.writeNoException();
                ParcelHelper.writeBinder(parcel2, adInterface);
                return true;
            }
            case 8: {
                NativeAdImpl nativeAdImpl6 = (NativeAdImpl) this;
                boolean hasAdInterface = FeatureFlags.instance.store.get(Flags.videoControllerSetting).booleanValue() && nativeAdImpl6.adData.getAdInterface() != null;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                // The boolean is sent as an int: 1 when the flag is on and an ad interface exists,
                // and 0 otherwise.
                parcel2.writeInt(hasAdInterface ? 1 : 0);
                return true;
            }
            case 9: {
                IBinder strongBinder = parcel.readStrongBinder();
                ServiceProxy2 serviceProxy = null;
                // A null binder leaves serviceProxy null. Otherwise a local ServiceProxy2 is
                // reused, and any other binder is wrapped in a new proxy.
                if (strongBinder != null) {
                    IInterface localInterface = strongBinder.queryLocalInterface(Strings.decode(""));
                    if (localInterface instanceof ServiceProxy2) {
                        serviceProxy = (ServiceProxy2) localInterface;
                    } else {
                        serviceProxy = new ServiceProxy2(strongBinder);
                    }
                }
                NativeAdImpl nativeAdImpl7 = (NativeAdImpl) this;
                if (FeatureFlags.instance.store.get(Flags.videoControllerSetting).booleanValue() && nativeAdImpl7.adData.getAdInterface() instanceof VideoController) {
                    VideoController videoController = (VideoController) nativeAdImpl7.adData.getAdInterface();
                    Object lock = videoController.lock;
                    // The assignment happens under the controller's lock, and a null proxy clears
                    // any previous media player.
                    synchronized (lock) {
                        videoController.mediaPlayer = serviceProxy;
                    }
                }
                // Code 9 replies with no payload, even when the ad interface is not a
                // VideoController and nothing was stored.
                parcel2.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
