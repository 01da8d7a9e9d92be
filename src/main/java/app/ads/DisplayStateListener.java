/*
 * Telephony listener that turns display-info and service-state updates into the value 10 or 5 and
 * passes it, with its owner, to e_2.g.
 */
package app.ads;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyDisplayInfo;

import com.google.android.gms.internal.ads.e_2;

import text.Strings;

public final class DisplayStateListener extends PhoneStateListener {

    public final e_2 owner;

    public DisplayStateListener(e_2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int networkType = telephonyDisplayInfo.getOverrideNetworkType();
        // override types 3 and 4 are the NR (5G) variants
        boolean isNr = networkType == 3 ||
                networkType == 4;
        // The result is 10 when the override type is one of the NR variants and 5 otherwise.
        int prev = 1 != (isNr ? 1 : 0) ? 5 : 10;
        e_2.g(owner, prev);
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        String serviceStateString = serviceState == null ? "" : serviceState.toString();

        // A null state reads as empty text, and it does not match; text containing either of the
        // two decoded markers gives 10, and anything else gives 5.
        boolean containsMarker = serviceStateString.contains(Strings.decode("")) || serviceStateString.contains(Strings.decode(""));
        int prev = 1 != (containsMarker ? 1 : 0) ? 5 : 10;
        e_2.g(owner, prev);
    }
}
