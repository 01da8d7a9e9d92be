/*
 * Binder interface for driving an ad. It sets identifiers, listeners and video options, loads,
 * shows, pauses and destroys ads, and adjusts mute and volume. It also reports loading state, the
 * list of ad infos and a mediation id.
 */
package app.ads;

import android.os.IInterface;

import java.util.List;

public interface AdManager extends IInterface {
	public void setListener(ItemsCallback listener);
	public void setAdUnitId(String adUnitId);
	public void pause();
	public void loadAd(dynamic.IObjectWrapper request, String path);
	public void setAdCallback(AdListener callback);
	public void setMuted(boolean muted);
	public void setVolume(float volume);
	public void showAd(String password, dynamic.IObjectWrapper request);
	public void setUserId(String userId);
	public void setVideoOptions(ConfigListener options);
	public void setAppEventListener(AppEventListener listener);
	public void destroy();
	public boolean isLoading();
	public float getVolume();
	public List<ParcelableMessage> getAdInfos();
	public String getMediationId();
}
