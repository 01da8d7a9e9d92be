/*
 * Answers measurement settings from three sources. Per-app strings come from sourceResolver, set
 * to DefaultValueSource at construction. Defaults come from ConfigFlag.resolve, and boolean
 * meta-data entries come from the app manifest. Each typed getter fetches the per-app string for
 * the flag's name, parses it and hands the parsed value to resolve. It falls back to resolve(null)
 * when the app id is null, the string is empty or parsing fails. The class also holds two lazily
 * filled Boolean caches. mainProcess is set by LogEventTask, and cachedEnabled is set by
 * isCollectionEnabled.
 */
package app.measurement2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

import app.instant.PackageHelper;
import app.proto.SyncFlags;
import com.google.android.gms.common.internal.Preconditions;
import text.Strings;

public final class ManifestConfig extends com.google.android.gms.measurement.internal.e_2 {
    /**
     * Source of per-app strings keyed by app id and flag name. The field is public and non-final,
     * so it can be swapped after construction.
     */
    public ConnectionManager sourceResolver;
    /**
     * Null until first worked out. True when the current process name equals the application's
     * process name.
     */
    public Boolean mainProcess;
    /**
     * Null until isCollectionEnabled first reads the manifest. A missing entry is cached as FALSE.
     */
    public Boolean cachedEnabled;

    public ManifestConfig(com.google.android.gms.measurement.internal.d_2 measurementService) {
        super(measurementService);
        this.sourceResolver = DefaultValueSource.INSTANCE;
    }

    /**
     * Finds a class and its static method taking two Strings by reflection, then invokes it with
     * key. A reflection failure is logged and the initial empty value is returned.
     */
    public final String getSystemProperty(String key, String defaultValue) {
        String value = "";
        try {
            Class<?> cls = Class.forName(Strings.decode(""));
            value = (String) cls.getMethod(Strings.decode(""), value.getClass(), value.getClass()).invoke(null, key, "");
            // A null result throws NullPointerException, which none of the catch clauses below
            // handle.
            Preconditions.checkNotNull(value);
            return value;
        } catch (ClassNotFoundException e) {
            a.D().error.log(Strings.decode(""), e);
            return value;
        } catch (NoSuchMethodException e) {
            a.D().error.log(Strings.decode(""), e);
            return value;
        } catch (IllegalAccessException e) {
            a.D().error.log(Strings.decode(""), e);
            return value;
        } catch (InvocationTargetException e) {
            a.D().error.log(Strings.decode(""), e);
            return value;
        }
    }

    public final int getBatchLimit() {
        com.google.android.gms.measurement.internal.f_2 s = a.s();
        Boolean flag = s.a.y().serviceAvailable;
        // Returns 25 only when M() is below 201500 and serviceAvailable is null or true. For
        // example, M() of 201000 with a null flag gives 25, and M() of 201500 gives 100.
        if (s.M() < 201500 && (flag == null || flag.booleanValue())) {
            return 25;
        }
        return 100;
    }

    public final int getClampedBatchLimit(String appId) {
        // Clamped to [25, 100]. A configured 500 gives 100, and 10 gives 25.
        return Math.max(Math.min(getIntFlag(appId, Flags2.intSettingII), 100), 25);
    }

    public final int getClampedPayloadLimit(String appId) {
        // Clamped to [500, 2000]. A configured 100 gives 500, and 5000 gives 2000.
        return Math.max(Math.min(getIntFlag(appId, Flags2.intSettingHLimit), 2000), 500);
    }

    public static final long getPrimaryDefault() {
        return Flags2.fourWeekIntervalMs.resolve(null).longValue();
    }

    public static final long getSecondaryDefault() {
        return Flags2.hourIntervalMs.resolve(null).longValue();
    }

    // How far back stored data is looked at.
    public final long getLookbackWindow() {
        return Flags2.fourWeekIntervalMs.resolve(null).longValue();
    }

    public final boolean isEnabled(String appId, ConfigFlag<Boolean> flag) {
        return getBooleanFlag(appId, flag);
    }

    public final long getVersionCode() {
        // Fixed version code that LogEventTask writes into each log line header.
        return 42004L;
    }

    public final long getLongFlag(String appId, ConfigFlag<Long> flag) {
        // For example, a configured "abc" throws NumberFormatException and falls back to the
        // flag's default via resolve(null).
        if (appId == null) {
            return flag.resolve(null).longValue();
        }
        String value = this.sourceResolver.getConfigValue(appId, flag.name);
        if (TextUtils.isEmpty(value)) {
            return flag.resolve(null).longValue();
        }
        try {
            return flag.resolve(Long.parseLong(value)).longValue();
        } catch (NumberFormatException e) {
            return flag.resolve(null).longValue();
        }
    }

