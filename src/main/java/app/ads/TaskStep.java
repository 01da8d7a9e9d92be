/*
 * Recoverer that packs five different asynchronous steps into one class. Each constructor sets
 * kind and stores its two arguments in first and second, and apply casts them back together with
 * its input. Kinds 0 to 3 return an ExecutableFuture or throw. Kind 4 marks a loader cancelled and
 * rethrows the exception it was given. Any throwable, checked ones such as JSONException included,
 * leaves apply unchanged through rethrow.
 */
package app.ads;

import org.json.JSONObject;

import platform.PlatformCheck;
import text.Strings;

public final class TaskStep implements Recoverer {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskStep(String str, ParameterizedHandler handler) {
        kind = 0;
        this.first = str;
        this.second = handler;
    }

    public TaskStep(AdInstance instance, CacheConfig2 cacheConfig) {
        kind = 1;
        this.first = instance;
        this.second = cacheConfig;
    }

    public TaskStep(com.google.android.gms.internal.ads.f0_2 source, AdConfig2 config) {
        kind = 2;
        this.first = source;
        this.second = config;
    }

    public TaskStep(AdLoader5 loader, AdContext context) {
        kind = 3;
        this.first = loader;
        this.second = context;
    }

    public TaskStep(AdLoader7 loader, MultiTypeTask context) {
        kind = 4;
        this.first = loader;
        this.second = context;
    }

    @Override
    public final ExecutableFuture apply(Object obj) {
        try {
            switch (kind) {
                case 0:
                    String str = (String) this.first;
                    ParameterizedHandler bridgeHandler = (ParameterizedHandler) this.second;
                    ClientSession messenger = (ClientSession) obj;
                    // Kind 0 registers the handler under the stored name on the session, then
                    // passes the session to h1_2.a.
                    messenger.registerHandler(str, bridgeHandler);
                    return com.google.android.gms.internal.ads.h1_2.a(messenger);
                case 1:
                    AdInstance instance = (AdInstance) this.first;
                    CacheConfig2 cacheConfig = (CacheConfig2) this.second;
                    LoadRequest request = (LoadRequest) obj;
                    // Calling getClass throws NullPointerException if the captured instance is
                    // null, before any work starts.
                    instance.getClass();
                    // Kind 1 attaches the cache config to the request before the loader sees it.
                    request.cacheConfig = cacheConfig;
                    AdLoader4 loader = instance.adLoader;
                    LoadRequestCallback callback = new LoadRequestCallback(request);
                    ServiceConnectionTask aux = (ServiceConnectionTask) loader.connectionTask;
                    // Loads through the instance's loader, using a MultiTypeTask over its
                    // ServiceConnectionTask, a LoaderHandle and a callback that wraps the request.
                    return loader.loadAndDecode(request, new MultiTypeTask(aux), new LoaderHandle(loader), callback);
                case 2:
                    com.google.android.gms.internal.ads.f0_2 source = (com.google.android.gms.internal.ads.f0_2) this.first;
                    AdConfig2 config = (AdConfig2) this.second;
                    JsBridgeMessenger messenger2 = (JsBridgeMessenger) obj;
                    source.getClass();
                    // Kind 2 builds an inner JSON object with one key set to true. A second key is
                    // added only when the extra-param flag is on and PlatformCheck.isSupported
                    // passes.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(Strings.decode(""), true);
                    Flag<Boolean> flag = Flags.extraParamFlag;
                    if (FeatureFlags.instance.store.get(flag).booleanValue() && PlatformCheck.isSupported()) {
                        jSONObject.put(Strings.decode(""), true);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    // The outer object carries the config's parameter value and the inner object.
                    jSONObject2.put(Strings.decode(""), config.parameters.value);
                    jSONObject2.put(Strings.decode(""), jSONObject);
                    // Sends the JSON request through the messenger, then passes that result, a
                    // DeferredTask3 and source.b to h1_2.k.
                    return com.google.android.gms.internal.ads.h1_2.k(messenger2.requestJson(Strings.decode(""), jSONObject2),
                            new DeferredTask3(source, messenger2), source.b);
                case 3:
                    AdLoader5 loader2 = (AdLoader5) this.first;
                    AdContext context = (AdContext) this.second;
                    LoadResult result = (LoadResult) obj;
                    loader2.getClass();
                    // Kind 3 needs a non-null result, response and provider. If any of them is
                    // missing, the step fails with a CodedException carrying 1.
                    if (result != null && result.response != null) {
                        ExecutorProvider provider = result.provider;
                        if (provider != null) {
                            AdRenderer g = (AdRenderer) provider;
                            // Builds a message with one param of kind j_2.o and a new
                            // ConfigMessage3 builder, dispatches it through the request's sink,
                            // and only then loads with the provider's renderer.
                            ParamsBuilder builder = MessageData.newBuilder();
                            Param param = ParamFactory.newBuilder();
                            param.setKind(com.google.android.gms.internal.ads.j_2.o);
                            param.setConfig(ConfigMessage3.newBuilder());
                            builder.addParams(param);
                            MessageData message = builder.build();
                            result.response.request.sink.dispatch(new ProxyCallback(message, 0));
                            return loader2.loadAd(result.response, g.renderer, context);
                        }
                    }
                    throw new CodedException(1, Strings.decode(""));
                default:
                    AdLoader7 loader3 = (AdLoader7) this.first;
                    MultiTypeTask context2 = (MultiTypeTask) this.second;
                    Exception exc = (Exception) obj;
                    // The default kind sets cancelled under the loader's lock before rethrowing
                    // the incoming exception, so other synchronized readers see the flag.
                    synchronized (loader3) {
                        loader3.cancelled = true;
                    }
                    throw exc;
            }
        } catch (Throwable thrown) {
            // Every failure, including the deliberate throws above, leaves through rethrow with
            // its original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so the
        // original throwable propagates as is and this method never returns normally.
        throw (T) thrown;
    }
}
