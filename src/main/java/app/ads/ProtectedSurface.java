/*
 * A Surface backed by a texture that a DummySurfaceThread owns, plus a cached check of whether the
 * device can show protected content. createProtectedSurface starts the thread, sends it a message
 * to build the surface, and blocks until the thread provides the surface or an error. release
 * tells the thread to tear down, at most once. The support check runs once per process under the
 * class lock and its result stays in two static fields.
 */
package app.ads;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.view.Surface;

public final class ProtectedSurface extends Surface {

    /**
     * sSupportLevel is meaningful only after sChecked is true; createProtectedSurface reads it for
     * a secure request right after the check has run.
     */
    public static int sSupportLevel;
    public static boolean sChecked;

    public final DummySurfaceThread thread;

    /**
     * Guarded by the thread object's lock so the teardown message is sent at most once.
     */
    public boolean released;

    public ProtectedSurface(
            DummySurfaceThread thread, SurfaceTexture surfaceTexture) {
        super(surfaceTexture);
        this.thread = thread;
    }

    public static boolean isProtectedContentSupported(Context context) {
        int level;
        synchronized (ProtectedSurface.class) {
            if (!sChecked) {
                // 0 when unsupported, 1 when both extensions are present, 2 otherwise.
                int supportLevel = 2;
                // Requires API 24 or higher. On 24 and 25 the device must also differ from certain
                // manufacturer and model strings and report a certain system feature, while 26 and
                // above skip both tests. Failing any part gives level 0.
                if (DeviceUtils2.sdkVersion >= 24 && (DeviceUtils2.sdkVersion >= 26
                        || (!app.ads.StringDecoder.decode("").equals(DeviceUtils2.manufacturer)
                                && !app.ads.StringDecoder.decode("").equals(DeviceUtils2.model)))
                        && (DeviceUtils2.sdkVersion >= 26
                                || context
                                        .getPackageManager()
                                        .hasSystemFeature(
                                                app.ads.StringDecoder.decode("")))) {
                    String extensions =
                            EGL14.eglQueryString(
                                    EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY),
                                    EGL14.EGL_EXTENSIONS);
                    // A null extension list or a missing first extension gives level 0 whatever
                    // the second would say. When the first is present, the second query can only
                    // lower 2 to 1: first present and second absent gives 2, both present gives 1.
                    if (extensions != null
                            && extensions.contains(
                                    app.ads.StringDecoder.decode(""))) {
                        if (DeviceUtils2.sdkVersion >= 17) {
                            String secondExtensions =
                                    EGL14.eglQueryString(
                                            EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY),
                                            EGL14.EGL_EXTENSIONS);
                            if (secondExtensions != null
                                    && secondExtensions.contains(
                                            app.ads.StringDecoder.decode(""))) {
                                supportLevel = 1;
                            }
                        }
                    } else {
                        supportLevel = 0;
                    }
                } else {
                    supportLevel = 0;
                }
                ProtectedSurface.sSupportLevel = supportLevel;
                sChecked = true;
            }
            level = ProtectedSurface.sSupportLevel;
        }
        // Any nonzero level, 1 or 2, counts as supported.
        return level != 0;
    }

    public static ProtectedSurface createProtectedSurface(Context context, boolean secure) {
        boolean errorOccurred = false;
        // For a secure request the support check runs here, which also fills sSupportLevel before
        // the next line reads it; a non-secure request sends level 0 instead.
        com.google.android.gms.internal.ads.c_2.c(!secure || isProtectedContentSupported(context));
        DummySurfaceThread listener = new DummySurfaceThread();
        int bundleDataForSize = secure ? ProtectedSurface.sSupportLevel : 0;
        // The thread starts before getLooper so its looper exists, and handler and holder are set
        // before the create message goes out with the level as arg1.
        listener.start();
        listener.handler = new Handler(listener.getLooper(), listener);
        listener.holder = new EglTextureHolder(listener.handler);
        // Waits on the thread's monitor until the thread sets surface, runtimeError or error. The
        // loop checks again after each wake, so a spurious wakeup cannot return early. An
        // interrupt does not end the wait; it is remembered and the flag restored once the lock is
        // released.
        synchronized (listener) {
            listener.handler.obtainMessage(1, bundleDataForSize, 0).sendToTarget();
            while (listener.surface == null && listener.runtimeError == null && listener.error == null) {
                try {
                    listener.wait();
                } catch (InterruptedException e) {
                    errorOccurred = true;
                }
            }
        }
        if (errorOccurred) {
            Thread.currentThread().interrupt();
        }
        // Failures on the surface thread are rethrown on the caller's thread, runtime exceptions
        // checked before errors.
        RuntimeException runtimeEx = listener.runtimeError;
        if (runtimeEx != null) {
            throw runtimeEx;
        }
        Error err = listener.error;
        if (err != null) {
            throw err;
        }
        ProtectedSurface surface = listener.surface;
        surface.getClass();
        return surface;
    }

    @Override
    public final void release() {
        // super.release runs on every call, but the teardown message 2 is sent only on the first
        // one.
        super.release();
        synchronized (thread) {
            if (!released) {
                Handler handler = thread.handler;
                handler.getClass();
                handler.sendEmptyMessage(2);
                released = true;
            }
        }
    }
}
