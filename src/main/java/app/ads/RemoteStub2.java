/*
 * Service stub that only stores and returns a VideoControls object, with both accesses under one
 * lock. Every playback command and query throws a RemoteException without declaring it.
 */
package app.ads;

import android.os.RemoteException;

public final class RemoteStub2 extends AdServiceStub3
{
	public final Object lock = new Object();
	/**
	 * Written and read under lock; volatile also publishes the latest value to any thread that
	 * reads the field directly.
	 */
	public volatile VideoControls listener;
	
    @Override
    public final void setVideoModel(VideoControls controls) 
    {
        synchronized(this.lock) 
        { 
        	this.listener = controls; 
        }
    }
	@Override
	public final void play() {
		// sneakyThrow never returns. Throwing its declared result satisfies the compiler,
		// including for methods that must return a float, int or boolean.
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final void pause() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final void stop() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final float getCurrentTime() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final float getDuration() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final int getPlaybackState() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final boolean isMuted() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final void setMuted(boolean muted) {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final float getVolume() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final boolean isPlaying() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final boolean isReady() {
		throw sneakyThrow(new RemoteException());
	}
	@Override
	public final VideoControls getVideoModel()
	{
        synchronized(lock)
        { 
			 return listener; 
		}
    }

	// The calls fail as the remote side would, with its RemoteException, under the interface's unchecked signatures.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics erase the cast to T, so the checked RemoteException escapes; a caller catching
		// RuntimeException will not catch it.
		throw (T) thrown;
	}
}
