/*
 * Binder-side object that exposes an image's drawable, URI, scale, width and height through
 * numbered transactions. asInterface turns an IBinder into a ResultInfo, reusing the local object
 * when the binder is in this process and otherwise wrapping it in a ResultInfoProxy.
 * dispatchTransaction answers codes 1 to 5, writing a no-exception marker before each matching
 * value, and reports any other code as unhandled.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.strings.Strings;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public final class ImageInfoStub extends BinderBase2 implements ResultInfo {
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;
    public final Drawable drawable;

    public ImageInfoStub(Drawable drawable, Uri uri, double scale, int width, int height) {
        super(Strings.decode(""));
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    public static ResultInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface local = binder.queryLocalInterface(Strings.decode(""));
            // A local interface that is not a ResultInfo is also wrapped in a proxy.
            return local instanceof ResultInfo ? (ResultInfo) local : new ResultInfoProxy(binder);
        }
    }

    @Override
    public final IObjectWrapper getExtras() {
        return new ObjectWrapper<>(this.drawable);
    }

    /**
     * getPriority returns the width, and getType below returns the height.
     */
    @Override
    public final int getPriority() {
        return this.width;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getType() {
        return this.height;
    }

    @Override
    public final double getScore() {
        return this.scale;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        boolean handled;
        switch (code) {
            case 1: {
                IObjectWrapper extras = this.getExtras();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, extras);
                handled = true;
                break;
            }
            case 2: {
                Uri value = this.uri;
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, value);
                handled = true;
                break;
            }
            case 3: {
                double value = this.scale;
                reply.writeNoException();
                reply.writeDouble(value);
                handled = true;
                break;
            }
            case 4: {
                int value = this.width;
                reply.writeNoException();
                reply.writeInt(value);
                handled = true;
                break;
            }
            case 5: {
                int value = this.height;
                reply.writeNoException();
                reply.writeInt(value);
                handled = true;
                break;
            }
            default: {
                // Unknown codes write nothing to the reply and return false.
                handled = false;
            }
        }

        return handled;
    }
}
