/*
 * Broadcast receiver that turns its owning ClientUtil's enabled flag on or off, depending on which
 * of two actions the Intent carries.
 */
package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.text.Strings;

/**
 * 根据广播动作设置所属对象的enabled状态
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ClientUtil owner;

    public ConnectivityReceiver(final ClientUtil clientUtil) {
        super();
        owner = clientUtil;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The first match wins, and a null or unmatched action leaves enabled unchanged.
        if (Strings.decode("").equals(intent.getAction())) {
            owner.enabled = true;
        } else if (Strings.decode("").equals(intent.getAction())) {
            owner.enabled = false;
        }
    }
}
