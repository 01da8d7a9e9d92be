/*
 * Builds a standalone Fresco pipeline for one image source. The lowMemory flag switches on
 * downsampling and chooses RGB_565 at two bytes per pixel instead of ARGB_8888 at four, which
 * halves decoded bitmap memory. When headers are given, the default network fetcher is replaced by
 * NetworkFetcher, which sends those headers on every request.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.selvofen.cimoc.App;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;

import ja.ConnectionManager;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

public class ImageLoaderFactory {
    public static ImagePipelineFactory buildLoader(Context context, ConnectionManager future, Headers headers, boolean lowMemory) {
        Context appContext = context.getApplicationContext();
        ImagePipelineConfig.Builder policyBuilder = ImagePipelineConfig.newBuilder(appContext);
        policyBuilder.setDownsampleEnabled(lowMemory);
        policyBuilder.setBitmapsConfig(lowMemory ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        // the pipeline is made without Fresco's initialize, which loads its native library: bytes go to Java buffers
        policyBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        if (headers != null) {
            // The source's own client is preferred; the app-wide client is used only when the
            // connection manager has none.
            OkHttpClient client = future.getHttpClient();
            if (client == null) {
                client = App.getDefaultHttpClient();
            }
            policyBuilder.setNetworkFetcher(new NetworkFetcher(client, headers));
        }
        return new ImagePipelineFactory(policyBuilder.build());
    }
}
