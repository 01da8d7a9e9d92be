/*
 * Runnable that forwards a progress pair to a listener, with kind choosing one of two target
 * shapes. Kind 0, set by the HostHolder constructor, reaches the listener through holder.owner
 * cast to Owner. Kind 1, set by the MultiHolder constructor, goes through holder.extra cast to
 * DefaultPlayer. Both pass row and column to onProgress and do nothing when the listener is null.
 */
package app.ads;

import app.playback.HostHolder;

public final class DispatchTask5 implements Runnable {

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                {
                    HostHolder holder = (HostHolder)target;
                    int currentProgress = row;
                    int positionMs = column;
                    OwnerRef ownerRef = (OwnerRef)holder.owner;
                    int transientBgK = ByteUtils.VALUE;
                    Owner player = (Owner)ownerRef;
                    Listener listener = player.listener;
                    if (listener != null) {
                        listener.onProgress(currentProgress, positionMs);
                    }
                    break;
                }
            // Any kind other than 0 takes this branch; the constructors set kind only to 0 or 1.
            default:
                {
                    MultiHolder threadProxy = (MultiHolder)target;
                    int currentProgressPercent = row;
                    int totalSegments = column;
                    Marker5 trackObj = (Marker5)threadProxy.extra;
                    Listener listener = ((DefaultPlayer)trackObj).listener;
                    if (listener != null) {
                        listener.onProgress(currentProgressPercent, totalSegments);
                    }
                    break;
                }
        }
    }

	public DispatchTask5(HostHolder holder, int progress, int totalDuration,
		int bufferedPosition, float speed) {
		super();
		this.kind = 0;
		this.target = holder;
		this.row = progress;
		this.column = totalDuration;
	}

	public DispatchTask5(MultiHolder holder, int currentTime, int totalDuration,
		int bufferedTime, float playbackRate) {
		super();
		this.kind = 1;
		this.target = holder;
		this.row = currentTime;
		this.column = totalDuration;
	}

	/**
	 * Fixed by the constructor that was used, and selects the cast applied to target in run.
	 */
	public final int kind;
    public final Object target;
	public final int row;
	public final int column;
}
