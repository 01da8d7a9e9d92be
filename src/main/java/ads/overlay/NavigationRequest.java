/*
 * Holds what a click should open and writes it to a parcel as numbered fields that
 * NavigationRequestCreator reads back. Either an intent is given whole and the seven string parts
 * stay null, or the parts are given and the intent stays null. Both short constructors wrap the
 * callback object in an ObjectWrapper binder and leave useOverlay false.
 */
package ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import dynamic.ObjectWrapper;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

/**
 * What a click opens: an intent given whole, or the parts to build one (action, URL, MIME type, package, component,
 * flags, extras), and the callback told of the launch.
 */
public final class NavigationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NavigationRequest> CREATOR = new NavigationRequestCreator();
    public final String action;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String componentName;
    public final String flags;
    public final String extras;
    public final Intent intent;
    public final IBinder resultCallback;
    public final boolean useOverlay;

    /**
     * The creator calls this constructor with the binder as read from the parcel, which is why it
     * takes the callback already as an IBinder.
     */
    public NavigationRequest(String action, String url, String mimeType, String packageName, String componentName, String flags, String extras, Intent intent, IBinder resultCallback, boolean useOverlay) {
        this.action = action;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.flags = flags;
        this.extras = extras;
        this.intent = intent;
        this.resultCallback = resultCallback;
        this.useOverlay = useOverlay;
    }

    public NavigationRequest(String action, String url, String mimeType, String packageName, String componentName, String flags, String extras, Object resultCallback) {
        // No intent here, so the receiver has only the string parts to build one from.
        this(action, url, mimeType, packageName, componentName, flags, extras, null, new ObjectWrapper<>(resultCallback).asBinder(), false);
    }

    public NavigationRequest(Intent intent, Object resultCallback) {
        this(null, null, null, null, null, null, null, intent, new ObjectWrapper<>(resultCallback).asBinder(), false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to endHeader at the end, so every field must be
        // written between the two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Ids 2 to 8 follow the constructor's order of parts, and the creator maps them back by
        // the same ids, so renumbering one side alone swaps values.
        ParcelWriter.writeString(parcel, 2, this.action, false);
        ParcelWriter.writeString(parcel, 3, this.url, false);
        ParcelWriter.writeString(parcel, 4, this.mimeType, false);
        ParcelWriter.writeString(parcel, 5, this.packageName, false);
        ParcelWriter.writeString(parcel, 6, this.componentName, false);
        ParcelWriter.writeString(parcel, 7, this.flags, false);
        ParcelWriter.writeString(parcel, 8, this.extras, false);
        ParcelWriter.writeParcelable(parcel, 9, this.intent, flags, false);
        ParcelWriter.writeBinder(parcel, 10, this.resultCallback, false);
        // header of field 11 with a size of four bytes
        parcel.writeInt(262155);
        // The boolean is written as a raw 1 or 0 after its hand-built header, and the creator
        // reads it back as field 11.
        parcel.writeInt(this.useOverlay ? 1 : 0);
        ParcelWriter.endHeader(parcel, start);
    }
}
