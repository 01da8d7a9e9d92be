/*
 * Adapts an AdSessionImpl to the AppLifecycle calls. The constructor builds the session from an
 * AppConfig request builder and attaches a close listener; after that, onEvent loads, start shows
 * and stop pauses it.
 */
package app.ads;

import android.content.Context;

import dynamic.ObjectWrapper;

/** A wrapper class for {@link AdSessionImpl}. */
public final class SessionWrapper implements AppLifecycle {
	public final long startTime;
	public final AdSessionImpl loader;

	public SessionWrapper(long timestamp, Context context, Callback4 adListener,
			AppConfig gMSPackage, String str) {
		this.startTime = timestamp;
		AdRequestBuilder adRequest = gMSPackage.newRequestBuilder();
		// These getClass() calls act as null checks on the builder, the context and the name
		// before each is used.
		adRequest.getClass();
		context.getClass();
		adRequest.context = context;
		adRequest.adSize = new AdSize();
		str.getClass();
		adRequest.name = str;
		// The session comes from the built request's session provider, so the context, size and
		// name must all be set before build.
		this.loader = (AdSessionImpl) ((Provider2) adRequest.build().sessionProvider).get();
		this.loader.setAdCloseListener(new AdCloseAdapter(this, adListener));
	}

	@Override
	public final void onEvent(AdRequestParcel request) {
		this.loader.loadAd(request);
	}

	@Override
	public final void start() {
		// The session is shown with a wrapper around null rather than any view or activity.
		this.loader.showAd(new ObjectWrapper(null));
	}

	@Override
	public final void stop() {
		this.loader.pause();
	}
}
