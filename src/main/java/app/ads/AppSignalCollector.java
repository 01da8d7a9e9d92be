/*
 * Timed reflective task that writes two signals into a shared message builder: first a fixed key,
 * then the Base64 form of a string obtained by invoking the task's reflected static method with
 * the app context. The reflected result is cached per package name in a static map, so the method
 * runs once per package unless it returns null.
 */
package app.ads;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

import app.support.BinaryHelpers;
import app.ads.StringDecoder;

public final class AppSignalCollector extends TimedMethodTask {
    public static final Callback4<String> packageIdCache = new Callback4<>();
    public final Context context;

    public AppSignalCollector(
            DexModuleLoader loader,
            MessageBuilder4 parameters,
            int index,
            Context context
    ) {
        super(
                loader,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                parameters,
                index,
                29
        );
        this.context = context;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder2 parameters = this.parameters;
        String key = StringDecoder.decode("");
        // If the builder has been built, ensureOwnInstance runs and isBuilt is cleared before the
        // write, so later writes skip this step until the next build.
        if (parameters.isBuilt) {
            parameters.ensureOwnInstance();
            parameters.isBuilt = false;
        }
        BoxWriter.setSignal((BoxWriter) parameters.instance, key);

        // The reflected value is computed once per package and cached.
        AtomicReference ref = packageIdCache.get(context.getPackageName());
        // The check is repeated under the reference's lock so that two racing threads invoke the
        // method only once; a null result leaves the slot empty and the next call tries again.
        if (ref.get() == null) {
            synchronized (ref) {
                if (ref.get() == null) {
                    ref.set((String) this.method.invoke(null, this.context));
                }
            }
        }
        // If the reflected method returned null, getBytes below throws NullPointerException.
        String packageName = (String) ref.get();

        synchronized (this.parameters) {
            MessageBuilder2 parameters0 = this.parameters;
            // Encoding and writing happen inside the builder lock, so the copy check and the write
            // stay together with respect to other writers that take the same lock.
            String encoded = BinaryHelpers.encodeBase64(
                    packageName.getBytes(),
                    true
            );
            if (parameters0.isBuilt) {
                parameters0.ensureOwnInstance();
                parameters0.isBuilt = false;
            }
            BoxWriter.setSignal((BoxWriter) parameters0.instance, encoded);
        }
    }
}
