/*
 * Schedulers hook with no overrides, shared through one static instance.
 */
package plugins.hooks;

import rx.plugins.RxJavaSchedulersHook;

public class NoOpMarker extends RxJavaSchedulersHook {

    public static final NoOpMarker instance = new NoOpMarker();
}
