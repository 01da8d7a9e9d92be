/*
 * Implements the service stub's calls by checking arguments and the calling package, then handing
 * the work to the EventProcessor's task runner. Write-style calls queue a task through
 * runOnMeasurementThread and return at once. Read-style calls submit a task and block on its
 * Future, turning interruption or task failure into a logged error plus an empty list or null.
 * checkCallerPackage keeps its results in callerVerified and verifiedPackage, so the first
 * successful check shapes every later call on the same instance. validateAppInfo runs before the
 * work in most entry points, because it both checks the caller and pushes instance, consent and
 * cohort data to analytics.
 */
package app.measurement2;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ads.DeferredTask;
import app.ads.DispatchTask6;
import app.ads.PendingCall;
import app.ads2.WorkItemRunnable;
import ads.overlay.RunnableTask;
import app.bridge.CallableTask;
import app.playservices.PackageSignatureVerifier;
import app.playservices.PlayServicesConstants;
import app.security.CallerChecks;
import app.strings.Strings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.f_2;

public final class MeasurementServiceImpl extends ServiceStub {
    /**
     * Null until checkCallerPackage first runs with allowTrusted true. After that the computed
     * answer is reused for every later call on this instance, whatever uid is calling.
     */
    public Boolean callerVerified;
    public final EventProcessor appContext;
    /**
     * Package name bound to this instance the first time a calling uid is found to own it. Starts
     * null, and once set, every later call must name exactly this package or it gets a
     * SecurityException.
     */
    public String verifiedPackage;

    public MeasurementServiceImpl(EventProcessor eventProcessor) {
        Preconditions.checkNotNull(eventProcessor);
        this.appContext = eventProcessor;
        this.verifiedPackage = null;
    }

    @Override
    public final void logEvent(long timestamp, String appId, String name, String origin) {
        // No argument or caller check happens in this method before the work is queued.
        runOnMeasurementThread(new DeferredTask(this, name, origin, appId, timestamp));
    }

