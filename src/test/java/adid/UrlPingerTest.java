/*
 * Each test points the report setting at a fresh MockWebServer on a free loopback port and clears
 * the setting afterwards. The first test runs the pinger as a thread and checks that the report
 * values are added to the query already in the setting's URL. The second runs it on the test
 * thread against a 500 response and checks that one request was made and nothing escaped.
 */
package adid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad-id usage report: UrlPinger requests the URL its setting names, with the report's values as the query. */
@RunWith(RobolectricTestRunner.class)
public class UrlPingerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The URL already carries a query, which lets the test check that the existing src
        // parameter survives.
        System.setProperty(UrlPinger.REPORT_URL_SETTING, server.url("/report?src=adid").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(UrlPinger.REPORT_URL_SETTING);
        server.shutdown();
    }

    @Test
    public void pingSendsTheReportValuesAsQueryParameters() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("limit", "1");
        params.put("time", "42");

        UrlPinger pinger = new UrlPinger(params);
        pinger.start();
        // Both waits are bounded: join gives up after ten seconds and takeRequest returns null
        // after five, which assertNotNull turns into a failure.
        pinger.join(10000);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        HttpUrl url = request.getRequestUrl();
        assertEquals("/report", url.encodedPath());
        assertEquals("adid", url.queryParameter("src"));
        assertEquals("1", url.queryParameter("limit"));
        assertEquals("42", url.queryParameter("time"));
    }

    @Test
    public void aFailingServerEndsThePingWithoutThrowing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));

        UrlPinger pinger = new UrlPinger(new LinkedHashMap<String, String>());
        // Calling run directly keeps any exception on the test thread, where it would fail the
        // test.
        pinger.run();

        assertEquals(1, server.getRequestCount());
    }
}
