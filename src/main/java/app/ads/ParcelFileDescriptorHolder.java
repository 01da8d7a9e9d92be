/*
 * A Parcelable that carries its data as a file descriptor. A descriptor already held is written as
 * is. Otherwise the payload is marshalled to bytes, a pipe is created, and the bytes are written
 * to the pipe's write end on a background executor. The read end then becomes the descriptor.
 * Writing therefore needs either a descriptor or a non-null payload.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;

import ads.signals.ServiceContainer;
import app.util.LogUtils;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import strings.Strings;

public final class ParcelFileDescriptorHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelFileDescriptorHolder> CREATOR = new HolderCreator();
    public ParcelFileDescriptor descriptor;
    public Parcelable payload;
    public boolean pending;

    public ParcelFileDescriptorHolder(ParcelFileDescriptor parcelFileDescriptor) {
        this.descriptor = parcelFileDescriptor;
        this.payload = null;
        this.pending = true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Once created, the descriptor is kept, so later writes send the same read end without
        // marshalling again.
        if (this.descriptor == null) {
            Parcel obtain = Parcel.obtain();
            byte[] marshall;
            try {
                this.payload.writeToParcel(obtain, 0);
                marshall = obtain.marshall();
            } finally {
                // The temporary parcel is recycled even if the payload's write throws.
                obtain.recycle();
            }
            ParcelFileDescriptor parcelFileDescriptor = null;
            ParcelFileDescriptor.AutoCloseOutputStream stream = null;
            try {
                ParcelFileDescriptor[] createPipe = ParcelFileDescriptor.createPipe();
                stream = new ParcelFileDescriptor.AutoCloseOutputStream(createPipe[1]);
                ((TaskExecutor2) ExecutorHolder2.cachedExecutor).execute(new DispatchTask6(stream, marshall));
                parcelFileDescriptor = createPipe[0];
            } catch (IOException e) {
                LogUtils.logErrorThrowable(Strings.decode(""), e);
                SdkState crashConfig = ServiceContainer.INSTANCE.cache;
                String str2 = Strings.decode("");
                crashConfig.reportException(e, str2);
                // On failure the write end is closed and the descriptor stays null.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e1) {
                        // nothing more to do if closing fails
                    }
                }
            }
            // This is null when pipe creation failed, so a null field is written to the parcel.
            this.descriptor = parcelFileDescriptor;
        }
        // The reader must expect the descriptor under field id 2 inside this header.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.descriptor, i, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
