/*
 * Builds the launch intent for a bound session. Builder sets the package from the bound service's
 * component when one is given, puts the callback binder into a Bundle under a decoded key and
 * merges that Bundle into the intent. build then adds the enabled flag and wraps the result. On
 * API 18 and later Bundle.putBinder is called directly; on older platforms a Bundle method is
 * looked up once by reflection and cached in ConnectionManager, which all builders share.
 */
package proto.binding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import compat.ConnectionManager;
import ipc.CallbackStub;
import text.Strings;

/**
 * Wraps an intent that carries the callback binder of a bound service.
 */
public final class BinderIntent {

    static {
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
    }

    public final Intent intent;

    /**
     * The options bundle is not stored; only the intent is kept.
     */
    public BinderIntent(Intent intent, Bundle options) {
        this.intent = intent;
    }

    /**
     * A helper class for putting values into {@code BinderIntent}.
     */
    public final static class Builder {
        public final Intent intent = new Intent(Strings.decode(""));
        /**
         * Defaults to true, so build writes true unless a caller changes it before building.
         */
        public boolean enabled = true;

        /**
         * Creates new {@code Builder} instance.
         *
         * @param service the bound service wrapper object or null.
         */
        public Builder(BoundService service) {
            if (service != null) {
                this.intent.setPackage(service.component.getPackageName());
            }

            Bundle args = new Bundle();

            String key = Strings.decode("");
            // With a null service the key is still written, with a null binder as its value.
            CallbackStub.Proxy value = service == null ? null : (CallbackStub.Proxy) service.callback;
            if (Build.VERSION.SDK_INT >= 18) {
                args.putBinder(key, value);
            } else {
                // Older platforms store the binder through a method looked up once by reflection
                if (!ConnectionManager.putBinderFetched) {
                    try {
                        (ConnectionManager.putBinderMethod =
                                Bundle.class.getMethod(Strings.decode(""), String.class, IBinder.class))
                                .setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i(ConnectionManager.TAG, Strings.decode(""), e);
                    }
                    // The flag is set even when the lookup fails, so a missing method is never
                    // searched for again and putBinderMethod stays null.
                    ConnectionManager.putBinderFetched = true;
                }
                Method putBinder = ConnectionManager.putBinderMethod;
                if (putBinder != null) {
                    try {
                        putBinder.invoke(args, key, value);
                    } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                        Log.i(ConnectionManager.TAG, Strings.decode(""), e);
                        // The cached method is dropped after a failed call; because the fetched
                        // flag stays set, later builders on these platforms store no binder at
                        // all.
                        ConnectionManager.putBinderMethod = null;
                    }
                }
            }

            this.intent.putExtras(args);
        }

        /**
         * Stores the {@code enabled} flag in the intent and wraps it
         * in a new {@code BinderIntent}.
         */
        public BinderIntent build() {
            this.intent.putExtra(Strings.decode(""), enabled);
            return new BinderIntent(intent, null);
        }
    }
}
