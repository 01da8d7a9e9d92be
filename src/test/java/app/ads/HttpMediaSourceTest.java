/*
 * Serves six AC-4 frames from a JDK HttpServer on a free local port and reads them through a
 * DataSource from HttpDataSourceFactory. The source is opened twice, once for the extractor's
 * sniff and once from the start for the read loop, while MediaExtractorTest's Output and Track
 * collect the samples, times and format. A SessionListener records which of its callbacks fire, so
 * the test can also check their order over the two opens.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A media file served by a local HTTP server on 127.0.0.1, loaded by the HTTP data source the ad player's factory
 * makes (HttpDataSourceFactory) and fed through the extractor path: the samples and times it yields.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpMediaSourceTest {
    private HttpServer server;
    /**
     * The served body, shared by setup and the request handler: six 64-byte frames, 384 bytes.
     */
    private byte[] file;

    /** An AC-4 sync frame of 64 bytes: 48 kHz, 20 ms a frame (as MediaExtractorTest builds them). */
    private static byte[] ac4Frame(int counter) {
        byte[] frame = new byte[64];
        frame[0] = (byte) 0xAC;
        frame[1] = 0x40;
        frame[3] = 60;
        // Same packing as in MediaExtractorTest: the 18 header bits are left-aligned over bytes 4
        // to 6.
        int bits = (counter << 6) | (1 << 4) | 7;
        frame[4] = (byte) (bits >> 10);
        frame[5] = (byte) (bits >> 2);
        frame[6] = (byte) (bits << 6);
        for (int i = 7; i < frame.length; i++) {
            frame[i] = (byte) (counter * 31 + i);
        }
        return frame;
    }

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        for (int i = 0; i < 6; i++) {
            stream.write(ac4Frame(i));
        }
        file = stream.toByteArray();
        // Port 0 lets the system choose a free port; the test reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length header is the exact body size, so the source learns a known length.
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(file);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    @Test
    public void servedAc4FileYieldsItsFramesEvery20Ms() throws Exception {
        Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/ad.ac4");
        List<String> transfers = new ArrayList<>();
        HttpDataSourceFactory factory = new HttpDataSourceFactory();
        // Each callback adds its own label, whatever the label's wording, so the list shows the
        // order in which the callbacks fired.
        factory.transformer = new SessionListener() {
            @Override
            public void onUpdate(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                transfers.add("started");
            }

            @Override
            public void onBeginSession(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                transfers.add("ended");
            }

            @Override
            public void onEndSession(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                transfers.add("initializing");
            }

            @Override
            public void onProgress(DataSource source, DataSpec dataSpec, boolean fromApi, int bytesTransferred) {
            }
        };
        DataSource source = factory.provide();

        // Sniff from the start, then read from the start again, as the player does.
        long length = source.open(new DataSpec(uri, 0, 1, Collections.emptyMap(), 0, -1, 0));
        // The length returned by open equals the served body, 384 bytes.
        assertEquals(file.length, length);
        SyncExtractor extractor = new SyncExtractor();
        assertTrue(extractor.sniff(new DefaultExtractorInput(source, 0, length)));
        source.close();

        // Reopened so the read loop starts at byte 0; the sniff already consumed bytes from the
        // first open.
        source.open(new DataSpec(uri, 0, 1, Collections.emptyMap(), 0, -1, 0));
        MediaExtractorTest.Output output = new MediaExtractorTest.Output();
        extractor.init(output);
        DefaultExtractorInput input = new DefaultExtractorInput(source, 0, length);
        PositionHolder position = new PositionHolder();
        while (extractor.read(input, position) != -1) {
            // reads frame by frame
        }
        source.close();

        MediaExtractorTest.Track track = output.tracks.get(0);
        List<Long> expectedTimes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Frame i starts at i times 20 ms, in microseconds: 0, 20000, ..., 100000.
            expectedTimes.add(i * 20000L);
            assertArrayEquals(ac4Frame(i), track.samples.get(i));
        }
        assertEquals(expectedTimes, track.timesUs);
        // The field named encoderPadding is expected to carry 48000, matching the 48 kHz bit set
        // in every frame.
        assertEquals(48000, track.format.encoderPadding);
        // Across the two opens the callbacks are expected to fire onEndSession, onUpdate and
        // onBeginSession, then the same three again.
        assertEquals(
                List.of("initializing", "started", "ended", "initializing", "started", "ended"), transfers);
    }
}
