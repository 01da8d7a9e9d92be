/*
 * Gives certificates a binder identity: the hash of the 25 constructor bytes serves as both
 * hashCode and provider code, and getBinder wraps the subclass's full bytes. equals accepts any
 * ResultProvider, local or remote, and matches it by code first, then by byte content.
 */
package app.playservices;

import android.os.RemoteException;
import android.util.Log;

import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import app.account.service.ResultProvider;
import app.account.service.ResultProviderStub;
import text.Strings;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateBase extends ResultProviderStub {

    public final int encodedHash;

    public CertificateBase(byte[] certBytes) {
        // A wrong length throws IllegalArgumentException before encodedHash is set.
        com.google.android.gms.common.internal.Preconditions.checkArgument(certBytes.length == 25);
        this.encodedHash = Arrays.hashCode(certBytes);
    }

    public static byte[] toBytes(String string) {
        try {
            return string.getBytes(Strings.decode(""));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (otherObj == null || !(otherObj instanceof ResultProvider)) {
            return false;
        }

        try {
            ResultProvider other = (ResultProvider) otherObj;
            // The hash check runs first, so only providers with the same code pay for fetching and
            // comparing bytes.
            if (other.getCode() != encodedHash) {
                return false;
            }

            IObjectWrapper otherBytesWrapper = other.getBinder();
            if (otherBytesWrapper == null) {
                return false;
            }

            byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(otherBytesWrapper);
            // Compares the full getBytes arrays, which may be longer than the 25 hashed bytes.
            return Arrays.equals(getBytes(), otherBytes);
        } catch (RemoteException e) {
            // A remote failure is logged and treated as unequal rather than thrown.
            Log.e(Strings.decode(""), Strings.decode(""), e);
            return false;
        }
    }

    @Override
    public final IObjectWrapper getBinder() {
        return new ObjectWrapper<>(getBytes());
    }

    @Override
    public final int getCode() {
        return encodedHash;
    }

    public abstract byte[] getBytes();

    @Override
    public final int hashCode() {
        return encodedHash;
    }
}