    public final int getIntFlag(String appId, ConfigFlag<Integer> flag) {
        // Same pattern as getLongFlag. A number outside int range, such as "3000000000", fails
        // Integer.parseInt and falls back to the default.
        if (appId == null) {
            return flag.resolve(null).intValue();
        }
        String value = this.sourceResolver.getConfigValue(appId, flag.name);
        if (TextUtils.isEmpty(value)) {
            return flag.resolve(null).intValue();
        }
        try {
            return flag.resolve(Integer.parseInt(value)).intValue();
        } catch (NumberFormatException e) {
            return flag.resolve(null).intValue();
        }
    }

    public final int getClampedIntFlag(String appId, ConfigFlag<Integer> flag, int min, int max) {
        // max is applied before min, so if min exceeds max, the result is always min.
        return Math.max(Math.min(getIntFlag(appId, flag), max), min);
    }

    public final double getDoubleFlag(String appId, ConfigFlag<Double> flag) {
        if (appId == null) {
            return flag.resolve(null).doubleValue();
        }
        String value = this.sourceResolver.getConfigValue(appId, flag.name);
        if (TextUtils.isEmpty(value)) {
            return flag.resolve(null).doubleValue();
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN".
            return flag.resolve(Double.parseDouble(value)).doubleValue();
        } catch (NumberFormatException e) {
            return flag.resolve(null).doubleValue();
        }
    }

    public final boolean getBooleanFlag(String appId, ConfigFlag<Boolean> flag) {
        if (appId == null) {
            return flag.resolve(null).booleanValue();
        }
        String value = this.sourceResolver.getConfigValue(appId, flag.name);
        if (TextUtils.isEmpty(value)) {
            return flag.resolve(null).booleanValue();
        }
        // No exception path here. Boolean.parseBoolean is true only for "true" in any case, so any
        // other non-empty text resolves as false.
        return flag.resolve(Boolean.parseBoolean(value)).booleanValue();
    }

    public final Bundle getAppMetaData() {
        try {
            if (this.a.a.getPackageManager() == null) {
                this.a.D().error.log(Strings.decode(""));
                return null;
            }
            // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not be filled
            // in.
            ApplicationInfo applicationInfo = PackageHelper.get(this.a.a).getApplicationInfo(this.a.a.getPackageName(), 128);
            if (applicationInfo != null) {
                return applicationInfo.metaData;
            }
            this.a.D().error.log(Strings.decode(""));
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            this.a.D().error.log(Strings.decode(""), e);
            return null;
        }
    }

    /**
     * Returns null when meta-data is unavailable or the key is absent, and the stored boolean
     * otherwise. Bundle.getBoolean gives false when the entry is not a boolean.
     */
    public final Boolean getManifestBoolean(String key) {
        Preconditions.checkNotEmpty(key);
        Bundle appMetaData = getAppMetaData();
        if (appMetaData == null) {
            this.a.D().error.log(Strings.decode(""));
            return null;
        } else if (!appMetaData.containsKey(key)) {
            return null;
        } else {
            return Boolean.valueOf(appMetaData.getBoolean(key));
        }
    }

    public final boolean isManifestEnabled() {
        Boolean manifestBoolean = getManifestBoolean(Strings.decode(""));
        // A missing entry counts as false.
        return manifestBoolean != null && manifestBoolean.booleanValue();
    }

    public final boolean isManifestNotDisabled() {
        Boolean manifestBoolean = getManifestBoolean(Strings.decode(""));
        // A missing entry counts as true.
        return manifestBoolean == null || manifestBoolean.booleanValue();
    }

    public final boolean isRemoteConfigEnabled() {
        SyncFlags.INSTANCE.get().value();
        // When the manifestCheckEnabled flag resolves false, the manifest is never read and the
        // result is true.
        if (!getBooleanFlag(null, Flags2.manifestCheckEnabled)) {
            return true;
        }
        Boolean manifestBoolean = getManifestBoolean(Strings.decode(""));
        return manifestBoolean == null || manifestBoolean.booleanValue();
    }

    public final boolean matchesConfigValue(String appId) {
        // The constant is on the left of equals, so a null value from sourceResolver gives false.
        return Strings.decode("").equals(this.sourceResolver.getConfigValue(appId, Strings.decode("")));
    }

    public final boolean matchesOtherConfigValue(String appId) {
        return Strings.decode("").equals(this.sourceResolver.getConfigValue(appId, Strings.decode("")));
    }

    public final boolean isCollectionEnabled() {
        if (this.cachedEnabled == null) {
            this.cachedEnabled = getManifestBoolean(Strings.decode(""));
            if (this.cachedEnabled == null) {
                this.cachedEnabled = Boolean.FALSE;
            }
        }
        // Also true whenever a.e is false, whatever the manifest says.
        return this.cachedEnabled.booleanValue() || !this.a.e;
    }
}
