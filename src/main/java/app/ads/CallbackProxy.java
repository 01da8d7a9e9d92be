/*
 * Client-side binder proxy for video controls: each call packs its arguments into a Parcel from
 * obtainData and sends them to the remote object with a fixed transaction code. Calls with no
 * reply use transactNoReply, and calls with a reply use transactForReply and recycle the reply
 * once it has been read.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.StringDecoder;

public final class CallbackProxy extends BinderProxyBase implements VideoControllerInterface {
    public CallbackProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(""));
    }

    @Override
    public final void setVideoModel(VideoControls videoControls) {
        Parcel data = obtainData();
        // Sends the VideoControls as a binder interface under code 8, with no reply expected.
        ParcelHelper.writeInterface(data, videoControls);
        transactNoReply(8, data);
    }

    @Override
    public final VideoControls getVideoModel() {
        VideoControls videoControls;
        Parcel reply = transactForReply(11, obtainData());
        // A null binder yields null; a local object implementing VideoControls is used directly;
        // any other binder is wrapped in a ConfigListenerProxy.
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            videoControls = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(StringDecoder.decode(""));
            if (queryLocalInterface instanceof VideoControls) {
                videoControls = (VideoControls) queryLocalInterface;
            } else {
                videoControls = new ConfigListenerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return videoControls;
    }

    @Override
    public final float getDuration() {
        throw null;
    }

    @Override
    public final float getVolume() {
        throw null;
    }

    @Override
    public final float getCurrentTime() {
        throw null;
    }

    @Override
    public final void play() { transactNoReply(1, obtainData()); }

    @Override
    public final void pause() { transactNoReply(2, obtainData()); }

    @Override
    public final void setMuted(boolean muted) {
        Parcel data = obtainData();
        // Booleans travel as ints, 1 for true and 0 for false, matching readInt's nonzero test.
        data.writeInt(muted ? 1 : 0);
        transactNoReply(3, data);
    }

    @Override
    public final boolean isMuted() { return readInt(4) != 0; }

    @Override
    public final int getPlaybackState() { return readInt(5); }

    @Override
    public final boolean isPlaying() { return readInt(10) != 0; }

    @Override
    public final boolean isReady() { return readInt(12) != 0; }

    @Override
    public final void stop() { transactNoReply(13, obtainData()); }

    /**
     * Sends an empty request under the given code and returns the first int of the reply; for
     * example, isMuted sends code 4 and treats any nonzero reply as true.
     */
    private int readInt(int code) {
        Parcel reply = transactForReply(code, obtainData());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }
}
