/*
 * Binder interface with callbacks for disconnection, for delivered intents, and for events
 * carrying a wrapped context, an action and data.
 */
package app.ads;

import android.content.Intent;
import android.os.IInterface;

import dynamic.IObjectWrapper;

public interface IntentCallback extends IInterface {
    void onDisconnect();

    void handleIntent(Intent intent);

    void sendEvent(IObjectWrapper context, String action, String data);
}
