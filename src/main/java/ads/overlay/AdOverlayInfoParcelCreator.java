/*
 * Rebuilds an AdOverlayInfoParcel from a field-tagged parcel. createFromParcel gets the end offset
 * of the payload from ParcelReader, then reads one tagged field at a time until the data position
 * reaches that end. Each field id is routed to one local variable. Ids it does not know are
 * skipped. The constructor is called only after the loop finishes, so the order of fields in the
 * parcel does not matter. Any field that is not present keeps its default of null, false or 0.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.ads.AdSession3;

import safeparcel.ParcelReader;

import ads.signals.AdOptionsParcel;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute position where this object's payload stops, and it
        // bounds the loop below.
        int end = ParcelReader.validateHeader(parcel);
        // These defaults are passed to the constructor as they are for every id that never
        // appears, so an empty payload produces an object with all nulls, false and zeros.
        NavigationRequest navigationRequest = null;
        IBinder clickListenerBinder = null;
        IBinder overlayListenerBinder = null;
        IBinder adWebViewBinder = null;
        IBinder propertyListenerBinder = null;
        String baseUrl = null;
        boolean customClose = false;
        String html = null;
        IBinder overlayHostBinder = null;
        int orientation = 0;
        int overlayType = 0;
        String url = null;
        AdSession3 session = null;
        String layoutTag = null;
        AdOptionsParcel adOptions = null;
        IBinder messageListenerBinder = null;
        String optInText = null;
        IBinder firstOptInBinder = null;
        IBinder secondOptInBinder = null;
        IBinder thirdOptInBinder = null;
        IBinder fourthOptInBinder = null;
        String optInTag = null;
        String layoutExtra = null;
        // Each pass reads one header and then consumes exactly that field's body through
        // ParcelReader, which moves the position forward for the next header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                // Ids 2 to 25 map to the constructor arguments in order. Id 15 has no case, so it
                // falls through to default just like id 1 or any id above 25.
                case 2:
                    navigationRequest = ParcelReader.readParcelable(parcel, header, NavigationRequest.CREATOR);
                    break;
                case 3:
                    clickListenerBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    overlayListenerBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    adWebViewBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    propertyListenerBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 7:
                    baseUrl = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    customClose = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    html = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    overlayHostBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 11:
                    orientation = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    overlayType = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    url = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    session = ParcelReader.readParcelable(parcel, header, AdSession3.CREATOR);
                    break;
                case 16:
                    layoutTag = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    adOptions = ParcelReader.readParcelable(parcel, header, AdOptionsParcel.CREATOR);
                    break;
                case 18:
                    messageListenerBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 19:
                    optInText = ParcelReader.readString(parcel, header);
                    break;
                case 20:
                    firstOptInBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 21:
                    secondOptInBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 22:
                    thirdOptInBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 23:
                    fourthOptInBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 24:
                    optInTag = ParcelReader.readString(parcel, header);
                    break;
                case 25:
                    layoutExtra = ParcelReader.readString(parcel, header);
                    break;
                // Unknown ids are skipped using the header rather than rejected, so parcels that
                // carry extra fields still decode.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // The final position is checked against end before any object is built.
        ParcelReader.checkEnd(parcel, end);
        // The argument order must match the constructor's parameter order exactly. Swapping two
        // arguments of the same type, such as two binders or two strings, would still compile but
        // would silently misassign them.
        return new AdOverlayInfoParcel(navigationRequest, clickListenerBinder, overlayListenerBinder, adWebViewBinder, propertyListenerBinder, baseUrl, customClose, html, overlayHostBinder, orientation, overlayType, url, session, layoutTag, adOptions, messageListenerBinder, optInText, firstOptInBinder, secondOptInBinder, thirdOptInBinder, fourthOptInBinder, optInTag, layoutExtra);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i whose elements are all null, as the Parcelable.Creator
        // contract requires.
        return new AdOverlayInfoParcel[i];
    }
}
