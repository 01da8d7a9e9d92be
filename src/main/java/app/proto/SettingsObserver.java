/*
 * ContentObserver created without a handler that increments Flag.changeCount on every change
 * notification, whatever selfChange is.
 */
package app.proto;

import android.database.ContentObserver;

public final class SettingsObserver extends ContentObserver
{
    public SettingsObserver()
    {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange)
    {
        Flag.changeCount.incrementAndGet();
    }
}
