/*
 * Runs one of eight background jobs chosen by the constructor. Each constructor stores a type code
 * and its argument, and call() switches on the code, casts the target back and returns that job's
 * result. The jobs complete an owner's completion with true, open a writable database, or build
 * config snapshots or group and variant results. Others read extras from a JSON flag, collect
 * signals when certain keys are present, sample telephony and connectivity state, or build a key
 * from package name and version code. A target of the wrong type makes call() throw
 * ClassCastException.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.ClientUtil;
import experiments.ExperimentLookup;
import platform.BuildVersion;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;
import versioning.ContextHolder;

/**
 * Asynchronous callable jobs.
 *
 * These jobs take their arguments in a constructor; the constructor used
 * selects the job that `call()` runs.
 */
public final class LoaderTask2 implements Callable {
    /**
     * Fixed per constructor; values 0 to 7 each map to one job.
     */
    public final int type;
    public final Object target;

    /**
     * Type 7 has no case of its own and runs the default branch.
     */
    public LoaderTask2(AppContextBox PackNameProvider) {
        this.type = 7;
        this.target = PackNameProvider;
    }

    public LoaderTask2(AdOwner initializationCallback) {
        this.type = 0;
        this.target = initializationCallback;
    }

    public LoaderTask2(DatabaseHelper databaseHelper) {
        this.type = 1;
        this.target = databaseHelper;
    }

    /**
     * Types 2 and 3 both take LoadParams but read its slots as different types.
     */
    public LoaderTask2(LoadParams args) {
        this.type = 2;
        this.target = args;
    }

    // The second argument only selects this overload.
    public LoaderTask2(LoadParams args, BufferSource unusedBufferSource) {
        this.type = 3;
        this.target = args;
    }

    public LoaderTask2(ExtrasSource extrasSource) {
        this.type = 5;
        this.target = extrasSource;
    }

    public LoaderTask2(PermissionCheck permissionCheck) {
        this.type = 4;
        this.target = permissionCheck;
    }

