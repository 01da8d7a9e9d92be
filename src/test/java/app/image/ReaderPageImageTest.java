/*
 * Checks that a page image shown by the stream reader is fetched over HTTP through the app's image
 * loading. A local MockWebServer serves one response, and the reader is opened on one chapter
 * whose single page points at that server. The test then asserts the request path, its
 * Cache-Control header, and that a loader was kept under the comic's source number.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cimoc.selvofen.R;
import com.facebook.drawee.view.DraweeView;
import com.selvofen.cimoc.model.ChapterModel;
import com.selvofen.cimoc.ui.activity.ReaderActivity;
import com.selvofen.cimoc.ui.activity.StreamReaderActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.ChapterRef;
import model.ComicInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReaderPageImageTest {
    /**
     * Started inside the test rather than here, so each test binds its own port; tearDown shuts it
     * down even when an assertion fails.
     */
    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void readerPageImageLoadsThroughTheSourcesPipeline() throws Exception {
        // Port 0 lets the system pick a free port; server.url below builds the page URL from
        // whichever port was bound.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // One queued body is enough because only one page is loaded, and no assertion decodes its
        // content.
        server.enqueue(new MockResponse().setBody("img"));
        List<ChapterRef> chapters = Collections.singletonList(new ChapterRef(10L, null, "One", "/1"));
        List<List<ChapterModel>> pages = Collections.singletonList(Collections.singletonList(
                new ChapterModel(10L, "10-1", 1, server.url("/10/1.jpg").toString(), false)));
        ReaderActivity activity = Robolectric.buildActivity(StreamReaderActivity.class, ReaderActivity.createIntent(
                RuntimeEnvironment.getApplication(), new ComicInfo(3, 0, "c1", "Comic", null, null, null), chapters, pages))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // a device tells the page's drawable it is shown once its view is; Robolectric doesn't
        DraweeView image = activity.mRecyclerView.getChildAt(0).findViewById(R.id.page_image);
        image.getTopLevelDrawable().setVisible(true, false);
        // Waits at most five seconds and yields null if no request came, which the next assertion
        // turns into a failure instead of a hang.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/10/1.jpg", request.getPath());
        assertEquals("no-store", request.getHeader("Cache-Control"));
        // The key 3 is the first argument given to ComicInfo above.
        assertNotNull(activity.mImageCache.loaders.get(3));
    }
}
