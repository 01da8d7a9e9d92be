/*
 * Fills a caller's map with device and app key-value pairs: OS release and SDK level, device
 * model, package name, a value picked by a class-presence check, a joined id list and the
 * session's client version. The package name and client version are read once, in the constructor.
 * Every other value is read again on each call.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import ads.signals.ServiceContainer;
import app.ads2.ClientUtil;
import app.ads2.SettingsStore;
import app.text.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DeviceInfoCollector {
    public final Context context;
    public final String configId;
    public final String packageName;

    public DeviceInfoCollector(Context context, AdSession3 session) {
        this.context = context;
        this.packageName = context.getPackageName();
        // configId takes the session's clientVersion and is put into the map last.
        this.configId = session.clientVersion;
    }

    public final void fillDeviceInfo(Map<String, String> map) {
        map.put(Strings.decode(""), Strings.decode(""));
        map.put(Strings.decode(""), Strings.decode(""));
        map.put(Strings.decode(""), Build.VERSION.RELEASE);
        map.put(Strings.decode(""), Build.VERSION.SDK);
        ServiceContainer container = ServiceContainer.INSTANCE;
        ClientUtil deviceInfo = container.deviceInfo;
        map.put(Strings.decode(""), ClientUtil.getDeviceModel());
        map.put(Strings.decode(""), packageName);
        ClientUtil deviceInfo1 = container.deviceInfo;
        boolean isAuto = ClientUtil.isClassAbsent(context);
        String s = !isAuto ? Strings.decode("") : Strings.decode("");
        map.put(Strings.decode(""), s);
        // The cast below needs this to be a mutable ArrayList whenever the flag is on; otherwise
        // addAll fails.
        List<String> sessionIds = Flags.getPrimaryKeys();
        Flag<Boolean> flagSetting280 = Flags.flagSetting280;
        // When flagSetting280 is true, experiment ids from the cached settings token are added to
        // the same list before it is joined.
        if (FeatureFlags.instance.store.get(flagSetting280).booleanValue()) {
            List<String> sessionIds2 = ((SettingsStore) container.cache.getSettings()).getToken().experimentIds;
            ((ArrayList) sessionIds).addAll(sessionIds2);
        }
        // An empty list joins to an empty value rather than being left out.
        map.put(Strings.decode(""), TextUtils.join(Strings.decode(""), sessionIds));
        map.put(Strings.decode(""), configId);
    }
}
