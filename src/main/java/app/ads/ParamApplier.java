/*
 * Applies message params to an ad view according to kind. Kind 0 switches horizontal scrolling on
 * an AdWebView. Any other kind feeds video playback state to the host's VideoController, first
 * building and attaching one if the host has none. Parse failures are logged and reported instead
 * of thrown.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import app.util.LogUtils;
import ads.signals.ServiceContainer;

public final class ParamApplier implements ParameterizedHandler 
{
	public final int kind;
	
 	public ParamApplier(int kind) 
	{
		this.kind = kind;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handle(Object obj, Map params) 
	{
		switch(this.kind)
		{
			case 0:
				final AdWebView adView = (AdWebView) obj;
				// Only the presence of each key matters, not its value. If both keys are present,
				// the later check wins and scrolling ends up disabled.
				if(params.keySet().contains(r2.a_2.a("")))
				{
					adView.setHorizontalScrollEnabled(true);
				}
				if(params.keySet().contains(r2.a_2.a("")))
				{
					adView.setHorizontalScrollEnabled(false);
				}
				break;
					
			default:
					
				final AdViewHost host = (AdViewHost) obj;
				VideoController vc = host.getWebView();
				 
				try 
				{ 
					// A controller is built from these params only when the host has none yet;
					// otherwise these three params are not read.
					if(vc == null)
					{
		                final float skipOffset = Float.parseFloat((String) params.get(r2.a_2.a("")));
		 				// A flag is true only when the value equals the expected string exactly,
		 				// so a missing key gives false.
		 				final boolean clickable = r2.a_2.a("").equals(params.get(r2.a_2.a("")));
		 				final boolean customControlsRequested =	r2.a_2.a("").equals(params.get(r2.a_2.a("")));

		 				vc = new VideoController(host, skipOffset, clickable, customControlsRequested);
		 				host.attachView(vc);
					}
					
					final float duration = Float.parseFloat((String) params.get(r2.a_2.a("")));
					final boolean muted = r2.a_2.a("").equals(params.get(r2.a_2.a("")));
					final float currentTime = Float.parseFloat((String) params.get(r2.a_2.a("")));
					int state = Integer.parseInt((String) params.get(r2.a_2.a("")));
					// States outside 0..3 fall back to 0; for example, 7 or -1 both become 0.
					if(state < 0 || state > 3)
					{
						state = 0;
					}
	 				final String valString = (String) params.get(r2.a_2.a(""));
	 				// A missing or empty volume means 0.0 instead of a parse failure.
	 				final float volume = TextUtils.isEmpty(valString) ? 0.0f : Float.parseFloat(valString);
	 				
	 				if(LogUtils.isLoggable(Log.DEBUG))
	 				{
	 					 LogUtils.logDebug(new StringBuilder(140 + String.valueOf(valString).length())
	 					  .append(r2.a_2.a(""))
	 					  .append(currentTime)
	 					  .append(r2.a_2.a(""))
	 					  .append(duration)
	 					  .append(r2.a_2.a(""))
	 					  .append(muted)
	 					  .append(r2.a_2.a(""))
	 					  .append(state)
	 					  .append(r2.a_2.a(""))
	 					  .append(valString)
	 					  .toString());
	 				}
	 				
	 				vc.updateState(currentTime, duration, state, muted, volume);
	 				
				} 
				catch (NullPointerException | NumberFormatException e) 
				{
					LogUtils.logErrorThrowable(r2.a_2.a(""), e);
					final SdkState cache = ServiceContainer.INSTANCE.cache;
					final String message = r2.a_2.a("");
					cache.reportException(e, message);
				}
		}
	}		
}
