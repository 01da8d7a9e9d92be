package remote;

import android.content.Context;
import android.os.IBinder;

import app.playservices.PlayServicesConstants;

/**
 * Makes a service's creator from the Play services app's own code: loads the named class from that app's context
 * and hands its binder to asInterface. Where that app is absent, getRemoteInstance throws ProxyException and the
 * callers use their local objects.
 */
public abstract class BaseServiceProxy {
    private final String className;
    private Object remote;

    public BaseServiceProxy(String className) {
        this.className = className;
    }

    public abstract Object asInterface(IBinder binder);

    public final Object getRemoteInstance(Context context) throws ProxyException {
        if (this.remote == null) {
            if (context == null) {
                throw new NullPointerException("null reference");
            }
            Context remoteContext = PlayServicesConstants.getPrimaryPackageContext(context);
            if (remoteContext == null) {
                throw new ProxyException("Could not get remote context.");
            }
            try {
                this.remote = asInterface((IBinder) remoteContext.getClassLoader().loadClass(this.className).newInstance());
            } catch (ClassNotFoundException e) {
                throw new ProxyException("Could not load creator class.", e);
            } catch (InstantiationException e) {
                throw new ProxyException("Could not instantiate creator.", e);
            } catch (IllegalAccessException e) {
                throw new ProxyException("Could not access creator.", e);
            }
        }
        return this.remote;
    }

    public static class ProxyException extends Exception {
        public ProxyException(String message) {
            super(message);
        }

        public ProxyException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
