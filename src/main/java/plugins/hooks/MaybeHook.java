package plugins.hooks;

import functions.UnaryHook;
import reactive.MaybeSource;

/** Pass-through hook for maybe values. */
public final class MaybeHook implements UnaryHook<MaybeSource, MaybeSource> {
    @Override
    public MaybeSource apply(MaybeSource value) {
        // Only resolves the plugin; the value is returned unchanged.
        ServiceLocator.instance.getPrimaryService();
        return value;
    }
}
