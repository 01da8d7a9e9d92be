/*
 * Tracks network availability by setting ClientUtil.connectedFlag to true in onAvailable and to
 * false in onLost.
 */
package app.ads2;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * 修改网络可用状态
 *
 * @see ConnectivityManager.NetworkCallback
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        // The write happens under the ClientUtil class monitor, so code that synchronizes on it
        // reads a consistent value.
        synchronized (ClientUtil.class) {
            ClientUtil.connectedFlag = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (ClientUtil.class) {
            ClientUtil.connectedFlag = false;
        }
    }
}
