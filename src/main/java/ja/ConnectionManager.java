package ja;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

/** What a comic source gives the image loading: its HTTP client and the headers its pages and images need. */
public interface ConnectionManager {
    OkHttpClient getHttpClient();

    Headers getHeaders();
}
