/*
 * Checks a package's certificate through a service loaded from a Dynamite module. init must run
 * first to store the application context; verify then loads the module once, sends a
 * CertificateRequest together with the wrapped package manager, and maps the outcome to a Status.
 * A module load failure or remote error returns a failure status; a false answer returns a
 * deferred result that runs SignatureInfoTask.
 */
package app.playservices;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import dynamic.ObjectWrapper;
import app.account.service.ServiceInterface;
import app.account.service.ServiceProxy;
import text.Strings;

import javax.annotation.CheckReturnValue;

@CheckReturnValue
public final class CertificateVerifier {

    public static final CachedCertificate[] certificates;
    public static final CachedCertificate releaseCert;
    public static final CachedCertificate debugCert;

    static {
        // Built once at class initialization; an exception here makes every later use of the class
        // fail.
        certificates = new CachedCertificate[]{new ReleaseCertificateSet(CertificateBase.toBytes(Strings.decode(""))),
                new DebugCertificateSet(CertificateBase.toBytes(Strings.decode("")))};
        releaseCert = new ReleaseKeyCert(CertificateBase.toBytes(Strings.decode("")));
        debugCert = new DebugKeyCert(CertificateBase.toBytes(Strings.decode("")));
    }

    public static synchronized void init(Context ctx) {
        // Only the first context is kept; later calls log a warning and leave it unchanged.
        if (appContext == null) {
            appContext = ctx.getApplicationContext();
        } else {
            Log.w(Strings.decode(""), Strings.decode(""));
        }
    }

    /**
     * tellUser is stored in the request's allowRelaxed field.
     */
    public static Status verify(String packageName, CertificateBase cert, boolean allowTest, boolean tellUser) {
        try {
            loadDynamite();
        } catch (DynamiteModule.LoadingException e) {
            Log.e(Strings.decode(""), Strings.decode(""), e);
            return Status.failureWithCause(Strings.decode("") + e.getMessage(), e);
        }

        // Throws NullPointerException when init has not been called.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appContext);

        CertificateRequest certReq = new CertificateRequest(packageName, cert, allowTest, tellUser);

        try {
            // True means verified now; false falls through to the deferred result below.
            if (dynamiteImpl.invokeWithCallback(certReq, new ObjectWrapper<>(appContext.getPackageManager()))) {
                return Status.SUCCESS;
            }
        } catch (RemoteException e) {
            Log.e(Strings.decode(""), Strings.decode(""), e);
            return Status.failureWithCause(Strings.decode(""), e);
        }

        return new DeferredResult(new SignatureInfoTask(allowTest, packageName, cert));
    }

    public static void loadDynamite() throws DynamiteModule.LoadingException {
        // Unlocked fast path; dynamiteImpl is volatile, so a value published under the lock is
        // seen fully here.
        if (dynamiteImpl != null) {
            return;
        }

        com.google.android.gms.common.internal.Preconditions.checkNotNull(appContext);
        synchronized (lock) {
            // Re-checked under the lock so concurrent first callers load the module only once.
            if (dynamiteImpl == null) {
                IBinder binder = DynamiteModule.load(appContext, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING, Strings.decode(""))
                        .instantiate(Strings.decode(""));
                ServiceInterface service;
                if (binder == null) {
                    service = null;
                } else {
                    // Use the local implementation when in the same process, otherwise a proxy.
                    IInterface localInterface = binder.queryLocalInterface(Strings.decode(""));
                    service = localInterface instanceof ServiceInterface
                            ? (ServiceInterface) localInterface
                            : new ServiceProxy(binder);
                }
                // A null binder leaves dynamiteImpl null, so the next call tries the load again.
                dynamiteImpl = service;
            }
        }
    }

    public static Context appContext;
    public static volatile ServiceInterface dynamiteImpl;

    public static final Object lock = new Object();
}
