/*
 * Tracks an on/off flag from two broadcast actions and registers itself with the given context
 * while it is being constructed.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import Strings.StringDecoder;

public final class StateToggleReceiver extends BroadcastReceiver {
    /**
     * Field initializers run before the constructor body, so the flag is already true when
     * registration makes the receiver reachable.
     */
    public boolean active = true;

    public StateToggleReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        intentFilter.addAction(StringDecoder.decode(""));
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The first action sets the flag and the second clears it; any other action leaves it
        // unchanged.
        if (StringDecoder.decode("").equals(intent.getAction())) {
            this.active = true;
        } else if (StringDecoder.decode("").equals(intent.getAction())) {
            this.active = false;
        }
    }
}
