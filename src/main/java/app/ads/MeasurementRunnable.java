/*
 * One Runnable type covers several measurement and web tasks, selected by the kind each
 * constructor sets. The constructors store their arguments in generic slots, and run casts them
 * back according to kind. Kind 0 runs a script in a WebView. Kinds 1 and 4 hand a
 * ServiceRequestTask to the upload service manager. Kind 2 turns a URI and a string into event
 * bundles and a property. Kinds 3 and 5 dispatch an event parcel or a conditional user property
 * with app metadata. Slot meanings differ by kind, so a new constructor must match the casts in
 * its case.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.measurement2.ActivityLifecycleObserver;
import app.measurement2.AppMetadata;
import app.measurement2.ConditionalUserProperty;
import app.measurement2.ConfigFlag;
import app.measurement2.EventManager;
import app.measurement2.EventParcel;
import app.measurement2.EventRecord;
import app.measurement2.ManifestConfig;
import app.measurement2.Settings2;
import app.measurement2.UploadServiceManager;
import app.proto.ResponseCallback;
import safeparcel.AbstractSafeParcelable;
import app.text.Strings;

import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementRunnable implements Runnable {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final boolean flag;

    /**
     * Kind 2: the observer goes in firstArg, the uri in secondArg and the strings in thirdArg and
     * fourthArg. run uses thirdArg as the name passed to logEvent and track, and fourthArg as the
     * string scanned for markers.
     */
    public MeasurementRunnable(ActivityLifecycleObserver activityLifecycleObserver, boolean z8, Uri uri, String str, String str2) {
        this.kind = 2;
        this.firstArg = activityLifecycleObserver;
        this.flag = z8;
        this.secondArg = uri;
        this.thirdArg = str;
        this.fourthArg = str2;
    }

    @Override
    public final void run() {
        // Stays null; kinds 3 and 5 dispatch it instead of the stored object when flag is true.
        AbstractSafeParcelable parcelable = null;
        switch (this.kind) {
            case 0: {
                WebView webView = (WebView) this.fourthArg;
                // When JavaScript is disabled nothing is evaluated and the callback is never
                // invoked.
                if (webView.getSettings().getJavaScriptEnabled()) {
                    // If evaluateJavascript throws, an empty string is handed to the same
                    // callback, so the callback still receives a value.
                    try {
                        webView.evaluateJavascript(Strings.decode(""), (ValueCallback) this.secondArg);
                        return;
                    } catch (Throwable unused) {
                        ((ValueCallbackAdapter) this.secondArg).onReceiveValue("");
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 reads its slots as EventManager, AtomicReference and two strings, and
                // passes them in that order into the request task.
                UploadServiceManager uploadServiceManager = ((EventManager) this.firstArg).core.getUploadServiceManager();
                AtomicReference atomicReference = (AtomicReference) this.secondArg;
                String str = (String) this.thirdArg;
                String str2 = (String) this.fourthArg;
                boolean z = this.flag;
                // prepare and verify are called before getAppMetadata(false), and only then is the
                // task built with that metadata and handed to execute.
                uploadServiceManager.prepare();
                uploadServiceManager.verify();
                AppMetadata appMetadata = uploadServiceManager.getAppMetadata(false);
                uploadServiceManager.execute(new ServiceRequestTask(uploadServiceManager, atomicReference, str, str2, appMetadata, z));
                return;
            }
            case 2: {
                ActivityLifecycleObserver activityLifecycleObserver = (ActivityLifecycleObserver) this.firstArg;
                boolean z = this.flag;
                Uri uri = (Uri) this.secondArg;
                String str2 = (String) this.thirdArg;
                String str = (String) this.fourthArg;
                // prepare runs first. Everything after it sits inside the try, so a
                // RuntimeException is logged as an error instead of escaping run.
                activityLifecycleObserver.eventManager.prepare();
                try {
                    ManifestConfig manifestConfig = activityLifecycleObserver.eventManager.core.config;
                    ConfigFlag<Boolean> paramsFlag = Settings2.PARSE_PARAMS_FLAG;
                    Bundle bundle;
                    // The first bundle is built from str only when at least one of three flags is
                    // on, str is non-empty and str contains one of four markers. In that case str
                    // is appended to a fixed prefix, parsed as a URI and given a fixed entry. When
                    // str has none of the markers, a verbose message is logged; in every other
                    // failing case bundle stays null.
                    if (manifestConfig.isEnabled(null, paramsFlag) || activityLifecycleObserver.eventManager.core.config.isEnabled(null, Settings2.PROPERTY_FLAG) || activityLifecycleObserver.eventManager.core.config.isEnabled(null, Settings2.EVENT_FLAG)) {
                        com.google.android.gms.measurement.internal.f_2 s = activityLifecycleObserver.eventManager.core.getUriParser();
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(Strings.decode("")) || str.contains(Strings.decode("")) || str.contains(Strings.decode("")) || str.contains(Strings.decode(""))) {
                                bundle = s.g0(Uri.parse(Strings.decode("").concat(str)));
                                if (bundle != null) {
                                    bundle.putString(Strings.decode(""), Strings.decode(""));
                                }
                            } else {
                                s.a.getLogger().verbose.log(Strings.decode(""));
                                bundle = null;
                            }
                        } else {
                            bundle = null;
                        }
                    } else {
                        bundle = null;
                    }
                    Bundle bundle2;
                    // With flag set, the uri is parsed into bundle2 and given a fixed entry. With
                    // PARSE_PARAMS_FLAG on, it also receives a formatted value from the first
                    // bundle when it lacks that key and the first bundle has it. It is then logged
                    // as an event and tracked under str2. If parsing yields null, nothing is
                    // logged.
                    if (z) {
                        bundle2 = activityLifecycleObserver.eventManager.core.getUriParser().g0(uri);
                        if (bundle2 != null) {
                            bundle2.putString(Strings.decode(""), Strings.decode(""));
                            if (activityLifecycleObserver.eventManager.core.config.isEnabled(null, paramsFlag) && !bundle2.containsKey(Strings.decode("")) && bundle != null && bundle.containsKey(Strings.decode(""))) {
                                Object[] objArr = {bundle.getString(Strings.decode(""))};
                                bundle2.putString(Strings.decode(""), String.format(Strings.decode(""), objArr));
                            }
                            activityLifecycleObserver.eventManager.logEvent(str2, Strings.decode(""), bundle2);
                            activityLifecycleObserver.eventManager.bundleTracker.track(str2, bundle2);
                        }
                    } else {
                        bundle2 = null;
                    }
                    // A property from the first bundle is set only when PROPERTY_FLAG is on,
                    // EVENT_FLAG is off, the first bundle has the key, and bundle2 is null or
                    // lacks that key. So when bundle2 already carries the key, no property is set
                    // here.
                    if (activityLifecycleObserver.eventManager.core.config.isEnabled(null, Settings2.PROPERTY_FLAG) && !activityLifecycleObserver.eventManager.core.config.isEnabled(null, Settings2.EVENT_FLAG) && bundle != null && bundle.containsKey(Strings.decode("")) && (bundle2 == null || !bundle2.containsKey(Strings.decode("")))) {
                        EventManager eventManager = activityLifecycleObserver.eventManager;
                        Strings.decode("");
                        eventManager.setProperty(Strings.decode(""), bundle.getString(Strings.decode("")));
                    }
                    // A non-empty str is logged verbosely. With EVENT_FLAG on, the first bundle is
                    // logged and tracked as an event (or its absence is logged) and the property
                    // is set to null. With EVENT_FLAG off, str itself becomes the property only if
                    // it contains one marker plus at least one of five others; otherwise a verbose
                    // message is logged.
                    if (!TextUtils.isEmpty(str)) {
                        activityLifecycleObserver.eventManager.core.getLogger().verbose.log(Strings.decode(""), str);
                        if (activityLifecycleObserver.eventManager.core.config.isEnabled(null, Settings2.EVENT_FLAG)) {
                            if (bundle != null) {
                                activityLifecycleObserver.eventManager.logEvent(str2, Strings.decode(""), bundle);
                                activityLifecycleObserver.eventManager.bundleTracker.track(str2, bundle);
                            } else {
                                activityLifecycleObserver.eventManager.core.getLogger().verbose.log(Strings.decode(""), str);
                            }
                            EventManager eventManager = activityLifecycleObserver.eventManager;
                            Strings.decode("");
                            eventManager.setProperty(Strings.decode(""), null);
                        } else if (str.contains(Strings.decode("")) && (str.contains(Strings.decode(""))
                                || str.contains(Strings.decode(""))
                                || str.contains(Strings.decode("")) || str.contains(Strings.decode(""))
                                || str.contains(Strings.decode("")))) {
                            if (!TextUtils.isEmpty(str)) {
                                EventManager eventManager = activityLifecycleObserver.eventManager;
                                Strings.decode("");
                                eventManager.setProperty(Strings.decode(""), str);
                            }
                        } else {
                            activityLifecycleObserver.eventManager.core.getLogger().verbose.log(Strings.decode(""));
                        }
                    }
                } catch (RuntimeException e13) {
                    activityLifecycleObserver.eventManager.core.getLogger().error.log(Strings.decode(""), e13);
                }
                return;
            }
            case 3: {
                UploadServiceManager uploadServiceManager = (UploadServiceManager) this.firstArg;
                EventRecord eventRecord = uploadServiceManager.eventRecord;
                // Without an eventRecord, only an error is logged: nothing is dispatched and
                // onDispatched is not called.
                if (eventRecord == null) {
                    uploadServiceManager.core.getLogger().error.log(Strings.decode(""));
                    return;
                }
                // The metadata must be non-null; checkNotNull throws before dispatch otherwise.
                // onDispatched runs only after dispatch returns normally.
                com.google.android.gms.common.internal.Preconditions.checkNotNull((AppMetadata) this.secondArg);
                ((UploadServiceManager) this.firstArg).dispatch(eventRecord, !this.flag ? (EventParcel) this.thirdArg : parcelable, (AppMetadata) this.secondArg);
                ((UploadServiceManager) this.firstArg).onDispatched();
                return;
            }
            case 4: {
                // Same sequence as kind 1, but the manager comes from the dynamite service's f
                // field and the ResponseCallback goes to the task in place of the AtomicReference.
                UploadServiceManager uploadServiceManager = ((AppMeasurementDynamiteService) this.firstArg).f.getUploadServiceManager();
                ResponseCallback responseCallback = (ResponseCallback) this.secondArg;
                String str = (String) this.thirdArg;
                String str2 = (String) this.fourthArg;
                boolean z = this.flag;
                uploadServiceManager.prepare();
                uploadServiceManager.verify();
                AppMetadata appMetadata = uploadServiceManager.getAppMetadata(false);
                uploadServiceManager.execute(new ServiceRequestTask(uploadServiceManager, str, str2, appMetadata, z, responseCallback));
                return;
            }
            default: {
                // Only kind 5 reaches this branch, since no constructor sets a kind above 5. It
                // mirrors kind 3 with a ConditionalUserProperty in place of the event parcel.
                UploadServiceManager uploadServiceManager2 = (UploadServiceManager) this.firstArg;
                EventRecord eventRecord2 = uploadServiceManager2.eventRecord;
                if (eventRecord2 == null) {
                    uploadServiceManager2.core.getLogger().error.log(Strings.decode(""));
                    return;
                }
                com.google.android.gms.common.internal.Preconditions.checkNotNull((AppMetadata) this.secondArg);
                ((UploadServiceManager) this.firstArg).dispatch(eventRecord2, !this.flag ? (ConditionalUserProperty) this.thirdArg : parcelable, (AppMetadata) this.secondArg);
                ((UploadServiceManager) this.firstArg).onDispatched();
                return;
            }
        }
    }

    /**
     * Kind 1: the event manager, result holder and both strings go in the first four slots; z8
     * becomes the flag given to the task.
     */
    public MeasurementRunnable(EventManager eventManager, AtomicReference atomicReference, String str, String str2, boolean z8) {
        this.kind = 1;
        this.firstArg = eventManager;
        this.secondArg = atomicReference;
        this.thirdArg = str;
        this.fourthArg = str2;
        this.flag = z8;
    }

    /**
     * Kind 3: when z8 is true, the event parcel is ignored and null is dispatched instead.
     */
    public MeasurementRunnable(UploadServiceManager uploadServiceManager, AppMetadata appMetadata, boolean z8, EventParcel eventParcel, String str) {
        this.kind = 3;
        this.firstArg = uploadServiceManager;
        this.secondArg = appMetadata;
        this.flag = z8;
        this.thirdArg = eventParcel;
        this.fourthArg = str;
    }

    /**
     * Kind 4: the argument order matches kind 1, with a ResponseCallback in place of the
     * AtomicReference.
     */
    public MeasurementRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, ResponseCallback responseCallback, String str, String str2, boolean z8) {
        this.kind = 4;
        this.firstArg = appMeasurementDynamiteService;
        this.secondArg = responseCallback;
        this.thirdArg = str;
        this.fourthArg = str2;
        this.flag = z8;
    }

    /**
     * Kind 5: when z8 is true, null is dispatched instead of the first conditional property.
     */
    public MeasurementRunnable(UploadServiceManager uploadServiceManager, AppMetadata appMetadata, boolean z8, ConditionalUserProperty conditionalUserProperty, ConditionalUserProperty conditionalUserProperty2) {
        this.kind = 5;
        this.firstArg = uploadServiceManager;
        this.secondArg = appMetadata;
        this.flag = z8;
        this.thirdArg = conditionalUserProperty;
        this.fourthArg = conditionalUserProperty2;
    }

    /**
     * Kind 0: secondArg is not passed in; it is a ValueCallbackAdapter built over this runnable
     * and is the callback given to evaluateJavascript.
     */
    public MeasurementRunnable(VisibilityCheckThread visibilityCheckThread, TextChunkTracker textChunkTracker, WebView webView, boolean z8) {
        this.kind = 0;
        this.firstArg = visibilityCheckThread;
        this.thirdArg = textChunkTracker;
        this.fourthArg = webView;
        this.flag = z8;
        this.secondArg = new ValueCallbackAdapter(this);
    }
}
