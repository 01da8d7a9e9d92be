/*
 * Shared CompletionListener whose onCompleted does nothing.
 */
package app.ads;

public final class NoopCallback implements CompletionListener {
	public static final CompletionListener INSTANCE = new NoopCallback();

	@Override
	public final void onCompleted() {}
}
