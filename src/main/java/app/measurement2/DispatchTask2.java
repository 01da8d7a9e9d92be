/*
 * Runs one of four deferred jobs, chosen by kind, which each constructor fixes along with the
 * target and argument objects the job acts on. Kind 0 hands a bound service API to the upload
 * service manager. Kind 1 builds and starts an event processor's components. Kinds 2 and 3 run a
 * task continuation and route its result, failure or cancellation into the continuation's task
 * source. run() casts target and argument back to the types that kind's constructor took, so a
 * kind must always be paired with the objects its constructor stores.
 */
package app.measurement2;

import app.ads.BufferSource;
import app.tasks.ContinuationWithTask;
import app.tasks.ResultContinuation;
import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.tasks.TaskExecutors;
import app.tasks.WrappedException;
import app.text.Strings;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;

public final class DispatchTask2 implements Runnable {
    public final Object argument;
    public final Object target;
    /**
     * Selects the branch of run(): 0 and 1 are the service and processor setups, 2 is a
     * continuation that receives the finished task and returns a plain value, and 3 receives the
     * task's result and returns a new task.
     */
    public final int kind;

    public DispatchTask2(ServiceConnectionListener connectionListener, MeasurementServiceApi serviceApi) {
        this.kind = 0;
        this.target = connectionListener;
        this.argument = serviceApi;
    }

    public DispatchTask2(EventProcessor eventProcessor, MeasurementBuilder measurementBuilder) {
        this.kind = 1;
        this.target = eventProcessor;
        this.argument = measurementBuilder;
    }

    public DispatchTask2(TaskContinuation continuation, Task response) {
        this.kind = 2;
        this.target = continuation;
        this.argument = response;
    }

