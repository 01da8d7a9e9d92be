/*
 * Forwards an event according to kind. Kind 0 passes the held MediaHolder's code to the Owner's
 * listener, kind 1 only reads the holder's ratio, and kind 2, built from a MediaItem, does nothing
 * in accept.
 */
package app.ads;

public final class EventForwarder3 implements Acceptor
{
 	public final int kind;
	public final Object target;
	
 	public EventForwarder3(MediaHolder target, int kind) 
	{
		this.kind = kind;
		// Both branches store the same holder, so kind only changes behaviour later, in accept.
		switch(kind)
		{
			default:
				this.target = target;
				break;
			case 1:
				this.target = target;
				break;
		}
	}
	
	public EventForwarder3(MediaItem content) 
	{
		this.kind = 2;
		this.target = content;
	}
	
	@Override
	public final void accept(Object events) 
	{
		switch(this.kind)
		{
			case 0:
				final int adErrorCode = ((MediaHolder) this.target).code;
				// For kind 0 the events argument must be an Owner; a null listener drops the code
				// silently.
				final Listener listener = ((Owner) events).listener;
				if(listener != null)
				{
					listener.onCode(adErrorCode);
				}
				break;
			case 1:
				final AspectRatio ratio =  ((MediaHolder) this.target).ratio;
				break;
			default:
				break;
		}
	}
}
