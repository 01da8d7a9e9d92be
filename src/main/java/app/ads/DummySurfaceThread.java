/*
 * Runs a protected placeholder surface's setup and teardown on this thread's own looper. A message
 * with what 1 calls holder.initEgl with arg1 and then builds the ProtectedSurface on the holder's
 * texture. Any RuntimeException or Error is logged and kept in runtimeError or error. Whatever the
 * outcome, threads waiting on this object's monitor are woken. A message with what 2 releases the
 * holder and stops the looper. The holder must be set before a message with what 1 arrives.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

/**
 * The thread a protected placeholder surface lives on: message 1 sets up its EGL texture (arg1 is the secure mode)
 * and makes the surface, message 2 releases the texture and ends the thread.
 */
public final class DummySurfaceThread extends HandlerThread implements Handler.Callback {
    public Handler handler;
    public EglTextureHolder holder;
    public ProtectedSurface surface;
    /**
     * Set in place of a surface when setup throws, so the thread woken by notify can tell a
     * failure from success.
     */
    public RuntimeException runtimeError;
    public Error error;

    public DummySurfaceThread() {
        super(StringDecoder.decode(""));
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    this.holder.initEgl(msg.arg1);
                    // The surface is built only once initEgl has returned, because it needs the
                    // texture that call sets up.
                    this.surface = new ProtectedSurface(this, this.holder.texture);
                } catch (RuntimeException e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    this.runtimeError = e;
                } catch (Error e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    this.error = e;
                } finally {
                    // The lock is taken because notify may only be called by the monitor's owner;
                    // without notify, a thread waiting here for the surface or an error would
                    // never wake.
                    synchronized (this) {
                        notify();
                    }
                }
                return true;
            case 2:
                try {
                    this.holder.release();
                } catch (Throwable e) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
                } finally {
                    // Sits in finally so the looper stops even when release throws.
                    quit();
                }
                return true;
            default:
                // Messages of any other kind are taken as handled and do nothing.
                return true;
        }
    }
}
