/*
 * Shared-preferences listener bound to one preferences name that fans each change out to every
 * callback in its owning registry.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class PreferenceChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceListenerRegistry owner;
    public final String prefsName;

    public PreferenceChangeForwarder(PreferenceListenerRegistry registry, String str) {
        this.owner = registry;
        this.prefsName = str;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        PreferenceListenerRegistry registry = this.owner;
        // Callbacks run while the registry's lock is held, each getting the stored prefsName along
        // with the changed key, so one callback can tell several preference files apart.
        synchronized (registry) {
            Iterator it = registry.listeners.iterator();
            while (it.hasNext()) {
                ((PrefChangeCallback) it.next()).onPrefChanged(sharedPreferences, this.prefsName, str);
            }
        }
    }
}
