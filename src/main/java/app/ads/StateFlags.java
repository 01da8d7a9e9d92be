/*
 * Holds enabled, ready and volume values, each read under the object's lock. isEnabledOr returns
 * enabled only after flag has been set, and the caller's default before that.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StateFlags {
	public boolean enabled = false;
	public boolean ready = false;
	public float volume = 0.0f;
	public final AtomicBoolean flag = new AtomicBoolean(false);

	public final synchronized boolean isEnabledOr(boolean defValue) {
		return flag.get() ? enabled : defValue;
	}
	public final synchronized boolean isReady() {
		return ready;
	}
	public final synchronized float getVolume() {
		return volume;
	}
}
