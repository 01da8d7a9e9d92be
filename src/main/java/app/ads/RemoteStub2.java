package app.ads;

import android.os.RemoteException;

public final class RemoteStub2 extends AdServiceStub3
{
	public final Object lock = new Object();
	public volatile VideoControls listener;
	
    @Override
    public final void setVideoModel(VideoControls controls) throws RemoteException 
    {
        synchronized(this.lock) 
        { 
        	this.listener = controls; 
        }
    }
	@Override
	public final void play() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final void pause() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final void stop() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final float getCurrentTime() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final float getDuration() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final int getPlaybackState() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final boolean isMuted() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final void setMuted(boolean muted) throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final float getVolume() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final boolean isPlaying() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final boolean isReady() throws RemoteException {
		throw new RemoteException();
	}
	@Override
	public final VideoControls getVideoModel() throws RemoteException
	{
        synchronized(lock)
        { 
			 return listener; 
		}
    }
}
