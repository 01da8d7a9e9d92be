/*
 * Static helpers for an ad client. They read a checked string from app manifest meta-data, build
 * device and user-agent strings, and test whether a view, the screen or the network counts as
 * visible or connected. They also check a site URL against flag-driven deny and allow lists, open
 * URIs in a browser, and turn Bundles, Maps, Collections and arrays into org.json values. Most
 * checks read FeatureFlags.instance.store, so the same call can answer differently as flags
 * change. Instance state is a user agent cached under userAgentLock, two regex caches and a
 * single-thread executor; the JSON helpers call each other recursively by value type.
 */
package app.ads2;

import app.ads.SdkState;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.cimoc.selvofen.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import proto.binding.BinderIntent;
import compat.ContextHelper;
import core.AdSdkComponents;
import app.ads.AdIdentifiers;
import app.ads.BaseHandler;
import app.ads.BrowserResolver;
import core.Constants;
import core.ContextUtils;
import app.ads.FeatureFlags;
import app.ads.Flags;
import core.SdkStatus;
import core.ViewUtil;
import app.ads.WeakServiceConnection;
import format.StringBuilders;
import instant.PackageHelper;
import app.util.LogUtils;
import platform.SdkVersions;
import ads.signals.ServiceContainer;
import text.Strings;

public final class ClientUtil {
  /**
   * Returns the value under a decoded meta-data key only when it matches one of two decoded
   * regexes. A null bundle, an empty value or a non-matching value all give the empty string,
   * never null, so callers can test the result with TextUtils.isEmpty.
   */
  public static String getMetaString(Bundle metaData) {
    String meta = "";
    if (metaData == null) {
      return meta;
    }
    String value = metaData.getString(Strings.decode(""));
    if (TextUtils.isEmpty(value)) {
      return meta;
    }
    if (value.matches(Strings.decode("")) || value.matches(Strings.decode(""))) {
      return value;
    } else {
      return meta;
    }
  }

  /**
   * Looks up the meta-data Bundle for the context's own package. A failed package lookup or a
   * NullPointerException is logged and gives null, and an app with no meta-data also gives null,
   * so callers must handle a null result.
   */
  public static Bundle getAppMetaData(Context context) {
    Bundle metaData = null;
    try {
      ApplicationInfo ai =
          PackageHelper.of(context)
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      metaData = ai.metaData;
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      LogUtils.logVerboseThrowable(Strings.decode(""), e);
    }
    return metaData;
  }

