/*
 * Drives ImageRequestCache against an OkHttp MockWebServer on 127.0.0.1. Setup gives the cache a
 * ConnectionManager lookup that returns one test-owned OkHttpClient and a Referer header for every
 * source. The tests can then inspect requests on the server and running calls in the client's
 * dispatcher. Each test gets a Fresco ImagePipeline through pipeline() and fetches an encoded
 * image, checking request headers, cancellation on close, and pause and resume.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.TimeUnit;

import ja.ConnectionManager;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestCacheTest {
    /**
     * The source id every test loads through.
     */
    static final int SOURCE = 6;
    /**
     * A fresh server per test instance, started in setUp and shut down in tearDown.
     */
    MockWebServer server = new MockWebServer();
    ImageRequestCache cache;
    OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        client = new OkHttpClient();
        final Headers headers = Headers.of("Referer", server.url("/").toString());
        // The lambda ignores its source argument, so every source gets this client and these
        // headers.
        cache = new ImageRequestCache(RuntimeEnvironment.getApplication(), source -> new ConnectionManager() {
            @Override
            public OkHttpClient getHttpClient() {
                return client;
            }

            @Override
            public Headers getHeaders() {
                return headers;
            }
        }, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    ImagePipeline pipeline() {
        // getTarget is called first; the test then expects a pipeline stored under the same id in
        // loaders.
        assertNotNull(cache.getTarget(SOURCE));
        return cache.loaders.get(SOURCE);
    }

    @Test
    public void imageLoadsThroughSourceClientWithItsHeadersAndNoStore() throws Throwable {
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[]{1, 2, 3, 4, 5})));
        DataSource<CloseableReference<PooledByteBuffer>> data =
                pipeline().fetchEncodedImage(ImageRequest.fromUri(Uri.parse(server.url("/p/1.jpg").toString())), null);
        // Blocks until the fetch ends; the 5 bytes enqueued on the server come back as the encoded
        // image.
        CloseableReference<PooledByteBuffer> ref = DataSources.waitForFinalResult(data);
        assertEquals(5, ref.get().size());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/p/1.jpg", request.getPath());
        assertEquals(server.url("/").toString(), request.getHeader("Referer"));
        // No-store is not among the headers given in setUp, so it has to come from the cache's
        // request path.
        assertEquals("no-store", request.getHeader("Cache-Control"));
    }

    @Test
    public void closingTheRequestCancelsTheFetch() throws Throwable {
        // The 3-second header delay keeps the call running while the test closes the request.
        server.enqueue(new MockResponse().setBody("img").setHeadersDelay(3, TimeUnit.SECONDS));
        DataSource<CloseableReference<PooledByteBuffer>> data =
                pipeline().fetchEncodedImage(ImageRequest.fromUri(Uri.parse(server.url("/p/3.jpg").toString())), null);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Exactly one call is running once the server has taken the request.
        assertEquals(1, client.dispatcher().runningCallsCount());
        data.close();
        // Polls at most 30 times 50 ms, 1.5 seconds, less than the 3-second delay, so a call
        // ending on its own can't explain the zero.
        for (int i = 0; i < 30 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, client.dispatcher().runningCallsCount());
    }

    @Test
    public void pauseHoldsRequestsAndResumeReleasesThem() throws Throwable {
        server.enqueue(new MockResponse().setBody("img"));
        ImagePipeline pipeline = pipeline();
        cache.pauseAll();
        DataSource<CloseableReference<PooledByteBuffer>> data =
                pipeline.fetchEncodedImage(ImageRequest.fromUri(Uri.parse(server.url("/p/2.jpg").toString())), null);
        // A null after 500 ms means no request reached the server while paused.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
        cache.resumeAll();
        // Resuming lets the held fetch go out and finish.
        assertNotNull(DataSources.waitForFinalResult(data));
        assertEquals("/p/2.jpg", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
}