    /**
     * Kind 3 has no case of its own in run() and is handled by the default branch.
     */
    public DispatchTask2(TaskContinuation continuation, Task response, BufferSource marker) {
        this.kind = 3;
        this.target = continuation;
        this.argument = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Locks the same monitor the listener's synchronized callbacks use, so clearing
                // connected and installing the service cannot interleave with onConnected or
                // onConnectionFailed resetting that state.
                synchronized ((ServiceConnectionListener) this.target) {
                    ((ServiceConnectionListener) this.target).connected = false;
                    // The API is installed only when the owner reports it is not connected;
                    // otherwise this case ends with just connected cleared.
                    if (!((ServiceConnectionListener) this.target).owner.isConnected()) {
                        ((ServiceConnectionListener) this.target).owner.a.D().error.log(Strings.get(""));
                        UploadServiceManager uploadServiceManager = ((ServiceConnectionListener) this.target).owner;
                        MeasurementServiceApi measurementServiceApi = (MeasurementServiceApi) this.argument;
                        // checkThread is called before any state changes; after the service field
                        // is set, timers are started and only then are pending tasks flushed.
                        uploadServiceManager.checkThread();
                        Preconditions.checkNotNull(measurementServiceApi);
                        uploadServiceManager.service = measurementServiceApi;
                        uploadServiceManager.startTimers();
                        uploadServiceManager.flushPendingTasks();
                    }
                }
                return;
            case 1:
                EventProcessor eventProcessor = (EventProcessor) this.target;
                MeasurementBuilder measurementBuilder = (MeasurementBuilder) this.argument;
                // Setup order matters: the database is created first because the second half of
                // this case requires it initialized and prunes it, and each component is init()-ed
                // before it is stored on the processor.
                eventProcessor.getTaskRunner().checkInitialized();
                MeasurementStore measurementStore = new MeasurementStore(eventProcessor);
                measurementStore.init();
                eventProcessor.database = measurementStore;
                ManifestConfig flags = eventProcessor.getFlags();
                ConnectionManager2 appConfigStore = eventProcessor.appContext;
                Preconditions.checkNotNull(appConfigStore);
                flags.sourceResolver = appConfigStore;
                AdvertisingIdCache advertisingIdCache = new AdvertisingIdCache(eventProcessor);
                advertisingIdCache.init();
                eventProcessor.appInstanceIds = advertisingIdCache;
                FilterBatchLoader filterBatchLoader = new FilterBatchLoader(eventProcessor);
                filterBatchLoader.init();
                eventProcessor.batchBuilder = filterBatchLoader;
                Listener listener = new Listener(eventProcessor);
                listener.init();
                eventProcessor.eventSink = listener;
                Config2 config2 = new Config2(eventProcessor);
                config2.init();
                eventProcessor.alarmHelper = config2;
                eventProcessor.appInfo = new ConnectivityReceiver(eventProcessor);
                // A mismatch between pendingCount and batchIndex is only logged; configuration
                // still completes and configured is set.
                if (eventProcessor.pendingCount != eventProcessor.batchIndex) {
                    eventProcessor.getLogger().error.log(Strings.get(""), eventProcessor.pendingCount, eventProcessor.batchIndex);
                }
                eventProcessor.configured = true;
                EventProcessor eventProcessor2 = (EventProcessor) this.target;
                eventProcessor2.getTaskRunner().checkInitialized();
                MeasurementStore measurementStore2 = eventProcessor2.database;
                EventProcessor.requireInitialized(measurementStore2);
                measurementStore2.deleteExpiredRows();
                // A zero tokenCache is seeded with the current clock time; a non-zero value is
                // kept.
                if (eventProcessor2.appInstanceIds.tokenCache.get() == 0) {
                    eventProcessor2.appInstanceIds.tokenCache.set(eventProcessor2.getClock().currentTimeMillis());
                }
                // Upload scheduling comes last, after expired rows have been deleted from the
                // database.
                eventProcessor2.scheduleUpload();
                return;
            case 2:
                // A canceled antecedent cancels the continuation's task source without calling the
                // function.
                if (((Task) this.argument).isCanceled()) {
                    ((TaskContinuation) this.target).taskSource.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationWithTask) ((TaskContinuation) this.target).function).then((Task) this.argument);
                } catch (WrappedException e) {
                    // A WrappedException is unwrapped so the source carries the function's own
                    // failure; for example, one wrapping an IOException sets that IOException,
                    // while one whose cause is not an Exception is set as is.
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).taskSource.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskContinuation) this.target).taskSource.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((TaskContinuation) this.target).taskSource.setException(e2);
                    return;
                }
                ((TaskContinuation) this.target).taskSource.setResult(result);
                return;
            default:
                Task apply;
                try {
                    // getResult() runs inside the try, so a failure while reading the antecedent's
                    // result takes the same failure and cancellation paths as one thrown by the
                    // function.
                    apply = ((ResultContinuation) ((TaskContinuation) this.target).function).then(((Task) this.argument).getResult());
                } catch (WrappedException e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).onFailure((Exception) e3.getCause());
                        return;
                    } else {
                        ((TaskContinuation) this.target).onFailure(e3);
                        return;
                    }
                } catch (CancellationException e4) {
                    TaskContinuation continuation = (TaskContinuation) this.target;
                    switch (continuation.kind) {
                        case 1:
                            continuation.taskSource.setCanceled();
                            return;
                        default:
                            continuation.taskSource.setCanceled();
                            return;
                    }
                } catch (Exception e5) {
                    ((TaskContinuation) this.target).onFailure(e5);
                    return;
                }
                // A null task from the function fails the continuation with a NullPointerException
                // instead of leaving it pending.
                if (apply == null) {
                    ((TaskContinuation) this.target).onFailure(new NullPointerException(Strings.get("")));
                } else {
                    // The continuation is registered for success, failure and cancellation of the
                    // returned task on the background executor, so that task's outcome is
                    // delivered to the continuation's listener methods.
                    apply.addOnSuccessListener(TaskExecutors.backgroundExecutor, (TaskContinuation) this.target);
                    apply.addOnFailureListener(TaskExecutors.backgroundExecutor, (TaskContinuation) this.target);
                    apply.addOnCanceledListener(TaskExecutors.backgroundExecutor, (TaskContinuation) this.target);
                }
                return;
        }
    }
}
