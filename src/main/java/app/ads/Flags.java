/*
 * Declares the program's typed configuration flags as static constants, each built with a key from
 * Strings.StringDecoder.decode and a default value. The JVM builds them once, when the class first
 * initializes: the field initializers run in text order, then the static block assigns the
 * blank-final fields in the order they are declared. Callers read the constants and pass them to a
 * store, as getAllKeys does with FeatureFlags.instance.store.get. register hands an Android
 * Context to that shared store. getPrimaryKeys and getAllKeys both start from the key list built
 * by the collector in FeatureFlags.instance, and getAllKeys appends stored string values and extra
 * keys to it.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the configuration flags together with their keys and defaults.
 */
public final class Flags {

  /**
   * The only Double flag in the class, made with the three-argument Flag constructor rather than a
   * factory method. Its default is 0.05d, and the trailing 3 is passed straight to the
   * constructor. Together with label and enabled below, it is one of only three flags built
   * without a leading int argument. Every other flag passes 1 or 2 as its first argument.
   */
  public static final Flag<Double> sampleRate = new Flag<>(Strings.StringDecoder.decode(""), 0.05d, 3);
  /**
   * Built through the two-argument ofString, with no leading int. Both the key and the default
   * come from decode calls made while the class initializes, so each decode runs once per class
   * load and not on every read.
   */
  public static final Flag<String> label = Flag.ofString(Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  /**
   * A two-argument ofBoolean whose default is the primitive false, which Java autoboxes to a
   * Boolean. The flags below pass Boolean.valueOf(false) explicitly. Both forms yield the same
   * cached Boolean.FALSE instance, so the default behaves identically either way.
   */
  public static final Flag<Boolean> enabled = Flag.ofBoolean(Strings.StringDecoder.decode(""), false);

  // Flags their callers read under names of their own; their keys are hidden like the others'.
  public static final Flag<Boolean> appendClickIdEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * Every flag from appendClickIdEnabled through viewTrackingEnabled uses the same ofBoolean(1,
   * key, Boolean.valueOf(false)) shape, so each of them defaults to false. Each is still a
   * separate Flag object with its own key, so a value stored for one leaves its neighbours at
   * their own values.
   */
  public static final Flag<Boolean> BACK_NAVIGATES_WEBVIEW = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> BIND_BROWSER_SERVICE = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> bundleFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> CHECK_VISIBILITY_PERCENT = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> CHECK_VISIBLE_RECT = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> CONTROLLER_CALLBACKS = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> CUSTOM_CLOSE_EVENT = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> CUSTOM_SCALE_TYPE = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> CVR_LOG_PROGRESS_METRICS = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * Each field here is public static final, so the Flag reference can never be swapped after class
   * initialization. Any change a caller sees at run time has to come from the store that the flag
   * is read through, not from this field.
   */
  public static final Flag<Boolean> debugSignalsEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> delegateFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> DETAILED_SPANS = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> displayCutout = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> earlyMethodEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> ENABLE_FLAG = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> enabledSetting = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> ENTRY_MANAGER_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> EVENT_LOGGING_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> EVENT_LOGGING_TO_FILE = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extendedSettings = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> EXTRA_HANDLER_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> EXTRA_JSON_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extraParamFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extrasFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * The numbered extraSignalSource flags are separate objects with separate keys. Nothing in this
   * class links them or counts them, so adding or removing one in the sequence changes nothing for
   * the others.
   */
  public static final Flag<Boolean> extraSignalSource1Enabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extraSignalSource2Enabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extraSignalSource3Enabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extraSignalSource4Enabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extraSignalSource6Enabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> extraSignalSource7Enabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> FALLBACK_MEDIA_ATTACH = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> FILL_PARENT_LAYOUT = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> FIXED_TEXT_ZOOM = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> FRAME_LAYOUT_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> groupLookupEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> HIDE_CLOSE_BUTTON = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> hideNetworkType = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> IMMERSIVE_MODE = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> LAUNCH_BROWSER_INTENT = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> loadOutcomeReportingEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> loggingEnabledFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> mediaAspectRatioSetting = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> memoryDetailsFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> NETWORK_CALLBACK_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> optionalHandlerEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> permissionSignalsEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> queryInfoCacheEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> queryInfoEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> reflectiveActionEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> reflectiveFlagTaskEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> reportingFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> requestTimeoutEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> RESPONSE_TRACKING = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> RESUME_ON_START = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> returnResultOnError = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * sampleOverrideEnabled and sampleOverrideValue are independent Boolean flags, and both default
   * to false. This class does not combine them or read one through the other. Any rule relating
   * the two has to live in the code that reads them.
   */
  public static final Flag<Boolean> sampleOverrideEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> sampleOverrideValue = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> SEND_OVERLAY_EVENT = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> sharedSignalState = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> signalCollection = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> signalNameEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> SITE_CHECK_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> STATUS_SYNC_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> timingFlag = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> useProxyHandler = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> variantEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * versionGateEnabled and versionGateOverride also default to false and are unrelated objects
   * here. Setting one in the store does not set the other.
   */
  public static final Flag<Boolean> versionGateEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> versionGateOverride = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> videoControllerSetting = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> VIEW_ATTACH_ENABLED = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> VIEW_LOADER_CALLBACKS = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> viewActivityTaskEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> viewSizeExtendedInfo = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  public static final Flag<Boolean> viewTrackingEnabled = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * Start of the Integer flags with initializers. ofInt takes an int default that Java boxes to
   * Integer, and the defaults run 0, 0, 100, 500, 48, 48, 10, 50, 10000, 60 and 30 down to
   * STREAM_TIMEOUT_SECONDS.
   */
  public static final Flag<Integer> appOpenAdSetting = Flag.ofInt(1, Strings.StringDecoder.decode(""), 0);
  public static final Flag<Integer> CLOSE_BUTTON_PADDING = Flag.ofInt(1, Strings.StringDecoder.decode(""), 0);
  /**
   * cacheMaxEntries defaults to 100, as do numberSetting37, numberSetting173 and numberSetting250
   * further down. They share nothing but the number, so changing one default leaves the others
   * unchanged.
   */
  public static final Flag<Integer> cacheMaxEntries = Flag.ofInt(1, Strings.StringDecoder.decode(""), 100);
  public static final Flag<Integer> CVR_PROG_VIDEO_MIN_BUFFER_MS = Flag.ofInt(1, Strings.StringDecoder.decode(""), 500);
  /**
   * ICON_WIDTH and ICON_HEIGHT both default to 48 but are distinct flags with distinct keys. If a
   * value is stored for only one of them, the other still comes back with its own value.
   */
  public static final Flag<Integer> ICON_WIDTH = Flag.ofInt(1, Strings.StringDecoder.decode(""), 48);
  public static final Flag<Integer> ICON_HEIGHT = Flag.ofInt(1, Strings.StringDecoder.decode(""), 48);
  public static final Flag<Integer> MAX_ENTRIES = Flag.ofInt(1, Strings.StringDecoder.decode(""), 10);
  public static final Flag<Integer> MIN_VISIBILITY_PERCENT = Flag.ofInt(1, Strings.StringDecoder.decode(""), 50);
  /**
   * requestTimeoutMs defaults to 10000 and requestTimeoutSeconds to 60. Neither value is computed
   * from the other, so changing one default does not adjust the other. numberSetting18 below also
   * uses 10000.
   */
  public static final Flag<Integer> requestTimeoutMs = Flag.ofInt(1, Strings.StringDecoder.decode(""), 10000);
  public static final Flag<Integer> requestTimeoutSeconds = Flag.ofInt(1, Strings.StringDecoder.decode(""), 60);
  public static final Flag<Integer> STREAM_TIMEOUT_SECONDS = Flag.ofInt(1, Strings.StringDecoder.decode(""), 30);
  /**
   * Start of the Long flags with initializers. The L suffix makes each literal a long, so ofLong
   * receives a long that boxes to Long; the defaults run 1000, 3600000, 300, 1000, 500, 2000, 2000
   * and 3600000.
   */
  public static final Flag<Long> CLOSE_DELAY_MS = Flag.ofLong(1, Strings.StringDecoder.decode(""), 1000L);
  /**
   * 3600000L equals TimeUnit.HOURS.toMillis(1), that is 60 × 60 × 1000. The same literal is the
   * default of stateExpiryMs, longSetting237 and longSetting285, each set on its own.
   */
  public static final Flag<Long> cacheMaxAgeMillis = Flag.ofLong(1, Strings.StringDecoder.decode(""), 3600000L);
  public static final Flag<Long> CVR_MAX_PROG_VIDEO_LOAD_S = Flag.ofLong(1, Strings.StringDecoder.decode(""), 300L);
  public static final Flag<Long> CVR_PROGRESSIVE_VIDEO_NOTIF_INTERVAL_MS = Flag.ofLong(1, Strings.StringDecoder.decode(""), 1000L);
  public static final Flag<Long> gestureDialogDelayMs = Flag.ofLong(1, Strings.StringDecoder.decode(""), 500L);
  /**
   * SIGNAL_TIMEOUT and signalTaskTimeoutMs both default to 2000L. longSetting80, longSetting124,
   * longSetting160 and longSetting183 also use 2000L, and each is still a separate flag.
   */
  public static final Flag<Long> SIGNAL_TIMEOUT = Flag.ofLong(1, Strings.StringDecoder.decode(""), 2000L);
  public static final Flag<Long> signalTaskTimeoutMs = Flag.ofLong(1, Strings.StringDecoder.decode(""), 2000L);
  public static final Flag<Long> stateExpiryMs = Flag.ofLong(1, Strings.StringDecoder.decode(""), 3600000L);
  /**
   * Start of the String flags with initializers. Here both the key and the default are produced by
   * decode while the class initializes, so both strings are fixed from then on.
   */
  public static final Flag<String> adWebViewUrl = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> CHOICES_DESCRIPTION = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> extrasJson = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> FETCHER_ORDER = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> FRAGMENT_SHADER = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> VERTEX_SHADER = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> launchUrl = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> reportUrl = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> verifyUrl = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  /**
   * Like the other string flags, REQUEST_ENDPOINT's default is whatever decode returns at class
   * initialization. Nothing in this class checks or changes the value before callers read it.
   */
  public static final Flag<String> REQUEST_ENDPOINT = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> matchPatternFlag = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> SITE_ALLOWLIST = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  /**
   * These four flags come after the string group and mix Boolean, Integer and String types. The
   * order of declarations only decides when each flag is constructed during class initialization.
   * Callers refer to the flags by field name, so the position has no other effect.
   */
  public static final Flag<Boolean> extendedLogging = Flag.ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
  /**
   * timeoutSeconds defaults to 60, the same number as requestTimeoutSeconds and numberSetting218.
   * This class derives none of them from another.
   */
  public static final Flag<Integer> timeoutSeconds = Flag.ofInt(1, Strings.StringDecoder.decode(""), 60);
  public static final Flag<String> bridgeConfig = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  public static final Flag<String> SITE_DENYLIST = Flag.ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));

  /**
   * textSetting1 is the last field initialized at its declaration. Every field declared after it
   * is a blank final that the static block below must assign.
   */
  public static final Flag<String> textSetting1 = Flag
      .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
  /**
   * Each blank final from here to numberSetting357 is assigned exactly once in the static block,
   * in the order declared. Java refuses to compile the class if one is left unassigned or assigned
   * twice, so adding a field here requires a matching assignment below.
   */
  public static final Flag<String> textSetting2;
  public static final Flag<Integer> numberSetting3;
  public static final Flag<Integer> numberSetting4;
  public static final Flag<Integer> numberSetting5;
  public static final Flag<Integer> numberSetting6;
  public static final Flag<Integer> numberSetting7;
  public static final Flag<Integer> numberSetting8;
  public static final Flag<Integer> numberSetting9;
  public static final Flag<Boolean> flagSetting10;
  public static final Flag<Boolean> flagSetting11;
  public static final Flag<Boolean> flagSetting12;
  public static final Flag<Integer> numberSetting13;
  public static final Flag<Integer> numberSetting14;
  public static final Flag<Integer> numberSetting15;
  public static final Flag<Long> longSetting16;
  public static final Flag<Long> longSetting17;
  public static final Flag<Integer> numberSetting18;
  public static final Flag<String> textSetting19;
  public static final Flag<Long> longSetting20;
  public static final Flag<Boolean> flagSetting21;
  public static final Flag<Long> longSetting22;
  public static final Flag<Boolean> flagSetting23;
  public static final Flag<Boolean> flagSetting24;
  public static final Flag<Integer> numberSetting25;
  public static final Flag<Long> longSetting26;
  public static final Flag<Boolean> flagSetting27;
  public static final Flag<Boolean> flagSetting28;
  public static final Flag<String> textSetting29;
  public static final Flag<Integer> numberSetting30;
  public static final Flag<String> textSetting31;
  public static final Flag<String> textSetting32;
  public static final Flag<String> textSetting33;
  public static final Flag<String> textSetting34;
  public static final Flag<Boolean> flagSetting35;
  public static final Flag<Boolean> flagSetting36;
  public static final Flag<Integer> numberSetting37;
  public static final Flag<Integer> numberSetting38;
  public static final Flag<Integer> numberSetting39;
  public static final Flag<String> textSetting40;
  public static final Flag<String> textSetting41;
  public static final Flag<Boolean> flagSetting42;
  public static final Flag<Boolean> flagSetting43;
  public static final Flag<Boolean> flagSetting44;
  public static final Flag<Boolean> flagSetting45;
  public static final Flag<String> textSetting46;
  public static final Flag<String> textSetting47;
  public static final Flag<Boolean> flagSetting48;
  public static final Flag<String> textSetting49;
  public static final Flag<Long> longSetting50;
  public static final Flag<Integer> numberSetting51;
  public static final Flag<Boolean> flagSetting52;
  public static final Flag<Integer> numberSetting53;
  public static final Flag<Boolean> flagSetting54;
  public static final Flag<Boolean> flagSetting55;
  public static final Flag<Boolean> flagSetting56;
  public static final Flag<Boolean> flagSetting57;
  public static final Flag<Boolean> flagSetting58;
  public static final Flag<Boolean> flagSetting59;
  public static final Flag<Boolean> flagSetting60;
  public static final Flag<Boolean> flagSetting61;
  public static final Flag<String> textSetting62;
  public static final Flag<Boolean> flagSetting63;
  public static final Flag<Boolean> flagSetting64;
  public static final Flag<String> textSetting65;
  public static final Flag<Boolean> flagSetting66;
  public static final Flag<Boolean> flagSetting67;
  public static final Flag<Boolean> flagSetting68;
  public static final Flag<Integer> numberSetting69;
  public static final Flag<Boolean> flagSetting70;
  public static final Flag<Boolean> flagSetting71;
  public static final Flag<Boolean> flagSetting72;
  public static final Flag<Boolean> flagSetting73;
  public static final Flag<String> textSetting74;
  public static final Flag<Boolean> flagSetting75;
  public static final Flag<Boolean> flagSetting76;
  public static final Flag<Long> longSetting77;
  public static final Flag<Long> longSetting78;
  public static final Flag<Boolean> flagSetting79;
  public static final Flag<Long> longSetting80;
  public static final Flag<Boolean> flagSetting81;
  public static final Flag<Long> longSetting82;
  public static final Flag<Boolean> flagSetting83;
  public static final Flag<Boolean> flagSetting84;
  public static final Flag<Boolean> flagSetting85;
  public static final Flag<Boolean> flagSetting86;
  public static final Flag<String> textSetting87;
  public static final Flag<String> textSetting88;
  public static final Flag<Boolean> flagSetting89;
  public static final Flag<Long> longSetting90;
  public static final Flag<Long> longSetting91;
  public static final Flag<Boolean> flagSetting92;
  public static final Flag<Boolean> flagSetting93;
  public static final Flag<Boolean> flagSetting94;
  public static final Flag<String> textSetting95;
  public static final Flag<Long> longSetting96;
  public static final Flag<String> textSetting97;
  public static final Flag<Boolean> flagSetting98;
  public static final Flag<Boolean> flagSetting99;
  public static final Flag<Boolean> flagSetting100;
  public static final Flag<Boolean> flagSetting101;
  public static final Flag<Integer> numberSetting102;
  public static final Flag<Boolean> flagSetting103;
  public static final Flag<Boolean> flagSetting104;
  public static final Flag<Integer> numberSetting105;
  public static final Flag<Long> longSetting106;
  public static final Flag<Long> longSetting107;
  public static final Flag<Boolean> flagSetting108;
  public static final Flag<Boolean> flagSetting109;
  public static final Flag<Boolean> flagSetting110;
  public static final Flag<Boolean> flagSetting111;
  public static final Flag<Boolean> flagSetting112;
  public static final Flag<Boolean> flagSetting113;
  public static final Flag<Boolean> flagSetting114;
  public static final Flag<Boolean> flagSetting115;
  public static final Flag<Boolean> flagSetting116;
  public static final Flag<Boolean> flagSetting117;
  public static final Flag<Boolean> flagSetting118;
  public static final Flag<Boolean> flagSetting119;
  public static final Flag<String> textSetting120;
  public static final Flag<Boolean> flagSetting121;
  /**
   * flagHolderSetting122 is not a new flag. The static block points it at the object already held
   * in FlagHolder.enabledFlag.
   */
  public static final Flag<Boolean> flagHolderSetting122;
  public static final Flag<Boolean> flagSetting123;
  public static final Flag<Long> longSetting124;
  public static final Flag<Boolean> flagSetting125;
  public static final Flag<Boolean> flagSetting126;
  public static final Flag<Boolean> flagSetting127;
  public static final Flag<Boolean> flagSetting128;
  public static final Flag<Boolean> flagSetting129;
  public static final Flag<Boolean> flagSetting130;
  public static final Flag<String> textSetting131;
  public static final Flag<Boolean> flagSetting132;
  public static final Flag<Boolean> flagSetting133;
  public static final Flag<Boolean> flagSetting134;
  public static final Flag<Boolean> flagSetting135;
  public static final Flag<Boolean> flagSetting136;
  public static final Flag<Boolean> flagSetting137;
  public static final Flag<Boolean> flagSetting138;
  public static final Flag<Boolean> flagSetting139;
  public static final Flag<Boolean> flagSetting140;
  public static final Flag<Boolean> flagSetting141;
  public static final Flag<Boolean> flagSetting142;
  public static final Flag<String> textSetting143;
  public static final Flag<String> textSetting144;
  public static final Flag<String> textSetting145;
  public static final Flag<Boolean> flagSetting146;
  public static final Flag<Integer> numberSetting147;
  public static final Flag<Boolean> flagSetting148;
  public static final Flag<String> textSetting149;
  public static final Flag<Boolean> flagSetting150;
  public static final Flag<Boolean> flagSetting151;
  public static final Flag<Boolean> flagSetting152;
  public static final Flag<Boolean> flagSetting153;
  public static final Flag<Boolean> flagSetting154;
  public static final Flag<Boolean> flagSetting155;
  public static final Flag<Boolean> flagSetting156;
  public static final Flag<Boolean> flagSetting157;
  public static final Flag<Boolean> flagSetting158;
  public static final Flag<Long> longSetting159;
  public static final Flag<Long> longSetting160;
  public static final Flag<Boolean> flagSetting161;
  public static final Flag<Boolean> flagSetting162;
  public static final Flag<Boolean> flagSetting163;
  public static final Flag<Long> longSetting164;
  public static final Flag<Boolean> flagSetting165;
  public static final Flag<Boolean> flagSetting166;
  public static final Flag<Long> longSetting167;
  public static final Flag<Long> longSetting168;
  public static final Flag<Boolean> flagSetting169;
  public static final Flag<Boolean> flagSetting170;
  public static final Flag<Boolean> flagSetting171;
  public static final Flag<String> textSetting172;
  public static final Flag<Integer> numberSetting173;
  public static final Flag<Boolean> flagSetting174;
  public static final Flag<Boolean> flagSetting175;
  public static final Flag<Boolean> flagSetting176;
  public static final Flag<Boolean> flagSetting177;
  public static final Flag<Boolean> flagSetting178;
  public static final Flag<Boolean> flagSetting179;
  public static final Flag<Boolean> flagSetting180;
  public static final Flag<String> textSetting181;
  public static final Flag<Boolean> flagSetting182;
  public static final Flag<Long> longSetting183;
  public static final Flag<String> textSetting184;
  public static final Flag<String> textSetting185;
  public static final Flag<String> textSetting186;
  public static final Flag<String> textSetting187;
  public static final Flag<Integer> numberSetting188;
  public static final Flag<Integer> numberSetting189;
  public static final Flag<Boolean> flagSetting190;
  public static final Flag<Boolean> flagSetting191;
  public static final Flag<Boolean> flagSetting192;
  public static final Flag<Integer> numberSetting193;
  public static final Flag<Boolean> flagSetting194;
  public static final Flag<Boolean> flagSetting195;
  public static final Flag<Boolean> flagSetting196;
  public static final Flag<String> textSetting197;
  public static final Flag<String> textSetting198;
  public static final Flag<Integer> numberSetting199;
  public static final Flag<Boolean> flagSetting200;
  public static final Flag<Integer> numberSetting201;
  public static final Flag<Boolean> flagSetting202;
  public static final Flag<Boolean> flagSetting203;
  public static final Flag<Boolean> flagSetting204;
  public static final Flag<Boolean> flagSetting205;
  public static final Flag<Boolean> flagSetting206;
  public static final Flag<Boolean> flagSetting207;
  public static final Flag<Integer> numberSetting208;
  public static final Flag<Integer> numberSetting209;
  public static final Flag<Boolean> flagSetting210;
  public static final Flag<Boolean> flagSetting211;
  public static final Flag<String> textSetting212;
  public static final Flag<Boolean> flagSetting213;
  public static final Flag<Boolean> flagSetting214;
  public static final Flag<Boolean> flagSetting215;
  public static final Flag<Boolean> flagSetting216;
  public static final Flag<Boolean> flagSetting217;
  public static final Flag<Integer> numberSetting218;
  public static final Flag<Boolean> flagSetting219;
  public static final Flag<Boolean> flagSetting220;
  public static final Flag<Boolean> flagSetting221;
  public static final Flag<Boolean> flagSetting222;
  public static final Flag<String> textSetting223;
  public static final Flag<Integer> numberSetting224;
  public static final Flag<Boolean> flagSetting225;
  public static final Flag<Boolean> flagSetting226;
  public static final Flag<Boolean> flagSetting227;
  public static final Flag<Boolean> flagSetting228;
  public static final Flag<Boolean> flagSetting229;
  public static final Flag<Boolean> flagSetting230;
  public static final Flag<Boolean> flagSetting231;
  public static final Flag<Boolean> flagSetting232;
  public static final Flag<Boolean> flagSetting233;
  public static final Flag<Boolean> flagSetting234;
  public static final Flag<Boolean> flagSetting235;
  public static final Flag<Boolean> flagSetting236;
  public static final Flag<Long> longSetting237;
  public static final Flag<Integer> numberSetting238;
  public static final Flag<Integer> numberSetting239;
  public static final Flag<Integer> numberSetting240;
  public static final Flag<Integer> numberSetting241;
  public static final Flag<Boolean> flagSetting242;
  public static final Flag<Boolean> flagSetting243;
  public static final Flag<Boolean> flagSetting244;
  public static final Flag<String> textSetting245;
  public static final Flag<Boolean> flagSetting246;
  public static final Flag<Integer> numberSetting247;
  public static final Flag<Boolean> flagSetting248;
  public static final Flag<Boolean> flagSetting249;
  public static final Flag<Integer> numberSetting250;
  public static final Flag<Boolean> flagSetting251;
  public static final Flag<Boolean> flagSetting252;
  public static final Flag<Boolean> flagSetting253;
  public static final Flag<Boolean> flagSetting254;
  public static final Flag<Boolean> flagSetting255;
  public static final Flag<Integer> numberSetting256;
  public static final Flag<Integer> numberSetting257;
  public static final Flag<String> textSetting258;
  public static final Flag<String> textSetting259;
  public static final Flag<String> textSetting260;
  public static final Flag<String> textSetting261;
  public static final Flag<Integer> numberSetting262;
  public static final Flag<Integer> numberSetting263;
  public static final Flag<Integer> numberSetting264;
  public static final Flag<Integer> numberSetting265;
  public static final Flag<String> textSetting266;
  public static final Flag<String> textSetting267;
  public static final Flag<String> textSetting268;
  public static final Flag<String> textSetting269;
  public static final Flag<Integer> numberSetting270;
  public static final Flag<String> textSetting271;
  public static final Flag<Integer> numberSetting272;
  public static final Flag<Integer> numberSetting273;
  public static final Flag<Boolean> flagSetting274;
  public static final Flag<Boolean> flagSetting275;
  public static final Flag<Boolean> flagSetting276;
  public static final Flag<Boolean> flagSetting277;
  public static final Flag<Boolean> flagSetting278;
  public static final Flag<String> textSetting279;
  public static final Flag<Boolean> flagSetting280;
  public static final Flag<Boolean> flagSetting281;
  public static final Flag<Boolean> flagSetting282;
  public static final Flag<Boolean> flagSetting283;
  public static final Flag<Integer> numberSetting284;
  public static final Flag<Long> longSetting285;
  public static final Flag<Boolean> flagSetting286;
  public static final Flag<Integer> numberSetting287;
  public static final Flag<Boolean> flagSetting288;
  public static final Flag<Boolean> flagSetting289;
  public static final Flag<Boolean> flagSetting290;
  public static final Flag<Boolean> flagSetting291;
  public static final Flag<Boolean> flagSetting292;
  public static final Flag<Boolean> flagSetting293;
  public static final Flag<String> textSetting294;
  public static final Flag<Integer> numberSetting295;
  public static final Flag<Boolean> flagSetting296;
  public static final Flag<Integer> numberSetting297;
  public static final Flag<Integer> numberSetting298;
  public static final Flag<Boolean> flagSetting299;
  public static final Flag<Boolean> flagSetting300;
  public static final Flag<Boolean> flagSetting301;
  public static final Flag<Boolean> flagSetting302;
  public static final Flag<Boolean> flagSetting303;
  public static final Flag<String> textSetting304;
  public static final Flag<Boolean> flagSetting305;
  public static final Flag<Boolean> flagSetting306;
  public static final Flag<Integer> numberSetting307;
  public static final Flag<Boolean> flagSetting308;
  public static final Flag<Boolean> flagSetting309;
  public static final Flag<Boolean> flagSetting310;
  public static final Flag<Integer> numberSetting311;
  public static final Flag<Integer> numberSetting312;
  public static final Flag<Boolean> flagSetting313;
  public static final Flag<Boolean> flagSetting314;
  public static final Flag<Boolean> flagSetting315;
  public static final Flag<Boolean> flagSetting316;
  public static final Flag<Boolean> flagSetting317;
  public static final Flag<Boolean> flagSetting318;
  public static final Flag<Boolean> flagSetting319;
  public static final Flag<Boolean> flagSetting320;
  public static final Flag<Boolean> flagSetting321;
  public static final Flag<Boolean> flagSetting322;
  public static final Flag<Integer> numberSetting323;
  public static final Flag<Integer> numberSetting324;
  public static final Flag<Integer> numberSetting325;
  public static final Flag<Boolean> flagSetting326;
  public static final Flag<Boolean> flagSetting327;
  public static final Flag<Boolean> flagSetting328;
  public static final Flag<String> textSetting329;
  public static final Flag<Integer> numberSetting330;
  public static final Flag<Integer> numberSetting331;
  public static final Flag<Boolean> flagSetting332;
  /**
   * floatSetting333 and floatSetting338 are the only Float flags in the class, and both are built
   * with ofFloat in the static block.
   */
  public static final Flag<Float> floatSetting333;
  public static final Flag<Integer> numberSetting334;
  public static final Flag<Integer> numberSetting335;
  public static final Flag<Integer> numberSetting336;
  public static final Flag<Boolean> flagSetting337;
  public static final Flag<Float> floatSetting338;
  public static final Flag<Integer> numberSetting339;
  public static final Flag<Integer> numberSetting340;
  public static final Flag<Integer> numberSetting341;
  public static final Flag<Integer> numberSetting342;
  public static final Flag<Boolean> flagSetting343;
  public static final Flag<Boolean> flagSetting344;
  public static final Flag<Boolean> flagSetting345;
  public static final Flag<Boolean> flagSetting346;
  public static final Flag<Boolean> flagSetting347;
  public static final Flag<Integer> numberSetting348;
  public static final Flag<String> textSetting349;
  public static final Flag<Boolean> flagSetting350;
  public static final Flag<Boolean> flagSetting351;
  public static final Flag<Boolean> flagSetting352;
  public static final Flag<Boolean> flagSetting353;
  public static final Flag<Boolean> flagSetting354;
  public static final Flag<Boolean> flagSetting355;
  public static final Flag<Boolean> flagSetting356;
  public static final Flag<Integer> numberSetting357;

  static {
    Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // Reading the static field FeatureFlags2.enabledFlag makes the JVM initialize FeatureFlags2
    // here if that has not happened yet. Its static flags are therefore built before the flags
    // assigned after this line.
    Flag<Boolean> clientSetting = FeatureFlags2.enabledFlag;
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 10000);
    // From here on, the static block assigns the blank finals declared above. Java runs it after
    // every field initializer in the class, so the first flags declared at the top, sampleRate
    // through textSetting1, are already constructed when this line runs.
    textSetting2 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting3 and numberSetting4 both default to 8000 and are separate flags.
    numberSetting3 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 8000);
    numberSetting4 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 8000);
    // 1048576 is 1 << 20. numberSetting247 uses the same default, and neither is derived from the
    // other.
    numberSetting5 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1048576);
    // 2147483647 is Integer.MAX_VALUE, and numberSetting7 has the same default. Adding any
    // positive amount to it as an int wraps around to a negative number, for example 2147483647 +
    // 1 gives -2147483648, so any arithmetic on these values needs long math or a bounds check.
    numberSetting6 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 2147483647);
    numberSetting7 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 2147483647);
    numberSetting8 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    // -1 is a negative default. The only other negative default in the class is longSetting50's
    // -1L, so code that reads these two flags may get a value below zero.
    numberSetting9 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), -1);
    // Boolean flags from here to flagSetting130 are built with new BooleanFlag instead of
    // Flag.ofBoolean. Because the result is stored in a Flag<Boolean> field, BooleanFlag must be a
    // subtype of Flag<Boolean>, and callers see the same static type either way. flagSetting10 is
    // the first flag in the class whose default is true.
    flagSetting10 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting11 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting12 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting13 defaults to 5, as does numberSetting51 further down.
    numberSetting13 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 5);
    // numberSetting14 and numberSetting15 share the default 8388608, which is 1 << 23, and each
    // has its own key.
    numberSetting14 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 8388608);
    numberSetting15 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 8388608);
    // longSetting16 defaults to 300L, the same value as CVR_MAX_PROG_VIDEO_LOAD_S above.
    // longSetting17 below uses 125L.
    longSetting16 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 300L);
    longSetting17 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 125L);
    // numberSetting18 defaults to 10000, the same number as requestTimeoutMs, but nothing ties the
    // two together.
    numberSetting18 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 10000);
    // Unlike most string flags, this default is the literal empty string and not a decode result.
    // getAllKeys uses TextUtils.isEmpty, which treats such a value as empty, so if this flag were
    // one of the collector's extraRules, getAllKeys would add nothing for an empty value.
    textSetting19 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    longSetting20 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 500L);
    flagSetting21 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    longSetting22 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 1000L);
    flagSetting23 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting24 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // numberSetting25 defaults to 4, and longSetting26 right after defaults to 50L.
    numberSetting25 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 4);
    longSetting26 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 50L);
    flagSetting27 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting28 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting29 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    // numberSetting30 defaults to 16.
    numberSetting30 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 16);
    textSetting31 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting32 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting33 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting34 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting35 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting36 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // numberSetting37, numberSetting38 and numberSetting39 default to 100, 23 and 3 in that order.
    numberSetting37 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 100);
    numberSetting38 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 23);
    numberSetting39 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 3);
    textSetting40 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting41 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting42 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting43 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting44 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // flagSetting45 defaults to true, while the three flags just before it default to false.
    // Grouped flags in this class do not share a default, so each one has to be checked on its
    // own.
    flagSetting45 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting46 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting47 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting48 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting49 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // longSetting50 defaults to -1L. Together with numberSetting9, it is one of only two negative
    // defaults in the class.
    longSetting50 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), -1L);
    numberSetting51 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 5);
    flagSetting52 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    numberSetting53 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 20290);
    // flagSetting54 defaults to true. flagSetting58 and flagSetting59 below also default to true,
    // while flagSetting55 through flagSetting57 and flagSetting60 and flagSetting61 default to
    // false.
    flagSetting54 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting55 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting56 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting57 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting58 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting59 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting60 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting61 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofLong(1, Strings.StringDecoder.decode(""), TimeUnit.DAYS
        .toMillis(90L));
    textSetting62 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting63 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting64 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting65 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting66 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting67 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting68 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // 999999999 is below Integer.MAX_VALUE (2147483647), so it fits in an int with room to spare.
    // numberSetting102, numberSetting208 and numberSetting311 use the same default and are each
    // set separately.
    numberSetting69 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 999999999);
    flagSetting70 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting71 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting72 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting73 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting74 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting75 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting76 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // longSetting77 defaults to 500L, the same as gestureDialogDelayMs and longSetting20.
    longSetting77 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 500L);
    // The default is computed once during class initialization: TimeUnit.MINUTES.toMillis(5L) is 5
    // × 60 × 1000 = 300000L. Any later change is made in this expression, not by callers.
    longSetting78 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), TimeUnit.MINUTES
        .toMillis(5L));
    flagSetting79 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    longSetting80 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 2000L);
    flagSetting81 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // longSetting82 defaults to 5000L. longSetting167 and longSetting168 also default to 5000L.
    longSetting82 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 5000L);
    flagSetting83 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting84 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting85 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting86 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // textSetting87 and textSetting88 both default to the empty literal, so TextUtils.isEmpty
    // reports them as empty until a different value is supplied.
    textSetting87 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    textSetting88 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    flagSetting89 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // longSetting90 defaults to 200L and longSetting91 below to 33L.
    longSetting90 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 200L);
    longSetting91 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 33L);
    flagSetting92 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting93 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // flagSetting94 defaults to true, and so do flagSetting98, flagSetting99 and flagSetting101
    // below. flagSetting100 between them defaults to false.
    flagSetting94 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting95 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    // longSetting96 defaults to 1000L, the same as CLOSE_DELAY_MS,
    // CVR_PROGRESSIVE_VIDEO_NOTIF_INTERVAL_MS and longSetting22.
    longSetting96 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 1000L);
    textSetting97 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting98 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting99 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting100 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting101 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    numberSetting102 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 999999999);
    flagSetting103 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting104 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    numberSetting105 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 15301000);
    // longSetting106 and longSetting107 default to 30L and 10L.
    longSetting106 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 30L);
    longSetting107 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 10L);
    flagSetting108 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting109 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting110 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting111 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting112 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting113 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // flagSetting114 and flagSetting115 both default to true. flagSetting113 just before them
    // defaults to false.
    flagSetting114 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting115 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    flagSetting116 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting117 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting118 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting119 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting120 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting121 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // The two names hold one object, so a flag read through Flags.flagHolderSetting122 and through
    // FlagHolder.enabledFlag gives the same result. Reading FlagHolder.enabledFlag also makes the
    // JVM initialize FlagHolder at this point if it has not been already.
    flagHolderSetting122 = FlagHolder.enabledFlag;
    flagSetting123 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // longSetting124 defaults to 2000L, matching SIGNAL_TIMEOUT and the other 2000L flags but set
    // independently.
    longSetting124 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 2000L);
    flagSetting125 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting126 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting127 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting128 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting129 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // flagSetting130 is the last Boolean flag built with new BooleanFlag. From flagSetting132 on,
    // Boolean flags use Flag.ofBoolean.
    flagSetting130 = new BooleanFlag(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting131 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    // From here, Boolean flags come from Flag.ofBoolean. The result is stored in the same
    // Flag<Boolean> field type as the BooleanFlag ones above, so callers need not know which
    // construction a flag used.
    flagSetting132 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting133 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting134 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting135 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    flagSetting136 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting137 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting138 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting139 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting140 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting141 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting142 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag.declare(1, Strings.StringDecoder.decode(""));
    textSetting143 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting144 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting145 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting146 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // numberSetting147 defaults to 10, the same number as MAX_ENTRIES and numberSetting348.
    numberSetting147 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 10);
    flagSetting148 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting149 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting150 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting151 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting152 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting153 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting154 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting155 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting156 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting157 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting158 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // 7200000L is twice 3600000L, the same as TimeUnit.HOURS.toMillis(2). The one-hour flags above
    // are separate constants, and this value is not computed from them.
    longSetting159 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 7200000L);
    longSetting160 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 2000L);
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 250);
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 10);
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 5000L);
    flagSetting161 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting162 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting163 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // TimeUnit.SECONDS.toMillis(30L) is 30 × 1000 = 30000L, computed once while the class
    // initializes.
    longSetting164 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), TimeUnit.SECONDS
        .toMillis(30L));
    flagSetting165 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting166 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // longSetting167 and longSetting168 both default to 5000L and are independent of each other.
    longSetting167 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 5000L);
    longSetting168 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 5000L);
    flagSetting169 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting170 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 5000L);
    flagSetting171 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting172 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting173 defaults to 100.
    numberSetting173 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 100);
    flagSetting174 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting175 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting176 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting177 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting178 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting179 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting180 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting181 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    // Here the first argument is 2 rather than 1. flagSetting182, flagSetting288 and
    // flagSetting296 are the only flags in the class built with a leading 2.
    flagSetting182 = Flag
        .ofBoolean(2, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    longSetting183 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 2000L);
    textSetting184 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting185 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting186 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting187 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting188 defaults to 5000 and numberSetting189 to 1.
    numberSetting188 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 5000);
    numberSetting189 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1);
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting190 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting191 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting192 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // numberSetting193 defaults to 0, as do numberSetting256, numberSetting257 and
    // numberSetting270 further down.
    numberSetting193 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    flagSetting194 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting195 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting196 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting197 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    textSetting198 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    // numberSetting199 defaults to 8, and numberSetting201 below to 1000.
    numberSetting199 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 8);
    flagSetting200 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    numberSetting201 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1000);
    flagSetting202 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting203 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting204 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting205 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting206 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting207 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting208 repeats the 999999999 default and is set on its own.
    numberSetting208 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 999999999);
    numberSetting209 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 202490999);
    flagSetting210 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting211 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting212 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting213 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting214 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting215 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting216 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting217 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting218 defaults to 60.
    numberSetting218 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 60);
    flagSetting219 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting220 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting221 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting222 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting223 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting224 defaults to 1000, the same as numberSetting201, numberSetting287 and
    // numberSetting330.
    numberSetting224 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1000);
    flagSetting225 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting226 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting227 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting228 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting229 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting230 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting231 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting232 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting233 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting234 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting235 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting236 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // longSetting237 defaults to 3600000L, the same value as cacheMaxAgeMillis above.
    longSetting237 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 3600000L);
    // The next four Integer flags default to 27, 26, 27 and 26 in that order. They form two pairs
    // with matching defaults, but each flag has its own key.
    numberSetting238 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 27);
    numberSetting239 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 26);
    numberSetting240 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 27);
    numberSetting241 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 26);
    flagSetting242 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting243 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting244 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting245 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    flagSetting246 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting247 repeats numberSetting5's default of 1048576.
    numberSetting247 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1048576);
    flagSetting248 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting249 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    numberSetting250 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 100);
    flagSetting251 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting252 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting253 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting254 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting255 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // numberSetting256 and numberSetting257 both default to 0.
    numberSetting256 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    numberSetting257 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    textSetting258 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting259 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting260 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting261 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting262 and numberSetting263 default to 1. numberSetting264 and numberSetting265
    // below default to 1200.
    numberSetting262 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1);
    numberSetting263 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1);
    numberSetting264 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1200);
    numberSetting265 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1200);
    textSetting266 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting267 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting268 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    textSetting269 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting270 defaults to 0.
    numberSetting270 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 0);
    textSetting271 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting272 defaults to 1, and numberSetting273 below to 14400.
    numberSetting272 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1);
    numberSetting273 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 14400);
    flagSetting274 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting275 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting276 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting277 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting278 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting279 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting280 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting281 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting282 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting283 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting284 defaults to 200, and longSetting285 below to 3600000L.
    numberSetting284 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 200);
    longSetting285 = Flag
        .ofLong(1, Strings.StringDecoder.decode(""), 3600000L);
    flagSetting286 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting287 defaults to 1000.
    numberSetting287 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1000);
    // flagSetting288 is the second of the three flags built with a leading 2. Its default is
    // false.
    flagSetting288 = Flag
        .ofBoolean(2, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting289 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting290 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting291 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 300);
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 250);
    flagSetting292 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting293 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting294 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), "");
    // numberSetting295 defaults to 808.
    numberSetting295 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 808);
    // flagSetting296 is the third flag with a leading 2, and the only one of the three whose
    // default is true.
    flagSetting296 = Flag
        .ofBoolean(2, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting297 and numberSetting298 default to 350 and 140.
    numberSetting297 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 350);
    numberSetting298 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 140);
    flagSetting299 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting300 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting301 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting302 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting303 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    textSetting304 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting305 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting306 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    numberSetting307 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 202006000);
    flagSetting308 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting309 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting310 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting311 repeats the 999999999 default, and numberSetting312 below defaults to 1.
    numberSetting311 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 999999999);
    numberSetting312 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1);
    flagSetting313 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting314 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting315 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting316 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting317 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting318 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting319 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting320 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting321 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting322 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // numberSetting323, numberSetting324 and numberSetting325 default to 60000, 500 and 20 in that
    // order.
    numberSetting323 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 60000);
    numberSetting324 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 500);
    numberSetting325 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 20);
    flagSetting326 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting327 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting328 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    textSetting329 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    // numberSetting330 defaults to 1000 and numberSetting331 to 2000.
    numberSetting330 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 1000);
    numberSetting331 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 2000);
    flagSetting332 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // ofFloat receives 2.0F, a float literal that boxes to Float. It is one of only two Float
    // defaults in the class.
    floatSetting333 = Flag
        .ofFloat(1, Strings.StringDecoder.decode(""), 2.0F);
    // numberSetting334, numberSetting335 and numberSetting336 default to 500, 3000 and 3.
    numberSetting334 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 500);
    numberSetting335 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 3000);
    numberSetting336 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 3);
    flagSetting337 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // floatSetting338 defaults to 45.0F, the other Float flag.
    floatSetting338 = Flag
        .ofFloat(1, Strings.StringDecoder.decode(""), 45.0F);
    // numberSetting339 and numberSetting340 default to 3000 and 2.
    numberSetting339 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 3000);
    numberSetting340 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 2);
    // numberSetting341 and numberSetting342 both default to 256.
    numberSetting341 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 256);
    numberSetting342 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 256);
    flagSetting343 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting344 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting345 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting346 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting347 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    // numberSetting348 defaults to 10.
    numberSetting348 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 10);
    Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 5000);
    textSetting349 = Flag
        .ofString(1, Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
    flagSetting350 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting351 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting352 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(true));
    flagSetting353 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting354 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting355 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    flagSetting356 = Flag
        .ofBoolean(1, Strings.StringDecoder.decode(""), Boolean.valueOf(false));
    // This is the last assignment in the static block. When the block ends, every blank final
    // declared above must have been assigned, or the class will not compile. numberSetting357
    // defaults to 90.
    numberSetting357 = Flag
        .ofInt(1, Strings.StringDecoder.decode(""), 90);
  }

  /**
   * Passes the Context to the store held by FeatureFlags.instance. getAllKeys reads string flag
   * values from that same store through store.get, so the values it collects come from the store
   * this call sets up.
   */
  public static void register(Context context) {
    FeatureFlags.instance.store.initialize(context);
  }

  /**
   * Returns the collector's key list exactly as collectKeys produces it. It adds no stored values
   * and no extra keys, so its result is the prefix that getAllKeys then extends.
   */
  public static List<String> getPrimaryKeys() {
    return FeatureFlags.instance.collector.collectKeys();
  }

  /** Returns the flag keys followed by the non-empty string flag values and the extra keys. */
  public static List<String> getAllKeys() {
    // Works on the same collector as getPrimaryKeys, so the first entries of the result match what
    // getPrimaryKeys returns for the same collector state.
    SignalCollector3 collector = FeatureFlags.instance.collector;
    // The list returned by collectKeys is extended in place with add and addAll below, so it must
    // accept additions. If collectKeys hands back a list that is shared rather than fresh, these
    // additions would also appear there.
    List<String> keys = collector.collectKeys();
    // Visits the collector's extraRules in their iteration order, so the stored values are
    // appended in that order, after all the collected keys.
    for (Flag<String> rule : collector.extraRules) {
      // Each rule is a String flag, and its current value is read from the shared store, the same
      // store register initializes.
      String pattern = FeatureFlags.instance.store.get(rule);
      // TextUtils.isEmpty is true for both null and a zero-length string, so a missing value and
      // an empty one are both skipped. Values are not checked against keys already in the list, so
      // a value equal to an earlier entry is added again. Example: if collectKeys returns [a, b]
      // and two rules read "x" and "", the list becomes [a, b, x].
      if (!TextUtils.isEmpty(pattern)) {
        keys.add(pattern);
      }
    }

    // A fresh list receives whatever FlagLists.addFlagValue contributes for
    // ExperimentFlags.extraKeys. Those entries are then appended as one block after the stored
    // rule values.
    ArrayList<String> keywords = new ArrayList<>();
    FlagLists.addFlagValue(keywords, ExperimentFlags.extraKeys);
    // addAll appends to the end and keeps duplicates, so the order is collected keys, then
    // non-empty rule values, then the extra keys. Continuing the example, if the fresh list holds
    // [y], the result is [a, b, x, y].
    keys.addAll(keywords);

    // Returns the same list object that collectKeys produced, now extended. No copy is made here,
    // so callers get that list itself.
    return keys;
  }
}