    @Override
    public final void sendEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotNull(eventParcel);
        validateAppInfo(appMetadata);
        runOnMeasurementThread(new WorkItemRunnable(this, eventParcel, appMetadata));
    }

    @Override
    public final List<UserAttributeParcel> getUserProperties(String appId, String origin, String prefix, boolean includeInternal) {
        checkCallerPackage(appId, true);
        try {
            // Blocks the binder thread until the query task finishes on the task runner. The
            // trailing argument picks the query: 1 here, while getUserPropertiesForApp passes 0.
            List<UserAttributeEntry> list = (List) this.appContext.getTaskRunner().submit(new JsonEventTask(this, appId, origin, prefix, 1)).get();
            ArrayList arrayList = new ArrayList(list.size());
            for (UserAttributeEntry userAttributeEntry : list) {
                // An entry whose name f_2.E accepts is kept only when includeInternal is true; all
                // other entries are always kept.
                if (includeInternal || !f_2.E(userAttributeEntry.name)) {
                    arrayList.add(new UserAttributeParcel(userAttributeEntry));
                }
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            this.appContext.getLogger().error.log(Strings.get(""), b_2.t(appId), e);
            return Collections.emptyList();
        }
    }

    /**
     * Throws SecurityException unless the caller may act for packageName. With allowTrusted, a
     * trusted caller passes at once. Otherwise the package must match verifiedPackage, which is
     * bound lazily when the calling uid owns it. For example, a caller owning "com.a" binds it,
     * and a later call naming "com.b" throws.
     */
    public final void checkCallerPackage(String packageName, boolean allowTrusted) {
        // A null or empty name is rejected before any uid lookup, and this exception bypasses the
        // catch-and-log block below.
        if (TextUtils.isEmpty(packageName)) {
            this.appContext.getLogger().error.log(Strings.get(""));
            throw new SecurityException(Strings.get(""));
        }
        try {
            if (allowTrusted) {
                if (this.callerVerified == null) {
                    // The three tests short-circuit in order: a fixed package string, a trusted
                    // uid, then an allowed signature. Only the first evaluation runs them.
                    this.callerVerified = Strings.get("").equals(this.verifiedPackage)
                            || CallerChecks.isTrustedUid(this.appContext.appMeasurement.appContext, Binder.getCallingUid())
                            || PackageSignatureVerifier.getInstance(this.appContext.appMeasurement.appContext).isUidAllowed(Binder.getCallingUid());
                }
                if (this.callerVerified.booleanValue()) {
                    return;
                }
            }
            // Binding happens only once. If the uid does not own the package, verifiedPackage
            // stays null and the equals test below fails, so the call throws.
            if (this.verifiedPackage == null) {
                Context context = this.appContext.appMeasurement.appContext;
                int callingUid = Binder.getCallingUid();
                int versionCode = PlayServicesConstants.VERSION_CODE;
                if (CallerChecks.uidOwnsPackage(context, callingUid, packageName)) {
                    this.verifiedPackage = packageName;
                }
            }
            if (!packageName.equals(this.verifiedPackage)) {
                throw new SecurityException(String.format(Strings.get(""), packageName));
            }
        } catch (SecurityException e) {
            this.appContext.getLogger().error.log(Strings.get(""), b_2.t(packageName));
            throw e;
        }
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata) {
        Preconditions.checkNotNull(userAttributeParcel);
        validateAppInfo(appMetadata);
        runOnMeasurementThread(new WorkItemRunnable(this, userAttributeParcel, appMetadata));
    }

    @Override
    public final void resetAppData(AppMetadata appMetadata) {
        // The appId must be non-empty and gmpAppId non-null. No caller check or analytics update
        // is made in this method.
        Preconditions.checkNotEmpty(appMetadata.appId);
        Preconditions.checkNotNull(appMetadata.gmpAppId);
        RunnableTask runnableTask = new RunnableTask(this, appMetadata);
        if (this.appContext.getTaskRunner().isServiceThread()) {
            runnableTask.run();
        } else {
            // Placed at the front of the queue, ahead of work already waiting, when called off the
            // service thread.
            this.appContext.getTaskRunner().postToFront(runnableTask);
        }
    }

    /**
     * Already on the service thread, the task runs inline and is done before this returns; from
     * any other thread it is handed to execute and runs later.
     */
    public final void runOnMeasurementThread(Runnable runnable) {
        if (this.appContext.getTaskRunner().isServiceThread()) {
            runnable.run();
            return;
        }
        this.appContext.getTaskRunner().execute(runnable);
    }

    @Override
    public final List<UserAttributeParcel> getUserPropertiesForApp(String origin, String prefix, boolean includeInternal, AppMetadata appMetadata) {
        validateAppInfo(appMetadata);
        String appId = appMetadata.appId;
        Preconditions.checkNotNull(appId);
        try {
            List<UserAttributeEntry> list = (List) this.appContext.getTaskRunner().submit(new JsonEventTask(this, appId, origin, prefix, 0)).get();
            ArrayList arrayList = new ArrayList(list.size());
            for (UserAttributeEntry userAttributeEntry : list) {
                if (includeInternal || !f_2.E(userAttributeEntry.name)) {
                    arrayList.add(new UserAttributeParcel(userAttributeEntry));
                }
            }
            return arrayList;
        } catch (InterruptedException | ExecutionException e) {
            this.appContext.getLogger().error.log(Strings.get(""), b_2.t(appMetadata.appId), e);
            return Collections.emptyList();
        }
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserPropertiesForApp(String origin, String prefix, AppMetadata appMetadata) {
        validateAppInfo(appMetadata);
        String appId = appMetadata.appId;
        Preconditions.checkNotNull(appId);
        try {
            // Returns the task's list as is, with none of the name filtering used by the
            // user-property queries.
            return (List) this.appContext.getTaskRunner().submit(new JsonEventTask(this, appId, origin, prefix, 2)).get();
        } catch (InterruptedException | ExecutionException e) {
            this.appContext.getLogger().error.log(Strings.get(""), e);
            return Collections.emptyList();
        }
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        validateAppInfo(appMetadata);
        String appId = appMetadata.appId;
        Preconditions.checkNotNull(appId);
        runOnMeasurementThread(new WorkItemRunnable(this, appId, bundle));
    }

    @Override
    public final List<ConditionalUserProperty> getConditionalUserProperties(String appId, String origin, String prefix) {
        checkCallerPackage(appId, true);
        try {
            // The same query mode as the app-metadata variant uses 2, but this one passes 3 and
            // checks the caller with trusted access allowed.
            return (List) this.appContext.getTaskRunner().submit(new JsonEventTask(this, appId, origin, prefix, 3)).get();
        } catch (InterruptedException | ExecutionException e) {
            this.appContext.getLogger().error.log(Strings.get(""), e);
            return Collections.emptyList();
        }
    }

    @Override
    public final void initAppSession(AppMetadata appMetadata) {
        validateAppInfo(appMetadata);
        runOnMeasurementThread(new UpdateAppTask(this, appMetadata, 1));
    }

    /**
     * Must come before queuing work: the caller check uses allowTrusted false, so a trusted uid
     * still has to own appId. The analytics metadata is set only after that check passes.
     */
    public final void validateAppInfo(AppMetadata appMetadata) {
        Preconditions.checkNotNull(appMetadata);
        Preconditions.checkNotEmpty(appMetadata.appId);
        checkCallerPackage(appMetadata.appId, false);
        this.appContext.getAnalytics().setAppMetadata(appMetadata.appInstanceId, appMetadata.consentState, appMetadata.cohort);
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        validateAppInfo(appMetadata);
        EventProcessor appContext = this.appContext;
        Future<?> future = appContext.getTaskRunner().submit(new PendingCall(appContext, appMetadata));
        try {
            // Waits at most 30000 ms (30 s). On timeout, interruption or failure it returns null
            // rather than throwing.
            return (String) future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            appContext.getLogger().error.log(Strings.get(""), b_2.t(appMetadata.appId), e);
            return null;
        }
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Preconditions.checkNotNull(conditionalUserProperty);
        Preconditions.checkNotNull(conditionalUserProperty.value);
        validateAppInfo(appMetadata);
        // A new object is built from the argument and only its name is set to appId, so the
        // argument itself is not assigned here.
        ConditionalUserProperty copy = new ConditionalUserProperty(conditionalUserProperty);
        copy.name = appMetadata.appId;
        runOnMeasurementThread(new WorkItemRunnable(this, copy, appMetadata));
    }

    @Override
    public final void resetAppInstance(AppMetadata appMetadata) {
        // Checks the caller like validateAppInfo but does not null-check appMetadata first or pass
        // consent and cohort data to analytics.
        Preconditions.checkNotEmpty(appMetadata.appId);
        checkCallerPackage(appMetadata.appId, false);
        runOnMeasurementThread(new UpdateAppTask(this, appMetadata, 0));
    }

    @Override
    public final void registerApp(AppMetadata appMetadata) {
        validateAppInfo(appMetadata);
        runOnMeasurementThread(new DispatchTask6(this, appMetadata));
    }

    @Override
    public final byte[] getSerializedEvent(EventParcel eventParcel, String appId) {
        byte[] result;
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(eventParcel);
        checkCallerPackage(appId, true);
        this.appContext.getLogger().verbose.log(Strings.get(""), this.appContext.getSanitizer().maskEventName(eventParcel.name));
        // The start time is kept in milliseconds. The elapsed value logged later is endNanos /
        // 1000000 - startMillis; for example, 5,000,000,000 ns to 5,250,000,000 ns logs 250.
        long startMillis = this.appContext.getClock().nanoTime() / 1000000;
        TaskExecutor taskRunner = this.appContext.getTaskRunner();
        CallableTask callableTask = new CallableTask(this, eventParcel, appId);
        taskRunner.checkInitialized();
        Preconditions.checkNotNull(callableTask);
        Strings.get("");
        // Built and scheduled by hand rather than through submit. It runs inline on the service
        // thread, else it is enqueued, and get below waits with no timeout.
        PriorityTask<byte[]> priorityTask = new PriorityTask<>(taskRunner, callableTask, true);
        if (Thread.currentThread() == taskRunner.serviceThread) {
            priorityTask.run();
        } else {
            taskRunner.enqueue(priorityTask);
        }
        try {
            byte[] bytes = priorityTask.get();
            // A null task result becomes an empty array so the size can be logged. A failed task
            // returns null instead.
            if (bytes == null) {
                this.appContext.getLogger().error.log(Strings.get(""), b_2.t(appId));
                result = new byte[0];
            } else {
                result = bytes;
            }
            long endNanos = this.appContext.getClock().nanoTime();
            this.appContext.getLogger().verbose.log(Strings.get(""), this.appContext.getSanitizer().maskEventName(eventParcel.name), Integer.valueOf(result.length), Long.valueOf((endNanos / 1000000) - startMillis));
            return result;
        } catch (InterruptedException | ExecutionException e) {
            this.appContext.getLogger().error.log(Strings.get(""), b_2.t(appId), this.appContext.getSanitizer().maskEventName(eventParcel.name), e);
            return null;
        }
    }
}
