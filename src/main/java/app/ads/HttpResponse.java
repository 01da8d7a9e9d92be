/*
 * Holds a status code, a header list, a content length and a body stream, each assigned once in
 * the constructor.
 */
package app.ads;

import java.io.InputStream;
import java.util.List;

public final class HttpResponse {
    public final InputStream body;
    public final int contentLength;
    public final List<KeyValuePair> headers;
    public final int statusCode;

    /**
     * Arguments arrive as status, headers, length, body, which is not the field order.
     */
    public HttpResponse(int i, List<KeyValuePair> list, int i2, InputStream inputStream) {
        this.statusCode = i;
        this.headers = list;
        this.contentLength = i2;
        this.body = inputStream;
    }
}
