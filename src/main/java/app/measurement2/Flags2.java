/*
 * Declares the app's configuration flags as static constants, each built by register, which wraps
 * a name, a default value, a fallback value and an optional value supplier in a ConfigFlag and
 * appends it to the shared registry list. Java runs static field initializers and static blocks
 * top to bottom on first use of the class. So the moment any member is touched, every flag below
 * is created and the registry fills in declaration order. Some flags are registered only for that
 * side effect and are reachable solely through the registry. readSettings is independent of the
 * flags: it opens a ContentSettings store through the context's content resolver and returns its
 * key-value map.
 */
package app.measurement2;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Context;

import app.proto.ContentSettings;
import app.proto.FlagStore;
import app.text.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class Flags2 {
    // Every flag created through register(), in creation order.
    public static final List<ConfigFlag<?>> registry = Collections.synchronizedList(new ArrayList<>());
    static {
        Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * registry must stay declared above this line. Static initializers run in textual order, so a
     * register call placed before registry is assigned would call add on null and throw
     * NullPointerException during class initialization. Here SECONDS.toMillis(10) gives 10,000 ms
     * for both the default and the fallback.
     */
    public static final ConfigFlag<Long> shortTimeoutMs = register(Strings.get(""), SECONDS.toMillis(10), SECONDS.toMillis(10), LongConfigSupplier.INSTANCE);
    /**
     * DAYS.toMillis(1) is 86,400,000 ms, used for both the default and the fallback.
     */
    public static final ConfigFlag<Long> dayIntervalMs = register(Strings.get(""), DAYS.toMillis(1), DAYS.toMillis(1), TimeoutFlagSupplier.INSTANCE);
    /**
     * Unlike most flags here, the default and fallback differ. The default is DAYS.toMillis(1) =
     * 86,400,000 ms, while the fallback is HOURS.toMillis(1) = 3,600,000 ms, a factor of 24 apart.
     */
    public static final ConfigFlag<Long> hourIntervalMs = register(Strings.get(""), DAYS.toMillis(1), HOURS.toMillis(1), ServiceTimeoutSupplier.instance);
    public static final ConfigFlag<String> stringSettingE;
    static {
        // The local holds a single Strings.get result, so the default and the fallback are the
        // same String reference rather than the results of two separate calls.
        String defaultValue = Strings.get("");
        stringSettingE = register(Strings.get(""), defaultValue, defaultValue, StringSupplierZ.INSTANCE);
    }
    public static final ConfigFlag<String> stringSettingF;
    static {
        String defaultValue = Strings.get("");
        stringSettingF = register(Strings.get(""), defaultValue, defaultValue, FlagSupplierB.INSTANCE);
    }
    /**
     * The int literals autobox to Integer, matching the ConfigFlag<Integer> field type that fixes
     * V for register.
     */
    public static final ConfigFlag<Integer> intSettingG = register(Strings.get(""), 100, 100, IntSupplierV.INSTANCE);
    /**
     * 65536 is 2^16; this and the next flag use the same value.
     */
    public static final ConfigFlag<Integer> intSettingH = register(Strings.get(""), 65536, 65536, IntSupplierH2.INSTANCE);
    public static final ConfigFlag<Integer> intSettingI = register(Strings.get(""), 65536, 65536, IntSupplierS2.INSTANCE);
    public static final ConfigFlag<Integer> intSettingJ = register(Strings.get(""), 1000, 1000, IntConfigSupplierA.INSTANCE);
    public static final ConfigFlag<Integer> intSettingK = register(Strings.get(""), 100000, 100000, IntConfigSupplierD.INSTANCE);
    public static final ConfigFlag<Integer> intSettingL = register(Strings.get(""), 1000, 1000, IntConfigSupplierB.INSTANCE);
    public static final ConfigFlag<Integer> intSettingM = register(Strings.get(""), 50000, 50000, IntConfigSupplierE.INSTANCE);
    public static final ConfigFlag<Integer> intSettingN = register(Strings.get(""), 10000, 10000, IntConfigSupplierG.INSTANCE);
    public static final ConfigFlag<Integer> intSettingO = register(Strings.get(""), 10, 10, IntSupplierU.INSTANCE);
    public static final ConfigFlag<Integer> intSettingP = register(Strings.get(""), 100000, 100000, IntSupplierF.INSTANCE);
    public static final ConfigFlag<String> stringSettingQ;
    static {
        String defaultValue = Strings.get("");
        stringSettingQ = register(Strings.get(""), defaultValue, defaultValue, StringSupplierY.INSTANCE);
    }
    /**
     * HOURS.toMillis(12) is 43,200,000 ms.
     */
    public static final ConfigFlag<Long> longSettingR = register(Strings.get(""), HOURS.toMillis(12), HOURS.toMillis(12), LongSupplierZ.INSTANCE);
    public static final ConfigFlag<Long> longSettingS = register(Strings.get(""), HOURS.toMillis(1), HOURS.toMillis(1), LongSupplierA0.INSTANCE);
    public static final ConfigFlag<Long> longSettingT = register(Strings.get(""), HOURS.toMillis(1), HOURS.toMillis(1), LongSupplierB0.INSTANCE);
    public static final ConfigFlag<Long> longSettingU = register(Strings.get(""), SECONDS.toMillis(10), SECONDS.toMillis(10), CooldownFlagSupplier.INSTANCE);
    public static final ConfigFlag<Long> longSettingV = register(Strings.get(""), SECONDS.toMillis(1), SECONDS.toMillis(1), ConfigLongSupplier.INSTANCE);
    /**
     * MILLISECONDS.toMillis returns its argument unchanged, so both values are simply 500 ms.
     */
    public static final ConfigFlag<Long> longSettingW = register(Strings.get(""), MILLISECONDS.toMillis(500), MILLISECONDS.toMillis(500), SessionTimeoutSupplier.INSTANCE);
    public static final ConfigFlag<Long> minuteIntervalMs = register(Strings.get(""), MINUTES.toMillis(1), MINUTES.toMillis(1), ConfigLongProviderA.INSTANCE);
    public static final ConfigFlag<Long> longSettingY = register(Strings.get(""), DAYS.toMillis(1), DAYS.toMillis(1), LongSupplierH0.INSTANCE);
    /**
     * DAYS.toMillis(7) is 604,800,000 ms; weekIntervalMsAlt further down uses the same value with
     * a different supplier.
     */
    public static final ConfigFlag<Long> weekIntervalMs = register(Strings.get(""), DAYS.toMillis(7), DAYS.toMillis(7), LongSupplierI0.INSTANCE);
    public static final ConfigFlag<Long> fifteenSecondIntervalMs = register(Strings.get(""), SECONDS.toMillis(15), SECONDS.toMillis(15), FirstValueProvider.provider);
    public static final ConfigFlag<Long> halfHourIntervalMs = register(Strings.get(""), MINUTES.toMillis(30), MINUTES.toMillis(30), FlagSupplierA.INSTANCE);
    public static final ConfigFlag<Integer> intSettingC = register(Strings.get(""), 6, 6, IntFlagSupplier.instance);
    /**
     * DAYS.toMillis(28) is 2,419,200,000 ms, which is above Integer.MAX_VALUE (2,147,483,647). The
     * value fits only because the flag is typed Long; an Integer flag could not hold it.
     */
    public static final ConfigFlag<Long> fourWeekIntervalMs = register(Strings.get(""), DAYS.toMillis(28), DAYS.toMillis(28), LongFlagSupplierL.INSTANCE);
    public static final ConfigFlag<Integer> intSettingE = register(Strings.get(""), 4, 4, IntFlagSupplier2.INSTANCE);
    public static final ConfigFlag<Integer> intSettingF = register(Strings.get(""), 200, 200, IntValueSupplier.INSTANCE);
    /**
     * A null supplier is passed straight through to ConfigFlag, because register does no null
     * check of its own.
     */
    public static final ConfigFlag<Integer> intSettingGLimit = register(Strings.get(""), 25, 25, null);
    public static final ConfigFlag<Integer> intSettingHLimit = register(Strings.get(""), 500, 500, null);
    public static final ConfigFlag<Integer> intSettingII = register(Strings.get(""), 25, 25, null);
    public static final ConfigFlag<Long> fiveSecondIntervalMs = register(Strings.get(""), SECONDS.toMillis(5), SECONDS.toMillis(5), ServiceLongFlag.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingK = register(Strings.get(""), false, false, BatchLongFlag.INSTANCE);
    public static final ConfigFlag<String> stringSettingL;
    static {
        String defaultValue = Strings.get("");
        stringSettingL = register(Strings.get(""), defaultValue, defaultValue, UploadLongFlag.INSTANCE);
    }
    /**
     * The L suffix matters: V is fixed to Long by the field type, and a plain -1 would box to
     * Integer, which does not compile against ConfigFlag<Long>.
     */
    public static final ConfigFlag<Long> unsetLongSettingM = register(Strings.get(""), -1L, -1L, ConfigSupplierB.INSTANCE);
    public static final ConfigFlag<Integer> unsetIntSettingN = register(Strings.get(""), -2, -2, IntConfigSupplierC.INSTANCE);
    /**
     * The d suffix makes -3 box to Double, matching ConfigFlag<Double>.
     */
    public static final ConfigFlag<Double> doubleSettingO = register(Strings.get(""), -3d, -3d, ConfigSupplierE.INSTANCE);
    public static final ConfigFlag<Integer> intSettingP50 = register(Strings.get(""), 50, 50, IntConfigSupplierH.INSTANCE);
    public static final ConfigFlag<Integer> intSettingQ = register(Strings.get(""), 100, 100, IntSupplierA.INSTANCE);
    public static final ConfigFlag<Long> weekIntervalMsAlt = register(Strings.get(""), DAYS.toMillis(7), DAYS.toMillis(7), LongSupplierV.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingS = register(Strings.get(""), false, false, BooleanSupplierA1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingT = register(Strings.get(""), true, true, BooleanSupplierB1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingU = register(Strings.get(""), false, false, BooleanSupplierC1.INSTANCE);
    static {
        // Registered with no field, so this flag can only be reached by iterating registry. It
        // still takes its place in registration order between booleanSettingU and booleanSettingV.
        register(Strings.get(""), true, true, BooleanSupplierD1.INSTANCE);
    }
    public static final ConfigFlag<Boolean> booleanSettingV = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> booleanSettingW = register(Strings.get(""), true, true, BooleanSupplierE1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingX = register(Strings.get(""), false, false, BooleanSupplierF1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingY = register(Strings.get(""), false, false, BooleanSupplierG1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingZ = register(Strings.get(""), false, false, BooleanSupplierH1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingA0 = register(Strings.get(""), true, true, BooleanSupplierI1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingB0 = register(Strings.get(""), true, true, BooleanSupplierJ1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingC0 = register(Strings.get(""), false, false, BooleanSupplierL1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingD0 = register(Strings.get(""), false, false, BooleanSupplierM1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingE0 = register(Strings.get(""), true, true, BooleanSupplierN1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingF0 = register(Strings.get(""), true, true, BooleanSupplierO1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingG0 = register(Strings.get(""), false, false, BooleanSupplierP1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingH0 = register(Strings.get(""), false, false, BooleanSupplierQ1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingI0 = register(Strings.get(""), false, false, BooleanSupplierR1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingJ0 = register(Strings.get(""), false, false, BooleanSupplierS1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingK0 = register(Strings.get(""), false, false, BooleanSupplierT1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingL0 = register(Strings.get(""), true, true, BooleanSupplierU1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingM0 = register(Strings.get(""), true, true, BooleanSupplierW1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingN0 = register(Strings.get(""), true, true, BooleanSupplierX1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingO0 = register(Strings.get(""), false, false, BooleanSupplierZ1.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingP0 = register(Strings.get(""), false, false, BooleanSupplierA2.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingQ0 = register(Strings.get(""), true, true, BooleanSupplierB2.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingR0 = register(Strings.get(""), true, true, BooleanSupplierC2.INSTANCE);
    static {
        // Like the other field-less registrations, this one exists only as a registry entry.
        register(Strings.get(""), false, false, BooleanSupplierD2.INSTANCE);
    }
    public static final ConfigFlag<Boolean> booleanSettingS0 = register(Strings.get(""), true, true, BooleanSupplierE2.INSTANCE);
    /**
     * 203600 is used as both the default and the fallback int.
     */
    public static final ConfigFlag<Integer> intSettingT0 = register(Strings.get(""), 203600, 203600, IntConfigSupplierF.INSTANCE);
    /**
     * Because the field type fixes V to Boolean, this line compiles only if ConfigLongProviderC is
     * a ValueSupplier<Boolean>, whatever its name suggests.
     */
    public static final ConfigFlag<Boolean> booleanSettingU0 = register(Strings.get(""), true, true, ConfigLongProviderC.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingV0 = register(Strings.get(""), false, false, BooleanSupplierI2.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingW0 = register(Strings.get(""), true, true, BooleanSupplierJ2.INSTANCE);
    static {
        // Two more field-less registrations, added in the order written.
        register(Strings.get(""), false, false, BooleanSupplierK2.INSTANCE);
        register(Strings.get(""), false, false, BooleanSupplierL2.INSTANCE);
    }
    public static final ConfigFlag<Boolean> booleanSettingX0 = register(Strings.get(""), true, true, NestedFlagSupplier.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingY0 = register(Strings.get(""), true, true, FlagSupplierA2.INSTANCE);
    public static final ConfigFlag<Boolean> booleanSettingZ0 = register(Strings.get(""), true, true, BatchSizeSupplier2.instance);
    public static final ConfigFlag<Boolean> booleanSettingA00 = register(Strings.get(""), false, false, BooleanSupplierP2.INSTANCE);
    static {
        // The last field-less registrations; they precede the null-supplier group below in the
        // registry.
        register(Strings.get(""), false, false, BooleanSupplierQ2.INSTANCE);
        register(Strings.get(""), false, false, DefaultValueSupplier.INSTANCE);
    }

    /**
     * From here to the end of the flags, every registration passes a null supplier. All defaults
     * and fallbacks are false, except maxRowCountSetting, which uses 1000.
     */
    public static final ConfigFlag<Boolean> manifestCheckEnabled = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> screenParamsFlag = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> ASYNC_SCREEN_TRACKING = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> TRACK_ACTIVITY_STATE = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> scriptRunnerSetting = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> originSetting = register(Strings.get(""), false, false, null);
    /**
     * This is the only Integer flag in the null-supplier group.
     */
    public static final ConfigFlag<Integer> maxRowCountSetting = register(Strings.get(""), 1000, 1000, null);
    public static final ConfigFlag<Boolean> NO_EVENT_COUNT = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> COHORT_FIELD = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> UPDATE_ALL_FIELDS = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> MARK_FIRST_SESSION = register(Strings.get(""), false, false, null);
    public static final ConfigFlag<Boolean> LOG_LAST_SESSION_ID = register(Strings.get(""), false, false, null);

    /**
     * Looks up a ContentSettings instance for the context's content resolver and a URI built by
     * FlagStore.toUri, then returns that store's loaded values. Calling this also triggers class
     * initialization, so every flag above is registered first.
     */
    public static Map<String, String> readSettings(Context context) {
        ContentSettings contentSettings = ContentSettings.getInstance(context.getContentResolver(),
                FlagStore.toUri(Strings.get("")));
        // A null ContentSettings yields Collections.emptyMap(), which is immutable, so callers
        // must not try to add to the result.
        return contentSettings == null ? Collections.emptyMap() : contentSettings.loadValues();
    }

    /**
     * register performs no duplicate check, so registering the same name twice leaves two entries
     * in registry. The type parameter V ties together the default, the fallback and the supplier,
     * so a mismatched supplier fails at compile time.
     */
    public static <V> ConfigFlag<V> register(String flagName, V defaultValue, V fallbackValue, ValueSupplier<V> forceTestValue) {
        ConfigFlag<V> flag = new ConfigFlag<V>(flagName, defaultValue, fallbackValue, forceTestValue);
        // Each add is synchronized on the list. Code that iterates registry must still hold the
        // list's own lock while iterating, as the Collections.synchronizedList contract requires.
        // The flag is added before it is returned, so it is already in registry when the static
        // field receives it.
        registry.add(flag);
        return flag;
    }
}
