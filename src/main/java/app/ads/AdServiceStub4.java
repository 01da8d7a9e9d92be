/*
 * Dispatches incoming binder transaction codes for a native ad and answers each from the
 * NativeAdService subclass and its NativeAdData mapper. Each handled case writes the no-exception
 * header to the reply first and then at most one value: a string, a double, a float, an int-coded
 * boolean, a Bundle, a list or a strong interface. Several cases only touch the mapper and reply
 * with a fixed value, so their answer does not depend on the ad. The class works only when the
 * concrete instance is a NativeAdService, because every case casts this to that type.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import java.util.List;

import app.ads.adapter.NativeAdData;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.ads.StringDecoder;

public abstract class AdServiceStub4 extends BinderBase2 implements AdInfoService2 {
    public AdServiceStub4() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            default: {
                return false;
            }
            // Codes 23, 24 and 25 each need a non-null mapper, because getClass throws
            // NullPointerException on null, and they always reply 0.0f whatever the ad holds.
            case 25: {
                ((NativeAdService) this).mapper.getClass();
                reply.writeNoException();
                reply.writeFloat(0.0f);
                return true;
            }
            case 24: {
                ((NativeAdService) this).mapper.getClass();
                reply.writeNoException();
                reply.writeFloat(0.0f);
                return true;
            }
            case 23: {
                ((NativeAdService) this).mapper.getClass();
                reply.writeNoException();
                reply.writeFloat(0.0f);
                return true;
            }
            case 22: {
                // Reads one strong binder and unwraps it to a View; the cast throws
                // ClassCastException for a non-View before the mapper null check on the next lines
                // runs, and the reply carries no value.
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                NativeAdData mapper = ((NativeAdService) this).mapper;
                View view = (View) ObjectWrapper.unwrap(wrapper);
                mapper.getClass();
                reply.writeNoException();
                return true;
            }
            case 21: {
                // Reads exactly three binders in this order, and trackViews receives them by
                // position, so the sender must write them in the same order.
                IObjectWrapper first = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper second = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper third = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ((NativeAdService) this).trackViews(first, second, third);
                reply.writeNoException();
                return true;
            }
            case 20: {
                IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                NativeAdData mapper = ((NativeAdService) this).mapper;
                View view = (View) ObjectWrapper.unwrap(wrapper);
                mapper.getClass();
                reply.writeNoException();
                return true;
            }
            case 19: {
                ((NativeAdService) this).mapper.getClass();
                reply.writeNoException();
                return true;
            }
            case 18: {
                // The boolean goes out as an int, 1 for true and 0 for false, so a reader testing
                // readInt() != 0 recovers it.
                boolean overrideClickHandling = ((NativeAdService) this).mapper.overrideClickHandling;
                reply.writeNoException();
                ClassLoader loader = ParcelHelper.classLoader;
                reply.writeInt((int) (overrideClickHandling ? 1 : 0));
                return true;
            }
            case 17: {
                boolean overrideImpressionRecording = ((NativeAdService) this).mapper.overrideImpressionRecording;
                reply.writeNoException();
                ClassLoader loader = ParcelHelper.classLoader;
                reply.writeInt((int) (overrideImpressionRecording ? 1 : 0));
                return true;
            }
            case 16: {
                Bundle extras = ((NativeAdService) this).mapper.extras;
                reply.writeNoException();
                ParcelHelper.writeReturnParcelable(reply, extras);
                return true;
            }
            case 15: {
                Object videoController = ((NativeAdService) this).mapper.videoController;
                // A null video controller is sent as a null interface instead of a wrapper around
                // null, so the receiver can tell that no controller is present.
                ObjectWrapper wrapper = (videoController != null ? new ObjectWrapper<>(videoController) : null);
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, wrapper);
                return true;
            }
            case 14: {
                ((NativeAdService) this).getMediaContent();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, null);
                return true;
            }
            case 13: {
                ((NativeAdService) this).mapper.getClass();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, null);
                return true;
            }
            case 12: {
                // Code 12 does not read the service at all and always replies with a null
                // interface.
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, null);
                return true;
            }
            case 11: {
                // Unlike code 15, which wraps the mapper's raw video controller, this sends the
                // VideoControllerInterface from getVideoController directly as a binder interface.
                VideoControllerInterface controller = ((NativeAdService) this).getVideoController();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, controller);
                return true;
            }
            case 10: {
                // Strings are written as they are; Parcel.writeString accepts null, and the
                // reader's readString then returns null.
                String price = ((NativeAdService) this).mapper.price;
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 9: {
                String store = ((NativeAdService) this).mapper.store;
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 8: {
                Double starRating = ((NativeAdService) this).mapper.starRating;
                // writeDouble cannot carry null, so a missing star rating is sent as -1.0; for
                // example, a null rating is read back as -1.0 and 4.5 as 4.5.
                double doubleValue = starRating != null ? starRating : -1.0;
                reply.writeNoException();
                reply.writeDouble(doubleValue);
                return true;
            }
            case 7: {
                String advertiser = ((NativeAdService) this).mapper.advertiser;
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            }
            case 6: {
                String callToAction = ((NativeAdService) this).mapper.callToAction;
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 5: {
                ResultInfo icon = ((NativeAdService) this).getIcon();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, icon);
                return true;
            }
            case 4: {
                String body = ((NativeAdService) this).mapper.body;
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 3: {
                // writeList writes each element through Parcel's value writer, so an element of a
                // type Parcel cannot write makes this call throw at runtime.
                List images = ((NativeAdService) this).getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            }
            case 2: {
                String headline = ((NativeAdService) this).mapper.headline;
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
        }
    }
}
