/*
 * Reacts to a content change by clearing the owner's cached values and bumping the shared change
 * counter under the owner's lock, then calls onChanged on each listener while synchronized on the
 * owner itself.
 */
package app.proto;

import android.database.ContentObserver;

public final class ConfigChangeObserver extends ContentObserver {
    public final ContentSettings owner;

    public ConfigChangeObserver(ContentSettings settings) {
        super(null);
        this.owner = settings;
    }

    @Override
    public final void onChange(boolean z) {
        ContentSettings owner = this.owner;
        synchronized (owner.lock) {
            owner.values = null;
            Flag.changeCount.incrementAndGet();
        }
        synchronized (owner) {
            for (ExposureListener listener : owner.listeners) {
                listener.onChanged();
            }
        }
    }
}
