/*
 * Handles an open action from an ad web view: handle reads an event type and URL fields from the
 * metadata map, then shows an overlay, opens a URL in a browser, launches an installed app by
 * package, or resolves a view intent to an activity. URLs pass through applyUrlInterceptors and
 * then appendCacheBuster before launch. When the ad config enables handoff, tryNativeHandoff runs
 * first, and a true result means it showed a dialog, so the launch is skipped. resultCallback is
 * mutable state shared across calls.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import ads.device.ServiceInterface;
import ads.overlay.NavigationRequest;
import ads.overlay.ResultCallback;
import ads.signals.ServiceContainer;
import ads.signals.UrlReporter;
import app.util.LogUtils;
import reporting.ReportTask;
import errors.AdErrors;
import app.ads.StringDecoder;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OpenActionHandler<T extends Notifier & AdWebViewCore & AdWebView & EventSink3 & AdOverlay & AdLoader6 & ScriptBridge & StateProvider & ViewProvider> implements ParameterizedHandler {
    /**
     * Null until a branch of handle assigns an OverlayCallback or ReportingCallback. It is never
     * reset, so later NavigationRequests carry whatever was set last, even by an earlier call.
     */
    public ResultCallback resultCallback = null;
    public final UrlReporter urlReporter;
    public final AdPopupOverlay overlay;
    public final DispatchTask httpQueue;
    public final ParamsBuilder3 paramsBuilder3;
    public final EventBus eventBus;
    public final ComicContext threadExecutor;

    public OpenActionHandler(UrlReporter urlReporter, AdPopupOverlay overlay, DispatchTask httpQueue, ParamsBuilder3 paramsBuilder3, EventBus eventBus) {
        this.urlReporter = urlReporter;
        this.overlay = overlay;
        this.httpQueue = httpQueue;
        this.paramsBuilder3 = paramsBuilder3;
        this.eventBus = eventBus;
        this.threadExecutor = new ComicContext(null);
    }

    /**
     * Calling equals on the decoded constant makes a missing key give false instead of a
     * NullPointerException.
     */
    public static boolean isNewWindow(Map<String, String> params) {
        return StringDecoder.decode("").equals(params.get(StringDecoder.decode("")));
    }

    /**
     * Compares the target with three decoded values case-insensitively and in order, returning 7,
     * 6 or the network monitor's default size for the first match. It returns -1 when the key is
     * absent or nothing matches.
     */
    public static int resolveTargetType(Map<String, String> params) {
        String target = params.get(StringDecoder.decode(""));
        if (target != null) {
            if (StringDecoder.decode("").equalsIgnoreCase(target)) return 7;
            if (StringDecoder.decode("").equalsIgnoreCase(target)) return 6;
            if (StringDecoder.decode("").equalsIgnoreCase(target)) return ServiceContainer.INSTANCE.networkMonitor.getDefaultSize();
        }
        return -1;
    }

    /**
     * Returns the URI unchanged when the chain is null, when canIntercept rejects it, or when its
     * path ends with none of the checked suffixes. uri is reassigned only after intercept
     * succeeds, so any exception returns the original: InterceptException silently, and others
     * after being reported to the cache.
     */
    public static Uri applyUrlInterceptors(Context context, UrlInterceptorChain interceptorChain, Uri uri, View view, Activity activity) {
        if (interceptorChain == null) return uri;
        try {
            if (interceptorChain.canIntercept(uri)) {
                boolean shouldIntercept = false;
                String[] suffixes = UrlInterceptorChain.PATH_SUFFIXES;
                // Only the first three PATH_SUFFIXES entries are checked, and the loop stops at
                // the first match.
                for (int i = 0; i < 3; i++) {
                    if (uri.getPath().endsWith(suffixes[i])) {
                        shouldIntercept = true;
                        break;
                    }
                }
                if (shouldIntercept) {
                    uri = interceptorChain.intercept(uri, context, view, activity);
                }
            }
        } catch (InterceptException ignored) {
        } catch (Exception e) {
            SdkState cache = ServiceContainer.INSTANCE.cache;
            String message = StringDecoder.decode("");
            cache.reportException(e, message);
        }
        return uri;
    }

    /**
     * Adds a parameter holding SystemClock.uptimeMillis() only when the URI already carries the
     * decoded marker parameter. For example, an uptime of 5230117 is appended as the text
     * "5230117".
     */
    public static Uri appendCacheBuster(Uri uri) {
        try {
            if (uri.getQueryParameter(StringDecoder.decode("")) != null) {
                String uptime = String.valueOf(SystemClock.uptimeMillis());
                return uri.buildUpon().appendQueryParameter(StringDecoder.decode(""), uptime).build();
            }
        } catch (UnsupportedOperationException e) {
            String msg = String.valueOf(uri.toString());
            String prefix = StringDecoder.decode("");
            LogUtils.logErrorThrowable(msg.length() != 0 ? prefix.concat(msg) : new String(prefix), e);
        }
        return uri;
    }

    /**
     * Dispatches on the event type, compared case-insensitively. A non-skipped urlReporter
     * overrides every branch: the click URL is only reported and nothing opens. Unmatched types
     * reach the last branch.
     */
    @Override
    public final void handle(Object webViewObj, Map metadata) {
        Notifier webView = (Notifier) webViewObj;
        // Later branches treat a null or empty ClickUrlBuilder result as no click URL.
        String clickUrl = ClickUrlBuilder.build(
                (String) metadata.get(StringDecoder.decode("")),
                ((AdWebView) webView).getContext(), true);
        String eventType = (String) metadata.get(StringDecoder.decode(""));

        if (eventType == null) {
            LogUtils.logWarning(StringDecoder.decode(""));
            return;
        }

        UrlReporter reporter = this.urlReporter;
        if (reporter != null && !reporter.isSkipped()) {
            this.urlReporter.reportUrl(clickUrl);
            return;
        }

        AdWebView adWebView = (AdWebView) webView;
        AdConfig2 adConfig = adWebView.getAdRequest();
        UserSettings adEventHandler = adWebView.getAdEventHandler();
        String utmString = "";
        boolean isGoogle = false;
        // Handoff stays off and the request id stays empty unless both the ad request and its
        // event handler exist.
        if (adConfig != null && adEventHandler != null) {
            isGoogle = adConfig.handoffEnabled;
            utmString = adEventHandler.requestId;
        }

        if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            if (adWebView.isVisible()) {
                LogUtils.logWarning(StringDecoder.decode(""));
                return;
            }
            // This branch passes false to closePopup, while the URL-opening branches pass true.
            setLoading(false);
            ((ScriptBridge) webView).showOverlay(isNewWindow(metadata), resolveTargetType(metadata));

        } else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            setLoading(false);
            if (clickUrl != null) {
                ((ScriptBridge) webView).showOverlayUrl(isNewWindow(metadata), resolveTargetType(metadata), clickUrl);
            } else {
                ((ScriptBridge) webView).showOverlayContent(isNewWindow(metadata), resolveTargetType(metadata),
                        (String) metadata.get(StringDecoder.decode("")), (String) metadata.get(StringDecoder.decode("")));
            }

        } else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            // isBrowsable ends true only when flag 176 is on and flag 182 is off, and either flag
            // 180 is off or this app's package is one entry of the semicolon-separated text
            // setting 181. For example, "a.one;com.example.host" matches the package
            // com.example.host. An empty list or a null context leaves it false.
            Context ctx = ((AdWebView) webView).getContext();
            Flag<Boolean> flag176 = Flags.flagSetting176;
            FeatureFlags ff = FeatureFlags.instance;
            boolean isBrowsable = false;
            if (ff.store.get(flag176)) {
                Flag<Boolean> flag182 = Flags.flagSetting182;
                if (ff.store.get(flag182)) {
                    LogUtils.logVerbose(StringDecoder.decode(""));
                } else {
                    if (ff.store.get(Flags.flagSetting180)) {
                        String packageList = ff.store.get(Flags.textSetting181);
                        if (!packageList.isEmpty() && ctx != null) {
                            String pkgName = ctx.getPackageName();
                            for (String pkg : DispatchTask.forSeparator(new CharSeparator(';')).split(packageList)) {
                                if (pkg.equals(pkgName)) {
                                    isBrowsable = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        isBrowsable = true;
                    }
                }
            }

            boolean hasBrowser = BrowserResolver.canResolve(((AdWebView) webView).getContext());
            if (isBrowsable) {
                if (hasBrowser) {
                    setLoading(true);
                    // An empty click URL can't open in a browser, so error code 7 is reported and
                    // nothing launches.
                    if (TextUtils.isEmpty(clickUrl)) {
                        LogUtils.logWarning(StringDecoder.decode(""));
                        reportError(7);
                        return;
                    }
                    Uri uri = Uri.parse(clickUrl);
                    String intercepted = appendCacheBuster(
                            applyUrlInterceptors(adWebView.getContext(), adWebView.getUrlInterceptorChain(), uri, adWebView.getView(), adWebView.getActivity())
                    ).toString();
                    // If handoff is off, the queue is missing or tryNativeHandoff returns false,
                    // the link opens with a new OverlayCallback, which replaces the shared
                    // resultCallback.
                    if (!isGoogle || httpQueue == null ||
                            !tryNativeHandoff((T) webView, adWebView.getContext(), intercepted, utmString)) {
                        this.resultCallback = new OverlayCallback(this);
                        dynamic.ObjectWrapper wrapper = new dynamic.ObjectWrapper<>(resultCallback);
                        ((ScriptBridge) webView).openLink(
                                new NavigationRequest(null, intercepted, null, null, null, null, null, null, wrapper, true));
                    }
                    return;
                }
                // A browsable click with no browser reports error code 4, then falls through to
                // the same intent resolution used when not browsable.
                reportError(4);
            }
            // These puts write into the caller's map, so metadata must be mutable before
            // resolveAndLaunch reads its options from it.
            metadata.put(StringDecoder.decode(""), StringDecoder.decode(""));
            metadata.put(StringDecoder.decode(""), StringDecoder.decode(""));
            resolveAndLaunch((T) webView, metadata, isGoogle, utmString);

        } else if (StringDecoder.decode("").equalsIgnoreCase(eventType) &&
                StringDecoder.decode("").equalsIgnoreCase((String) metadata.get(StringDecoder.decode("")))) {
            // This branch also needs a second metadata field to equal a decoded value; otherwise
            // later branches are tried.
            resolveAndLaunch((T) webView, metadata, isGoogle, utmString);

        } else if (StringDecoder.decode("").equalsIgnoreCase(eventType)) {
            // App launching happens only under flag 305. With the flag off, this event type does
            // nothing, not even setLoading.
            Flag<Boolean> flag305 = Flags.flagSetting305;
            FeatureFlags ff2 = FeatureFlags.instance;
            if (ff2.store.get(flag305)) {
                setLoading(true);
                String components = (String) metadata.get(StringDecoder.decode(""));
                if (components == null) {
                    LogUtils.logWarning(StringDecoder.decode(""));
                    return;
                }
                if (isGoogle && httpQueue != null &&
                        tryNativeHandoff((T) webView, ((AdWebView) webView).getContext(), components, utmString)) {
                    return;
                }
                PackageManager pm = ((AdWebView) webView).getContext().getPackageManager();
                if (pm == null) {
                    LogUtils.logWarning(StringDecoder.decode(""));
                    return;
                }
                // getLaunchIntentForPackage returns null for a package that isn't installed or has
                // no launcher entry, and then nothing opens and nothing is logged.
                Intent launchIntent = pm.getLaunchIntentForPackage(components);
                if (launchIntent != null) {
                    ((ScriptBridge) webView).openLink(new NavigationRequest(launchIntent, resultCallback));
                }
            }

        } else {
            setLoading(true);
            String linkUrl = (String) metadata.get(StringDecoder.decode(""));
            Intent linkIntent = null;
            if (!TextUtils.isEmpty(linkUrl)) {
                try {
                    linkIntent = Intent.parseUri(linkUrl, 0);
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector makes the
                    // intent resolve by action, data and categories only, never by a component
                    // named inside the URI.
                    linkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    linkIntent.setComponent(null);
                    linkIntent.setSelector(null);
                } catch (URISyntaxException e) {
                    String msg = String.valueOf(linkUrl);
                    String prefix = StringDecoder.decode("");
                    LogUtils.logErrorThrowable(msg.length() != 0
                            ? prefix.concat(msg)
                            : new String(prefix), e);
                }
            }

            if (linkIntent != null && linkIntent.getData() != null) {
                Uri uri = linkIntent.getData();
                if (!Uri.EMPTY.equals(uri)) {
                    uri = appendCacheBuster(
                            applyUrlInterceptors(adWebView.getContext(), adWebView.getUrlInterceptorChain(), uri, adWebView.getView(), adWebView.getActivity())
                    );
                    // Intent.setData clears any MIME type, so flag 306 decides whether the parsed
                    // type is kept (setDataAndType) or dropped (setData).
                    if (!TextUtils.isEmpty(linkIntent.getType())) {
                        Flag<Boolean> flag306 = Flags.flagSetting306;
                        FeatureFlags ff3 = FeatureFlags.instance;
                        if (ff3.store.get(flag306)) {
                            linkIntent.setDataAndType(uri, linkIntent.getType());
                        } else {
                            linkIntent.setData(uri);
                        }
                    } else {
                        linkIntent.setData(uri);
                    }
                }
            }

            Flag<Boolean> flag317 = Flags.flagSetting317;
            // Reporting needs flag 317, one specific event type and a given metadata key, all at
            // once.
            boolean sendEvent = FeatureFlags.instance.store.get(flag317) &&
                    StringDecoder.decode("").equalsIgnoreCase(eventType) &&
                    metadata.containsKey(StringDecoder.decode(""));

            // The same map goes to ReportingCallback and is filled below after a successful
            // handoff. Without sendEvent, resultCallback keeps its earlier value.
            HashMap<String, Object> reporterParams = new HashMap<>();
            if (sendEvent) {
                this.resultCallback = new ReportingCallback(reporterParams, metadata, webView);
            }

            if (linkIntent != null) {
                // A successful handoff replaces opening the intent. With reporting on, an event is
                // sent whose map has the metadata value as key, mapped to true.
                if (isGoogle && httpQueue != null &&
                        tryNativeHandoff((T) webView, ((AdWebView) webView).getContext(), linkIntent.getData().toString(), utmString)) {
                    if (sendEvent) {
                        reporterParams.put((String) metadata.get(StringDecoder.decode("")), true);
                        ((EventSink3) webView).onReport(StringDecoder.decode(""), reporterParams);
                    }
                } else {
                    ((ScriptBridge) webView).openLink(new NavigationRequest(linkIntent, resultCallback));
                }
            } else {
                String resolvedUrl = clickUrl;
                // A null or empty click URL passes through without interceptors or the cache
                // buster.
                if (!TextUtils.isEmpty(clickUrl)) {
                    Uri uri2 = Uri.parse(clickUrl);
                    resolvedUrl = appendCacheBuster(
                            applyUrlInterceptors(adWebView.getContext(), adWebView.getUrlInterceptorChain(), uri2, adWebView.getView(), adWebView.getActivity())
                    ).toString();
                }

                // Without a handoff, the NavigationRequest carries the resolved URL, six raw
                // metadata strings and the current resultCallback.
                if (isGoogle && httpQueue != null &&
                        tryNativeHandoff((T) webView, ((AdWebView) webView).getContext(), resolvedUrl, utmString)) {
                    if (sendEvent) {
                        reporterParams.put((String) metadata.get(StringDecoder.decode("")), true);
                        ((EventSink3) webView).onReport(StringDecoder.decode(""), reporterParams);
                    }
                } else {
                    ((ScriptBridge) webView).openLink(
                            new NavigationRequest(
                                    (String) metadata.get(StringDecoder.decode("")),
                                    resolvedUrl,
                                    (String) metadata.get(StringDecoder.decode("")),
                                    (String) metadata.get(StringDecoder.decode("")),
                                    (String) metadata.get(StringDecoder.decode("")),
                                    (String) metadata.get(StringDecoder.decode("")),
                                    (String) metadata.get(StringDecoder.decode("")),
                                    resultCallback
                            ));
                }
            }
        }
    }

    /**
     * Decides whether a click goes to an offline dialog, and needs a non-null httpQueue, which
     * every caller checks first. An opt-in report is sent on entry when paramsBuilder3 exists.
     * With a network connection, a TaskHandler is queued and false is returned, so the caller
     * opens the link itself. Otherwise it returns true, after showing a dialog, only when new
     * f0.k_2(context).a() is true, the service interface is non-null, flag 313 is on, and the view
     * isn't a popup without an activity.
     */
    public final boolean tryNativeHandoff(T webView, Context context, String uri, String utmTerm) {
        ServiceContainer services = ServiceContainer.INSTANCE;
        boolean hasNetwork = services.deviceInfo.isNetworkConnected(context);
        ServiceInterface callback = services.deviceInfo.getServiceInterface(context);

        if (paramsBuilder3 != null) {
            OfflineOptInHandler.reportOptInWithoutExtras(
                    context, paramsBuilder3, eventBus, httpQueue, utmTerm, StringDecoder.decode(""));
        }

        AdWebView adWebView = (AdWebView) webView;
        boolean isPopupOrInactive = false;
        if (adWebView.getViewConfig().isPopup() && adWebView.getActivity() == null) {
            isPopupOrInactive = true;
        }

        if (hasNetwork) {
            httpQueue.enqueue(new TaskHandler(httpQueue, threadExecutor, utmTerm));
            return false;
        }

        if (new f0.k_2(context).a() && callback != null && !isPopupOrInactive) {
            Flag<Boolean> flag313 = Flags.flagSetting313;
            FeatureFlags ff = FeatureFlags.instance;
            if (ff.store.get(flag313)) {
                // Popups show the dialog through OfflineOptInHandler with the view's activity.
                // Other views show it through the web view, sized by the network monitor's default
                // size.
                if (adWebView.getViewConfig().isPopup()) {
                    OfflineOptInHandler.showOptInDialog(
                            adWebView.getActivity(), null, callback, httpQueue, paramsBuilder3, eventBus, utmTerm, uri);
                } else {
                    ((ScriptBridge) webView).showOfflineDialog(callback, httpQueue, paramsBuilder3, eventBus, utmTerm, uri,
                            services.networkMonitor.getDefaultSize());
                }
                if (paramsBuilder3 != null) {
                    OfflineOptInHandler.reportOptInWithoutExtras(
                            context, paramsBuilder3, eventBus, httpQueue, utmTerm, StringDecoder.decode(""));
                }
                webView.onAdSwipeGestureClicked();
                return true;
            }
        }

        // Fallback when no dialog was shown: a ReportTask is queued and, with paramsBuilder3, a
        // report with one reason entry is sent. The else-if chain tests the dialog conditions in
        // the same order, so the first failing one picks the entry.
        httpQueue.enqueue(new ReportTask(httpQueue, utmTerm));
        if (paramsBuilder3 != null) {
            HashMap<String, String> extraParams = new HashMap<>();
            if (!new f0.k_2(context).a()) {
                extraParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (callback == null) {
                extraParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (!FeatureFlags.instance.store.get(Flags.flagSetting313)) {
                extraParams.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else if (isPopupOrInactive) {
                extraParams.put(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            OfflineOptInHandler.reportOptInWithExtras(
                    context, paramsBuilder3, eventBus, httpQueue, utmTerm, StringDecoder.decode(""), extraParams);
        }
        return false;
    }

    /**
     * Builds a view intent for the metadata link, picks a target activity, and opens it unless a
     * handoff dialog takes over. An empty link leaves launchIntent null, so the handoff is skipped
     * and openLink gets a null intent.
     */
    public final void resolveAndLaunch(T webView, Map<String, String> params, boolean isGoogle, String utmTerm) {
        setLoading(true);
        AdWebView adWebView = (AdWebView) webView;
        Context context = adWebView.getContext();
        UrlInterceptorChain interceptorChain = adWebView.getUrlInterceptorChain();
        View clickView = adWebView.getView();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

        Intent launchIntent = null;
        String linkUrl = params.get(StringDecoder.decode(""));
        // The label lets the running-process match leave the block with break lookup, skipping the
        // later fallback assignments.
        lookup:
        if (!TextUtils.isEmpty(linkUrl)) {
            Uri uri = appendCacheBuster(
                    applyUrlInterceptors(context, interceptorChain, Uri.parse(linkUrl), clickView, null));
            // Boolean.parseBoolean makes a missing or non-"true" value false. Flag 174 forces the
            // extra package checks even without resolveType.
            boolean forceBrowser = Boolean.parseBoolean(params.get(StringDecoder.decode("")));
            boolean runningOnly = Boolean.parseBoolean(params.get(StringDecoder.decode("")));
            boolean resolveType = Boolean.parseBoolean(params.get(StringDecoder.decode("")));
            boolean checkAll = resolveType || FeatureFlags.instance.store.get(Flags.flagSetting174);

            // When the scheme matches one of two decoded values, altUri is the same URI with
            // another scheme. Otherwise altUri stays null.
            Uri altUri = null;
            if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                altUri = uri.buildUpon().scheme(StringDecoder.decode("")).build();
            } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                altUri = uri.buildUpon().scheme(StringDecoder.decode("")).build();
            }

            // resolveList goes to the first findResolveInfo call and is read afterwards, so
            // whatever it holds then drives the fallbacks.
            ArrayList<ResolveInfo> resolveList = new ArrayList<>();
            Intent primaryIntent = IntentResolver.buildViewIntent(uri, context);
            Intent altIntent = IntentResolver.buildViewIntent(altUri, context);

            if (checkAll) {
                ServiceContainer.INSTANCE.deviceInfo.addPackageExtras(context, primaryIntent);
                ServiceContainer.INSTANCE.deviceInfo.addPackageExtras(context, altIntent);
            }

            ResolveInfo resolveInfo = IntentResolver.findResolveInfo(primaryIntent, resolveList, context, interceptorChain, clickView);
            if (resolveInfo != null) {
                launchIntent = IntentResolver.withComponent(primaryIntent, resolveInfo, context);
            } else {
                boolean resolvedAlt = false;
                if (altIntent != null) {
                    ResolveInfo altResolve = IntentResolver.findResolveInfo(altIntent, new ArrayList<>(), context, interceptorChain, clickView);
                    if (altResolve != null) {
                        // The alternate match is attached to the primary intent and resolved
                        // again. Only if that succeeds is resolvedAlt true; otherwise the
                        // fallbacks below replace launchIntent.
                        launchIntent = IntentResolver.withComponent(primaryIntent, altResolve, context);
                        resolvedAlt = IntentResolver.findResolveInfo(launchIntent, new ArrayList<>(), context, interceptorChain, clickView) != null;
                    }
                }

                if (!resolvedAlt) {
                    if (!resolveList.isEmpty()) {
                        if (runningOnly && am != null) {
                            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                            if (processes != null) {
                                // Prefer the first candidate whose app process is already running.
                                for (ResolveInfo info : resolveList) {
                                    for (ActivityManager.RunningAppProcessInfo proc : processes) {
                                        if (proc.processName.equals(info.activityInfo.packageName)) {
                                            launchIntent = IntentResolver.withComponent(primaryIntent, info, context);
                                            break lookup;
                                        }
                                    }
                                }
                            }
                        }

                        // With forceBrowser, the first candidate is set as the component.
                        // Otherwise the primary intent is used without a component from
                        // resolveList.
                        launchIntent = forceBrowser
                                ? IntentResolver.withComponent(primaryIntent, resolveList.get(0), context)
                                : primaryIntent;
                    } else {
                        launchIntent = primaryIntent;
                    }
                }
            }
        }

        // A true handoff result means a dialog was shown, so nothing opens here.
        if (isGoogle && httpQueue != null && launchIntent != null &&
                tryNativeHandoff(webView, ((AdWebView) webView).getContext(), launchIntent.getData().toString(), utmTerm)) {
            return;
        }

        try {
            ((ScriptBridge) webView).openLink(new NavigationRequest(launchIntent, resultCallback));
        } catch (ActivityNotFoundException e) {
            LogUtils.logWarning(e.getMessage());
        }
    }

    /**
     * Forwards the flag to closePopup, and does nothing when no overlay was supplied.
     */
    public final void setLoading(boolean loading) {
        AdPopupOverlay overlay = this.overlay;
        if (overlay != null) {
            overlay.closePopup(loading);
        }
    }

    /**
     * Reports an error code by its AdErrors name; handle uses 7 for an empty browser URL and 4
     * when no browser exists. Nothing is sent without paramsBuilder3. Flag 321 picks an event-bus
     * analytics event instead of a ReportTask with an extra fixed entry.
     */
    public final void reportError(int errorCode) {
        if (paramsBuilder3 == null) return;
        Flag<Boolean> flag321 = Flags.flagSetting321;
        FeatureFlags ff = FeatureFlags.instance;
        if (ff.store.get(flag321)) {
            EventBus bus = this.eventBus;
            AnalyticsEvent info = AnalyticsEvent.create(StringDecoder.decode(""));
            info.params.put(StringDecoder.decode(""), AdErrors.nameOf(errorCode));
            bus.post(info);
        } else {
            ReportTask params = paramsBuilder3.newTask();
            ((Map) params.params).put(StringDecoder.decode(""), StringDecoder.decode(""));
            ((Map) params.params).put(StringDecoder.decode(""), AdErrors.nameOf(errorCode));
            params.send();
        }
    }
}
