/*
 * Reports mobile data state on API 26 and later. It returns o only when the permission check
 * passes and TelephonyManager.isDataEnabled is true, and g in every other case. As a result, a
 * missing permission looks the same as data being off.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.strings.Strings;
import ads.signals.ServiceContainer;

@TargetApi(26)
public class DataNetworkTypeResolver extends WebViewApi24Helper {
    @Override
    public final com.google.android.gms.internal.ads.m_2 getTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        if (!ServiceContainer.INSTANCE.deviceInfo.hasPermission(context, Strings.decode(""))) {
            return com.google.android.gms.internal.ads.m_2.g;
        }
        if (telephonyManager.isDataEnabled()) {
            return com.google.android.gms.internal.ads.m_2.o;
        }
        return com.google.android.gms.internal.ads.m_2.g;
    }
}
