/*
 * Observable execution hook with no overrides, used by ServiceLocator as its default.
 */
package plugins.hooks;

import rx.plugins.RxJavaObservableExecutionHook;

public final class SingletonScheduler extends RxJavaObservableExecutionHook {

    public static final SingletonScheduler instance = new SingletonScheduler();
}
