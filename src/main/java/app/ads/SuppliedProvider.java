/*
 * Provider whose result depends on the type code. Type 0 passes the listener set from the wrapped
 * provider to ConfigStore.fromListeners. Any other type pairs the provided TaskEventListener with
 * the main executor and returns it in a singleton set.
 */
package app.ads;

import app.util.Checks;

import java.util.Collections;
import java.util.Set;

public final class SuppliedProvider implements Provider2
{
    public final ConfigStore context;
    public final Provider2<Set<ListenerExecutorPair<Task>>> provider;
    public final int type;
    
    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // This branch needs the provider to be a SetProvider2, or the cast throws
                // ClassCastException.
                return this.context.fromListeners(((SetProvider2)this.provider).get());
            }
            default: {
                final TaskEventListener listener = (TaskEventListener)this.provider.get();
                final Set set = Collections.singleton(new ListenerExecutorPair<>(listener, ExecutorHolder2.mainExecutor));
                Checks.requireNonNull(set);
                return set;
            }
        }
    }
    
    public SuppliedProvider(final ConfigStore context, final Provider2 provider, final int type) {
        this.type = type;
        // Both branches store the same two fields, so the type code changes only what get does.
        switch (type) {
            case 1: {
                this.context = context;
                this.provider = provider;
                break;
            }
            default: {
                this.context = context;
                this.provider = provider;
                break;
            }
        }
    }
}
