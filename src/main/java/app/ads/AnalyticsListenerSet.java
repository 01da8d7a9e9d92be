/*
 * Wraps each property change in a StringPairAction with code 0 and hands it to the registered
 * listeners; calls synchronize on this set.
 */
package app.ads;

import java.util.Set;

public final class AnalyticsListenerSet extends ListenerRegistry<AdStateListener> implements PropertyListener {
    public AnalyticsListenerSet(Set<ListenerExecutorPair<AdStateListener>> set) {
        super(set);
    }

    @Override
    public final synchronized void onPropertyChanged(String str, String str2) {
        notifyListeners(new StringPairAction(str, str2, 0));
    }
}