    public LoaderTask2(NetworkProbe phoneStateValues) {
        this.type = 6;
        this.target = phoneStateValues;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        switch (type) {
            case 0: {
                AdOwner callback = (AdOwner) target;
                callback.completion.complete(Boolean.TRUE);
                return null;
            }
            case 1: {
                DatabaseHelper helper = (DatabaseHelper) target;
                return helper.getWritableDatabase();
            }
            case 2: {
                LoadParams loadParams = (LoadParams) target;
                // Reads second as RequestParams, first as ConfigStore and third as InitState;
                // other slot contents fail the cast.
                return new ConfigSnapshot(
                        ((RequestParams) loadParams.second).settings, (ConfigStore) loadParams.first,
                        ((InitState) loadParams.third).initialized);
            }
            case 3: {
                LoadParams loadParams = (LoadParams) target;
                RemoteConfigCache remoteConfigCache = (RemoteConfigCache) loadParams.first;
                String transform = ((RequestParams) loadParams.second).key;
                String requestId = (String) loadParams.third;
                // Looks up the group by key, falling back to an alias of the key.
                JSONObject group;
                // Without the flag, or with a null key or request id, the group is null and the
                // cache is not loaded.
                if (FeatureFlags.instance.store.get(Flags.groupLookupEnabled)
                        && transform != null && requestId != null) {
                    // Loaded lazily on first use.
                    if (!remoteConfigCache.loaded) {
                        remoteConfigCache.load();
                    }
                    // Groups are looked up first by request id, then by key within that map.
                    Map<String, JSONObject> groups = remoteConfigCache.groups.get(requestId);
                    if (groups != null) {
                        group = groups.get(transform);
                        if (group == null) {
                            String alias = ExperimentLookup.findAlias(remoteConfigCache.aliases, transform, requestId);
                            if (alias != null) {
                                group = groups.get(alias);
                            } else {
                                group = null;
                            }
                        }
                    } else {
                        group = null;
                    }
                } else {
                    group = null;
                }
                // The same object as remoteConfigCache, read again from the first slot.
                RemoteConfigCache variantCache = (RemoteConfigCache) loadParams.first;
                JSONObject variant = null;
                // The variant JSON is returned only when its flag is on; either part of the result
                // may be null.
                if (FeatureFlags.instance.store.get(Flags.variantEnabled)) {
                    variant = variantCache.configJson;
                }
                return new ConfigResult(group, variant);
            }
            case 5: {
                ExtrasSource extrasSource = (ExtrasSource) target;
                String json = FeatureFlags.instance.store.get(Flags.extrasJson);
                // A null or empty flag value, or JSON that fails to parse, yields null instead of
                // a result; parse failures are logged as warnings.
                if (!TextUtils.isEmpty(json)) {
                    JSONArray array;
                    try {
                        array = new JSONArray(json);
                    } catch (JSONException e) {
                        LogUtils.logCaughtWarning(StringDecoder.decode(""), e);
                        return null;
                    }
                    Bundle bundle = ExtrasSource.buildExtras(extrasSource.context, array);
                    return new ExtrasResult(bundle, 0);
                }
                return null;
            }
            case 4: {
                PermissionCheck permissionCheck = (PermissionCheck) target;
                if (FeatureFlags.instance.store.get(Flags.permissionSignalsEnabled)) {
                    Set keys = (Set) permissionCheck.keys;
                    // Signals are collected only when the flag is on and at least one of four keys
                    // is present; otherwise the result carries null.
                    if (keys.contains(StringDecoder.decode("")) || keys.contains(StringDecoder.decode(""))
                            || keys.contains(StringDecoder.decode("")) || keys.contains(StringDecoder.decode(""))) {
                        return new SignalResult(
                                ServiceContainer.INSTANCE.signalCollector.collect((Context) permissionCheck.context), 0);
                    }
                }
                return new SignalResult(null, 0);
            }
            case 6: {
                NetworkProbe phoneStateValuesSource = (NetworkProbe) target;
                TelephonyManager telephonyManager = (TelephonyManager) phoneStateValuesSource.context
                        .getSystemService(StringDecoder.decode(""));
                String networkOperator = telephonyManager.getNetworkOperator();
                int networkType;
                // On recent SDKs with the flag set, the network type is reported as 0 instead of
                // being read.
                if (BuildVersion.isRecentSdk()
                        && FeatureFlags.instance.store.get(Flags.hideNetworkType)) {
                    networkType = 0;
                } else {
                    networkType = telephonyManager.getNetworkType();
                }
                int phoneType = telephonyManager.getPhoneType();
                boolean hasPermission = ClientUtil.hasPermission(phoneStateValuesSource.context, StringDecoder.decode(""));
                int detailedState = -1;
                boolean activeNetworkMetered;
                int connectionType;
                // Without the permission, connection type is -2 and metered is false; with it but
                // no active network, the type is -1 and detailed state stays -1.
                if (hasPermission) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) phoneStateValuesSource.context
                            .getSystemService(StringDecoder.decode(""));
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        connectionType = activeNetworkInfo.getType();
                        // The state is sent as its enum ordinal.
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                    } else {
                        connectionType = -1;
                    }
                    activeNetworkMetered = connectivityManager.isActiveNetworkMetered();
                } else {
                    connectionType = -2;
                    activeNetworkMetered = false;
                    detailedState = -1;
                }
                return new NetworkState(networkOperator, connectionType, networkType, phoneType,
                        activeNetworkMetered, detailedState);
            }
            default: {
                AppContextBox contextProvider = (AppContextBox) target;
                Context context = (Context) contextProvider.context;
                String packageName = context.getPackageName();
                // A missing package throws NameNotFoundException, which call() declares rather
                // than handles.
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                // The version code is passed as decimal text, so 42 becomes "42".
                return ContextHolder.buildKey(context, packageName, Integer.toString(info.versionCode));
            }
        }
    }
}
