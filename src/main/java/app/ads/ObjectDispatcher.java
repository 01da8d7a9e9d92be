/*
 * Callback whose behavior in accept is chosen by a kind number fixed at construction. Kinds 0 and
 * 1 only read a field of the DispatchData target. Kind 2 passes the target's error as a warning to
 * the listener of the accepted Owner. Kind 3, set by the DispatchSource constructor, and any other
 * kind return at once.
 */
package app.ads;

import app.strings.Strings;

import java.util.List;

public final class ObjectDispatcher implements Callback {
    public final int kind;
    public final Object target;

    public ObjectDispatcher(final DispatchSource dispatchSource) {
        this.kind = 3;
        this.target = dispatchSource;
    }

    public ObjectDispatcher(final DispatchData target, final int kind) {
        this.kind = kind;
        // Every kind stores the target the same way, so the switch does not change the result.
        switch (kind) {
            default: {
                this.target = target;
                break;
            }
            case 0:
            case 1: {
                this.target = target;
                break;
            }
        }
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final DispatchData mediaItemLoadable = (DispatchData)this.target;
                final List<Metadata> items = mediaItemLoadable.items;
                return;
            }
            case 1: {
                final DispatchData loadable = (DispatchData)this.target;
                final boolean enabled = loadable.enabled;
                return;
            }
            case 2: {
                final DispatchData nonBlockingLoadable = (DispatchData)this.target;
                final PlayerException error = nonBlockingLoadable.error;
                // For kind 2 the accepted object must be an Owner or the cast throws
                // ClassCastException. A null listener skips the warning.
                final Listener dispatcher = ((Owner)o).listener;
                if (dispatcher != null) {
                    dispatcher.onWarning(Strings.decode(""), error);
                }
                return;
            }
            default:
                return;
        }
    }
}
