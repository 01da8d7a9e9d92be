/*
 * Holds one started request queue for the whole process and sends byte-array requests through it.
 * The constructor builds that queue once under lock and picks its cache and network by a feature
 * flag. sendRequest ties each request to a ResponseFuture and returns that future.
 */
package app.ads2;

import android.content.Context;

import java.io.File;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.CacheHelper;
import app.ads.ConfigParser;
import app.ads.DefaultNetwork;
import app.ads.DiskCache;
import app.ads.ExecutableFuture;
import app.ads.FeatureFlags;
import app.ads.MultiHolder;
import app.ads.Flags;
import app.ads.SignalRequest;
import app.ads.UrlConnectionStack;
import app.text.Strings;
import app.util.LogUtils;

/*
 * 持有网络请求队列实例
 */
@ParametersAreNonnullByDefault
public final class RequestQueueHolder {

    public static final Object lock = new Object();
    // 应用生命周期内是一种单例模式
    public static ConfigParser requestQueue = null;

    public RequestQueueHolder(final Context context) {
        final Context c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (lock) {
            // Later constructor calls find the queue already set and reuse it, so the first
            // caller's context and flag value decide how it is built.
            if (requestQueue == null) {
                Flags.register(c);
                final ConfigParser queue;
                if (FeatureFlags.instance.store.get(Flags.useProxyHandler)) {
                    // The proxy branch passes 20971520 as the DiskCache size, four times the
                    // 5242880 of the default branch.
                    queue = new ConfigParser(new DiskCache(
                            new File(c.getCacheDir(), Strings.decode("")),
                            20971520), new ProxyRequestHandler(c, new UrlConnectionStack()), 4);
                } else {
                    queue = new ConfigParser(new DiskCache(new MultiHolder(c.getApplicationContext()), 5242880), new DefaultNetwork(new UrlConnectionStack()), 4);
                }
                queue.start();
                requestQueue = queue;
            }
        }
    }

    public final ExecutableFuture<String> sendRequest(final int type, final String url, final Map<String, String> values, final byte[] content) {
        final ResponseFuture<String> future = new ResponseFuture<>();
        final ValueHolder valueHolder = new ValueHolder(url, future);
        final CacheHelper cacheHelper = new CacheHelper(null);
        final ByteArrayRequest byteArrayRequest = new ByteArrayRequest(type, url, future, valueHolder, content, values, cacheHelper);
        if (CacheHelper.isEnabled()) {
            try {
                Strings.decode("");
                cacheHelper.logRequest(url, byteArrayRequest.getHeaders(), content != null ? content : null);
            } catch (SignalRequest ex) {
                LogUtils.logWarning(ex.getMessage());
            }
        }
        // requestQueue is static and is set by the constructor, which has always run before this
        // instance method.
        requestQueue.add(byteArrayRequest);
        return future;
    }

}
