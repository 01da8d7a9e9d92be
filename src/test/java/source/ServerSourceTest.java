/*
 * Checks that the server comic source builds requests and parses pages using the selectors the
 * tests set, against a local MockWebServer. Each test starts the server on a free loopback port,
 * writes a JSON config pointing at it into the preferences, and creates a fresh ServerSource from
 * EventBundle. Search and detail tests enqueue one canned HTML response, fetch it through the
 * source's own HTTP client and request, and then feed the body to the matching parser. The chapter
 * test parses a literal HTML string without the network, and the last test stores malformed config
 * to see the warning toast.
 */
package source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.App;

import java.util.List;

import ads.appopen.EventBundle;
import app.engine.Parser;
import model.ChapterRef;
import model.ComicInfo;
import network.HttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The server source against pages served on 127.0.0.1. Its config's keys are hidden (each reads the same key), so the
 * config in the preferences gives the base URL and the tests set the selectors a real config would give.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSourceTest {
    MockWebServer server = new MockWebServer();
    ServerSource source;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so parallel or repeated runs don't collide.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The config is committed synchronously before the source is created on the next line, so
        // the source sees this server's URL.
        App.prefsStore.prefs.edit().putString("", new JSONObject().put("", server.url("/").toString()).toString()).commit();
        source = (ServerSource) new EventBundle().getSource(EventBundle.SERVER_SOURCE);
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down releases the port and any unconsumed responses between tests.
        server.shutdown();
    }

    @Test
    public void searchListsTheComicsOfTheResultPage() throws Exception {
        source.pagePath = "search?q=";
        source.searchListSelector = "li.item";
        source.idSelector = "a.link";
        source.titleSelector = "a.link";
        source.coverSelector = "img";
        source.updateSelector = "span.upd";
        source.authorSelector = "span.au";
        server.enqueue(new MockResponse().setBody("<ul>"
                + "<li class=item><a class=link href='/comic/12'>A</a><span class=upd>2024-01-02</span><span class=au>Alice</span></li>"
                + "<li class=item><a class=link href='/comic/13'>B</a><span class=upd>2024-02-03</span><span class=au>Bob</span></li></ul>"));
        // HttpClient.execute returns the body of the single enqueued response, and takeRequest
        // then reads the request the server recorded.
        String html = HttpClient.execute(source.getHttpClient(), source.getSearchRequest("naruto", 1));
        // The server's base path "/" joined with pagePath and the keyword gives
        // "/search?q=naruto"; page 1 adds nothing to the path.
        assertEquals("/search?q=naruto", server.takeRequest().getPath());
        Parser parser = source.getSearchParser(html, 1);
        ComicInfo first = parser.next();
        // The id is read from the link's href, not from its text "A".
        assertEquals("/comic/12", first.cid);
        assertEquals(EventBundle.SERVER_SOURCE, first.source);
        assertEquals("2024-01-02", first.update);
        assertEquals("Alice", first.author);
        assertEquals("/comic/13", parser.next().cid);
        assertFalse(parser.hasNext());
    }

    @Test
    public void detailPageGivesTheComicsFieldsAndLastUpdate() throws Exception {
        source.detailTitleSelector = "h1";
        source.detailCoverSelector = "img.cover";
        source.detailDescSelector = "p.intro";
        source.detailAuthorSelector = "span.author";
        source.detailUpdateSelector = "span.update";
        source.detailStatusSelector = "span.status";
        server.enqueue(new MockResponse().setBody("<h1>A</h1><img class=cover src=c.jpg><p class=intro>A story</p>"
                + "<span class=author>Alice</span><span class=update>2024-03-04</span><span class=status>Completed</span>"));
        // Intro, author, update and finish are left unset here, so the assertions below can only
        // pass if parseInfo fills them.
        ComicInfo comic = new ComicInfo(EventBundle.SERVER_SOURCE, 104, "/comic/12", null, null, null, null);
        String html = HttpClient.execute(source.getHttpClient(), source.getInfoRequest(server.url("/comic/12").toString()));
        source.parseInfo(html, comic);
        assertEquals("A story", comic.intro);
        assertEquals("Alice", comic.author);
        assertEquals("2024-03-04", comic.update);
        // The status text "Completed" must set finish to true.
        assertTrue(comic.finish);
        // parseCheck reports the same update text, which the app can compare with a stored one.
        assertEquals("2024-03-04", source.parseCheck(html));
    }

    @Test
    public void chapterListHoldsEachLinkOfTheDetailPage() {
        source.chapterListSelector = "ul.chapters a";
        // The second argument is null, and 7 is the id of the owning comic, copied into each
        // chapter.
        List<ChapterRef> chapters = source.parseChapters("<ul class=chapters><li><a href='/c/1'>Chapter 1</a></li>"
                + "<li><a href='/c/2'>Chapter 2</a></li></ul>", null, 7L);
        assertEquals(2, chapters.size());
        assertEquals("Chapter 2", chapters.get(1).title);
        assertEquals("/c/2", chapters.get(1).path);
        assertEquals(Long.valueOf(7L), chapters.get(1).sourceComic);
        // For the second chapter of comic 7 the id is expected to be 7001.
        assertEquals(Long.valueOf(7001L), chapters.get(1).id);
    }

    @Test
    public void badConfigShowsTheAbnormalSourceToast() {
        // Malformed JSON replaces the valid config written in setUp.
        App.prefsStore.prefs.edit().putString("", "{not json").commit();
        new EventBundle().getSource(EventBundle.SERVER_SOURCE);
        // The toast is posted to the main looper, so the looper must run before it can be read.
        ShadowLooper.idleMainLooper();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_comic_source_is_abnormal),
                message.getText().toString());
    }
}
