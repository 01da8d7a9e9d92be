/*
 * Parcelable request naming a package, an optional certificate and two flags. The binder
 * constructor resolves a certificate binder to its bytes and falls back to a null certificate,
 * with a log entry, whenever the bytes can't be fetched; the direct constructor stores the given
 * certificate as is. writeToParcel emits fields 1 to 4 in the order packageName, certificate,
 * allowTestKeys, allowRelaxed.
 */
package app.playservices;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.account.service.ResultProvider;
import app.account.service.ResultProviderProxy;
import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import text.Strings;

import javax.annotation.Nullable;

public final class CertificateRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CertificateRequest> CREATOR = new CertificateRequestCreator();

    public final String packageName;

    @Nullable
    public final CertificateBase certificate;

    public final boolean allowTestKeys;

    public final boolean allowRelaxed;

    public CertificateRequest(String packageName, @Nullable IBinder certificate, boolean allowTestKeys, boolean allowRelaxed) {
        this.packageName = packageName;
        CertificateBase certificate2;
        if (certificate != null) {
            try {
                // Use the local implementation when in the same process, otherwise a proxy.
                IInterface localInterface = certificate.queryLocalInterface(Strings.decode(""));
                // The getBinder call may cross processes; a RemoteException from it lands in the
                // catch below.
                IObjectWrapper certWrapper = (localInterface instanceof ResultProvider
                        ? (ResultProvider) localInterface
                        : new ResultProviderProxy(certificate)).getBinder();
                byte[] certBytes;
                if (certWrapper == null) {
                    certBytes = null;
                } else {
                    certBytes = (byte[]) ObjectWrapper.unwrap(certWrapper);
                }
                if (certBytes != null) {
                    // The result is always a CertificateFromBytes, whatever concrete type the
                    // source certificate had.
                    certificate2 = new CertificateFromBytes(certBytes);
                } else {
                    // A wrapper holding no bytes yields a null certificate rather than an error.
                    certificate2 = null;
                    Log.e(Strings.decode(""), Strings.decode(""));
                }
            } catch (RemoteException e) {
                Log.e(Strings.decode(""), Strings.decode(""), e);
                certificate2 = null;
            }
        } else {
            certificate2 = null;
        }
        this.certificate = certificate2;
        this.allowTestKeys = allowTestKeys;
        this.allowRelaxed = allowRelaxed;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.packageName, false);
        // The null check only logs a warning; a null certificate is still passed to writeBinder as
        // field 2.
        CertificateBase certificate = null;
        if (this.certificate == null) {
            Log.w(Strings.decode(""), Strings.decode(""));
        } else {
            certificate = this.certificate;
        }

        ParcelWriter.writeBinder(out, 2, certificate, false);
        // Field header: value size 4 in the high half, field id in the low half.
        out.writeInt(262147);
        out.writeInt(this.allowTestKeys ? 1 : 0);
        // 262148 is 4 << 16 | 4, a four-byte field with id 4.
        out.writeInt(262148);
        out.writeInt(this.allowRelaxed ? 1 : 0);
        ParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * Used by CertificateVerifier.verify; keeps the caller's certificate object with no binder
     * resolution or copying.
     */
    public CertificateRequest(String packageName, @Nullable CertificateBase certificate, boolean allowTestKeys, boolean allowRelaxed) {
        this.packageName = packageName;
        this.certificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.allowRelaxed = allowRelaxed;
    }
}
