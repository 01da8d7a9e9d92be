/*
 * Packs many unrelated deferred actions into one Runnable. Each constructor stores a kind code and
 * two operands, and run switches on that code to cast the operands back and do the matching work,
 * such as loading a URL, writing a length-prefixed buffer, binding native ad views, initializing
 * mediation adapters or merging measurement default event parameters. The object keeps no state
 * beyond its three final fields, so the constructor chosen decides what executing the task does.
 * The same instance is also a ResultListener: onResult hands the result to its holder and
 * re-submits itself, and the later run falls to the default branch to deliver it.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import ads.signals.ServiceContainer;
import events.EventInfo;
import features.FeatureFlags;
import impl.DefaultParamsTask;
import ipc.RemoteCallback;
import measurement.AppDescriptor;
import measurement.ClientConnection;
import measurement.DelayedRunnable;
import measurement.EventParamsUpdater;
import measurement.MeasurementEngine;
import measurement.MeasurementFlags;
import measurement.MeasurementService;
import app.ads.RemoteService;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.WorkerComponent;
import mediation.ViewAttachTask;
import results.ResultCallback;
import results.ResultListener;
import results.ResultStatus;
import results.ResultTarget;
import results.ResultWrapper;
import tasks.ListenerRegistration;
import tasks.PendingResult;
import app.tasks.OnSuccessCallback;
import app.tasks.Task;
import app.ads.StringDecoder;
import util.AdLogger;
import util.EventConverter;
import views.AdRelativeLayout;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONObject;

public class DispatchTask6 implements Runnable,ResultListener
{
    /**
     * Selects the branch of run; set once by the constructor, and the only value with no matching
     * case is 29, which therefore takes the default branch.
     */
    public final int kind;
    /**
     * First operand; its type depends on kind, and constructors do not keep parameter order when
     * filling primary and secondary, so check the constructor before changing a cast in run.
     */
    public final Object primary;
    /**
     * Second operand, cast in run according to kind just like primary.
     */
    public final Object secondary;

    /**
     * Builds a kind 3 task that reads an overlay controller from the holder's o field and reports
     * the view's status to its web view.
     */
    public DispatchTask6(androidx.appcompat.widget.z_2 holder, AdOverlayView view)
    {
        kind = 3;
        primary = holder;
        secondary = view;
    }

    /**
     * Treats primary as the ResultTarget and secondary as the holder, the layout the
     * single-argument ResultTarget constructor creates.
     */
    @Override
    public void onResult(ResultStatus result, Object error)
    {
        // The result is wrapped and passed to the holder's e method before this task is queued on
        // the target's executor, so the default branch of run can ask the holder for it through l.
        ResultWrapper wrapper = ResultWrapper.of(result, error);
        ((androidx.appcompat.widget.z_2) secondary).e(wrapper);
        ((ResultTarget) primary).executor.execute(this);
    }

    @Override
    public void run()
    {
        // Each case casts primary and secondary to the types its constructor stored; a mismatch
        // shows up only as a ClassCastException here.
        switch (kind)
        {
        case 0:
            // Kind 0 uses the loader's fields directly, so the assignments below must stay in this
            // order: J depends on O and the source duration, and K depends on J.
            com.google.android.gms.internal.ads.b_2 loader = (com.google.android.gms.internal.ads.b_2) secondary;
            PositionMap source = (PositionMap) primary;

            // H becomes the given source only while A is null; otherwise a FixedPositionMap built
            // from -9223372036854775807 and 0 is used instead.
            loader.H = loader.A == null ? source : new FixedPositionMap(-9223372036854775807L, 0);
            loader.I = source.durationUs();
            // J is true only when O equals -1 and the source reports the duration
            // -9223372036854775807; for example O of 5 gives false whatever the duration is.
            loader.J = loader.O == -1 && source.durationUs() == -9223372036854775807L;
            // K is 7 when J holds and 1 otherwise.
            loader.K = loader.J ? 7 : 1;

            // Passes the duration, seekability and J together to r's f method before l may be
            // called.
            loader.r.f(loader.I, source.isSeekable(), loader.J);
            if (!loader.E)
            {
                // l runs only while E is false.
                loader.l();
            }

            break;

        case 1:
        {
            int value = Constants.value;
            break;
        }

        case 2:
        {
            int value = Constants.value;
            break;
        }

        case 3:
        {
            // Kind 3 takes the controller from the holder and the view from secondary, matching
            // the kind 3 constructor.
            OverlayController mediator = (OverlayController) ((androidx.appcompat.widget.z_2) primary).o;
            AdOverlayView request = (AdOverlayView) secondary;

            // The web view is held by reference and may already be gone, so the null test below
            // covers that case.
            EventTarget util = (WebViewAdapter) ((AdOverlayController) mediator).webViewRef.get();
            Flag<Boolean> flag = Flags.SEND_OVERLAY_EVENT;

            // The event is sent only when the flag is on and both the web view and the request are
            // present; otherwise the task does nothing.
            if (ClientConfig.instance.flags.get(flag).booleanValue() && (util != null) && (request != null))
            {
                Map map = new HashMap<>();

                // The event payload carries the request's status, detail and origin as three
                // entries of one map.
                map.put(StringDecoder.decode(""), request.status);
                map.put(StringDecoder.decode(""), request.detail);
                map.put(StringDecoder.decode(""), request.origin);

                util.sendEvent(StringDecoder.decode(""), map);
            }

            break;
        }

        case 4:
        {
            // Kind 4 first drops the loader's delegate and then releases every track in the
            // collection.
            TrackCollection imageStore = (TrackCollection) primary;
            DelegateHolder libraryLoader = (DelegateHolder) secondary;

            if ((LoaderCallback) libraryLoader.delegate != null)
            {
                // Clearing the delegate before the tracks are released means no callback through
                // it can reach the released tracks.
                libraryLoader.delegate = null;
            }

            // The size is read once before the loop, so the loop assumes the collection is not
            // changed while releasing.
            for (int i = 0, size = imageStore.tracks.size(); i < size; ++i)
            {
                imageStore.tracks.valueAt(i).release();
            }

            break;
        }

        case 5:
        {
            break;
        }

        // Kind 6 loads the stored URL string into the loader's web view.
        case 6:
        {
            ((WebViewLoader) secondary).webView.loadUrl((String) primary);
            break;
        }

        case 7:
        {
            // Kind 7 sends one message with the default payload and then finishes the web view, in
            // that order.
            AdWebView webView = (AdWebView) primary;

            webView.sendMessage(StringDecoder.decode(""), Messages.DEFAULT);
            webView.finish();

            break;
        }

        // Kind 8 converts the event info and delivers it to the holder's remote adapter.
        case 8:
        {
            try
            {
                ((RemoteAdapter) ((AdapterHolder) primary).adapter).deliverEvent(EventConverter.convert((EventInfo) secondary));
            }
            catch (RemoteException exception)
            {
                // A failed remote call is logged and the task ends normally rather than throwing.
                AdLogger.logFailure(StringDecoder.decode(""), exception);
            }

            break;
        }

        case 9:
        {
            // Kind 9 writes to the output stream given to the constructor and takes ownership of
            // closing it.
            OutputStream out = (OutputStream) secondary;
            byte[] buffer = (byte[]) primary;

            DataOutputStream outputStream = null;

            // Writes the buffer prefixed with its length
            try
            {
                outputStream = new DataOutputStream(out);

                // writeInt emits four big-endian bytes, so a 3-byte buffer produces 00 00 00 03
                // followed by those 3 bytes, 7 bytes in all.
                outputStream.writeInt(buffer.length);
                outputStream.write(buffer);
            }
            catch (IOException exception)
            {
                // An I/O failure is logged and also reported through the shared SDK state, and the
                // stream is still closed in the finally block.
                AdLogger.logError(StringDecoder.decode(""), exception);

                SdkState runtime = ServiceContainer.INSTANCE.cache;
                String message = StringDecoder.decode("");
                runtime.reportException(exception, message);
            }
            finally
            {
                // When the wrapper was never created only the raw stream is closed; otherwise
                // closing the DataOutputStream also closes the stream underneath it, so the raw
                // stream is closed on both paths.
                if (outputStream == null)
                {
                    if (out != null)
                    {
                        try
                        {
                            out.close();
                        }
                        catch (IOException exception) {}
                    }
                }
                else
                {
                    // Errors while closing are ignored so they cannot hide the outcome of the
                    // write.
                    try
                    {
                        outputStream.close();
                    }
                    catch (IOException exception) {}
                }
            }

            break;
        }

        case 10:
        {
            // Kind 10 turns a bitmap into an image message and appends it to the collector's
            // shared report builder.
            ReportCollector collector = (ReportCollector) secondary;
            Bitmap bitmap = (Bitmap) primary;

            ByteString empty = ByteString.EMPTY;

            // The compressed bytes collect in an output that starts at 128 bytes of capacity and
            // grows as needed.
            ByteDataOutput output = new ByteDataOutput(128);
            // PNG is lossless, so the quality argument 0 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);

            // All builder changes happen under the collector's lock, so concurrent tasks cannot
            // interleave their additions to the one report builder.
            synchronized (collector.lock)
            {
                MessageBuilder2 logEntry = collector.reportBuilder;
                MessageBuilder2 builder = ImageMessage.newBuilder();

                ByteString data = output.toByteData();

                // A frozen builder copies its message before it is changed
                if (builder.isBuilt)
                {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                // The compressed PNG bytes become the image message's data.
                ImageMessage.setData((ImageMessage) builder.instance, data);

                StringDecoder.decode("");

                if (builder.isBuilt)
                {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                // The label is set on the builder's current instance, which is why the builder is
                // unfrozen just before it is fetched.
                ImageMessage image = (ImageMessage) builder.instance;

                StringDecoder.decode("");

                ImageMessage.setLabel(image);

                com.google.android.gms.internal.ads.f2 format = com.google.android.gms.internal.ads.f2.o;

                if (builder.isBuilt)
                {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                // Each setter call is preceded by the same unfreeze check, since any earlier build
                // leaves the builder frozen.
                ImageMessage.setFormat((ImageMessage) builder.instance, format);

                // Building here fixes the image message before it is attached to the report.
                ImageMessage proto = (ImageMessage) builder.build();

                if (logEntry.isBuilt)
                {
                    logEntry.copyOnWrite();
                    logEntry.isBuilt = false;
                }
                // The report builder is unfrozen the same way before the finished image is
                // appended.
                ReportMessage.addImage((ReportMessage) logEntry.instance, proto);
            }

            break;
        }

        case 11:
        {
            // Kind 11 initializes mediation adapters listed in the cached settings, optionally
            // after running a given runnable.
            AdapterInitializer initializer = (AdapterInitializer) secondary;
            Runnable loadRunnable = (Runnable) primary;

            // Must run on the main thread; the precondition throws otherwise, before any work is
            // done.
            com.google.android.gms.common.internal.Preconditions.checkMainThread(StringDecoder.decode(""));

            Map<String, AdapterConfigGroup> map = ServiceContainer.INSTANCE.cache.getSettings().getToken().adapterConfigs;

            // With no adapter config groups there is nothing to initialize, and the runnable is
            // not run either.
            if (!(map.isEmpty()))
            {
                if (loadRunnable != null)
                {
                    try
                    {
                        // If the runnable throws, the warning is logged and no adapter is
                        // initialized.
                        loadRunnable.run();
                    }
                    catch (Throwable t)
                    {
                        AdLogger.logWarning(StringDecoder.decode(""), t);
                        return;
                    }
                }

                // Initialization goes ahead only while the session still holds a referenced
                // object.
                if (initializer.session.reference.get() != null)
                {
                    // Groups config data by adapter name; for example two configs with data "a"
                    // and null, both naming adapter X, give X mapped to ["a"].
                    Map<String, List<String>> paramMap = new HashMap<>();

                    for (AdapterConfigGroup item : map.values())
                    {
                        for (AdapterConfig variation : item.configs)
                        {
                            String key = variation.data;
                            for (String adUnitId : variation.adapterNames)
                            {
                                // An adapter gets an entry even when every config naming it has
                                // null data, so it is still initialized with an empty list.
                                if (!(paramMap.containsKey(adUnitId)))
                                {
                                    paramMap.put(adUnitId, new ArrayList<>());
                                }
                                if (key != null)
                                {
                                    paramMap.get(adUnitId).add(key);
                                }
                            }
                        }
                    }

                    // One empty JSON object is shared by every factory call below.
                    JSONObject options = new JSONObject();

                    for (Map.Entry<String, List<String>> item : paramMap.entrySet())
                    {
                        String adUnitId = item.getKey();
                        try
                        {
                            // Each adapter is handled inside its own try, so a BridgeException for
                            // one adapter is logged and the loop moves on to the next.
                            AdapterEntry entry = initializer.adapterFactory.create(adUnitId, options);

                            // Adapters the factory cannot create are skipped silently.
                            if (entry == null)
                            {
                                continue;
                            }

                            AdapterWrapper wrapper = (AdapterWrapper) entry.adapter;

                            // Disabled adapters and those whose delegate reports no initialization
                            // support are skipped.
                            if (!(wrapper.isDisabled()))
                            {
                                try
                                {
                                    if (!(wrapper.delegate.supportsInitialization()))
                                    {
                                        continue;
                                    }
                                }
                                catch (Throwable t)
                                {
                                    // Any throwable from the delegate is wrapped in
                                    // BridgeException so the per-adapter catch below handles it.
                                    throw new BridgeException(t);
                                }

                                final InitializationCallback adapter = (InitializationCallback) entry.callback;
                                List<String> names = item.getValue();
                                Context context = initializer.context;

                                try
                                {
                                    // The delegate receives the context wrapped in an
                                    // ObjectWrapper, the entry's callback and the data strings
                                    // collected for this adapter.
                                    wrapper.delegate.initialize(new ObjectWrapper<Context>(context), adapter, names);
                                }
                                catch (Throwable t)
                                {
                                    throw new BridgeException(t);
                                }

                                // A success message with the adapter name is logged only after
                                // initialize returns.
                                AdLogger.logInfo(StringDecoder.decode("") + adUnitId);
                            }
                        }
                        catch (BridgeException t)
                        {
                            // The warning message contains the adapter name between two decoded
                            // fragments.
                            String message = StringDecoder.decode("") + adUnitId + StringDecoder.decode("");

                            AdLogger.logWarning(message, t);
                        }
                    }
                }
            }

            break;
        }

        case 12:
        {
            // Kind 12 asks the remote side to schedule the runnable and falls back to running it
            // on the current thread.
            RemoteTaskRunner runner = (RemoteTaskRunner) secondary;
            Runnable loadRunnable = (Runnable) primary;

            try
            {
                if (!(runner.remote.schedule(new ObjectWrapper<Runnable>(loadRunnable))))
                {
                    // Runs locally when the remote schedule call returns false.
                    loadRunnable.run();
                }
            }
            catch (RemoteException exception)
            {
                // A RemoteException also leads to a local run, so the runnable still executes when
                // the remote call fails.
                loadRunnable.run();
            }

            break;
        }

        case 13:
        {
            ((AdViewBinder) secondary).bind((NativeAdViewHost) primary);
            break;
        }

        case 14:
        {
            // Kind 14 places the choices view, attaches the media view or an icon, and informs the
            // binder of the media container.
            NativeAdViewBinder mediator = (NativeAdViewBinder) secondary;
            NativeAdViewHost adWebView = (NativeAdViewHost) primary;

            ViewGroup parentView = null;

            // A choices container is looked up only for custom or flexible layouts; the two ids
            // are tried in order and the first ViewGroup found wins.
            if (mediator.settings.isCustomLayout() || mediator.settings.isFlexibleLayout())
            {
                String[] containerId = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};

                for (String id : containerId)
                {
                    View view = adWebView.findAssetView(id);
                    if ((view != null) && (view instanceof ViewGroup))
                    {
                        parentView = (ViewGroup) view;
                        break;
                    }
                }
            }

            Context context = adWebView.getView().getContext();

            // -2 is WRAP_CONTENT for both width and height of the choices view.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            View choicesView;

            // choicesView is read under the assets lock so a concurrent writer holding that lock
            // cannot be observed mid-change.
            synchronized (mediator.assets)
            {
                choicesView = mediator.assets.choicesView;
            }

            View mediatedView;

            if (choicesView != null)
            {
                synchronized (mediator.assets)
                {
                    // The view is read again under the lock, so mediatedView is whatever the
                    // assets hold at this moment.
                    mediatedView = mediator.assets.choicesView;
                }
                // A position from the choices options is applied only when no container was found,
                // since a container controls placement itself.
                if ((mediator.choicesOptions != null) && (parentView == null))
                {
                    NativeAdViewBinder.applyPosition(layoutParams, mediator.choicesOptions.position);
                    mediatedView.setLayoutParams(layoutParams);
                }
            }
            else if (mediator.assets.getChoicesInfo() instanceof ChoicesInfo)
            {
                // Without a ready-made view, a ChoicesView is built from the choices info,
                // positioned only when there is no container.
                ChoicesInfo choicesInfo = (ChoicesInfo) mediator.assets.getChoicesInfo();
                if (parentView == null)
                {
                    NativeAdViewBinder.applyPosition(layoutParams, choicesInfo.position);
                }
                mediatedView = new ChoicesView(context, choicesInfo, layoutParams);
                // The content description comes from a feature flag value.
                mediatedView.setContentDescription((CharSequence) app.ads.FeatureFlags.instance.store.get(Flags.CHOICES_DESCRIPTION));
            }
            else
            {
                mediatedView = null;
            }

            if (mediatedView != null)
            {
                // Android rejects adding a child that already has a parent, so the view is
                // detached from its old parent first.
                if (mediatedView.getParent() instanceof ViewGroup)
                {
                    ((ViewGroup) mediatedView.getParent()).removeView(mediatedView);
                }

                if (parentView != null)
                {
                    // The container is emptied so the choices view is its only child.
                    parentView.removeAllViews();
                    parentView.addView(mediatedView);
                }
                else
                {
                    // Without a container the choices view is wrapped in a full-size layout, -1
                    // being MATCH_PARENT, and added to the overlay frame.
                    RelativeLayout adChoicesLayout = new AdRelativeLayout(adWebView.getView().getContext());
                    adChoicesLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    adChoicesLayout.addView(mediatedView);

                    FrameLayout frameLayout = adWebView.getOverlayFrame();
                    // If the host has no overlay frame the wrapper is never attached, though the
                    // view is still registered below.
                    if (frameLayout != null)
                    {
                        frameLayout.addView(adChoicesLayout);
                    }
                }

                // The choices view is registered with the host under the host's choices key.
                adWebView.registerView(adWebView.getChoicesKey(), mediatedView, true);
            }

            // The variable is reused for the media container search.
            parentView = null;

            FixedList containers = (FixedList) AssetNames.CONTAINERS;
            int i = 0, size = containers.size;

            // Scans the container names in order and stops at the first asset view that is a
            // ViewGroup; parentView stays null if none is.
            while (true)
            {
                if (i >= size)
                {
                    break;
                }

                String gmSubview = (String) containers.get(i);
                View view = adWebView.findAssetView(gmSubview);

                if ((view != null) && (view instanceof ViewGroup))
                {
                    parentView = (ViewGroup) view;
                    break;
                }

                i = i + 1;
            }

            // The attach task is queued before the null check, so the binder is told about the
            // container even when it is null.
            mediator.executor.execute(new ViewAttachTask(mediator, parentView));

            if (parentView == null)
            {
                break;
            }

            // Media is attached first with true; on success a callback for the video view is
            // installed if one exists.
            if (mediator.attachMedia(parentView, true))
            {
                if (mediator.assets.getVideoView() != null)
                {
                    mediator.assets.getVideoView().setAttachCallback(new androidx.appcompat.widget.z_2(adWebView, parentView));
                }
            }
            else if (((Boolean) app.ads.FeatureFlags.instance.store.get(Flags.FALLBACK_MEDIA_ATTACH)).booleanValue() && mediator.attachMedia(parentView, false))
            {
                // The fallback attach with false is tried only when that feature flag is on.
                if (mediator.assets.getFallbackVideoView() != null)
                {
                    mediator.assets.getFallbackVideoView().setAttachCallback(new androidx.appcompat.widget.z_2(adWebView, parentView));
                }
            }
            else
            {
                // When neither attach succeeds the container is cleared and an icon image is shown
                // instead, if one can be obtained.
                parentView.removeAllViews();

                Context context1 = null;

                View view = adWebView.getView();
                if (view == null)
                {
                    context1 = null;
                }
                else
                {
                    context1 = view.getContext();
                }
                // A missing host view or context, missing icon, or null drawable wrapper each end
                // the task without adding anything.
                if (context1 == null)
                {
                    break;
                }

                IconAsset iconItem = mediator.iconSource.getIcon();

                if (iconItem == null)
                {
                    break;
                }

                IObjectWrapper iconAsset;

                try
                {
                    iconAsset = iconItem.getDrawable();
                }
                catch (RemoteException exception)
                {
                    // A remote failure fetching the drawable is logged at debug level and ends
                    // run.
                    AdLogger.logDebug(StringDecoder.decode(""));
                    return;
                }

                if (iconAsset == null)
                {
                    break;
                }

                // Unwrapping can still give null, in which case nothing is added to the cleared
                // container.
                Drawable iconBitmap = (Drawable) ObjectWrapper.unwrap(iconAsset);

                if (iconBitmap != null)
                {
                    ImageView imageView = new ImageView(context1);
                    imageView.setImageDrawable(iconBitmap);

                    IObjectWrapper scaleType = adWebView.getScaleType();

                    // The host's scale type is used only when it is present and the custom scale
                    // flag is on; otherwise CENTER_INSIDE applies.
                    if (scaleType != null)
                    {
                        if (((Boolean) app.ads.FeatureFlags.instance.store.get(Flags.CUSTOM_SCALE_TYPE)).booleanValue())
                        {
                            imageView.setScaleType((ImageView.ScaleType) ObjectWrapper.unwrap(scaleType));
                        }
                        else
                        {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    }
                    else
                    {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }

                    // The icon fills its container, -1 being MATCH_PARENT.
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    parentView.addView(imageView);
                }
            }

            break;
        }

        case 15:
        {
            InfoProvider provider = (InfoProvider) secondary;
            InfoListener eventListener = (InfoListener) primary;

            try
            {
                // Kind 15 passes the provider's info to the listener; a remote failure is logged
                // and not rethrown.
                eventListener.onInfo(provider.getInfo());
            }
            catch (RemoteException exception)
            {
                AdLogger.logError("", exception);
            }

            break;
        }

        // Kinds 16 to 18 each pass the stored event to a listener reached through a different
        // chain of holders.
        case 16:
        {
            ((AdEventHandler) ((ListenerBundle) ((DelegateHolder) secondary).delegate).holder.delegate).handle((AdEvent) primary);
            break;
        }

        case 17:
        {
            ((AdLoaderBase) ((AdLoaderHolder) secondary).extra).listener.handle((AdEvent) primary);
            break;
        }

        case 18:
        {
            ((LoaderCallbacks) ((DelegateHolder) secondary).delegate).listener.handle((AdEvent) primary);
            break;
        }

        case 19:
        {
            // Kind 19 checks a message with the static validator.
            MessageData taskResult = (MessageData) primary;

            try
            {
                MessageValidator.verify(taskResult);
            }
            catch (InvalidMessageException exception)
            {
                String tag = StringDecoder.decode("");
                String message = StringDecoder.decode("");

                // On failure the error is logged, then rethrown unchecked so the executor sees the
                // task fail.
                com.google.android.gms.internal.ads.d_2.b(tag, message, exception);

                throw new RuntimeException(exception);
            }

            break;
        }

        case 20:
        {
            int value = Constants.value;
            break;
        }

        // Kind 21 readies the component and then either hands this same task to the component's
        // worker or runs the delayed runnable right away.
        case 21:
        {
            ((WorkerComponent) secondary).ensureReady();

            if (FeatureFlags.isEnabled())
            {
                ((WorkerComponent) secondary).getWorker().post(this);
                // After posting, this call does nothing more; the run on the worker repeats these
                // steps.
                break;
            }

            // Reading and clearing scheduledAt together makes runNow fire once per schedule; for
            // example a value of 5000 runs the task and leaves 0, so a second run does nothing.
            boolean flag = ((DelayedRunnable) primary).scheduledAt != 0L;

            ((DelayedRunnable) primary).scheduledAt = 0L;
            if (flag)
            {
                ((DelayedRunnable) primary).runNow();
            }

            break;
        }

        case 22:
        {
            ((MeasurementService) primary).engine.ensureInitialized();

            // Kind 22 initializes the engine, then requires the worker thread and a started engine
            // before handling the descriptor.
            MeasurementEngine app = ((MeasurementService) primary).engine;
            AppDescriptor data = (AppDescriptor) secondary;

            app.getWorker().checkOnThread();
            app.checkStarted();

            // checkNotEmpty throws on a null or empty app id, so such a descriptor never reaches
            // the handler.
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(data.appId);

            app.handleAppDescriptor(data);

            break;
        }

        case 23:
        {
            // Kind 23 merges a bundle into the stored default event parameters and sends the
            // result to the service.
            EventParamsUpdater service = (EventParamsUpdater) secondary;
            Bundle bundle = (Bundle) primary;

            if (bundle == null)
            {
                // A null bundle resets the defaults to an empty Bundle and sends nothing to the
                // service.
                service.host.getStorage().defaultEventParams.set(new Bundle());
            }
            else
            {
                // Changes are made on the bundle fetched from storage and then stored back below.
                Bundle defaultsBundle = service.host.getStorage().defaultEventParams.get();

                for (String key : bundle.keySet())
                {
                    Object value = bundle.get(key);

                    // Only null, String, Long and Double values are accepted; any other type is
                    // warned about and not stored.
                    if ((value == null)
                            || (value instanceof String)
                            || (value instanceof Long)
                            || (value instanceof Double))
                    {
                        // Keys for which E returns true are warned about and skipped, even when
                        // the value is null.
                        if (com.google.android.gms.measurement.internal.f_2.E(key))
                        {
                            service.host.getLog().warn.log(StringDecoder.decode(""), key);
                        }
                        else if (value == null)
                        {
                            // A null value removes the key, which lets callers delete a single
                            // default.
                            defaultsBundle.remove(key);
                        }
                        else if (service.host.getUtils().q0(StringDecoder.decode(""), key, 100, value))
                        {
                            // A value is stored through x only when q0, called with 100 and the
                            // key and value, returns true.
                            service.host.getUtils().x(defaultsBundle, key, value);
                        }
                    }
                    else
                    {
                        if (service.host.getUtils().p0(value))
                        {
                            // When p0 returns true for a rejected value, y is called with code 27
                            // and the report flag.
                            service.host.getUtils().y(service.errorCallback, null, 27, null, null, 0,
                                    service.host.config.getBoolean(null, MeasurementFlags.REPORT_PARAM_ERRORS));
                        }

                        service.host.getLog().warn.log(StringDecoder.decode(""), key, value);
                    }
                }

                service.host.getUtils();

                // The bundle is trimmed when it holds more keys than the configured limit.
                int defaultConditionResultsSize = service.host.config.getDefaultParamsLimit();
                if (defaultsBundle.size() > defaultConditionResultsSize)
                {
                    int i = 0;

                    // Keys are walked in sorted order from a copy, so removal does not disturb the
                    // iteration; for example limit 2 with keys c, a, b keeps a and b and removes
                    // c.
                    for (String key : new TreeSet<>(defaultsBundle.keySet()))
                    {
                        i++;
                        if (i > defaultConditionResultsSize)
                        {
                            defaultsBundle.remove(key);
                        }
                    }

                    // Trimming is reported through y with code 26 and then logged.
                    service.host.getUtils().y(service.errorCallback, null, 26, null, null, 0,
                            service.host.config.getBoolean(null, MeasurementFlags.REPORT_PARAM_ERRORS));
                    service.host.getLog().warn.log(StringDecoder.decode(""));
                }

                service.host.getStorage().defaultEventParams.set(defaultsBundle);

                ServiceClient client = service.host.getServiceClient();

                // The client must be on its worker thread and ready before the descriptor is
                // created.
                client.checkOnWorkerThread();
                client.checkReady();

                AppDescriptor descriptor = client.createDescriptor(false);
                // The full merged bundle, not just the changes, is sent to the service together
                // with a descriptor built with false.
                client.runOnService(new DefaultParamsTask(client, descriptor, defaultsBundle));
            }

            break;
        }

        case 24:
        {
            // Kind 24 sends screen information to the connected service.
            ServiceClient client = (ServiceClient) primary;
            RemoteService remoteService = client.service;

            if (remoteService == null)
            {
                // With no service connected the call is logged as an error and dropped.
                client.host.getLog().error.log(StringDecoder.decode(""));
            }
            else
            {
                try
                {
                    ScreenInfo screenInfo = ((ScreenInfo) secondary);
                    // A null screen info is sent as id 0 with null name and class, still carrying
                    // the package name.
                    if (screenInfo == null)
                    {
                        remoteService.sendScreenInfo(0L, null, null, ((ServiceClient) primary).host.context.getPackageName());
                    }
                    else
                    {
                        // onServiceCalled runs only when the send did not throw; a RemoteException
                        // is logged instead.
                        remoteService.sendScreenInfo(screenInfo.id, screenInfo.name, screenInfo.className, ((ServiceClient) primary).host.context.getPackageName());
                    }

                    ((ServiceClient) primary).onServiceCalled();
                }
                catch (RemoteException exception)
                {
                    ((ServiceClient) primary).host.getLog().error.log(StringDecoder.decode(""), exception);
                }
            }

            break;
        }

        case 25:
        {
            // Kind 25 passes the connection's client and the component name to the static
            // disconnect handler.
            ServiceClient.onDisconnected(((ClientConnection) primary).client, (ComponentName) secondary);
            break;
        }

        // Kind 26 requests the instance id through the service's client, delivering it to the
        // callback.
        case 26:
        {
            ((AppMeasurementDynamiteService) primary).f.getClient().requestInstanceId((ResultCallback) secondary);
            break;
        }

        // Kind 27 hands the callback and the service's app id to T.
        case 27:
        {
            ((AppMeasurementDynamiteService) primary).f.getUtils()
                    .T((RemoteCallback) secondary, ((AppMeasurementDynamiteService) primary).f.getAppId());
            break;
        }

        case 28:
        {
            // Kind 28 delivers the pending value to a completion listener.
            ListenerRegistration taskCompletionListener = (ListenerRegistration) primary;

            // The null check and the call happen under the same lock, so code that changes the
            // listener under that lock cannot slip between them; a null listener drops the value.
            synchronized (taskCompletionListener.lock)
            {
                if (taskCompletionListener.listener != null)
                {
                    taskCompletionListener.listener.onComplete(((PendingResult) secondary).getValue());
                }
            }

            break;
        }

        case 30:
        {
            // Kind 30 is the success counterpart of kind 28, passing the task's result under the
            // callback's lock.
            OnSuccessCallback callback = (OnSuccessCallback) primary;
            synchronized (callback.lock)
            {
                if (callback.listener != null)
                {
                    callback.listener.onSuccess(((Task) secondary).getResult());
                }
            }
            break;
        }

        default:
        {
            // Reached by kind 29, whose holder was filled by onResult before this task was queued.
            androidx.appcompat.widget.z_2 target = (androidx.appcompat.widget.z_2) secondary;

            ResultWrapper wrapper = target.l();
            if (wrapper == null)
            {
                // A null wrapper from l means nothing was handed over, and the task fails with
                // IllegalStateException instead of delivering null.
                throw new IllegalStateException(StringDecoder.decode(""));
            }

            ((ResultTarget) primary).deliver(wrapper);

            break;
        }
        }
    }

    /**
     * Stores the callback as secondary and the exception as primary for kind 2.
     */
    public DispatchTask6(ResultCallback callback, Exception exception)
    {
        kind = 2;
        secondary = callback;
        primary = exception;
    }

    public DispatchTask6(ResultCallback callback, Payload payload)
    {
        kind = 1;
        secondary = callback;
        primary = payload;
    }

    /**
     * Stores the loader as secondary and the position map as primary; run relies on that swap of
     * parameter order.
     */
    public DispatchTask6(com.google.android.gms.internal.ads.b_2 loader, PositionMap map)
    {
        kind = 0;
        secondary = loader;
        primary = map;
    }

    public DispatchTask6(AppMeasurementDynamiteService service, ResultCallback callback)
    {
        kind = 26;
        primary = service;
        secondary = callback;
    }

    public DispatchTask6(AppMeasurementDynamiteService service, RemoteCallback callback)
    {
        kind = 27;
        primary = service;
        secondary = callback;
    }

    /**
     * Stores the stream as secondary and the buffer as primary for the length-prefixed write of
     * kind 9.
     */
    public DispatchTask6(OutputStream out, byte[] buffer)
    {
        kind = 9;
        secondary = out;
        primary = buffer;
    }

    public DispatchTask6(TrackCollection tracks, DelegateHolder holder)
    {
        kind = 4;
        primary = tracks;
        secondary = holder;
    }

    public DispatchTask6(WebViewLoader loader, String url)
    {
        kind = 6;
        secondary = loader;
        primary = url;
    }

    public DispatchTask6(AdLoaderHolder holder, AdEvent event)
    {
        kind = 17;
        secondary = holder;
        primary = event;
    }

    public DispatchTask6(ReportCollector collector, Bitmap bitmap)
    {
        kind = 10;
        secondary = collector;
        primary = bitmap;
    }

    public DispatchTask6(AdapterInitializer initializer, Runnable runnable)
    {
        kind = 11;
        secondary = initializer;
        primary = runnable;
    }

    public DispatchTask6(RemoteTaskRunner runner, Runnable runnable)
    {
        kind = 12;
        secondary = runner;
        primary = runnable;
    }

    /**
     * Kind 5 keeps the session as primary and the value as secondary, unlike the three-argument
     * overload below.
     */
    public DispatchTask6(AdSession session, String value)
    {
        kind = 5;
        primary = session;
        secondary = value;
    }

    /**
     * The Variant argument only selects this overload; it is not stored.
     */
    public DispatchTask6(AdSession session, String value, Variant variant)
    {
        kind = 20;
        secondary = session;
        primary = value;
    }

    public DispatchTask6(AdViewBinder binder, NativeAdViewHost host)
    {
        kind = 13;
        secondary = binder;
        primary = host;
    }

    public DispatchTask6(NativeAdViewBinder binder, NativeAdViewHost host)
    {
        kind = 14;
        secondary = binder;
        primary = host;
    }

    public DispatchTask6(InfoProvider provider, InfoListener listener)
    {
        kind = 15;
        secondary = provider;
        primary = listener;
    }

    public DispatchTask6(AdapterHolder holder, AdWebView webView)
    {
        kind = 7;
        secondary = holder;
        primary = webView;
    }

    public DispatchTask6(AdapterHolder holder, EventInfo info)
    {
        kind = 8;
        primary = holder;
        secondary = info;
    }

    public DispatchTask6(DelegateHolder holder, AdEvent event)
    {
        kind = 16;
        secondary = holder;
        primary = event;
    }

    /**
     * The Variant argument only tells this kind 18 overload apart from the kind 16 one and is not
     * stored.
     */
    public DispatchTask6(DelegateHolder holder, AdEvent event, Variant variant)
    {
        kind = 18;
        secondary = holder;
        primary = event;
    }

    public DispatchTask6(MessageValidator validator, MessageData data)
    {
        kind = 19;
        secondary = validator;
        primary = data;
    }

    /**
     * Stores the delayed runnable as primary and its worker component as secondary for kind 21.
     */
    public DispatchTask6(DelayedRunnable task, WorkerComponent component)
    {
        kind = 21;
        primary = task;
        secondary = component;
    }

    public DispatchTask6(MeasurementService service, AppDescriptor descriptor)
    {
        kind = 22;
        primary = service;
        secondary = descriptor;
    }

    public DispatchTask6(EventParamsUpdater updater, Bundle bundle)
    {
        kind = 23;
        secondary = updater;
        primary = bundle;
    }

    public DispatchTask6(ClientConnection connection, ComponentName name)
    {
        kind = 25;
        primary = connection;
        secondary = name;
    }

    public DispatchTask6(ServiceClient client, ScreenInfo info)
    {
        kind = 24;
        primary = client;
        secondary = info;
    }

    public DispatchTask6(ListenerRegistration registration, PendingResult result)
    {
        kind = 28;
        primary = registration;
        secondary = result;
    }

    public DispatchTask6(OnSuccessCallback callback, Task task)
    {
        kind = 30;
        primary = callback;
        secondary = task;
    }

    /**
     * Kind 29 pairs the target with a fresh holder built from 25; onResult fills it, and the
     * default branch of run delivers it to the target.
     */
    public DispatchTask6(ResultTarget target)
    {
        kind = 29;
        primary = target;
        secondary = new androidx.appcompat.widget.z_2(25);
    }
}
