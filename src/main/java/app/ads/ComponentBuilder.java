/*
 * Keeps seven untyped slots that the constructors fill from unrelated argument sets, then turns
 * them into a ProviderFactory in build. The with* setters overwrite the eventListener,
 * loadListener and appInfo slots and return the same builder so calls can chain. build casts each
 * slot to the type the factory wants, so every slot must hold that type or null by then, or a
 * ClassCastException follows. Two static helpers sit alongside: one writes the latest matching
 * media timestamp to a database, the other builds an event bundle for device-info logging.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.Checks;
import androidx.collection.SimpleArrayMap;
import ads.signals.ServiceContainer;
import app.image.ImageDescrambler;
import ads.overlay.OverlayHelper;

public final class ComponentBuilder implements ComponentBuilder2 {
    /**
     * Slots are typed Object because the constructors put different kinds of values in them; build
     * decides their real types by casting, e.g. context becomes AppDataSource and requestInfo
     * becomes ModuleSet.
     */
    public Object context;
    public Object appInfo;
    public Object requestInfo;
    public Object clickListener;
    public Object eventListener;
    public Object loadListener;
    /**
     * signals is final, so each constructor assigns it exactly once; build casts it to AppModule2.
     */
    public final Object signals;

    /**
     * Both map slots start as empty SimpleArrayMap instances; every other slot stays null until a
     * setter or direct assignment fills it.
     */
    public ComponentBuilder() {
        this.loadListener = new SimpleArrayMap<>();
        this.signals = new SimpleArrayMap<>();
    }

    /**
     * Finds the largest timestamp among events whose source type equals one constant and issues a
     * single update only if that maximum is above zero. Example: matching timestamps 5 and 9 give
     * lastSeen 9; an empty list, or one with no match, leaves it at 0 and writes nothing.
     */
    public static final void updateLastSeen(SQLiteDatabase database, ArrayList<MediaEvent> events) {
        int count = events.size();
        long lastSeen = 0;
        for (int i = 0; i < count; i++) {
            MediaEvent event = events.get(i);
            if (event.getSourceType() == com.google.android.gms.internal.ads.m_2.o) {
                if (event.getTimestampSeconds() > lastSeen) {
                    lastSeen = event.getTimestampSeconds();
                }
            }
        }
        // Zero doubles as "nothing found", so matching events whose timestamps are all zero or
        // negative never cause an update.
        if (lastSeen != 0) {
            ContentValues values = new ContentValues();
            database.update(androidx.appcompat.widget.x_2.a(lastSeen, values, app.ads.StringDecoder.decode(""),
                    ""), values,
                    app.ads.StringDecoder.decode(""), null);
        }
    }

    /**
     * Fills a bundle with one fixed entry plus the given string, then hands it, the configured
     * package name and a new UpdateHelper to the static DeviceUtils.appendDeviceInfo.
     */
    public static void logEvent(Context context, String str) {
        Bundle bundle = new Bundle();
        bundle.putString(app.ads.StringDecoder.decode(""), app.ads.StringDecoder.decode(""));
        bundle.putString(app.ads.StringDecoder.decode(""), str);
        AdIdentifiers uniqueIdentifiers = AdIdentifiers.instance;
        DeviceUtils deviceUtils = uniqueIdentifiers.sessionStore;
        String packageName = uniqueIdentifiers.config.packageName;
        app.ads.StringDecoder.decode("");
        deviceUtils.getClass();
        UpdateHelper bundleUpdateHelper = new UpdateHelper(1);
        DeviceUtils.appendDeviceInfo(
                context, packageName, app.ads.StringDecoder.decode(""), bundle, bundleUpdateHelper);
    }

    /**
     * The casts run before the checks, so a slot of the wrong type throws ClassCastException here.
     * requestInfo, context and clickListener then go through Checks.requireNonNullOfType. The
     * remaining slots pass to ComponentFactoryImpl as they stand, null included, along with
     * freshly made helper objects.
     */
    @Override
    public ProviderFactory build() {
        Checks.requireNonNullOfType((ModuleSet) this.requestInfo, ModuleSet.class);
        Checks.requireNonNullOfType((AppDataSource) this.context, AppDataSource.class);
        Checks.requireNonNullOfType((MultiTypeTask) this.clickListener, MultiTypeTask.class);
        return new ComponentFactoryImpl(
                (AppModule2) this.signals,
                new OverlayHelper(4),
                new MacFactory(2),
                new ImageDescrambler(2),
                new Anonymizer(3),
                (ModuleSet) this.requestInfo,
                (AppDataSource) this.context,
                new OverlayHelper(5),
                (MultiTypeTask) this.clickListener,
                (AdRequest) this.appInfo,
                (EmptyHolder) this.eventListener,
                (ShellProvider) this.loadListener);
    }

    /**
     * Passes the same context both to the DynamiteLoader constructor and to load, with false, and
     * casts the returned object to IntentCallback.
     */
    public IntentCallback createAdLoader(Context context, AdListener adListener) {
        return (IntentCallback) new DynamiteLoader(context, adListener).load(context, false);
    }

    /**
     * Arguments land in slots whose names differ from theirs; signals is not an argument but a new
     * object from the shared ServiceContainer cache.
     */
    public ComponentBuilder(
            Context context,
            AdSession3 mIDTokenProvider,
            WebViewOptions logReporter,
            DispatchTask taskScheduler,
            String str,
            EventBus mAdTracker) {
        this.context = context;
        this.appInfo = mIDTokenProvider;
        this.requestInfo = logReporter;
        this.clickListener = taskScheduler;
        this.eventListener = str;
        this.loadListener = mAdTracker;
        this.signals = ServiceContainer.INSTANCE.cache.create();
    }

    /**
     * Fills all seven slots from the seven arguments, with signals taking the last one.
     */
    public ComponentBuilder(
            RemoteCreator remoteRunner,
            BinderStub3 customAdHolderProvider,
            BinderProxyCreator javaProxyFactory,
            StubFactory recyclerCrosswalkInflaterProvider,
            WebViewFactory2 interstitialListenerProvider,
            InterfaceCreator taskListenerProvider,
            ServiceStubFactory getImplContext) {
        this.requestInfo = remoteRunner;
        this.context = customAdHolderProvider;
        this.clickListener = javaProxyFactory;
        this.appInfo = recyclerCrosswalkInflaterProvider;
        this.eventListener = interstitialListenerProvider;
        this.loadListener = taskListenerProvider;
        this.signals = getImplContext;
    }

    /**
     * Only signals is set, so every other slot stays null until filled.
     */
    public ComponentBuilder(AppModule2 component) {
        this.signals = component;
    }

    /**
     * clickListener and appInfo start as a new empty ArrayList and HashMap, eventListener as an
     * empty string, and loadListener holds appVariant.
     */
    public ComponentBuilder(
            MultiHolder webViewMessageExtractor,
            WebView webViewHelperAccess,
            String testName,
            String appVariant,
            com.google.android.gms.internal.ads.i0_2 versionInfo) {
        this.clickListener = new ArrayList<>();
        this.appInfo = new HashMap<>();
        this.requestInfo = webViewMessageExtractor;
        this.context = webViewHelperAccess;
        this.signals = versionInfo;
        this.loadListener = appVariant;
        this.eventListener = "";
    }

    /**
     * Each with* setter replaces one slot and returns this; calling one twice keeps only the later
     * value.
     */
    @Override
    public ComponentBuilder2 withPolicy(EmptyHolder eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    @Override
    public ComponentBuilder2 withRetention(ShellProvider loadListener) {
        this.loadListener = loadListener;
        return this;
    }

    @Override
    public ComponentBuilder2 withTarget(AdRequest appInfo) {
        this.appInfo = appInfo;
        return this;
    }
}
