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
        ParcelHelper.writeInterface(data, videoControls);
        transactNoReply(8, data);
    }

    @Override
    public final VideoControls getVideoModel() {
        VideoControls videoControls;
        Parcel reply = transactForReply(11, obtainData());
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
}
