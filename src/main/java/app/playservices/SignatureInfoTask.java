/*
 * Builds a one-line text report for one package and certificate, run as a Callable. The report
 * holds a verdict from CertificateVerifier.verify, the package name, a hex digest of the
 * certificate bytes and the allowDebug flag.
 */
package app.playservices;

import java.security.MessageDigest;
import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.Preconditions;
import text.Strings;
import app.util.HexUtils;
import util.MessageDigests;

public final class SignatureInfoTask implements Callable {
    public final String packageName;
    public final boolean allowDebug;
    public final CertificateBase certificate;

    public SignatureInfoTask(boolean allowDebug, String packageName, CertificateBase certificate) {
        this.allowDebug = allowDebug;
        this.packageName = packageName;
        this.certificate = certificate;
    }

    @Override
    public final Object call() {
        // When allowDebug is true, verify is never called and the negative verdict is used.
        // Otherwise the package must pass verify with true as its third argument.
        boolean isGoogle =
            !allowDebug && CertificateVerifier.verify(packageName, certificate, true, false).success;
        String verdict = !isGoogle ? Strings.decode("") : Strings.decode("");
        // checkNotNull throws at once if MessageDigests returns no digest instance, rather than
        // letting the digest call fail on null.
        return String.format(Strings.decode(""), new Object[] {verdict, packageName, HexUtils.bytesToHex(((MessageDigest) Preconditions.checkNotNull(MessageDigests.getInstance(Strings.decode("")))).digest(certificate.getBytes())), Boolean.valueOf(allowDebug), Strings.decode("")});
    }
}
