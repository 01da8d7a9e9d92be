/*
 * Receives remote video-control calls over Binder and turns each transaction code into a call on
 * the abstract VideoControllerInterface methods that a subclass implements. Any result is written
 * into the reply parcel. asInterface goes the other way: it turns an IBinder into a
 * VideoControllerInterface, using the in-process object when one is registered under the
 * descriptor and otherwise a CallbackProxy. Every handled code writes the no-exception marker
 * before any result value, so a caller reads the status first and then the value.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import strings.Strings;

public abstract class AdServiceStub3 extends BinderBase2
        implements VideoControllerInterface {

    /**
     * The decoded descriptor given to the base here is the same one asInterface uses for its local
     * lookup, so the two must stay in step.
     */
    public AdServiceStub3() {
        super(Strings.decode(""));
    }

    /**
     * Returns null for a null binder. A local match is returned directly, which avoids a round
     * trip through the Binder; any other binder is wrapped in a CallbackProxy.
     */
    public static VideoControllerInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(Strings.decode(""));
        if (queryLocalInterface instanceof VideoControllerInterface) {
            return (VideoControllerInterface) queryLocalInterface;
        }
        return new CallbackProxy(iBinder);
    }

    /**
     * Codes 1 to 13 each map to one interface method. Booleans travel as ints, so isMuted
     * returning true is written as 1 and false as 0.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                play();
                reply.writeNoException();
                return true;
            case 2:
                pause();
                reply.writeNoException();
                return true;
            case 3:
                {
                    ClassLoader classLoader = ParcelHelper.classLoader;
                    // Any nonzero int means true: 0 gives false, while 1 or 7 both give true.
                    setMuted(parcel.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
            case 4:
                {
                    boolean muted = isMuted();
                    reply.writeNoException();
                    ClassLoader classLoader = ParcelHelper.classLoader;
                    reply.writeInt(muted ? 1 : 0);
                    return true;
                }
            case 5:
                int playbackState = getPlaybackState();
                reply.writeNoException();
                reply.writeInt(playbackState);
                return true;
            case 6:
                float duration = getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            case 7:
                float currentTime = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            case 8:
                {
                    // The callback arrives as a strong binder; a null binder is passed on to
                    // setVideoModel as null rather than being rejected.
                    IBinder binder = parcel.readStrongBinder();
                    VideoControls videoControls;
                    if (binder == null) {
                        videoControls = null;
                    } else {
                        IInterface localInterface = binder.queryLocalInterface(Strings.decode(""));
                        // This is the same choice asInterface makes, but it wraps a remote binder
                        // in ConfigListenerProxy.
                        videoControls = localInterface instanceof VideoControls
                                ? (VideoControls) localInterface
                                : new ConfigListenerProxy(binder);
                    }
                    setVideoModel(videoControls);
                    reply.writeNoException();
                    return true;
                }
            case 9:
                float volume = getVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                return true;
            case 10:
                {
                    boolean playing = isPlaying();
                    reply.writeNoException();
                    ClassLoader classLoader = ParcelHelper.classLoader;
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                }
            case 11:
                VideoControls videoModel = getVideoModel();
                reply.writeNoException();
                // The model is written through ParcelHelper.writeValue instead of as a raw binder,
                // so the reading side must use the matching ParcelHelper read.
                ParcelHelper.writeValue(reply, videoModel);
                return true;
            case 12:
                {
                    boolean ready = isReady();
                    reply.writeNoException();
                    ClassLoader classLoader = ParcelHelper.classLoader;
                    reply.writeInt(ready ? 1 : 0);
                    return true;
                }
            case 13:
                stop();
                reply.writeNoException();
                return true;
            // Unknown codes return false and leave the reply untouched.
            default:
                return false;
        }
    }
}
