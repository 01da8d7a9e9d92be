/*
 * Decides whether the apps behind a calling UID are signed with accepted certificates, and checks
 * single PackageInfo objects against the certificate list held by CertificateVerifier. getInstance
 * creates one process-wide instance and initializes CertificateVerifier first, so later checks can
 * use its context, certificates and dynamite module. isUidAllowed tries each package of the UID in
 * turn. For each one it either asks the loaded remote implementation or reads the signature
 * locally and calls CertificateVerifier.verify. The first package that passes is remembered in
 * validatedPackage, so later calls for it return at once.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import proto.binding.ByteArrayDecoder;
import text.Strings;
import dynamic.ObjectWrapper;

@CheckReturnValue
public class PackageSignatureVerifier {

    @Nullable
    public static PackageSignatureVerifier instance;

    /**
     * Name of the last package that passed isUidAllowed. It is volatile so a value written by one
     * thread is seen by the others, and a match skips every further check.
     */
    public volatile String validatedPackage;
    /**
     * Application context taken in the constructor, so the instance does not keep a short-lived
     * context such as an activity alive.
     */
    public final Context appContext;

    public PackageSignatureVerifier(@RecentlyNonNull Context context) {
        appContext = context.getApplicationContext();
    }

    @RecentlyNonNull
    public static PackageSignatureVerifier getInstance(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context);
        // Locking on the class means only one caller creates the instance and runs
        // CertificateVerifier.init, even when first calls happen at the same time. Later calls
        // return the existing instance and ignore their context argument.
        synchronized (PackageSignatureVerifier.class) {
            if (instance == null) {
                CertificateVerifier.init(context);
                instance = new PackageSignatureVerifier(context);
            }
        }
        return instance;
    }

    /**
     * Returns the first of the given certificates that equals the package's signing certificate,
     * or null. A package with no signature array never matches. A package with zero or several
     * signatures also never matches, and those two cases log a warning.
     */
    @Nullable
    public static final CertificateBase findMatchingCertificate(
        PackageInfo packageInfo, CertificateBase... certificates) {

        if (packageInfo.signatures == null) {
            return null;
        }
        if (packageInfo.signatures.length != 1) {
            Log.w(Strings.decode(""),
                  Strings.decode(""));
            return null;
        }
        CertificateFromBytes input =
            new CertificateFromBytes(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < certificates.length; i++) {
            if (certificates[i].equals(input)) {
                return certificates[i];
            }
        }
        return null;
    }

    /**
     * With allowDebugningBuilds true, every certificate in CertificateVerifier.certificates may
     * match; with false, only the first entry is tried. A null PackageInfo or missing signatures
     * give false.
     */
    public static final boolean isSignedByAllowed(@RecentlyNonNull PackageInfo packageInfo, boolean allowDebugningBuilds) {
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        } else {
            return (allowDebugningBuilds ? findMatchingCertificate(packageInfo, CertificateVerifier.certificates)
                                   : findMatchingCertificate(packageInfo, CertificateVerifier.certificates[0])) != null;
        }
    }

    /**
     * Returns true when at least one package sharing the UID passes. Packages are checked in the
     * order the package manager lists them, and the loop stops at the first success. So status
     * holds that package's result or, if none passes, the last package's failure.
     */
    public boolean isUidAllowed(int uid) {
        Status status = null;
        String[] packageNames = appContext.getPackageManager().getPackagesForUid(uid);
        if (packageNames == null || packageNames.length == 0) {
            // A UID with no packages fails without any signature check.
            status = Status.failure(Strings.decode(""));
        } else {
            int size = packageNames.length;
            for (int i = 0; i < size; i++) {
                String packageName = packageNames[i];
                checkPackage:
                if (packageName == null) {
                    status = Status.failure(Strings.decode(""));
                } else if (packageName.equals(validatedPackage)) {
                    status = Status.SUCCESS;
                } else {
                    CachedCertificate loadedCertificate = CertificateVerifier.releaseCert;
                    boolean remoteAvailable;
                    // allowThreadDiskReads returns the previous policy, which the finally block
                    // restores. Loading the module may therefore read from disk on this thread
                    // without a StrictMode violation, and the caller's policy is back in force
                    // afterwards.
                    StrictMode.ThreadPolicy availabilityPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        CertificateVerifier.loadDynamite();
                        remoteAvailable = CertificateVerifier.dynamiteImpl.isConnected();
                    } catch (DynamiteModule.LoadingException | RemoteException e) {
                        Log.e(Strings.decode(""),
                              Strings.decode(""),
                              e);
                        // A load or binder failure sends this package to the local check below
                        // rather than failing it.
                        remoteAvailable = false;
                    } finally {
                        StrictMode.setThreadPolicy(availabilityPolicy);
                    }
                    if (remoteAvailable) {
                        // Read before the disk-read allowance below and sent in the request
                        // together with the package name.
                        boolean playStoreValid = PlayServicesConstants.isPrimaryPackageValid(appContext);
                        StrictMode.ThreadPolicy remotePolicy = StrictMode.allowThreadDiskReads();
                        remoteCheck:
                        try {
                            Preconditions.checkNotNull(CertificateVerifier.appContext);
                            try {
                                CertificateVerifier.loadDynamite();
                            } catch (DynamiteModule.LoadingException e) {
                                Log.e(Strings.decode(""),
                                      Strings.decode(""),
                                      e);
                                String prefix = Strings.decode("");
                                String message = String.valueOf(e.getMessage());
                                // String.valueOf turns a null message into text, so the length
                                // test never sees null; an empty message leaves only the prefix.
                                status = Status.failureWithCause(message.length() != 0 ? prefix.concat(message) : new String(prefix), e);
                                // Leaving the labelled try still runs its finally, which restores
                                // the thread policy, and status already holds the failure.
                                break remoteCheck;
                            }
                            Object creator = PackageCheckRequest.CREATOR;
                            ObjectWrapper<Context> contextWrapper = new ObjectWrapper<>(CertificateVerifier.appContext);
                            PackageCheckRequest request =
                                new PackageCheckRequest(packageName, playStoreValid, false, contextWrapper, false);
                            StatusResult response;
                            try {
                                response = CertificateVerifier.dynamiteImpl.queryInfo(request);
                            } catch (RemoteException e) {
                                Log.e(Strings.decode(""),
                                      Strings.decode(""),
                                      e);
                                status = Status.failureWithCause(Strings.decode(""), e);
                                break remoteCheck;
                            }
                            if (response.success) {
                                status = Status.SUCCESS;
                            } else {
                                String errorMessage = response.errorMessage;
                                String defaultMessage = Strings.decode("");
                                // A response without a message falls back to a fixed text, so the
                                // resulting status always carries one.
                                if (errorMessage == null) {
                                    errorMessage = defaultMessage;
                                }
                                // A status code that ByteArrayDecoder maps to 4 gets a
                                // NameNotFoundException as its cause; any other code gives a
                                // failure with only the message.
                                if (ByteArrayDecoder.lookupSmallValue(response.statusCode) == 4) {
                                    status = Status.failureWithCause(errorMessage, new PackageManager.NameNotFoundException());
                                } else {
                                    status = Status.failure(errorMessage);
                                }
                            }
                        } finally {
                            StrictMode.setThreadPolicy(remotePolicy);
                        }
                    } else {
                        // Local path, used when the remote implementation could not be loaded or
                        // is not connected.
                        PackageInfo info;
                        try {
                            info = appContext.getPackageManager().getPackageInfo(packageName,
                              PackageManager.GET_SIGNATURES);
                        } catch (PackageManager.NameNotFoundException e) {
                            String prefix = Strings.decode("");
                            status = Status.failureWithCause(packageName.length() != 0 ? prefix.concat(packageName) : new String(prefix), e);
                            // Jumps out of the labelled if-chain, so the validatedPackage update
                            // is skipped and the loop goes on to the success test for this
                            // package.
                            break checkPackage;
                        }
                        boolean playStoreValid = PlayServicesConstants.isPrimaryPackageValid(appContext);
                        if (info == null) {
                            status = Status.failure(Strings.decode(""));
                        } else {
                            Signature[] signatures = info.signatures;
                            // Exactly one signer is accepted; a null array or any other count
                            // fails the package.
                            if (signatures != null && signatures.length == 1) {
                                CertificateFromBytes certificate =
                                    new CertificateFromBytes(info.signatures[0].toByteArray());
                                String infoPackageName = info.packageName;
                                StrictMode.ThreadPolicy localPolicy = StrictMode.allowThreadDiskReads();
                                try {
                                    // First check passes playStoreValid as the third argument and
                                    // false as the fourth; the thread policy is restored
                                    // afterwards even if verify throws.
                                    status = CertificateVerifier.verify(infoPackageName, certificate, playStoreValid, false);
                                } finally {
                                    StrictMode.setThreadPolicy(localPolicy);
                                }
                                if (status.success) {
                                    ApplicationInfo applicationInfo = info.applicationInfo;
                                    // A debuggable build that also passes the debug check is rejected
                                    if (applicationInfo != null
                                        && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                        StrictMode.ThreadPolicy debugPolicy = StrictMode.allowThreadDiskReads();
                                        Status debugStatus;
                                        try {
                                            // Same package and certificate, now with false as the
                                            // third argument and true as the fourth.
                                            debugStatus = CertificateVerifier.verify(infoPackageName, certificate, false, true);
                                        } finally {
                                            StrictMode.setThreadPolicy(debugPolicy);
                                        }
                                        // Only this outcome overrides the first result; a failed
                                        // debug check leaves the earlier success in place.
                                        if (debugStatus.success) {
                                            status = Status.failure(Strings.decode(""));
                                        }
                                    }
                                }
                            } else {
                                status = Status.failure(Strings.decode(""));
                            }
                        }
                    }
                    if (status.success) {
                        // Cached only after a full check succeeds, so a later call for the same
                        // package skips the remote and local work.
                        validatedPackage = packageName;
                    }
                }
                if (status.success) {
                    break;
                }
            }
            // Every loop pass assigns status, so with at least one package name it is non-null
            // here.
            Preconditions.checkNotNull(status);
        }
        // Failures are logged only when the tag is loggable at level 3, which is Log.DEBUG; the
        // cause is attached when one exists.
        if (!status.success && Log.isLoggable(Strings.decode(""), 3)) {
            if (status.cause != null) {
                Log.d(Strings.decode(""), status.getMessage(),
                  status.cause);
            } else {
                Log.d(Strings.decode(""), status.getMessage());
            }
        }
        return status.success;
    }
}
