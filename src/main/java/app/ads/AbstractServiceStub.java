/*
 * Decodes incoming binder transactions for a native ad and answers each one from the
 * NativeAdServiceStub that this object is cast to. Codes 2 to 32 read any arguments from the
 * incoming parcel. They then call a getter or action on the stub's ad data, its ad tracker or the
 * stub itself. Finally they write a no-exception marker and any result into the reply. A few
 * fields are read, and a few tracker actions run, while holding the lock of the object that owns
 * them. Codes outside that range return false without touching the reply.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Collections;
import java.util.List;

import strings.Strings;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

/**
 * Each case casts this to NativeAdServiceStub, so an instance of any other subclass would fail
 * with a ClassCastException on its first handled code.
 */
public abstract class AbstractServiceStub extends BinderBase2 implements NativeAdInterface
{
	public AbstractServiceStub(){super(Strings.a(""));}

	@Override
	public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
	{
		switch (code) {
		case 2:
			final String message = ((NativeAdServiceStub) this).adData.getBody();
			// The no-exception marker goes ahead of the payload in every case, because the calling
			// side reads the status header first and only then the value.
			reply.writeNoException();
			reply.writeString(message);
			break;

		case 3:
			final List images = ((NativeAdServiceStub) this).adData.getImages();
			reply.writeNoException();
			reply.writeList(images);
			break;

		case 4:
			final String callToAction = ((NativeAdServiceStub) this).adData.getCallToAction();
			reply.writeNoException();
			reply.writeString(callToAction);
			break;

		case 5:
			final NativeAdData resultData = ((NativeAdServiceStub) this).adData;
			final ResultInfo resultInfo;
			// The result info is read while holding the ad data's own lock, so it is not taken
			// mid-update by code that holds that lock; the reply is written after the lock is
			// released.
			synchronized (resultData) {
				resultInfo = resultData.resultInfo;
			}
			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, resultInfo);
			break;

		case 6:
			final String priceText = ((NativeAdServiceStub) this).adData.getPriceText();
			reply.writeNoException();
			reply.writeString(priceText);
			break;

		case 7:
			final String headline = ((NativeAdServiceStub) this).adData.getHeadline();
			reply.writeNoException();
			reply.writeString(headline);
			break;

		case 8:
			final NativeAdData ratingData = ((NativeAdServiceStub) this).adData;
			final double starRating;
			synchronized (ratingData) {
				starRating = ratingData.starRating;
			}
			reply.writeNoException();
			reply.writeDouble(starRating);
			break;

		case 9:
			final String priceLabel = ((NativeAdServiceStub) this).adData.getPriceLabel();
			reply.writeNoException();
			reply.writeString(priceLabel);
			break;

		case 10:
			final String store = ((NativeAdServiceStub) this).adData.getStore();
			reply.writeNoException();
			reply.writeString(store);
			break;

		case 11:
			final VideoControllerInterface videoController = ((NativeAdServiceStub) this).getVideoController();
			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, videoController);
			break;

		case 12:
			final String adUnitId = ((NativeAdServiceStub) this).adUnitId;
			reply.writeNoException();
			reply.writeString(adUnitId);
			break;

		case 13:
			((NativeAdServiceStub) this).adTracker.destroy();
			reply.writeNoException();
			break;

