package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

/**
 * Stand-in for Play services' Dynamite module loader, which loads a module's code either bundled in the app
 * (a local module, found by its ModuleDescriptor class) or from the Play services app (a remote module). The Play
 * services app can't be had here, so this loader reports no remote module (remote version 0): load finds only a
 * bundled module, and where there is none it throws LoadingException, so that the callers take their local paths.
 */
public final class DynamiteModule {

    /** How load picks between the bundled and the remote module; with no remote module every policy takes the bundled one. */
    public interface VersionPolicy {
    }

    public static final VersionPolicy PREFER_REMOTE = new VersionPolicy() {};
    public static final VersionPolicy PREFER_HIGHEST_OR_LOCAL_VERSION = new VersionPolicy() {};
    public static final VersionPolicy PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING = new VersionPolicy() {};

    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }

        public LoadingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final Context moduleContext;

    private DynamiteModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    /** The version of the module bundled in the app, 0 when it bundles none. */
    public static int getLocalVersion(Context context, String moduleId) {
        try {
            Class<?> descriptor = Class.forName("com.google.android.gms.dynamite.descriptors." + moduleId + ".ModuleDescriptor",
                    false, context.getApplicationContext().getClassLoader());
            if (!moduleId.equals(descriptor.getDeclaredField("MODULE_ID").get(null))) {
                return 0;
            }
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    /** The version of the module in the Play services app: none here. */
    public static int getRemoteVersion(Context context, String moduleId) {
        return 0;
    }

    public static DynamiteModule load(Context context, VersionPolicy policy, String moduleId) throws LoadingException {
        int localVersion = getLocalVersion(context, moduleId);
        if (localVersion <= 0) {
            throw new LoadingException("No acceptable module " + moduleId + " found. Local version is " + localVersion
                    + " and remote version is 0.");
        }
        return new DynamiteModule(context.getApplicationContext());
    }

    public IBinder instantiate(String className) throws LoadingException {
        try {
            return (IBinder) this.moduleContext.getClassLoader().loadClass(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new LoadingException("Failed to instantiate module class: " + className, e);
        }
    }
}
