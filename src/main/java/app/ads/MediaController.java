/*
 * Media object that reports whether it is ready, exposes its listener hub state and can be
 * released.
 */
package app.ads;

public interface MediaController extends MediaBase
{
	 boolean isReady();
	 ForwardingListenerHub getState();
 	 void release();
}
