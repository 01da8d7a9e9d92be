package app.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** The component graph's module that puts one listener, with the executor it is called on, into a listener set. */
public final class ListenerSetModule {
    public static <T> Set<ListenerExecutorPair<T>> provideListenerSet(T listener, Executor executor) {
        return Collections.singleton(new ListenerExecutorPair<>(listener, executor));
    }
}
