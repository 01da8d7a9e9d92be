/*
 * Packs one of six kinds of work into a single Callable: the constructor that runs sets kind and
 * stores its three arguments in first, second and third, and call() casts them back and runs the
 * matching branch. Kinds 0 and 1 add a collected signal to click URLs. Kinds 2 and 3 wait on
 * futures and then combine or cache their results. Kind 4 submits an ad load and waits for its
 * dispatch, and kind 5 initializes and flushes a measurement listener. Kinds 2 to 4 block the
 * calling thread on Future.get until their inputs finish.
 */
package app.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONObject;

import app.ads.AdConfig2;
import app.ads.AdLoadController;
import app.ads.AdRequest;
import app.ads.AdResponseConfig;
import app.ads.AdResponseHolder;
import app.ads.AdSession2;
import app.ads.AdSignalService;
import app.ads.CachedResponse;
import app.ads.ExecutableFuture;
import app.ads.ExecutorDispatch;
import app.ads.InterceptException;
import app.ads.ResponseData;
import app.ads.SignalCollector;
import app.ads.TaskHandler;
import app.ads.Utf8Charset;
import app.ads2.WorkItemRunnable;
import app.concurrent.CallbackAdapter;
import app.measurement2.EventParcel;
import app.measurement2.EventProcessor;
import app.measurement2.Listener;
import app.measurement2.MeasurementServiceImpl;
import app.strings.Strings;
import app.util.Checks;
import app.util.LogUtils;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

