/*
 * Runs one of several background jobs, chosen by the integer type that each constructor fixes
 * together with its single input object. The call method switches on that type, casts the stored
 * input back to the kind its constructor took, and returns that job's result. Most jobs collect
 * one kind of device, view, app or request signal and wrap it in a writer or result object for the
 * caller. Type 14 has no case of its own and is served by the default branch, which also receives
 * any other type.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.UiHandler;
import app.ads.SignalBundleFiller;
import app.ads.BridgeException;
import app.ads.VisibilityCheckThread;
import app.ads.BroadcastSignalSource;
import app.ads.FeatureFlags;
import app.ads.ExtrasBundleWriter;
import app.ads.BoxWriter;
import app.ads.JsonTask;
import app.ads.ErrorReporter;
import app.ads.UrlInterceptorChain;
import app.ads.ContextHelper;
import app.ads.ViewSignalSource;
import app.ads.AdSize;
import app.ads.RunningTaskBundleWriter;
import app.ads.BundleAppender;
import app.ads.Flag;
import app.ads.SignalCollector;
import app.ads.DisplaySignalSource;
import app.ads.DeviceSignals;
import app.ads.TextChunkTracker;
import app.ads.ExecutableFuture;
import app.ads.StringBundleWriter;
import app.ads.DeviceSignalSource;
import app.ads.CustomTabsHelper;
import app.ads.TrackerQueue;
import app.ads.FutureTaskFactory;
import app.ads.PreferenceRequest;
import app.ads.DeferredAction;
import app.ads.Flags;
import app.ads.AdIdSignalSource;
import app.ads.BufferSource;
import app.ads.AdSession2;
import app.ads.BundleConsumer;
import app.ads.MessageBuilder4;
import app.ads.ZeroIntBundleWriter;
import app.proto.ValueWrapper;
import app.proto.ValueHolder;
import app.proto.Emitter;
import app.instant.PackageHelper;
import app.playservices.PlayServicesException;
import adid.AdIdClient;
import ads.signals.ServiceContainer;
import ads.signals.InlineAdWebView;
import app.util.LogUtils;
import device.DeviceTraits;
import text.Strings;
import app.measurement2.ConnectionManager2;

public final class BackgroundTask implements Callable
{
    /**
     * Picks the branch in call; only the constructors set it, so it always agrees with the runtime
     * class of input.
     */
    public final int type;
    /**
     * Held as Object and cast back in call; a type and input that did not match would fail with
     * ClassCastException there.
     */
    public final Object input;

    public BackgroundTask(final DeviceSignalSource input) {
        this.type = 10;
        this.input = input;
    }

    @Override
    public final Object call() throws PlayServicesException, IOException, InterruptedException, ExecutionException, BridgeException {
        switch (this.type) {
            default: {
                // Reached for type 14, the ConnectionManager2 constructor, and for any type with
                // no case of its own.
                final ConnectionManager2 appConfigStore = (ConnectionManager2)this.input;
                return new Emitter(appConfigStore.resolver);
            }
            case 13: {
                final ValueHolder valueHolder = (ValueHolder)this.input;
                return new ValueWrapper(valueHolder.value);
            }
            case 12: {
                final Context context = (Context)((AdIdSignalSource)this.input).context;
                // An empty builder is always built and returned, so a missing advertising id gives
                // an empty message rather than null.
                final MessageBuilder4 builder = BoxWriter.newBuilder();
                // The client is connected before fetchInfo is called, so the fetch runs on an open
                // connection.
                final AdIdClient adIdClient = new AdIdClient(context, 30000L, false, false);
                adIdClient.connect(true);
                final AdIdClient.AdIdInfo info = adIdClient.fetchInfo();
                String s = info.advertisingId;
                // Only an id that matches the pattern is packed into 16 bytes; any other non-null
                // id is passed on as it is.
                if (s != null && s.matches(Strings.decode(""))) {
                    // pack the UUID into 16 bytes, then encode as URL-safe Base64 without padding or line wraps
                    final UUID fromString = UUID.fromString(s);
                    final byte[] array = new byte[16];
                    final ByteBuffer wrap = ByteBuffer.wrap(array);
                    wrap.putLong(fromString.getMostSignificantBits());
                    wrap.putLong(fromString.getLeastSignificantBits());
                    s = Base64.encodeToString(array, 11);
                }
                if (s != null) {
                    builder.setName(s);
                    final boolean limited = info.limitTracking;
                    // copyOnWrite runs before each change made after a build, so a message already
                    // built is never changed; it comes before both setLimited and setKind.
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    // The limit-tracking flag and the kind are set only when an id exists; a null
                    // id leaves the builder untouched.
                    BoxWriter.setLimited(builder.message, limited);
                    final com.google.android.gms.internal.ads.x_2 kind = com.google.android.gms.internal.ads.x_2.s;
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    BoxWriter.setKind(builder.message, kind);
                }
                return (BoxWriter)builder.build();
            }
            case 11: {
                ((DeferredAction)this.input).execute();
                return null;
            }
            case 10: {
                // Builds one DeviceSignals snapshot from the locale, build values, form-factor
                // checks, installed packages and the browser setup, in the order the constructor
                // takes them.
                final DeviceSignalSource source = (DeviceSignalSource)this.input;
                final PackageManager packageManager = source.context.getPackageManager();
                final Locale locale = Locale.getDefault();
                // Each of these is true when the package manager resolves that intent to an
                // activity.
                final boolean firstIntentResolved = DeviceSignalSource.resolveIntent(packageManager, Strings.decode("")) != null;
                final boolean secondIntentResolved = DeviceSignalSource.resolveIntent(packageManager, Strings.decode("")) != null;
                final String country = locale.getCountry();
                final boolean startsWith = Build.DEVICE.startsWith(Strings.decode(""));
                final boolean tablet = DeviceTraits.isTablet(source.context);
                final boolean watch = DeviceTraits.isWatch(source.context);
                final String language = locale.getLanguage();
                final ArrayList<String> list = new ArrayList<String>();
                // LocaleList exists only from API 24, so on older devices the list stays empty and
                // only the single default language is sent.
                if (Build.VERSION.SDK_INT >= 24) {
                    final LocaleList localeList = LocaleList.getDefault();
                    for (int i = 0; i < localeList.size(); ++i) {
                        list.add(localeList.get(i).getLanguage());
                    }
                }
                final Context resolverContext = source.context;
                // packageVersion ends up as versionCode, a separator, then the package name of the
                // activity that handles this intent, or null when nothing resolves or the package
                // lookup fails.
                final ResolveInfo resolveInfo = DeviceSignalSource.resolveIntent(packageManager, Strings.decode(""));
                String packageVersion;
                if (resolveInfo != null) {
                    final ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        try {
                            final PackageInfo packageInfo = PackageHelper.get(resolverContext).getPackageInfo(activityInfo.packageName, 0);
                            if (packageInfo != null) {
                                final int versionCode = packageInfo.versionCode;
                                final String packageName = activityInfo.packageName;
                                // The capacity is the name length plus 12, which leaves room for
                                // the version digits and the separator; it is only a sizing hint.
                                packageVersion = new StringBuilder(String.valueOf(packageName).length() + 12).append(versionCode).append(Strings.decode("")).append(packageName).toString();
                            }
                            else {
                                packageVersion = null;
                            }
                        }
                        catch (PackageManager.NameNotFoundException ex) {
                            packageVersion = null;
                        }
                    }
                    else {
                        packageVersion = null;
                    }
                }
                else {
                    packageVersion = null;
                }
                final Context helperContext = source.context;
                String otherPackageVersion;
                try {
                    final PackageHelper packageHelper = PackageHelper.get(helperContext);
                    final String packageToCheck = Strings.decode("");
                    // Any exception here, not only NameNotFoundException, leaves
                    // otherPackageVersion null.
                    final PackageInfo packageInfo = packageHelper.context.getPackageManager().getPackageInfo(packageToCheck, 128);
                    if (packageInfo != null) {
                        final int versionCode = packageInfo.versionCode;
                        final String packageName = packageInfo.packageName;
                        otherPackageVersion = new StringBuilder(String.valueOf(packageName).length() + 12).append(versionCode).append(Strings.decode("")).append(packageName).toString();
                    }
                    else {
                        otherPackageVersion = null;
                    }
                }
                catch (Exception ex) {
                    otherPackageVersion = null;
                }
                final String fingerprint = Build.FINGERPRINT;
                final Context intentContext = source.context;
                final Intent intent = new Intent(Strings.decode(""), Uri.parse(Strings.decode("")));
                // The default handler comes from resolveActivity; the candidate list comes from
                // queryIntentActivities with flag 65536, which keeps default-category matches
                // only.
                final ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 0);
                final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
                boolean customTabsSupported;
                search: {
                    // Custom tabs count as supported only when the default handler is among the
                    // candidates and its package equals the custom-tabs package; a null result, no
                    // match or an empty list all give false.
                    if (queryIntentActivities != null && resolveActivity != null) {
                        for (int j = 0; j < queryIntentActivities.size(); ++j) {
                            final ResolveInfo candidate = queryIntentActivities.get(j);
                            if (resolveActivity.activityInfo.name.equals(candidate.activityInfo.name)) {
                                customTabsSupported = resolveActivity.activityInfo.packageName.equals(CustomTabsHelper.getCustomTabsPackage(intentContext));
                                // The labeled break skips the false assignment below once a match
                                // has set the answer.
                                break search;
                            }
                        }
                    }
                    customTabsSupported = false;
                }
                final long timestamp = ServiceContainer.INSTANCE.networkMonitor.getTimestamp();
                return new DeviceSignals(firstIntentResolved, secondIntentResolved, country, startsWith, tablet, watch, language, list, packageVersion, otherPackageVersion, fingerprint, customTabsSupported, Build.MODEL, timestamp);
            }
            case 9: {
                // Every Future in the list must be an ExecutableFuture, or the cast below throws.
                final List futures = (List)this.input;
                final JSONArray jsonArray = new JSONArray();
                final Iterator iterator = futures.iterator();
                while (iterator.hasNext()) {
                    final Future future = (ExecutableFuture)iterator.next();
                    // get is called twice on each future; a null result is skipped, and the second
                    // call returns the finished value again.
                    if ((JSONObject)future.get() != null) {
                        jsonArray.put(future.get());
                    }
                }
                StringBundleWriter stringBundleWriter;
                // No non-null results gives null instead of a writer holding an empty array.
                if (jsonArray.length() == 0) {
                    stringBundleWriter = null;
                }
                else {
                    stringBundleWriter = new StringBundleWriter(jsonArray.toString(), 1);
                }
                return stringBundleWriter;
            }
            case 8: {
                final ViewSignalSource viewSignalSource = (ViewSignalSource)this.input;
                final ArrayList<String> names = ((AdSession2)viewSignalSource.session).names;
                Object bundleConsumer;
                // Three results: a null names list gives the shared consumer, an empty one gives
                // the zero-int writer, and only a non-empty list makes a filler built from the
                // view source.
                if (names == null) {
                    bundleConsumer = BundleConsumer.INSTANCE;
                }
                else if (names.isEmpty()) {
                    bundleConsumer = ZeroIntBundleWriter.ZERO_INT_WRITER;
                }
                else {
                    bundleConsumer = new SignalBundleFiller(viewSignalSource, names);
                }
                return bundleConsumer;
            }
            case 7: {
                final DisplaySignalSource source = (DisplaySignalSource)this.input;
                // The first path needs its flag on, a non-null view and the signal enabled, and
                // reports whether that view is hardware-accelerated.
                final Flag<Boolean> viewKey = Flags.flagSetting235;
                final FeatureFlags flags = FeatureFlags.instance;
                JsonTask jsonTask;
                if (flags.store.get(viewKey).booleanValue() && source.view != null && source.enabledSignals.contains(Strings.decode(""))) {
                    jsonTask = new JsonTask(Boolean.valueOf(source.view.isHardwareAccelerated()));
                }
                else {
                    final Flag<Boolean> activityKey = Flags.flagSetting236;
                    // The second path works only for an Activity context; any other context falls
                    // through to a null result.
                    if (flags.store.get(activityKey).booleanValue() && source.enabledSignals.contains(Strings.decode(""))) {
                        final Context context = source.context;
                        if (context instanceof Activity) {
                            final Activity activity = (Activity)context;
                            final Window window = activity.getWindow();
                            Boolean accelerated;
                            // The window flag bit checked here matches the platform's
                            // hardware-acceleration window flag; when it is set the answer is
                            // true.
                            if (window != null && (window.getAttributes().flags & 0x1000000) != 0) {
                                accelerated = Boolean.TRUE;
                            }
                            else {
                                accelerated = null;
                                try {
                                    // Otherwise the answer comes from the hardware-acceleration
                                    // bit in the activity's manifest info, so false is possible
                                    // here while the window path can only give true.
                                    accelerated = (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & 0x200) != 0;
                                }
                                catch (PackageManager.NameNotFoundException ex) {
                                    // stays null when the activity can't be looked up
                                }
                            }
                            return new JsonTask(accelerated);
                        }
                    }
                    jsonTask = new JsonTask((Boolean)null);
                }
                return jsonTask;
            }
            case 6: {
                final ServiceContainer instance = ServiceContainer.INSTANCE;
                final ClientUtil deviceInfo = instance.deviceInfo;
                // Work happens only when a worker exists and at least one of auto-run and visible
                // is off; otherwise the bundle is null.
                final VisibilityCheckThread startWorker = ((SettingsStore)instance.cache.getSettings()).startWorker();
                Bundle bundle;
                if (startWorker != null && (!((SettingsStore)instance.cache.getSettings()).isAutoRun() || !((SettingsStore)instance.cache.getSettings()).isVisible())) {
                    // A paused worker is woken under its pause lock, and the flag is cleared
                    // before notifyAll so waiting threads see it unpaused.
                    if (startWorker.paused) {
                        synchronized (startWorker.pauseLock) {
                            startWorker.paused = false;
                            startWorker.pauseLock.notifyAll();
                            LogUtils.logDebug(Strings.decode(""));
                        }
                    }
                    final TrackerQueue lock = startWorker.lock;
                    final boolean checkKeyguard = startWorker.checkKeyguard;
                    TextChunkTracker removeSignalAtPosition;
                    // The tracker list is read and changed only while holding its mutex, so the
                    // pick and the removal are one atomic step.
                    synchronized (lock.mutex) {
                        if (((List)lock.trackers).size() == 0) {
                            LogUtils.logDebug(Strings.decode(""));
                            removeSignalAtPosition = null;
                        }
                        else if (((List)lock.trackers).size() >= 2) {
                            // take the tracker with the highest score; the first one wins on ties
                            removeSignalAtPosition = null;
                            int maxScore = Integer.MIN_VALUE;
                            int bestIndex = 0;
                            int index = 0;
                            for (final TextChunkTracker textChunkTracker : (List<TextChunkTracker>)lock.trackers) {
                                final int score = textChunkTracker.peakScore;
                                // The strict greater-than keeps the first of equal scores; scores
                                // 5, 9, 9 give index 1.
                                if (score > maxScore) {
                                    bestIndex = index;
                                    maxScore = score;
                                    removeSignalAtPosition = textChunkTracker;
                                }
                                ++index;
                            }
                            ((List)lock.trackers).remove(bestIndex);
                        }
                        else {
                            // A single tracker is always returned; with checkKeyguard it leaves
                            // the queue, otherwise it stays and its peakScore drops by 100 under
                            // its own lock.
                            removeSignalAtPosition = (TextChunkTracker)((List)lock.trackers).get(0);
                            if (checkKeyguard) {
                                ((List)lock.trackers).remove(0);
                            }
                            else {
                                synchronized (removeSignalAtPosition.lock) {
                                    removeSignalAtPosition.peakScore -= 100;
                                }
                            }
                        }
                    }
                    String highlights;
                    String sessionId;
                    String clientId;
                    // With a tracker, its lines become the session id and its summary the client
                    // id, and each non-null one is also saved to settings.
                    if (removeSignalAtPosition != null) {
                        sessionId = removeSignalAtPosition.lines;
                        highlights = removeSignalAtPosition.highlights;
                        clientId = removeSignalAtPosition.summary;
                        if (sessionId != null) {
                            ((SettingsStore)ServiceContainer.INSTANCE.cache.getSettings()).setSessionId(sessionId);
                        }
                        if (clientId != null) {
                            ((SettingsStore)ServiceContainer.INSTANCE.cache.getSettings()).setClientId(clientId);
                        }
                    }
                    else {
                        final SettingsStore settingsStore = (SettingsStore)instance.cache.getSettings();
                        // awaitLoad runs before sessionId is read, so the stored value is not read
                        // before settings finish loading.
                        settingsStore.awaitLoad();
                        synchronized (settingsStore.lock) {
                            sessionId = settingsStore.sessionId;
                        }
                        clientId = ((SettingsStore)instance.cache.getSettings()).getClientId();
                        highlights = null;
                    }
                    // The bundle starts with capacity 1 but can hold up to three entries.
                    bundle = new Bundle(1);
                    // The client id goes in only while not visible; a null or empty id puts a
                    // fixed fallback value under the same key.
                    if (!((SettingsStore)instance.cache.getSettings()).isVisible()) {
                        if (clientId != null && !TextUtils.isEmpty(clientId)) {
                            bundle.putString(Strings.decode(""), clientId);
                        }
                        else {
                            bundle.putString(Strings.decode(""), Strings.decode(""));
                        }
                    }
                    // The session id goes in only when auto-run is off; highlights are added only
                    // when they differ from it, including when highlights are null.
                    if (sessionId != null && !((SettingsStore)instance.cache.getSettings()).isAutoRun()) {
                        bundle.putString(Strings.decode(""), sessionId);
                        if (!sessionId.equals(highlights)) {
                            bundle.putString(Strings.decode(""), highlights);
                        }
                    }
                    // An empty bundle is turned into null, so the appender gets either real data
                    // or null.
                    if (bundle.isEmpty()) {
                        bundle = null;
                    }
                }
                else {
                    bundle = null;
                }
                return new BundleAppender(bundle, 0);
            }
            case 5: {
                final BroadcastSignalSource source = (BroadcastSignalSource)this.input;
                // Passing a null receiver only returns the current sticky broadcast for the filter
                // and registers nothing; a null result means there is no such broadcast.
                final Intent registerReceiver = ((Context)source.context).registerReceiver(null, new IntentFilter(Strings.decode("")));
                boolean active = true;
                double ratio;
                if (registerReceiver != null) {
                    final int state = registerReceiver.getIntExtra(Strings.decode(""), -1);
                    final double numerator = registerReceiver.getIntExtra(Strings.decode(""), -1);
                    final double denominator = registerReceiver.getIntExtra(Strings.decode(""), -1);
                    // Both extras are read as doubles, so 50 over 100 gives 0.5, missing extras
                    // give -1 over -1 = 1.0, and a zero denominator gives infinity or NaN instead
                    // of throwing.
                    ratio = numerator / denominator;
                    // Only states 2 and 5 leave active true; any other value, including the
                    // missing-extra default -1, makes it false.
                    if (state != 2 && state != 5) {
                        active = false;
                    }
                }
                else {
                    ratio = -1.0;
                    active = false;
                }
                return new ExtrasBundleWriter(ratio, active);
            }
            case 4: {
                final ViewSignalSource viewSignalSource = (ViewSignalSource)this.input;
                final Context context = (Context)viewSignalSource.context;
                final AdSize adSize = ((AdSession2)viewSignalSource.session).adSize;
                final ArrayList hierarchy = new ArrayList<>();
                ViewParent parent;
                // Walks up from the ad view one parent at a time and adds one entry per parent,
                // nearest parent first.
                for (View view = (View)viewSignalSource.view; view != null; view = (View)parent) {
                    parent = view.getParent();
                    if (parent == null) {
                        break;
                    }
                    // The child index stays -1 when the parent is not a ViewGroup.
                    int indexOfChild = -1;
                    if (parent instanceof ViewGroup) {
                        indexOfChild = ((ViewGroup)parent).indexOfChild(view);
                    }
                    final Bundle entry = new Bundle();
                    entry.putString(Strings.decode(""), parent.getClass().getName());
                    entry.putInt(Strings.decode(""), indexOfChild);
                    hierarchy.add(entry);
                    // The walk ends at the first parent that is not a View, after that parent has
                    // been recorded.
                    if (!(parent instanceof View)) {
                        break;
                    }
                }
                return new RunningTaskBundleWriter(context, adSize, hierarchy);
            }
            case 3: {
                final PreferenceRequest request = (PreferenceRequest)this.input;
                return ServiceContainer.INSTANCE.preferences.read(request.key);
            }
            case 2: {
                final Context context = ContextHelper.resolve(((ErrorReporter)this.input).context);
                final ArrayList<String> permissions = new ArrayList<String>();
                PackageInfo packageInfo;
                try {
                    // Flag 4096 asks for the requested-permission arrays; if the app's own package
                    // can't be found, an empty list is returned.
                    packageInfo = PackageHelper.get(context).getPackageInfo(context.getApplicationInfo().packageName, 4096);
                }
                catch (PackageManager.NameNotFoundException ex) {
                    return permissions;
                }
                if (packageInfo.requestedPermissions != null && packageInfo.requestedPermissionsFlags != null) {
                    for (int k = 0; k < packageInfo.requestedPermissions.length; ++k) {
                        // Bit 0x2 in the flag at the same index marks a permission as granted, so
                        // only granted permissions are listed, in manifest order.
                        if ((packageInfo.requestedPermissionsFlags[k] & 0x2) != 0x0) {
                            permissions.add(packageInfo.requestedPermissions[k]);
                        }
                    }
                    return permissions;
                }
                return permissions;
            }
            case 1: {
                final InlineAdWebView inlineAdWebView = (InlineAdWebView)this.input;
                // The collector is keyed by the web view's request id.
                final SignalCollector collector = SignalCollector.create(inlineAdWebView.requestInfo.id, inlineAdWebView.context, false, 1);
                return new UrlInterceptorChain(collector);
            }
            case 0: {
                final Uri uri = (Uri)this.input;
                final UiHandler mainHandler = ClientUtil.mainHandler;
                final ClientUtil deviceInfo = ServiceContainer.INSTANCE.deviceInfo;
                // The result is the URI's query parameters as parsed by ClientUtil.
                return ClientUtil.getQueryParameters(uri);
            }
        }
    }

    public BackgroundTask(final List list) {
        this.type = 9;
        this.input = list;
    }

    public BackgroundTask(final ErrorReporter errorReporter) {
        this.type = 2;
        this.input = errorReporter;
    }

    public BackgroundTask(final FutureTaskFactory futureTaskFactory) {
        this.type = 6;
        this.input = futureTaskFactory;
    }

    public BackgroundTask(final InlineAdWebView inlineAdWebView) {
        this.type = 1;
        this.input = inlineAdWebView;
    }

    public BackgroundTask(final Uri uri) {
        this.type = 0;
        this.input = uri;
    }

    public BackgroundTask(final ConnectionManager2 appConfigStore) {
        this.type = 14;
        this.input = appConfigStore;
    }

    public BackgroundTask(final ValueHolder valueHolder) {
        this.type = 13;
        this.input = valueHolder;
    }

    public BackgroundTask(final PreferenceRequest request) {
        this.type = 3;
        this.input = request;
    }

    public BackgroundTask(final BroadcastSignalSource source) {
        this.type = 5;
        this.input = source;
    }

    public BackgroundTask(final ViewSignalSource viewSignalSource) {
        this.type = 4;
        this.input = viewSignalSource;
    }

    public BackgroundTask(final ViewSignalSource viewSignalSource, final BufferSource bufferSource) {
        this.type = 8;
        this.input = viewSignalSource;
    }

    public BackgroundTask(final DeferredAction action) {
        this.type = 11;
        this.input = action;
    }

    public BackgroundTask(final DisplaySignalSource source) {
        this.type = 7;
        this.input = source;
    }

    public BackgroundTask(final AdIdSignalSource source) {
        this.type = 12;
        this.input = source;
    }
}