		case 14:
			final NamedItemSource itemSource = ((NativeAdServiceStub) this).getNamedItems();
			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, itemSource);
			break;

		case 15:
			final Bundle bundle3 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
			((NativeAdServiceStub) this).adTracker.saveState(bundle3);
			reply.writeNoException();
			break;

		case 16:
			final Bundle bundle2 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
			final boolean initFromBundle = ((NativeAdServiceStub) this).adTracker.initFromBundle(bundle2);
			reply.writeNoException();
			// The boolean travels as an int, 1 for true and 0 for false; codes 24 and 30 use the
			// same encoding.
			reply.writeInt(initFromBundle ? 1 : 0);
			break;

		case 17:
			final Bundle bundle4 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
			((NativeAdServiceStub) this).adTracker.restoreState(bundle4);
			reply.writeNoException();
			break;

		case 18:
			final NativeAdTracker provider4 = ((NativeAdServiceStub) this).adTracker;
			// The tracker is not parcelled itself: it is wrapped, so the reply carries an object
			// wrapper that refers to it.
			final ObjectWrapper<NativeAdTracker> wrapper4 = new ObjectWrapper<>(provider4);
			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, wrapper4);
			break;

		case 19:
			final IObjectWrapper image = ((NativeAdServiceStub) this).adData.getImage();
			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, image);
			break;

		case 20:
			final Bundle extras = ((NativeAdServiceStub) this).adData.getExtras();
			reply.writeNoException();
			ParcelHelper.writeBundle(reply, extras);
			break;

		case 21:
			final IBinder callbackBinder = parcel.readStrongBinder();
			CallbackInterface port2 = null;
			// A null binder leaves the callback null, and null is passed on as is. When the binder
			// lives in this process, queryLocalInterface returns the real object and it is used
			// directly; otherwise calls go through a proxy over the binder.
			if (callbackBinder != null) {
				final IInterface localCallback = callbackBinder.queryLocalInterface(Strings.a(""));
				if (localCallback instanceof CallbackInterface) {
					port2 = (CallbackInterface) localCallback;
				} else {
					port2 = new ServiceProxy4(callbackBinder);
				}
			}
			((NativeAdServiceStub) this).setCallback(port2);
			reply.writeNoException();
			break;

		case 22:
			final NativeAdTracker adTracker = ((NativeAdServiceStub) this).adTracker;
			// The flush runs under the tracker's lock, the same lock code 25 takes to register a
			// handler, so the two never interleave.
			synchronized (adTracker) {
				adTracker.eventHandler.flush();
			}
			reply.writeNoException();
			break;

		case 23:
			final NativeAdServiceStub iconStub = (NativeAdServiceStub) this;
			List icons;
			// When the stub is not attached, an empty list is sent instead of the ad's icons, so
			// the reply always holds a list.
			if (iconStub.isAttached()) {
				icons = iconStub.adData.getIcons();
			} else {
				icons = Collections.emptyList();
			}
			reply.writeNoException();
			reply.writeList(icons);
			break;

		case 24:
			int attached = ((NativeAdServiceStub) this).isAttached() ? 1 : 0;
			reply.writeNoException();
			reply.writeInt(attached);
			break;

		case 25:
			final ServiceInterface3 port = ConnectionStub.asInterface(parcel.readStrongBinder());
			final NativeAdTracker helper = ((NativeAdServiceStub) this).adTracker;
			synchronized (helper) {
				helper.eventHandler.register(port);
			}
			reply.writeNoException();
			break;

		case 26:
			final IBinder serviceBinder = parcel.readStrongBinder();
			CallbackService callback = null;
			if (serviceBinder != null) {
				// Same local-or-proxy choice as code 21, here for the callback service.
				final IInterface localService = serviceBinder.queryLocalInterface(Strings.a(""));
				if (localService instanceof CallbackService) {
					callback = (CallbackService) localService;
				} else {
					callback = new CallbackSubProxy3(serviceBinder);
				}
			}
			((NativeAdServiceStub) this).setCallbackService(callback);
			reply.writeNoException();
			break;

		case 27:
			((NativeAdServiceStub) this).start();
			reply.writeNoException();
			break;

		case 28:
			((NativeAdServiceStub) this).stop();
			reply.writeNoException();
			break;

		case 29:
			final RemoteService create = ((NativeAdServiceStub) this).adTracker.viewFactory.create();
			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, create);
			break;

		case 30:
			int hasPlayerView = ((NativeAdServiceStub) this).hasPlayerView() ? 1 : 0;
			reply.writeNoException();
			reply.writeInt(hasPlayerView);
			break;

		case 31:

			Flag<Boolean> listenerFlag;
			FeatureFlags featureFlags;
			FlagPreferences sharedPreferenceStore;
			NativeAdServiceStub serviceStub;
			ResultListener listener;

			serviceStub = (NativeAdServiceStub) this;
			listenerFlag = Flags.flagSetting276;
			featureFlags = FeatureFlags.instance;
			sharedPreferenceStore = featureFlags.store;
			// The tracker's listener is exposed only while this feature flag is on; otherwise null
			// is written and the caller sees no listener.
			if ((sharedPreferenceStore.get(listenerFlag)).booleanValue()) {
				listener = serviceStub.adTracker.listener;
			} else {
				listener = null;
			}

			reply.writeNoException();
			ParcelHelper.writeParcelable(reply, listener);
			break;

		case 32:
			final ResultListener listener2 = BinderBase.asInterface(parcel.readStrongBinder());
			((NativeAdServiceStub) this).setResultListener(listener2);
			reply.writeNoException();
			break;

		// Unknown codes return false and write nothing, leaving the transaction for the caller to
		// treat as unhandled.
		default:
			return false;
		}
		return true;
	}
}
