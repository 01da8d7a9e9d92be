/*
 * Runs one ad-loading step in one of three modes, fixed by which constructor ran: mode 0 hands the
 * work to a DeferredAdTask, mode 1 loads a mediation adapter by trying each configured tag, and
 * mode 2 starts a remote load and waits for its callback. canLoad checks the config for the
 * current mode, and load returns a future for the result. The five Object fields are reused per
 * mode, so what each one holds, and what load casts it to, depends on the constructor.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.h0_2;

import java.util.concurrent.Executor;

import bc.LoaderOptions;
import app.bridge.DeferredAdTask;
import app.ads.StringDecoder;
import util.Utils2;

public final class AdLoadingStep implements AdLoader10<LoadedAd> {
    public final int mode;
    /**
     * Holds a Context in mode 0, an AdapterRegistry in mode 1 and a TaskExecutor2 in mode 2; load
     * casts it to TaskExecutor2 only in mode 2.
     */
    public final Object context;
    public final Object source;
    /**
     * Holds an Executor in mode 0, a TaskExecutor2 in mode 1 and LoaderOptions in mode 2, so its
     * cast in load must match the mode.
     */
    public final Object executor;
    public final Object request;

    /**
     * Appends a decoded prefix, str, a decoded separator, then i. A null str is appended as the
     * text null, and length + 31 only sizes the builder's starting buffer.
     */
    public static final String formatKey(String str, int i) {
        int length = String.valueOf(str).length();
        StringBuilder sb = new StringBuilder(length + 31);
        sb.append(StringDecoder.decode(""));
        sb.append(str);
        sb.append(StringDecoder.decode(""));
        sb.append(i);
        return sb.toString();
    }

    public AdLoadingStep(AdFactory adFactory, Context context, Executor executor, WebViewFactory webViewFactory) {
        this.mode = 0;
        this.context = context;
        this.source = adFactory;
        this.executor = executor;
        this.request = webViewFactory;
    }

    @Override
    public final ExecutableFuture load(AdRequest adRequest, AppConfig2 appConfig) {
        int i = this.mode;
        if (i == 0) {
            // Mode 0 passes this step, the request and the config to a DeferredAdTask and runs it
            // through h1_2 with the stored Executor.
            ExecutableFuture future = com.google.android.gms.internal.ads.h1_2.a(null);
            return com.google.android.gms.internal.ads.h1_2.k(future, new DeferredAdTask(this, adRequest, appConfig), (Executor) this.executor);
        } else if (i == 1) {
            AdapterListener adapterListener = null;
            // Tries tags in order. A BridgeException moves on to the next tag, while any call that
            // returns ends the loop, even if it returns null.
            for (String tag : appConfig.tags) {
                try {
                    adapterListener = ((AdapterLoader3) this.source).loadAdapter(tag, appConfig.sourceJson);
                } catch (BridgeException unused) {
                    continue;
                }
                break;
            }
            // Reached when every tag threw, when the call returned null, or when there were no
            // tags; the step then returns an i1_2 wrapping NoAdapterError instead of throwing.
            if (adapterListener == null) {
                StringDecoder.decode("");
                NoAdapterError noAdapterError = new NoAdapterError();
                return new com.google.android.gms.internal.ads.i1_2(noAdapterError);
            }
            SettableFuture settableFuture = new SettableFuture();
            AdapterLoadCallback loadCallback = new AdapterLoadCallback(this, adapterListener, settableFuture);
            // The callback receives settableFuture and is registered on the adapter's host before
            // the pipeline starts; the chain below waits on that same future.
            adapterListener.host.registerCallback(loadCallback);
            // In verbose mode the request extras are changed in place: an AdMobAdapter bundle is
            // created and stored if it is missing, then a decoded key in it is set to true.
            if (appConfig.verbose) {
                Bundle bundle = ((AdSession2) adRequest.requestInfo.payload).requestParams.extras;
                Bundle adapterBundle = bundle.getBundle(AdMobAdapter.class.getName());
                if (adapterBundle == null) {
                    adapterBundle = new Bundle();
                    bundle.putBundle(AdMobAdapter.class.getName(), adapterBundle);
                }
                adapterBundle.putBoolean(StringDecoder.decode(""), true);
            }
            PipelineTracker tracker = (PipelineTracker) this.request;
            h0_2 firstStage = h0_2.z;
            // Runs AdapterStepTask 0 on the TaskExecutor2 with the tracker, waits for
            // settableFuture between stages A and B, then runs AdapterStepTask 1 with the same
            // adapter.
            return Utils2.fromStream(new AdapterStepTask(this, adRequest, appConfig, adapterListener, 0), (TaskExecutor2) this.executor, firstStage, tracker).stage(h0_2.A).awaitFuture(settableFuture).stage(h0_2.B).then(new AdapterStepTask(this, adRequest, appConfig, adapterListener, 1)).build();
        } else {
            SettableFuture settableFuture2 = new SettableFuture();
            DelegatingListener delegatingListener = new DelegatingListener();
            RemoteAdCallback remoteAdCallback = new RemoteAdCallback(this, settableFuture2, adRequest, appConfig, delegatingListener);
            // The delegate is assigned while holding delegatingListener's monitor, before the
            // listener is passed to AdErrorEvent.
            synchronized (delegatingListener) {
                delegatingListener.delegate = remoteAdCallback;
            }
            ConfigEntry2 configEntry2 = appConfig.header;
            // Reads the header directly, so load depends on canLoad having already found a header
            // with a non-null name.
            AdErrorEvent adErrorEvent = new AdErrorEvent(delegatingListener, configEntry2.value, configEntry2.name);
            PipelineTracker tracker2 = (PipelineTracker) this.request;
            h0_2 remoteStage = h0_2.C;
            // In mode 2 the TaskExecutor2 is kept in context, not executor. RemoteLoadTask runs on
            // it, and the chain then waits for settableFuture2, which RemoteAdCallback holds.
            return Utils2.fromStream(new RemoteLoadTask(this, adErrorEvent), (TaskExecutor2) this.context, remoteStage, tracker2).stage(h0_2.D).awaitFuture(settableFuture2).build();
        }
    }

    /**
     * Mode 1 keeps the adapter loader in source and the TaskExecutor2 in executor, which load uses
     * for the adapter pipeline.
     */
    public AdLoadingStep(PipelineTracker tracker, TaskExecutor2 executor2, AdapterLoader3 adapterLoader3, AdapterRegistry adapterRegistry) {
        this.mode = 1;
        this.request = tracker;
        this.executor = executor2;
        this.context = adapterRegistry;
        this.source = adapterLoader3;
    }

    /**
     * Mode 2 keeps the TaskExecutor2 in context and LoaderOptions in executor, the reverse of mode
     * 1's layout.
     */
    public AdLoadingStep(PipelineTracker tracker, TaskExecutor2 executor2, RemoteListener remoteListener, LoaderOptions loaderOptions) {
        this.mode = 2;
        this.request = tracker;
        this.context = executor2;
        this.source = remoteListener;
        this.executor = loaderOptions;
    }

    /**
     * Mode 0 needs a header with a name. Any mode other than 0 and 1 also needs a non-null
     * RemoteListener. Mode 1 needs at least one tag and throws NullPointerException if tags is
     * null.
     */
    @Override
    public final boolean canLoad(AdRequest adRequest, AppConfig2 appConfig) {
        int i = this.mode;
        if (i == 0) {
            ConfigEntry2 configEntry2 = appConfig.header;
            return (configEntry2 == null || configEntry2.name == null) ? false : true;
        } else if (i != 1) {
            if (((RemoteListener) this.source) != null) {
                ConfigEntry2 header = appConfig.header;
                if (header != null && header.name != null) {
                    return true;
                }
            }
            return false;
        } else {
            return !appConfig.tags.isEmpty();
        }
    }
}
