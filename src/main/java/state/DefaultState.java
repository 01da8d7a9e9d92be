/*
 * Single shared RxAndroid schedulers hook that adds no overrides.
 */
package state;

import rx.android.plugins.RxAndroidSchedulersHook;

public class DefaultState extends RxAndroidSchedulersHook {
    public final static DefaultState INSTANCE = new DefaultState();
}