  /**
   * Walks to the root view, and if that view's context is an Activity, tests its window attributes
   * for FLAG_SHOW_WHEN_LOCKED. A root context that is not itself an Activity, such as a wrapper
   * context, or a missing window or attributes gives false.
   */
  public static final boolean isShowWhenLocked(View view) {
    Activity activity = null;
    View rootView = view.getRootView();
    if (rootView != null) {
      Context context = rootView.getContext();
      if (context instanceof Activity) {
        activity = (Activity) context;
      }
    }
    if (activity == null) {
      return false;
    }
    Window window = activity.getWindow();
    WindowManager.LayoutParams p = window == null ? null : window.getAttributes();
    return (p != null && ((p.flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0));
  }

  /**
   * Does nothing unless SdkVersions.hasUserRestrictions() holds or when the intent is null.
   * Otherwise it merges a null binder under one decoded key and the caller's package name under
   * another. Intent.getExtras returns a copy, so the merged Bundle only takes effect through the
   * final putExtras.
   */
  @TargetApi(18)
  public static final void addPackageExtras(Context context, final Intent intent) {
    if (intent == null) {
      return;
    }
    if (SdkVersions.hasUserRestrictions()) {
      final Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
      extras.putBinder(
          Strings.decode(""),
          null);
      extras.putString(Strings.decode(""),
          context.getPackageName());
      intent.putExtras(extras);
    }
  }

  /**
   * Uses the application context for the meta-data lookup and falls back to the given context when
   * getApplicationContext returns null. The value then goes through the same check as
   * getMetaString, so an invalid or missing value comes back empty.
   */
  public static final String getMetaStringFromContext(final Context context) {
    Context applicationContext = context.getApplicationContext();
    Context applicationContextOrInput =
        applicationContext != null ? applicationContext : context;
    Bundle metaData = getAppMetaData(applicationContextOrInput);

    return getMetaString(metaData);
  }

  /**
   * Joins decoded separators with the OS release, the default Locale, Build.DEVICE and, only when
   * DEVICE is present, Build.DISPLAY. A null release or device is skipped rather than printed.
   * getUserAgent also falls back to this string.
   */
  public static final String getDeviceInfo() {
    StringBuilder ua = new StringBuilder(256);
    ua.append(Strings.decode(""));
    if (Build.VERSION.RELEASE != null) {
      ua.append(" ").append(Build.VERSION.RELEASE);
    }
    ua.append(Strings.decode(""));
    ua.append(Locale.getDefault());
    if (Build.DEVICE != null) {
      ua.append(Strings.decode("")).append(Build.DEVICE);
      if (Build.DISPLAY != null) {
        ua.append(Strings.decode("")).append(Build.DISPLAY);
      }
    }
    return StringBuilders.build("", ua);
  }

  /**
   * Avoids repeating the brand. Manufacturer "Acme" with model "Acme X1" gives "Acme X1", and
   * model "X1" gives "Acme X1" too. The builder is presized to both lengths plus the space.
   */
  public static final String getDeviceModel() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer)) {
      return model;
    } else {
      return new StringBuilder(manufacturer.length() + 1 + model.length())
          .append(manufacturer)
          .append(" ")
          .append(model)
          .toString();
    }
  }

  /** Returns the DisplayMetrics of the window manager's default display. */
  public static final DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    return displayMetrics;
  }

  /**
   * Returns the visibility value of the argument view by recursing up the view hierarchy and
   * taking into account alpha values. Returned value is in the range [0,100].
   */
  public static final long getVisibilityPercent(final View view) {
    Object parent = view;
    // Starting at MAX_VALUE makes the first alpha always win the min.
    float visibility = Float.MAX_VALUE;
    while (parent instanceof View) {
      final View parentView = (View) parent;
      final float alpha = parentView.getAlpha();
      visibility = Math.min(visibility, alpha);
      // The parent above the root view is not a View, which ends the loop.
      parent = parentView.getParent();

      if (visibility <=  0) { // optimization
        break;
      }
    }

    // Clamps negative alpha, then scales the smallest alpha on the chain to a percent. Alphas 1.0,
    // 0.5 and 0.8 give a min of 0.5, so the result is 50.
    visibility = visibility < 0 ? 0 : visibility;

    return Math.round(visibility * 100);
  }

  /**
   * Reads a string resource through the Resources of the cached SdkState and falls back to a
   * decoded constant when those Resources are null.
   */
  public static final String getAppLabel() {
    SdkState errorReporter = ServiceContainer.INSTANCE.cache;
    final Resources resources = errorReporter.getResources();
    return resources != null ? resources.getString(R.string.s7)
                             : Strings.decode("");
  }

  /**
   * Loads a class by decoded name through the context's class loader and creates it with its
   * no-arg constructor. Any reflection failure is reported through SdkState and gives null, as
   * does an object that is not an IBinder. A same-process IInterface that is already a
   * ResultCallback is returned as is; otherwise the binder is wrapped in a RemoteClient.
   */
  public static final ResultCallback getServiceInterface(Context context) {
    ClassLoader loader = context.getClassLoader();
    Object implObject = null;
    try {
      implObject = loader.loadClass(Strings.decode("")).getDeclaredConstructor().newInstance();

    } catch (Exception e) {
      SdkState errorReporter = ServiceContainer.INSTANCE.cache;
      errorReporter.reportException(e, Strings.decode(""));
      return null;
    }
    if (!(implObject instanceof IBinder)) {
      LogUtils.logError(Strings.decode(""));
      return null;
    }

    IBinder binder = (IBinder) implObject;
    if (binder != null) {
      IInterface iInterface = binder.queryLocalInterface(Strings.decode(""));
      return (iInterface instanceof ResultCallback) ? (ResultCallback) iInterface
          : new RemoteClient(binder);
    }
    return null;
  }

  /**
   * Resolves the context through ContextUtils first, so the permission is checked against that
   * resolved context's own package name.
   */
  public static final boolean hasPermission(Context context,
                                            final String permission) {
    context = ContextUtils.resolve(context);
    final String pkgName = context.getPackageName();
    return PackageHelper.of(context).context.getPackageManager()
        .checkPermission(permission, pkgName) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Gives false while the SDK is disabled or the site-check flag is off. The denylist is scanned
   * first, so a URL listed in both lists is rejected. An empty allowlist then admits every other
   * URL, while a non-empty one admits only listed URLs. Matching is whole-string equality, so a
   * trailing slash or a change of case does not match.
   */
  public static final boolean isUrlAllowed(final String siteUrl) {
    if (!SdkStatus.isEnabled()) {
      return false;
    }

    if (!FeatureFlags.instance.store.get(Flags.SITE_CHECK_ENABLED).booleanValue()) {
      return false;
    }

    final String deniedUrls = FeatureFlags.instance.store.get(Flags.SITE_DENYLIST);

    if (!deniedUrls.isEmpty()) {
      for (final String denied : deniedUrls.split(Strings.decode(""))) {
        if (denied.equals(siteUrl)) {
          return false;
        }
      }
    }

    final String allowUrls = FeatureFlags.instance.store.get(Flags.SITE_ALLOWLIST);

    if (allowUrls.isEmpty()) {
      return true;
    }

    for (final String allowUrl : allowUrls.split(Strings.decode(""))) {
      if (allowUrl.equals(siteUrl)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Gives true only when loading the decoded class name throws ClassNotFoundException. Any other
   * Throwable is logged and reported, but the method still gives false, as if the class were
   * present.
   */
  public static final boolean isClassAbsent(Context context)  {
    try {
      ClassLoader loader = context.getClassLoader();
      loader.loadClass(Strings.decode(""));
    } catch (ClassNotFoundException e1) {
      return true;
    }
    catch (Throwable e) {
      LogUtils.logErrorThrowable(Strings.decode(""), e);
      SdkState errorReporter = ServiceContainer.INSTANCE.cache;
      errorReporter.reportException(e, Strings.decode(""));
    }

    return false;
  }

  /**
   * When the compat check and the network-callback flag both hold, answers from connectedFlag
   * under the class lock and does not query ConnectivityManager. Otherwise a null active network
   * counts as not connected.
   */
  public static final boolean isNetworkConnected(final Context context) {
    if (SdkVersions.isCompatDevice()
        && FeatureFlags.instance.store.get(Flags.NETWORK_CALLBACK_ENABLED).booleanValue()) {
      synchronized (ClientUtil.class) {
        return connectedFlag;
      }
    }

    final NetworkInfo activeNetworkInfo =
        ((ConnectivityManager) context.getSystemService(
            Strings.decode(""))).getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  /**
   * The app counts as in the foreground only when this process is listed with
   * IMPORTANCE_FOREGROUND, the keyguard is not restricting input and the screen is on. A missing
   * manager, a null process list or any Throwable gives false, so failures read as foreground, not
   * background.
   */
  public static final boolean isAppBackgrounded(final Context context) {
    try {
      final ActivityManager am = (ActivityManager) context.getSystemService(
          Strings.decode(""));
      final KeyguardManager km =
          (KeyguardManager) context.getSystemService(
              Strings.decode(""));
      if (am == null || km == null) {
        return false;
      }

      List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
      if (procs == null) {
          return false;
      }
      for (final ActivityManager.RunningAppProcessInfo info :  procs) {
        // Only this process's entry is examined, and the loop breaks right after it. When that
        // entry is absent from the list, control falls through to true.
        if (android.os.Process.myPid() != info.pid) {
          continue;
        }

        if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            && !km.inKeyguardRestrictedInputMode()) {
          final PowerManager pm = (PowerManager) context.getSystemService(
              Strings.decode(""));
          if (pm != null && pm.isScreenOn()) {
            return false;
          }
        }
        break;
      }
      return true;
    } catch (Throwable t) {
      return false;
    }
  }

  /**
   * Gives true when the checked meta string is empty but a second decoded meta-data key holds a
   * non-empty value.
   */
  public static final boolean isMetaMissing(final Context context) {
    final Bundle metaData = getAppMetaData(context);
    String adUnitName = metaData.getString(Strings.decode(""));

    return TextUtils.isEmpty(getMetaString(metaData)) && !TextUtils.isEmpty(adUnitName);
  }

  /**
   * Returns true if the activity's decor view is visible and starts at the top of the window's
   * visible display frame.
   */
  public static final boolean isActivityFullyVisible(final Context context) {
    if (!(context instanceof Activity)) {
      return false;
    }

    final Activity activity = (Activity) context;
    Window window = activity.getWindow();

    if (window == null || window.getDecorView() == null) {
      return false;
    }

    Rect visibleRectangle = new Rect();
    Rect windowVisibleRectangle = new Rect();

    // Compares the decor view's on-screen rectangle with the window's visible display frame. A
    // bottom of 0 in either means no usable geometry; equal tops mean the decor view starts where
    // the visible frame starts.
    window.getDecorView().getGlobalVisibleRect(visibleRectangle, null);
    window.getDecorView().getWindowVisibleDisplayFrame(windowVisibleRectangle);
    if (visibleRectangle.bottom != 0 && windowVisibleRectangle.bottom != 0
          && visibleRectangle.top == windowVisibleRectangle.top) {
        return true;
    }

    return false;
  }

  /**
   * The list holds only endpoint, so each call starts exactly one AssetLoaderTask, given the same
   * context and uri.
   */
  public static final void startTracking(Context context, String uri, String endpoint) {
    ArrayList<String> urls = new ArrayList<>();
    urls.add(endpoint);
    for (String urlWrapper : urls) {
      final AssetLoaderTask runnable = new AssetLoaderTask(context, uri, urlWrapper);

      runnable.start();
    }
  }

  /**
   * Tries a plain start first. On any Throwable the same intent is retried with
   * FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs. The retry is not caught, so its
   * failure reaches the caller, and the added flag stays on the caller's intent.
   */
  public static final void startActivitySafely(final Context context, final Intent data) {
    try {
        context.startActivity(data);

      return;
    } catch (Throwable ignore) {
      // retried below as a new task
    }

    data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    context.startActivity(data);
  }

  /**
   * Integer.parseInt also throws NumberFormatException for null, so null, "abc" and "0" all give
   * 0. Only the first two are logged.
   */
  public static final int parseIntSafely(final String numberValue) {
    try {
      return Integer.parseInt(numberValue);
    } catch (final NumberFormatException exception) {
        LogUtils.logWarning(new StringBuilder(22 + String.valueOf(exception).length())
                .append(Strings.decode(""))
                .append(exception).toString());
      return 0;
    }
  }

  /**
   * Gives null for a null Uri. Otherwise it maps each non-empty parameter name to its first value,
   * so "?a=1&a=2" gives {a=1}.
   */
  public static final Map<String, String> getQueryParameters(final Uri parsedUri) {
    if (parsedUri == null) {
      return null;
    }
    final Map<String, String> queryParameterMap = new HashMap<>();

    for (final String name : parsedUri.getQueryParameterNames()) {
      if (!TextUtils.isEmpty(name)) {
        queryParameterMap.put(name, parsedUri.getQueryParameter(name));
      }
    }
    return queryParameterMap;
  }

  /**
   * Turns an open HttpURLConnection into a WebResourceResponse. The mime type is the content type
   * up to the first decoded separator, trimmed. The encoding comes from the first later field that
   * starts with a decoded prefix and has a value after its own separator; otherwise it stays
   * empty. IOException from the response code or the input stream reaches the caller.
   */
  public static final WebResourceResponse toWebResourceResponse(
      final HttpURLConnection httpUrlConnection) throws IOException {
    String contentType = httpUrlConnection.getContentType();
    String encoding = "";
    String mimeType =
        TextUtils.isEmpty(contentType) ? "" :
        contentType.split(Strings.decode(""))[0].trim();

    String contentTypeHeader = httpUrlConnection.getContentType();

    if (!TextUtils.isEmpty(contentTypeHeader)) {
      String[] fields = contentTypeHeader.split(Strings.decode(""));
      // A single field means no parameters follow the mime type, so no encoding is searched for.
      if (fields.length != 1) {
        for (int i = 1; i < fields.length; i++) {
          if (fields[i].trim().startsWith(Strings.decode(""))) {
            String[] charsetField = fields[i].trim().split(Strings.decode(""));
            if (charsetField.length > 1) {
              encoding = charsetField[1].trim();
              break;
            }
          }
        }
      }
    }
    Map<String, List<String>> responseHeaders = httpUrlConnection.getHeaderFields();

    Map<String, String> singlePathResponseHeaders = new HashMap<>(responseHeaders.size());
    // Multi-valued headers keep only their first value. HttpURLConnection lists the status line
    // under a null key, and the null-key check drops it.
    for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
      if(entry.getKey() != null && entry.getValue() != null && entry.getValue().size() > 0)
        singlePathResponseHeaders.put(entry.getKey(),entry.getValue().get(0));
    }
    return 
        ServiceContainer.INSTANCE.networkMonitor.createResponse(
            mimeType,
            encoding,
            httpUrlConnection.getResponseCode(),
            httpUrlConnection.getResponseMessage(),
            singlePathResponseHeaders,
            httpUrlConnection.getInputStream());
  }

  /**
   * Returns width and height (in pixels) of the app content view.
   * Returns [0, 0] if insufficient data.
   */
  public static final int[] getContentSize(final Activity activity) {
    int[] size = {0, 0};
    final Window window = activity.getWindow();
    if (window!= null) {
      final View appContentView = window.findViewById(android.R.id.content);
      if (appContentView != null) {
        // These are laid-out pixel sizes, so both stay 0 before the first layout pass.
        size[0] = appContentView.getWidth();
        size[1] = appContentView.getHeight();
      }
    }
    return size;
  }

  /**
   * Returns top and bottom (in dp) of the app content view.
   * Returns [0, 0] if insufficient data.
   */
  public static final int[] getContentRect(final Activity activity) {
    int[] rect = {0, 0};
    final Window window = activity.getWindow();
    if (window != null) {
      final View appContentView = window.findViewById(android.R.id.content);
      if (appContentView != null) {
        rect[0] = appContentView.getTop();
        rect[1] = appContentView.getBottom();
      }
    }
    // Each edge is converted from pixels through pxToDpCached on the shared session store.
    return new int[] {
            AdIdentifiers.instance.sessionStore.pxToDpCached(activity, rect[0]),
            AdIdentifiers.instance.sessionStore.pxToDpCached(activity, rect[1])};
  }

  public static final boolean isViewVisible(final View view,
                                            final PowerManager powerManager,
                                            final KeyguardManager keyguardManager) {
    boolean foreground = true;
    // When deviceInfo.enabled is set, the keyguard rule is skipped and foreground stays true.
    if (!ServiceContainer.INSTANCE.deviceInfo.enabled) {
      // while the keyguard is showing, only a window shown when locked counts as visible
      foreground = keyguardManager == null
          || !keyguardManager.inKeyguardRestrictedInputMode()
          || isShowWhenLocked(view);
    }
    // A view counts as visible only when every condition holds. With the minimum-percent flag at
    // 50, a view under a parent of alpha 0.4 has percent 40 and fails. With the rect check on,
    // either the local or the global visible rect is enough.
    final long visibilityPercent = getVisibilityPercent(view);

    return view.getVisibility() == View.VISIBLE
        && view.isShown()
        && (powerManager == null || powerManager.isScreenOn())
        && foreground
        && (!FeatureFlags.instance.store.get(Flags.CHECK_VISIBLE_RECT).booleanValue() || view
            .getLocalVisibleRect(new Rect())
        || view.getGlobalVisibleRect(new Rect()))
        && (!FeatureFlags.instance.store.get(Flags.CHECK_VISIBILITY_PERCENT).booleanValue()
            || visibilityPercent
                >= FeatureFlags.instance.store.get(Flags.MIN_VISIBILITY_PERCENT).intValue());
  }

  /**
   * Starts an activity for the URI with a decoded action after addPackageExtras has merged the
   * package extras. A missing handler is logged rather than thrown; other exceptions reach the
   * caller.
   */
  @TargetApi(18)
  public static final void openUri(
      final Context context, final Uri uri) {
    try {
      Intent intent = new Intent(Strings.decode(""), uri);
      Bundle bundle = new Bundle();
      intent.putExtras(bundle);
      addPackageExtras(context, intent);
      bundle.putString(
          Strings.decode(""),
          context.getPackageName());
      context.startActivity(intent);
      String url = uri.toString();
      LogUtils.logDebug(new StringBuilder(26 + String.valueOf(url).length())
          .append(Strings.decode(""))
          .append(url)
          .append(Strings.decode("")).toString());
    } catch (ActivityNotFoundException e) {
      LogUtils.logErrorThrowable(Strings.decode(""), e);
    }
  }

  /**
   * Returns width and height (in dp) of the app content view.
   * Returns [0, 0] if insufficient data.
   */
  public static final int[] getContentDimensionsDp(final Activity activity) {

    // Reuses the pixel size, so both dimensions share its [0, 0] fallback before conversion.
    final int[] size = ClientUtil.getContentSize(activity);

    return new int[] {
        AdIdentifiers.instance.sessionStore.pxToDpCached(activity, size[0]),
        AdIdentifiers.instance.sessionStore.pxToDpCached(activity, size[1])};
  }

  /**
   * Keeps any timeout of at least 5000 as given; anything lower, including zero and negatives,
   * becomes 60000. Only positive rejected values are logged: 3000 becomes 60000 with a warning, 0
   * becomes 60000 silently and 8000 stays 8000.
   */
  public static int checkTimeout(final int timeoutFromJson) {
    final int timeout;
    if (timeoutFromJson >= 5000) {
      timeout = timeoutFromJson;
    } else {
      if (timeoutFromJson > 0) {
          LogUtils.logWarning(new StringBuilder(97)
                  .append(Strings.decode(""))
                  .append(timeoutFromJson)
                  .append(Strings.decode("")).toString());
      }
      timeout = 60000;
    }

    return timeout;
  }

  /**
   * Returns KeyguardManager. Returns null if it is not available.
   */
  public static KeyguardManager getKeyguardManager(Context context) {
    Object keyguardManagerObject = context.getSystemService(Strings.decode(""));
    if (keyguardManagerObject == null || !(keyguardManagerObject instanceof KeyguardManager)) {
      return null;
    }
    return (KeyguardManager) keyguardManagerObject;
  }

  /**
   * Keeps the compiled regex in the caller's AtomicReference and recompiles only when the stored
   * pattern's source differs from regex, so repeated calls with one regex compile it once. Null or
   * empty input and an invalid regex both give false. matches() requires the whole input to match.
   */
  public static boolean matchesPattern(final String input,
                                       AtomicReference<Pattern> pattern,
                                       final String regex) {
    if (TextUtils.isEmpty(input)) {
      return false;
    }

    try {
      Pattern compiledPattern = pattern.get();

      if (compiledPattern == null || !regex.equals(compiledPattern.pattern())) {
        compiledPattern = Pattern.compile(regex);
        pattern.set(compiledPattern);
      }
      return compiledPattern.matcher(input).matches();
    } catch (PatternSyntaxException ignored) {
      return false;
    }
  }

  /**
   * Handler on the main looper; getUserAgent posts to it when it must build the agent on the main
   * thread.
   */
  public static final BaseHandler mainHandler = new SafeHandler(Looper.getMainLooper());

  /** Read instead of the active network when the network callback is enabled. */
  @GuardedBy("AdUtil.class")
  public static boolean connectedFlag = false;

  /**
   * Caches for matchesPattern. Each starts empty, so its first use compiles the regex.
   */
  public final AtomicReference<Pattern> includePattern =  new AtomicReference<>(null);
  public final AtomicReference<Pattern> excludePattern =   new AtomicReference<>(null);

  /**
   * Null until getUserAgent builds it. From then on every call returns it unchanged. In this class
   * it is read and written only while holding userAgentLock, which is also the monitor waited on.
   */
  @GuardedBy("userAgentLock")
  public String userAgent;

  public boolean enabled =  true;
  public final Object userAgentLock = new Object();
  public boolean initialized =  false;
  public boolean configured = false;
  /**
   * Runs submitted tasks one at a time, in submission order, on one background thread.
   */
  public final Executor executor = Executors.newSingleThreadExecutor();

  /**
   * Sets both the connect and read timeouts to the checked timeout and turns off automatic
   * redirects, so 3xx responses reach the caller. It disables caches and sets a decoded request
   * header to the user agent, passing userCredential as the host name. A null userCredential makes
   * that header the device info, which is not cached.
   */
  public final void configureConnection(final Context context, final String userCredential,
      final boolean sendOnlyAdvertisingId, final HttpURLConnection urlConn, final boolean requestDocument, final int timeoutInMS) {
   
    final int timeout = checkTimeout(timeoutInMS);
    LogUtils.logInfo(new StringBuilder(39).append(Strings.decode("")).append(timeout).append(Strings.decode("")).toString());
    urlConn.setConnectTimeout(timeout);
    urlConn.setInstanceFollowRedirects(false);
    urlConn.setReadTimeout(timeout);
    urlConn.setRequestProperty(Strings.decode(""), getUserAgent(context, userCredential));
    urlConn.setUseCaches(false);

  }

  /** Returns the user agent, built on first use and cached. */
  public final String getUserAgent(final Context context, final String hostName) {
    final String agent;
    synchronized (userAgentLock) {
      if (userAgent == null) {
        // A null hostName returns the device info without caching, so a later call with a host
        // name still builds the full agent.
        if (hostName == null) {
          return getDeviceInfo();
        }
        try {
          // The first source is networkMonitor's default agent. If it throws, userAgent stays null
          // and the empty case below handles it.
          userAgent = ServiceContainer.INSTANCE.networkMonitor.getDefaultUserAgent(context);

        } catch (final Exception ignored) {
          // Ignored, the empty case is handled next.
        }

        if (TextUtils.isEmpty(userAgent)) {
          if (!ViewUtil.isMainThread()) {
            userAgent = null;
            // Let the main thread fill in the user agent and wait for it.
            mainHandler.post(new TaskRunner(this, context));
            // Loops on the condition instead of waiting once, so a wakeup that comes before
            // userAgent is set just waits again. wait() releases userAgentLock while blocked, so
            // other threads can take it.
            while (userAgent == null) {
              try {
                userAgentLock.wait();
              } catch (final InterruptedException ie) {
                // An interrupt falls back to the device info, which also ends the loop.
                userAgent = getDeviceInfo();
                LogUtils.logWarning(Strings.decode("") + userAgent);
              }
            }
          } else {
            String webViewAgent;
            try {
              // On the main thread a WebView can be created directly. Any failure, including one
              // from a missing WebView, falls back to the device info.
              webViewAgent = new WebView(context).getSettings().getUserAgentString();
            } catch (Throwable t) {
              webViewAgent = getDeviceInfo();
            }
            userAgent = webViewAgent;
          }
        }

        // String.valueOf turns a null userAgent into "null" rather than throwing. The host name is
        // added after a decoded separator, and the builder is presized with ten spare characters.
        String baseAgent = String.valueOf(userAgent);
        userAgent = new StringBuilder(baseAgent.length() + 10 + hostName
            .length()).append(baseAgent).append(Strings.decode("")).append(hostName)
              .toString();

        try {
          // A failed instant-app check is reported but does not stop the agent from being finished
          // and cached.
          if (PackageHelper.of(context).isInstantApp()) {
            userAgent += Strings.decode("");
          }
        } catch (Exception e) {
          SdkState errorReporter = ServiceContainer.INSTANCE.cache;
          errorReporter.reportException(e, Strings.decode(""));
        }

        // A decoded suffix always goes last. The result is then cached and returned on every later
        // call, whatever context or host name those calls pass.
        userAgent += Strings.decode("");
        agent = userAgent;
      } else {
        agent = userAgent;
      }
    }

    return agent;
  }

  /**
   * Converts each entry through putToJson, so nested Bundles, Maps, Collections and arrays
   * recurse. With the unchecked Map<String,?> cast, a non-String key shows up as
   * ClassCastException during iteration. That exception is rethrown as JSONException with a
   * decoded prefix and the cause's message.
   */
  public final JSONObject mapToJson(Map<String,?> theMap) throws JSONException {
      try {
          JSONObject json = new JSONObject();

          for (String name : theMap.keySet()) {
              putToJson(json, name, theMap.get(name));
          }
          return json;
      } catch (ClassCastException e) {
          String prefix = Strings.decode("");
          String valueOf = String.valueOf(e.getMessage());
          throw new JSONException(valueOf.length() != 0 ? prefix.concat(valueOf) : new String(prefix));
      }
  }

  /**
   * A null Bundle, or a JSONException during conversion, gives null; the exception is logged.
   * Other runtime exceptions still reach the caller.
   */
  public final JSONObject bundleToJsonSafely(Bundle theBundle) {
    JSONObject json = null;
    if (theBundle != null) {
      try {
        json = bundleToJson(theBundle);
      } catch (JSONException e) {
        LogUtils.logErrorThrowable(Strings.decode(""), e);
      }
    }
    return json;
  }

  /**
   * Uses the untyped Bundle.get, so values of any stored type reach putToJson. A null value goes
   * to JSONObject.put, which removes the key rather than storing it.
   */
  public final JSONObject bundleToJson(Bundle theBundle) throws JSONException {
      JSONObject json = new JSONObject();

      for (String name : theBundle.keySet()) {
          putToJson(json, name, theBundle.get(name));
      }
      return json;
  }

  /**
   * Registers a new NetworkStateCallback on each call, but only under the same two conditions that
   * make isNetworkConnected read connectedFlag.
   */
  @TargetApi(26)
  public final void registerNetworkCallback(final Context context) {
    if (SdkVersions.isCompatDevice()
        && FeatureFlags.instance.store.get(Flags.NETWORK_CALLBACK_ENABLED).booleanValue()) {
      ((ConnectivityManager) context.getSystemService(Strings.decode(""))).registerDefaultNetworkCallback(
          new NetworkStateCallback());
    }
  }

  /**
   * Return codes: 3 for a null context, 1 when hasUserRestrictions is false, 2 for a non-Activity
   * context, and 9 when both browser flags hold the same value, which overrides 1 or 2. Any
   * nonzero code opens the URI with a decoded-action intent in a new task and returns that code.
   * Otherwise exactly one flag is true, so either the bind or the launch runs, and the result is
   * 5.
   */
  @TargetApi(18)
  public final int openUrl(final Context context, final Uri uri) {
    if (context == null) {
      LogUtils.logVerbose(Strings.decode(""));
      return 3;
    }

    int errorCode = 0;
    if (!SdkVersions.hasUserRestrictions()) {
      LogUtils.logVerbose(Strings.decode(""));
      errorCode = 1;
    } else if (!(context instanceof Activity)) {
      LogUtils.logVerbose(Strings.decode(""));
      errorCode = 2;
    }

    if (FeatureFlags.instance.store.get(Flags.BIND_BROWSER_SERVICE)
        .equals(FeatureFlags.instance.store.get(Flags.LAUNCH_BROWSER_INTENT))) {
      errorCode = 9;
    }

    if (errorCode != 0) {
      Intent intent = new Intent(Strings.decode(""));
      intent.setData(uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      return errorCode;
    }

    if (FeatureFlags.instance.store.get(Flags.BIND_BROWSER_SERVICE).booleanValue()) {
      BrowserResolver resolver = new BrowserResolver();
      resolver.callback = new BrowserLaunchCallback(resolver, context, uri);

      final Activity activity = (Activity) context;

      // Binding needs getCustomTabsPackage to return a package, and the intent is limited to that
      // package only when its name is non-empty. BIND_WAIVE_PRIORITY keeps the binding from
      // raising the service process's priority.
      if (resolver.client == null) {
        final String str = Constants.getCustomTabsPackage(activity);
        if (str != null) {
          WeakServiceConnection connection = new WeakServiceConnection(resolver, null);
          resolver.connection = connection;
          Intent intent = new Intent(Strings.decode(""));
          if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
          }
          activity.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
        }
      }
    }

    if (FeatureFlags.instance.store.get(Flags.LAUNCH_BROWSER_INTENT).booleanValue()) {
      // The custom-tabs package can be null, and setPackage(null) leaves the intent unrestricted.
      BinderIntent intent = new BinderIntent.Builder(null).build();
      intent.intent.setPackage(Constants.getCustomTabsPackage(context));
      intent.intent.setData(uri);
      Intent intentFromLauncher = intent.intent;
      ContextHelper.Impl.startActivity(context, intentFromLauncher, null);
    }
    
    return 5;

  }

  /**
   * Appends each element through addToJsonArray in iteration order, so nested containers become
   * nested JSON values.
   */
  public final JSONArray collectionToJsonArray(final Collection<?> collection)
      throws JSONException {
      final JSONArray array = new JSONArray();
      for (final Object object : collection) {
          addToJsonArray(array, object);
      }
       return array;
  }

  /**
   * Dispatches on runtime type, checking Bundle before Map and Collection before Object[]. An
   * Object[] is expanded element by element into a nested array, while primitive arrays such as
   * int[] are not Object[] and fall through to the plain put.
   */
  public final void addToJsonArray(final JSONArray theJsonArray, final Object element)
      throws JSONException {
      if (element instanceof Bundle) {
          theJsonArray.put(bundleToJson((Bundle) element));
      } else if (element instanceof Map<?, ?>) {
          theJsonArray.put(mapToJson((Map<String, ?>) element));
      } else if (element instanceof Collection<?>) {
          theJsonArray.put(collectionToJsonArray((Collection<?>) element));
      } else if (element instanceof Object[]) {
          JSONArray nestedArray = new JSONArray();
          for (Object nestedElement : (Object[]) element) {
              addToJsonArray(nestedArray, nestedElement);
          }
          theJsonArray.put(nestedArray);
      } else {
          theJsonArray.put(element);
      }
  }

  /**
   * Uses the same type dispatch as addToJsonArray, but keyed; an Object[] goes through
   * Arrays.asList so it can reuse collectionToJsonArray. Only the Collection branch replaces a
   * null name with a decoded default; the other branches pass the name as given.
   */
  public final void putToJson(JSONObject json, String name, Object value) throws JSONException {
      if (value instanceof Bundle) {
          json.put(name, bundleToJson((Bundle) value));
      } else if (value instanceof Map<?, ?>) {
          json.put(name, mapToJson((Map<String, ?>) value));
      } else if (value instanceof Collection<?>) {
          json.put(name != null ? name : Strings.decode(""), collectionToJsonArray((Collection<?>) value));
      } else if (value instanceof Object[]) {
          List<?> nestedList = Arrays.asList((Object[]) value);
          json.put(name, collectionToJsonArray(nestedList));
      } else {
          json.put(name, value);
      }
  }

}
