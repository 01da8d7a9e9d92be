package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.selvofen.cimoc.App;

import f4.j_2;
import f4.m_2;

import ja.ConnectionManager;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

public class ImageLoaderFactory {
    public static m_2 buildLoader(Context context, ConnectionManager future, Headers headers, boolean lowMemory) {
        Context appContext = context.getApplicationContext();
        j_2.a_2 policyBuilder = new j_2.a_2(appContext, null);
        policyBuilder.c = lowMemory;
        policyBuilder.a = lowMemory ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        if (headers != null) {
            OkHttpClient client = future.getHttpClient();
            if (client == null) {
                client = App.getDefaultHttpClient();
            }
            policyBuilder.d = new NetworkFetcher(client, headers);
        }
        return new m_2(new j_2(policyBuilder, null));
    }
}
