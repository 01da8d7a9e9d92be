/*
 * OkHttp interceptor that replaces the body of some image responses with descrambled bytes. For
 * URLs containing a marker, it parses an integer out of the URL. When that integer is at or above
 * 220980, it takes a secondary token from the URL, runs ImageDescrambler over the body stream, and
 * rebuilds the response with the new bytes and a fixed media type. Other responses are returned as
 * received.
 */
package app.source;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.image.ImageDescrambler;
import app.strings.Strings;

public final class ImageDescrambleInterceptor implements Interceptor {
    public static final ImageDescrambleInterceptor INSTANCE = new ImageDescrambleInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String sourceBaseUrl = ComicSource.baseUrl;
        Response response;
        try {
            String url = chain.request().url().toString();
            response = chain.proceed(chain.request());
            if (url.toLowerCase().contains(Strings.decode(""))) {
                // The integer is the text from 7 characters past one marker up to the last index
                // of another marker; a non-numeric value throws and is handled by the catch.
                int parseInt = Integer.parseInt(url.substring(url.indexOf(Strings.decode("")) + 7, url.lastIndexOf(Strings.decode(""))));
                if (parseInt >= 220980) {
                    String str = "";
                    String[] split = url.split(Strings.decode(""));
                    if (split.length > 1) {
                        // The token stays empty unless both splits yield a second part.
                        String[] split2 = split[1].split(Strings.decode(""))[0].split(Strings.decode(""));
                        if (split2.length > 1) {
                            str = split2[1];
                        }
                    }
                    ImageDescrambler descrambler = new ImageDescrambler(4);
                    byte[] data = descrambler.descramble(response.body().byteStream(), parseInt, str);
                    ResponseBody create = ResponseBody.create(MediaType.parse(Strings.decode("")), data);
                    Response.Builder newBuilder = response.newBuilder();
                    response = newBuilder.body(create).build();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the stack trace is printed and the request is sent again, and that
            // response is returned without descrambling.
            response = chain.proceed(chain.request());
        }
        return response;
    }
}
