/*
 * Runs one of seven deferred actions, chosen by the kind its constructor sets, with up to four
 * arguments kept in generic Object fields. Kind 0 opens a stream from a connected service and
 * completes a SettableFuture. Kind 1 hands a load result to RequestRunner. Kinds 2, 3 and 6 check
 * an UploadServiceManager and enqueue follow-up work; kind 3 enqueues a kind 4 DispatchTask4
 * itself. Kind 4 requests event bytes and passes the result, possibly null, to S with the listener
 * in every outcome, and kind 5 turns a Bundle into an EventParcel and sends it. Each constructor
 * fixes both the kind and which field holds which argument, and run's casts depend on that
 * pairing.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.f_2;

import app.measurement2.AppMetadata;
import app.measurement2.EventManager;
import app.measurement2.EventParcel;
import app.measurement2.EventProcessor;
import app.measurement2.EventRecord;
import app.measurement2.UploadServiceManager;
import app.playservices.AvailabilityChecker;
import app.proto.ResponseCallback;
import app.ads.StringDecoder;
import app.util.LogUtils;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask4 implements Runnable {
    /**
     * Selects the branch of run. It is set once per constructor, with values 0 to 6.
     */
    public final int kind;
    /**
     * The four argument fields mean different things per kind, and the constructors define the
     * mapping; kinds 0 and 1 put their last argument here.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    @Override
    public final void run() {
        // Kinds 0 to 5 have their own cases, and kind 6 falls to default.
        switch (this.kind) {
            case 0:
                ConnectedHandler handler = (ConnectedHandler) secondary;
                ServiceConnector holder = (ServiceConnector) tertiary;
                DeepLinkRequest request = (DeepLinkRequest) quaternary;
                SettableFuture future = (SettableFuture) primary;

                // On success the future gets a StreamResponse. On any failure it gets an exception
                // and the handler's session is released.
                try {
                    StreamResult result;
                    InputStreamService infoService = (InputStreamService) holder.getService();
                    // usesStreamingApi picks which of the two service calls opens the request;
                    // both return a StreamResult.
                    if (holder.usesStreamingApi()) {
                        result = infoService.openStreaming(request);
                    } else {
                        result = infoService.openLegacy(request);
                    }
                    // An unsuccessful result fails the future and releases the session without
                    // ever wrapping the stream.
                    if (!result.isSuccess()) {
                        RuntimeException e = new RuntimeException(StringDecoder.decode(""));
                        SettableFuture.checkState(future.delegate.setException(e));
                        SessionHolder.releaseSession(handler.session);
                    } else {
                        PushbackInputStream stream = new ManagedPushbackInputStream(handler, result.getStream());
                        // peek one byte to reject an empty stream, then push it back
                        int remaining = stream.read();
                        // A stream that ends before its first byte is treated as an error, so the
                        // catch below logs it, fails the future and releases the session.
                        if (remaining == -1) {
                            throw new IOException(StringDecoder.decode(""));
                        }

                        // Pushing the peeked byte back lets the consumer read the stream from its
                        // start.
                        stream.unread(remaining);
                        boolean validCommandId = result.isCacheHit();
                        boolean durationSeconds = result.isCompressed();
                        long statusCode = result.getLength();
                        boolean transferMethod = result.isPartial();
                        // The response carries the stream, then the cache-hit, compressed, length
                        // and partial values, in that order.
                        StreamResponse out = new StreamResponse(stream, validCommandId, durationSeconds, statusCode, transferMethod);
                        SettableFuture.checkState(future.delegate.set(out));
                    }
                } catch (IOException | RemoteException caught) {
                    // IOException and RemoteException take the same path: log, fail the future,
                    // release the session.
                    Exception e = caught;
                    LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
                    SettableFuture.checkState(future.delegate.setException(e));
                    SessionHolder.releaseSession(handler.session);
                }
                break;

            case 1:
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.secondary;
                LoadResult result2 = (LoadResult) tertiary;
                AdConfig2 adConfig2 = (AdConfig2) quaternary;
                EventSink4 eventSink4 = (EventSink4) primary;
                RequestRunner runner = adRequestHolder.runner;
                // The work is done entirely by the static RequestRunner.runTask, which receives
                // the load result, config and event sink.
                RequestRunner.runTask(result2, adConfig2, eventSink4);
                break;

            case 2:
                EventManager eventManager = (EventManager) this.primary;
                UploadServiceManager uploadServiceManager = eventManager.processor.getUploadServiceManager();
                AtomicReference atomicReference = (AtomicReference) secondary;
                String packageName = (String) tertiary;
                String action = (String) quaternary;
                uploadServiceManager.checkInitialized();
                uploadServiceManager.checkMainThread();
                // Metadata is built now, after both checks, and captured in the BackgroundTask
                // with the reference and the two strings.
                AppMetadata appMetadata = uploadServiceManager.buildAppMetadata(false);
                BackgroundTask task = new BackgroundTask(uploadServiceManager, atomicReference, packageName, action, appMetadata);
                uploadServiceManager.enqueueTask(task);
                break;

            case 3:
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.primary;
                UploadServiceManager uploadServiceManager2 = service.f.getUploadServiceManager();
                ResponseCallback listener = (ResponseCallback) secondary;
                EventParcel parameter = (EventParcel) tertiary;
                String callingPackage = (String) quaternary;
                uploadServiceManager2.checkInitialized();
                uploadServiceManager2.checkMainThread();
                e_2 appServices = uploadServiceManager2.eventProcessor.getAppServices();
                // getClass() acts as a null check, so a null appServices throws
                // NullPointerException here.
                appServices.getClass();
                AvailabilityChecker availabilityChecker = AvailabilityChecker.INSTANCE;
                // A nonzero result from checkAvailability logs a warning and passes an empty byte
                // array to S with the listener instead of queuing work.
                if (availabilityChecker.checkAvailability(appServices.a.context, 12451000) != 0) {
                    uploadServiceManager2.eventProcessor.getLogger().warn.log(StringDecoder.decode(""));
                    uploadServiceManager2.eventProcessor.getAppServices().S(listener, new byte[0]);
                } else {
                    // Queues a kind 4 task, whose constructor takes (parcel, package, listener)
                    // rather than this kind's (listener, parcel, package).
                    uploadServiceManager2.enqueueTask(new DispatchTask4(uploadServiceManager2, parameter, callingPackage, listener));
                }
                break;

            case 4:
                // bytes starts as null, so the finally block passes null when the service is
                // missing or the request throws.
                byte[] bytes = null;
                try {
                    UploadServiceManager uploadServiceManager3 = (UploadServiceManager) this.primary;
                    EventRecord client = uploadServiceManager3.service;
                    // A null service only logs an error: no request is made and no timers start.
                    if (client == null) {
                        uploadServiceManager3.eventProcessor.getLogger().error.log(StringDecoder.decode(""));
                    } else {
                        // startTimers runs only after requestEventBytes returns without throwing.
                        bytes = client.requestEventBytes((EventParcel) this.secondary, (String) this.tertiary);
                        ((UploadServiceManager) this.primary).startTimers();
                    }
                } catch (RemoteException e) {
                    ((UploadServiceManager) this.primary).eventProcessor.getLogger().error.log(StringDecoder.decode(""), e);
                    // The finally block still runs before this break leaves the switch, so the
                    // listener gets null on RemoteException.
                    break;
                } finally {
                    ((UploadServiceManager) this.primary).eventProcessor.getAppServices().S((ResponseCallback) this.quaternary, bytes);
                }

                return;

            case 5:
                f_2 bundleConverter = ((EventProcessor) ((Callback4) this.primary).processor).getAnalytics();
                String targetPackage = (String) this.secondary;
                String eventName = (String) this.tertiary;
                Bundle bundle = (Bundle) this.quaternary;
                // The timestamp comes from the processor's clock when the task runs, not when it
                // was constructed.
                long timestamp = ((EventProcessor) ((Callback4) this.primary).processor).getClock().currentTimeMillis();
                // eventName here is the tertiary value that the kind 5 constructor always fills
                // from a decoded constant.
                EventParcel eventParcel = bundleConverter.J(targetPackage, eventName, bundle, StringDecoder.decode(""), timestamp, false, false);
                EventProcessor processor = (EventProcessor) ((Callback4) this.primary).processor;
                // checkNotNull throws if J returned null, so nothing is sent in that case.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(eventParcel);
                // The event is sent for the same package string, secondary, that was passed to J.
                processor.sendEventForPackage(eventParcel, (String) this.secondary);
                break;

            default:
                // Kind 6: tertiary and quaternary hold the constructor's callingPackage and
                // packageName.
                AppMeasurementDynamiteService service2 = (AppMeasurementDynamiteService) this.primary;
                UploadServiceManager uploadServiceManager4 = service2.f.getUploadServiceManager();
                ResponseCallback listener2 = (ResponseCallback) this.secondary;
                String id = (String) this.tertiary;
                String name = (String) this.quaternary;
                uploadServiceManager4.checkInitialized();
                uploadServiceManager4.checkMainThread();
                AppMetadata metadata = uploadServiceManager4.buildAppMetadata(false);
                // This BackgroundTask overload takes (manager, id, name, metadata, listener),
                // unlike kind 2's, which puts metadata last.
                BackgroundTask task2 = new BackgroundTask(uploadServiceManager4, id, name, metadata, listener2);
                uploadServiceManager4.enqueueTask(task2);
        }

    }

    public DispatchTask4(EventManager eventManager, AtomicReference atomicReference, String packageName, String action) {
        this.kind = 2;
        primary = eventManager;
        secondary = atomicReference;
        tertiary = packageName;
        quaternary = action;
    }

    /**
     * Kind 6 has no case of its own and runs through the default branch.
     */
    public DispatchTask4(AppMeasurementDynamiteService service, ResponseCallback listener, String callingPackage, String packageName) {
        this.kind = 6;
        primary = service;
        secondary = listener;
        tertiary = callingPackage;
        quaternary = packageName;
    }

    public DispatchTask4(AppMeasurementDynamiteService service, ResponseCallback listener, EventParcel eventParcel, String packageName) {
        this.kind = 3;
        this.primary = service;
        this.secondary = listener;
        this.tertiary = eventParcel;
        this.quaternary = packageName;
    }

    public DispatchTask4(UploadServiceManager manager, EventParcel eventParcel, String packageName, ResponseCallback listener) {
        super();
        this.kind = 4;
        this.primary = manager;
        this.secondary = eventParcel;
        this.tertiary = packageName;
        this.quaternary = listener;
    }

    /**
     * The future goes in primary and the handler in secondary, the reverse of the argument order.
     */
    public DispatchTask4(ConnectedHandler handler, ServiceConnector connector, DeepLinkRequest request, SettableFuture future) {
        super();
        this.kind = 0;
        this.secondary = handler;
        this.tertiary = connector;
        this.quaternary = request;
        this.primary = future;
    }

    /**
     * Likewise the event sink, the last argument, is stored in primary.
     */
    public DispatchTask4(AdRequestHolder adRequestHolder, LoadResult result, AdConfig2 adConfig2, EventSink4 eventSink4) {
        super();
        this.kind = 1;
        this.secondary = adRequestHolder;
        this.tertiary = result;
        this.quaternary = adConfig2;
        this.primary = eventSink4;
    }

    /**
     * Only two values are passed; tertiary, read as the event name in run, is filled from a
     * decoded constant.
     */
    public DispatchTask4(Callback4 callback4, String value1, Bundle value2) {
        super();
        this.kind = 5;
        this.primary = callback4;
        this.secondary = value1;
        this.tertiary = StringDecoder.decode("");
        this.quaternary = value2;
    }
}
