/*
 * Parcelable request to check a package, carrying its name, three flags and a Context. The
 * constructor unwraps the context from an object-wrapper binder; writeToParcel wraps it again and
 * writes fields 1 to 5 in the constructor's parameter order.
 */
package app.playservices;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

public final class PackageCheckRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PackageCheckRequest> CREATOR = new RequestCreator();

    public final String packageName;

    public final boolean allowTestKeys;

    public final boolean allowFallback;

    public final Context context;

    public final boolean allowRelaxed;

    public PackageCheckRequest(String packageName, boolean allowTestKeys, boolean allowFallback, IBinder context, boolean allowRelaxed) {
        this.packageName = packageName;
        this.allowTestKeys = allowTestKeys;
        this.allowFallback = allowFallback;
        // The binder is expected to wrap a Context; a non-null wrapped object of another type
        // makes this cast throw ClassCastException.
        this.context = (Context) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(context));
        this.allowRelaxed = allowRelaxed;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.packageName, false);
        // Field header: value size 4 in the high half, field id in the low half.
        out.writeInt(262146);
        out.writeInt(this.allowTestKeys ? 1 : 0);
        out.writeInt(262147);
        out.writeInt(this.allowFallback ? 1 : 0);
        // Field 4 is a fresh wrapper around the same Context, not the binder passed to the
        // constructor.
        ParcelWriter.writeBinder(out, 4, new ObjectWrapper<>(this.context), false);
        out.writeInt(262149);
        out.writeInt(this.allowRelaxed ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
