/*
 * Builds one shared set of ad-related helper objects, exposed through the static INSTANCE that is
 * created when the class is first initialized. The constructor first picks a WebSettingsHelper
 * variant by comparing the running API level against a descending list of thresholds. It then
 * creates each of the other services once and stores them in public final fields that callers read
 * directly. Two fields, deviceInfo and converter, point to the same ClientUtil object. The
 * idProvider field reuses the static LoggerFactory.instance rather than creating a new object.
 */
package ads.signals;

import android.os.Build;


import app.ads.ActivityTracker;
import app.ads.Config;
import app.ads.MultiHolder;
import app.ads.MultiTypeHolder;
import app.ads.ServiceBridge2;
import app.ads.SessionFactory;
import app.ads.Resolver2;
import app.ads.ViewRegistrar;
import app.ads.ViewRegistry;
import app.ads.WebViewFactory2;
import app.ads.SdkState;
import app.launch.AdOverlayLauncher;




import app.time.Clock;
import app.time.LoggerFactory;


import app.ads2.AdsManager;
import app.ads2.ClientUtil;
import app.ads2.DataNetworkTypeResolver;
import app.ads2.DisplayCutoutHelper;
import app.ads2.JellyBeanMr1Helper;
import app.ads2.JsonUtils;
import app.ads2.JellyBeanMr2Helper;
import app.ads2.KitKatHelper;
import app.ads2.ReceiverRegistry;
import app.ads2.SharedLooperHolder;
import app.ads2.VolumeState;
import app.ads2.WebSettingsHelper;
import app.ads2.WebViewApi21Helper;
import app.ads2.WebViewApi24Helper;

public final class ServiceContainer {
    /**
     * Created during class initialization, so this object exists before any caller reads it; the
     * public constructor still allows further, separate containers.
     */
    public static final ServiceContainer INSTANCE = new ServiceContainer();

    public final ClientUtil deviceInfo;
    public final WebViewFactory2 clock;
    /**
     * Holds the API-level-specific helper chosen at the top of the constructor, typed as the base
     * WebSettingsHelper.
     */
    public final WebSettingsHelper networkMonitor;
    public final ActivityTracker scheduler;
    public final SdkState cache;
    public final VolumeState eventBus;
    public final ServiceBridge2 preferences;
    public final Clock idProvider;
    public final SignalUploader registry;
    public final SessionFactory sessionFactory;
    public final AdsManager taskRunner;
    public final MultiTypeHolder dispatcher;
    public final Config config;
    public final SharedLooperHolder storage;
    public final JsonUtils secondaryQueue;
    public final MultiHolder pipeline;
    /**
     * Not a separate object: the constructor assigns it the same ClientUtil as deviceInfo.
     */
    public final ClientUtil converter;
    public final ReceiverRegistry resolver;
    public final ViewRegistry formatter;
    public final ViewRegistrar serializer;
    /**
     * Field initializers run before the constructor body, so this launcher already exists when the
     * helpers below are built.
     */
    public final AdOverlayLauncher overlayLauncher = new AdOverlayLauncher();

    public ServiceContainer() {
        // pick the helper matching the running API level
        int sdkInt = Build.VERSION.SDK_INT;
        WebSettingsHelper webSettings;
        // Thresholds are tested from highest to lowest so each device gets the newest helper it
        // qualifies for; for example, API 25 fails the 28 and 26 tests and gets
        // WebViewApi24Helper. Reordering the tests would let a lower threshold match first.
        if (sdkInt >= 28) {
            webSettings = new DisplayCutoutHelper();
        } else if (sdkInt >= 26) {
            webSettings = new DataNetworkTypeResolver();
        } else if (sdkInt >= 24) {
            webSettings = new WebViewApi24Helper();
        } else if (sdkInt >= 21) {
            webSettings = new WebViewApi21Helper();
        } else if (sdkInt >= 19) {
            webSettings = new KitKatHelper();
        } else if (sdkInt >= 18) {
            webSettings = new JellyBeanMr2Helper();
        } else {
            // API levels below 17 fall back to the base WebSettingsHelper itself.
            webSettings = sdkInt >= 17 ? new JellyBeanMr1Helper() : new WebSettingsHelper();
        }

        this.deviceInfo = new ClientUtil();
        this.clock = new WebViewFactory2(0);
        this.networkMonitor = webSettings;
        this.scheduler = new ActivityTracker();
        this.cache = new SdkState();
        this.eventBus = new VolumeState();
        this.preferences = new ServiceBridge2();
        // Takes the existing static LoggerFactory.instance, so this field sees whatever state that
        // shared object holds.
        this.idProvider = LoggerFactory.instance;
        this.registry = new SignalUploader();
        SessionFactory sessionFactory = new SessionFactory(0);
        this.sessionFactory = sessionFactory;
        AdsManager taskRunner = new AdsManager();
        this.taskRunner = taskRunner;
        this.dispatcher = new MultiTypeHolder();
        this.config = new Config();
        this.storage = new SharedLooperHolder();
        this.secondaryQueue = new JsonUtils();
        // The pipeline wraps a new ResultHolder built with argument 2 together with a new
        // Resolver2.
        MultiHolder pipeline = new MultiHolder(new ResultHolder(2), new Resolver2());
        this.pipeline = pipeline;
        // Aliases deviceInfo, so any state held in that ClientUtil is shared through both fields.
        this.converter = this.deviceInfo;
        this.resolver = new ReceiverRegistry();
        this.formatter = new ViewRegistry();
        this.serializer = new ViewRegistrar();
    }
}
