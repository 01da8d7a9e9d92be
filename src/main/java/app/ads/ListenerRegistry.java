/*
 * Synchronized map from listener to executor, seeded from a set of pairs. notifyListeners
 * dispatches one TaskRunner per listener on that listener's executor.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import app.ads2.TaskRunner;

public class ListenerRegistry<ListenerT> {
    @GuardedBy("this")
    public final Map<ListenerT, Executor> listeners = new HashMap<>();

    public ListenerRegistry(Set<ListenerExecutorPair<ListenerT>> set) {
        synchronized (this) {
            for (ListenerExecutorPair<ListenerT> listenerExecutorPair : set) {
                addListener(listenerExecutorPair.value, listenerExecutorPair.executor);
            }
        }
    }

    public final synchronized void addListener(ListenerT listener, Executor executor) {
        // Adding the same listener twice keeps only the latest executor, so that listener is still
        // notified once.
        this.listeners.put(listener, executor);
    }

    public final synchronized void notifyListeners(Listener2<ListenerT> listener2) {
        // The lock is held while execute is called, so an executor that runs tasks directly runs
        // listener code under this lock.
        for (Map.Entry<ListenerT, Executor> entry : this.listeners.entrySet()) {
            entry.getValue().execute(new TaskRunner(listener2, entry.getKey()));
        }
    }
}
