package app.ads;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Loads the ads module (remote first, see DynamiteModule) and makes one of its classes, for the ad creators that are
 * bound from the module rather than from a service.
 */
public final class ModuleLoader {
    public final Context context;

    public ModuleLoader(Context context) {
        this.context = context;
    }

    public static ModuleLoader getInstance(Context context) {
        return new ModuleLoader(context);
    }

    /** Makes the module's class of the given name; it is the binder of the creator the module gives. */
    public final IBinder load(String className) throws ModuleLoadException {
        try {
            DynamiteModule module = DynamiteModule.load(this.context, DynamiteModule.PREFER_REMOTE, StringDecoder.decode(""));
            return module.instantiate(className);
        } catch (DynamiteModule.LoadingException e) {
            throw new ModuleLoadException(e);
        }
    }
}
