/*
 * Callbacks for an ad's errors, opening and closing, loaded URLs and named events.
 */
package app.ads;

public interface AdEventListener3 {
	public void onError(String err);
	public void onClose();
	public void onOpen();	
	public void onUrlLoaded(String url);
	public void onEvent(String name, String data);
}
