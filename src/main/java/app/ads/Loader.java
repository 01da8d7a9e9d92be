/*
 * Holds two shared BoxHeader values that differ only in their first argument, 2 versus 3, plus a
 * per-instance executor for loads.
 */
package app.ads;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.StringDecoder;

public final class Loader {
	public static final BoxHeader retryPolicy = new BoxHeader(
			2,
			-9223372036854775807L,
			0
	);
	public static final BoxHeader retryPolicyInfinite = new BoxHeader(
			3,
			-9223372036854775807L,
			0
	);
	public final ExecutorService loadExecutor;
	public IOException loadException;
	public Loadable<? extends Chunk> loader;

	public Loader() {
		StringDecoder.decode("");
		int i = DeviceUtils2.sdkVersion;
		StringDecoder.decode("");
		// Each Loader gets its own single-thread executor, so its loads run one after another.
		this.loadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory2(0));
	}

	/**
	 * Nothing here assigns loader, so this stays false until other code sets it.
	 */
	public final boolean isLoading() {
		return this.loader != null;
	}
}