public final class CallableTask implements Callable {
    /**
     * Selects the branch of call() and is set only by the constructors, to 0 through 5; any value
     * other than 0 to 4 runs the kind 5 branch.
     */
    public final int kind;
    /**
     * Untyped slots for the constructor arguments. call() casts them back according to kind, so
     * each slot's real type depends on which constructor ran.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    // Конструктор для kind = 0
    public CallableTask(ClickUrlProcessor processor, List urls, IObjectWrapper wrapper) {
        this.kind = 0;
        this.first = processor;
        this.second = urls;
        this.third = wrapper;
    }

    // Конструктор для kind = 1
    public CallableTask(ClickUrlProcessor processor, Uri uri, IObjectWrapper wrapper) {
        this.kind = 1;
        this.first = processor;
        this.second = uri;
        this.third = wrapper;
    }

    // Конструктор для kind = 2
    public CallableTask(ExecutableFuture f1, ExecutableFuture f2, ExecutableFuture f3) {
        this.kind = 2;
        this.first = f1;
        this.second = f2;
        this.third = f3;
    }

    // Конструктор для kind = 3
    public CallableTask(AdSignalService service, ExecutableFuture configFuture, ExecutableFuture recordFuture) {
        this.kind = 3;
        this.first = service;
        this.second = configFuture;
        this.third = recordFuture;
    }

    // Конструктор для kind = 4
    public CallableTask(AdLoadController controller, AdRequest request, AdConfig2 config) {
        this.kind = 4;
        this.first = controller;
        this.second = request;
        this.third = config;
    }

    // Конструктор для kind = 5
    public CallableTask(MeasurementServiceImpl service, EventParcel event, String origin) {
        this.kind = 5;
        // Unlike the other kinds, the service goes into third and the event and origin go into
        // first and second; the kind 5 branch reads them in that layout.
        this.third = service;
        this.first = event;
        this.second = origin;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                ClickUrlProcessor processor = (ClickUrlProcessor) first;
                List urls = (List) second;
                IObjectWrapper wrapper = (IObjectWrapper) third;

                // Starts empty so that a missing collector leads to the same exception as a
                // collector that returns no signal.
                String token = "";
                SignalCollector collector = processor.signalsProvider.source;
                if (collector != null) {
                    token = collector.collectSignal(
                            processor.context,
                            (View) ObjectWrapper.unwrap(wrapper),
                            null
                    );
                }

                if (TextUtils.isEmpty(token)) {
                    throw new Exception(Strings.decode(""));
                }

                // Each input URI adds exactly one entry, rewritten or unchanged, so the emptiness
                // check below fires only when urls itself was empty.
                List result = new ArrayList();
                for (Uri uri : (List<Uri>) urls) {
                    // Only URIs whose host and path match the redirect hints get the token
                    // inserted as a query parameter; all others are logged and passed through
                    // unchanged.
                    if (ClickUrlProcessor.matchesHostAndPath(
                            uri,
                            ClickUrlProcessor.redirectPathHints,
                            ClickUrlProcessor.redirectHostSuffixes
                    )) {
                        result.add(ClickUrlProcessor.insertParameter(
                                uri,
                                Strings.decode(""),
                                token
                        ));
                    } else {
                        String str = String.valueOf(uri);
                        // The length plus 18 is only an initial StringBuilder capacity; the
                        // builder grows if the appended prefix is longer.
                        int len = str.length();
                        LogUtils.logWarning(
                                new StringBuilder(len + 18)
                                        .append(Strings.decode(""))
                                        .append(str)
                                        .toString()
                        );
                        result.add(uri);
                    }
                }
                if (result.isEmpty()) {
                    throw new Exception(Strings.decode(""));
                }
                return result;

            case 1:
                processor = (ClickUrlProcessor) first;
                Uri uri = (Uri) second;
                wrapper = (IObjectWrapper) third;
                // If resolving throws InterceptException, it is logged and the original URI is
                // kept, so the query check below still decides success.
                try {
                    uri = processor.signalsProvider.resolveUri(
                            uri,
                            processor.context,
                            (View) ObjectWrapper.unwrap(wrapper),
                            null
                    );
                } catch (InterceptException e) {
                    LogUtils.logWarningThrowable("", e);
                }
                // The URI, resolved or not, must carry this query parameter; otherwise the task
                // throws instead of returning it.
                if (uri.getQueryParameter(Strings.decode("")) == null) {
                    throw new Exception(Strings.decode(""));
                }
                return uri;

            case 2:
                // The three get calls run in order, and each blocks until its future finishes; an
                // exception from any of them ends the call.
                return new AdResponseHolder(
                        (ResponseData) ((ExecutableFuture)first).get(),
                        (JSONObject) ((ExecutableFuture)second).get(),
                        (AdResponseConfig) ((ExecutableFuture)third).get()
                );

            case 3:
                AdSignalService signalService = (AdSignalService) first;
                Future config = (ExecutableFuture) second;
                Future record = (ExecutableFuture) third;
                // getClass throws NullPointerException on a null service before any future is
                // waited on.
                signalService.getClass();
                // The config future is read twice, once for the id and once for the cached entry;
                // both reads return the same completed result.
                String id = ((AdResponseConfig) config.get()).source;
                JSONObject json = (JSONObject) record.get();

                // Caches the config and JSON under the config's source id, then returns only that
                // id as a UTF-8 byte stream, not the cached data.
                signalService.entryCache.put(
                        id,
                        new CachedResponse((AdResponseConfig) config.get(), json)
                );
                return new ByteArrayInputStream(id.getBytes(Utf8Charset.UTF_8));

            case 4:
                AdLoadController controller = (AdLoadController) first;
                AdRequest request = (AdRequest) second;
                AdConfig2 adConfig = (AdConfig2) third;
                // Submits the load with a callback adapter over a freshly opened session, then
                // blocks on the submission's result; Checks rejects a null dispatch.
                ExecutorDispatch dispatch = (ExecutorDispatch) controller.loader.submit(
                        new TaskHandler(request, adConfig, null),
                        new CallbackAdapter(
                                ((AdSession2) request.requestInfo.payload).open(),
                                new WorkItemRunnable(controller, request, adConfig)
                        )
                ).result.get();
                Checks.requireNonNull(dispatch);
                return dispatch;

            default: // case 5
                MeasurementServiceImpl service = (MeasurementServiceImpl) this.third;
                // initListener runs before the listener field is read, and requireInitialized
                // checks that listener before flush is called.
                service.appContext.initListener();
                Listener listener = service.appContext.listener;
                EventProcessor.requireInitialized(listener);

                EventParcel event = (EventParcel) this.first;
                String origin = (String) this.second;
                listener.flush();
                throw new IllegalStateException(Strings.decode(""));
        }
    }
}
