/*
 * Owns an EGL display, context and surface plus one GL texture wrapped in a SurfaceTexture.
 * initEgl must run first, on the thread that keeps the context current. Each frame-available
 * callback then posts this object to the handler, and run latches the frame with updateTexImage.
 * release undoes initEgl in reverse order and nulls the display, context, surface and texture
 * fields.
 */
package app.ads;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Handler;
import android.util.Log;
import text.Strings;

public final class EglTextureHolder implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] EMPTY_ATTRIBS = {};
    public final Handler handler;
    public final int[] textureIds;
    public EGLContext context;
    public EGLSurface surface;
    public EGLDisplay display;
    public SurfaceTexture texture;

    /**
     * mode selects the setup. 0 gives a plain context with a 1x1 pbuffer, 1 a protected-content
     * context with no surface, 2 a protected context with a protected 1x1 pbuffer, and any other
     * value a protected context with a plain 1x1 pbuffer.
     */
    public final void initEgl(int mode) {
        EGLDisplay newDisplay = EGL14.eglGetDisplay(0);
        if (newDisplay == null) {
            throw new GlException(Strings.get(""), 0);
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(newDisplay, version, 0, version, 1)) {
            throw new GlException(Strings.get(""), 0);
        }
        this.display = newDisplay;
        EGLConfig[] configs = new EGLConfig[1];
        int[] configCount = new int[1];
        // Requests at most one config. It is used only when the call succeeds, reports a count
        // above zero and yields a non-null entry; otherwise those three values go into the thrown
        // message.
        boolean configChosen = EGL14.eglChooseConfig(newDisplay, EMPTY_ATTRIBS, 0, configs, 0, 1, configCount, 0);
        if (configChosen && configCount[0] > 0) {
            EGLConfig config = configs[0];
            if (config != null) {
                EGLDisplay currentDisplay = this.display;
                // 12440: EGL_CONTEXT_CLIENT_VERSION, 12992: EGL_PROTECTED_CONTENT_EXT, 12344: EGL_NONE
                int[] contextAttribs = mode == 0 ? new int[]{12440, 2, 12344} : new int[]{12440, 2, 12992, 1, 12344};
                EGLContext newContext = EGL14.eglCreateContext(currentDisplay, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
                if (newContext == null) {
                    throw new GlException(Strings.get(""), 0);
                }
                this.context = newContext;
                EGLDisplay surfaceDisplay = this.display;
                EGLSurface newSurface;
                if (mode == 1) {
                    newSurface = EGL14.EGL_NO_SURFACE;
                } else {
                    // 12375: EGL_WIDTH, 12374: EGL_HEIGHT
                    newSurface = EGL14.eglCreatePbufferSurface(surfaceDisplay, config,
                            mode == 2 ? new int[]{12375, 1, 12374, 1, 12992, 1, 12344}
                            : new int[]{12375, 1, 12374, 1, 12344}, 0);
                    if (newSurface == null) {
                        throw new GlException(Strings.get(""), 0);
                    }
                }

                // The context must be current before glGenTextures and the error loop below, since
                // GL calls need a current context.
                if (!EGL14.eglMakeCurrent(surfaceDisplay, newSurface, newSurface, newContext)) {
                    throw new GlException(Strings.get(""), 0);
                }
                this.surface = newSurface;
                GLES20.glGenTextures(1, this.textureIds, 0);

                // Drains every pending GL error and logs each one instead of failing; glGetError
                // returns 0 once none remain.
                while (true) {
                    int error = GLES20.glGetError();
                    if (error == 0) {
                        break;
                    }
                    String errorText = String.valueOf(GLU.gluErrorString(error));
                    String prefix = Strings.get("");
                    String message = errorText.length() != 0 ? prefix.concat(errorText) : new String(prefix);
                    Log.e(Strings.get(""), message);
                }

                // The SurfaceTexture wraps the texture name just generated, and registering this
                // object as its listener starts the post-to-handler cycle.
                SurfaceTexture newTexture = new SurfaceTexture(this.textureIds[0]);
                this.texture = newTexture;
                newTexture.setOnFrameAvailableListener(this);
                return;
            }
        }
        Object[] formatArgs = {configChosen, configCount[0], configs[0]};
        String message = DeviceUtils2.formatInvariant(Strings.get(""), formatArgs);
        throw new GlException(message, 0);
    }

    public final void release() {
        // Pending run calls are removed first, so none touches the texture after it is released.
        this.handler.removeCallbacks(this);

        try {
            SurfaceTexture currentTexture = this.texture;
            if (currentTexture != null) {
                currentTexture.release();
                GLES20.glDeleteTextures(1, this.textureIds, 0);
            }
        } finally {
            EGLDisplay currentDisplay = this.display;
            if (currentDisplay != null && !currentDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
                EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
                EGL14.eglMakeCurrent(this.display, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            }

            EGLSurface currentSurface = this.surface;
            if (currentSurface != null && !currentSurface.equals(EGL14.EGL_NO_SURFACE)) {
                EGL14.eglDestroySurface(this.display, this.surface);
            }

            EGLContext currentContext = this.context;
            if (currentContext != null) {
                EGL14.eglDestroyContext(this.display, currentContext);
            }

            if (DeviceUtils2.sdkVersion >= 19) {
                EGL14.eglReleaseThread();
            }

            EGLDisplay displayToTerminate = this.display;
            if (displayToTerminate != null && !displayToTerminate.equals(EGL14.EGL_NO_DISPLAY)) {
                EGL14.eglTerminate(this.display);
            }

            // With texture cleared, any later run skips updateTexImage.
            this.display = null;
            this.context = null;
            this.surface = null;
            this.texture = null;
        }
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // updateTexImage needs the owning context current on the calling thread, so the update is
        // posted to the handler instead of running in this callback, which SurfaceTexture may
        // invoke on an arbitrary thread.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture currentTexture = this.texture;
        if (currentTexture != null) {
            try {
                currentTexture.updateTexImage();
            } catch (RuntimeException e) {
                // Failed frame updates are ignored.
            }
        }
    }

    public EglTextureHolder(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }
}
