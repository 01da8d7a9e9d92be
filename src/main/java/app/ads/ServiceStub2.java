/*
 * Answers binder transactions by code, reading from the SignalRecord this object must be at
 * runtime: its spec, its NativeAdData options and its id. Each handled code writes the
 * no-exception header, then any value, to the reply and returns true. Codes 14 to 16 first read a
 * Bundle from the incoming data and pass it to spec. Unhandled codes return false with nothing
 * written.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

import app.ads.StringDecoder;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

/**
 * A service binder.
 */
public abstract class ServiceStub2 extends BinderBase2 implements RemoteInterface {

    public ServiceStub2() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2: {
                // The spec is wrapped in an ObjectWrapper so it can be written as a parcelable.
                ObjectWrapper c = new ObjectWrapper<>(((SignalRecord) this).spec);
                // The no-exception header comes before any payload, so the caller can read the
                // exception status first.
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, c);
                break;
            }
            case 3: {
                String land = ((SignalRecord) this).options.getBody();
                reply.writeNoException();
                reply.writeString(land);
                break;
            }
            case 4: {
                List land = ((SignalRecord) this).options.getImages();
                reply.writeNoException();
                reply.writeList(land);
                break;
            }
            case 5: {
                String land = ((SignalRecord) this).options.getCallToAction();
                reply.writeNoException();
                reply.writeString(land);
                break;
            }
            case 6: {
                NativeAdData options = ((SignalRecord) this).options;
                ResultInfo land;
                synchronized (options) {
                    // The logo field is read directly under the options lock rather than through a
                    // getter.
                    land = options.logo;
                }
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, land);
                break;
            }
            case 7: {
                String land = ((SignalRecord) this).options.getPriceText();
                reply.writeNoException();
                reply.writeString(land);
                break;
            }
            case 8: {
                NativeAdData options = ((SignalRecord) this).options;
                double land;
                synchronized (options) {
                    // The star rating is read under the same lock and written as a double.
                    land = options.starRating;
                }
                reply.writeNoException();
                reply.writeDouble(land);
                break;
            }
            case 9: {
                String land = ((SignalRecord) this).options.getPriceLabel();
                reply.writeNoException();
                reply.writeString(land);
                break;
            }
            case 10: {
                String land = ((SignalRecord) this).options.getStore();
                reply.writeNoException();
                reply.writeString(land);
                break;
            }
            case 11: {
                Bundle land = ((SignalRecord) this).options.getExtras();
                reply.writeNoException();
                ParcelHelper.writeBundle(reply, land);
                break;
            }
            case 12: {
                ((SignalRecord) this).spec.stop();
                // Stopping the spec sends back only the no-exception header.
                reply.writeNoException();
                break;
            }
            case 13: {
                VideoControllerInterface land = ((SignalRecord) this).options.getAdInterface();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, land);
                break;
            }
            case 14: {
                // Codes 14, 15 and 16 each read a Bundle from the request before calling spec.
                Bundle bundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SignalRecord) this).spec.saveState(bundle);
                reply.writeNoException();
                break;
            }
            case 15: {
                Bundle bundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                boolean land = ((SignalRecord) this).spec.initFromBundle(bundle);
                reply.writeNoException();
                // The boolean crosses the binder as an int, 1 for true and 0 for false.
                reply.writeInt(land ? 1 : 0);
                break;
            }
            case 16: {
                Bundle bundle = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                ((SignalRecord) this).spec.restoreState(bundle);
                reply.writeNoException();
                break;
            }
            case 17: {
                NamedItemSource mediaContent = ((SignalRecord) this).options.getMediaContent();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, mediaContent);
                break;
            }
            case 18: {
                IObjectWrapper obj = ((SignalRecord) this).options.getImage();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, obj);
                break;
            }
            case 19: {
                // Code 19 returns the record's id string.
                String land = ((SignalRecord) this).id;
                reply.writeNoException();
                reply.writeString(land);
                break;
            }
            // Code 1 and any code outside 2 to 19 return false without touching the reply.
            default:
                return false;
        }
        return true;
    }
}
