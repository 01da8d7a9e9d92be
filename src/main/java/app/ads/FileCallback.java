/*
 * Binder callback that receives either an opened file descriptor or a StatusInfo result.
 */
package app.ads;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import app.ads2.StatusInfo;

public interface FileCallback extends IInterface {

    public abstract void onFileReady(ParcelFileDescriptor parcelFileDescriptor);

    public abstract void onStatusReceived(StatusInfo statusInfo);
}
