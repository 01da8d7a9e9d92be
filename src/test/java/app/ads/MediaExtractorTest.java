/*
 * Builds AC-4 streams in memory and drives SyncExtractor over them through DefaultExtractorInput.
 * reader hands out at most 7 bytes a call, so the extractor must cope with frames split across
 * reads. Output and Track take the extractor's output and record the tracks, format, sample bytes,
 * times and flags it produces. run sniffs on one reader, then reads the whole stream again from a
 * fresh one, and the package-visible Output and Track are reused by HttpMediaSourceTest.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Streams the test builds, fed through an extractor over DefaultExtractorInput: the samples and times it yields. */
public class MediaExtractorTest {

    /** The extractor output: the tracks it asks for, whether it ended them, and its seek map. */
    static final class Output implements Throttler {
        /**
         * One Track per getSlot call, in call order, so tracks.get(0) is the first track the
         * extractor asked for.
         */
        final List<Track> tracks = new ArrayList<>();
        boolean ended;
        TimeSource seekMap;

        @Override
        public void close() {
            ended = true;
        }

        @Override
        public void addListener(TimeSource timeSource) {
            seekMap = timeSource;
        }

        @Override
        public MediaTrackSink getSlot(int id, int type) {
            Track track = new Track();
            tracks.add(track);
            return track;
        }
    }

    /** A track output that keeps the format, and each sample's bytes, time and flags. */
    static final class Track implements MediaTrackSink {
        Format format;
        /**
         * Bytes written since the last sample's metadata; writeSampleMetadata cuts each sample out
         * of this buffer.
         */
        final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        final List<byte[]> samples = new ArrayList<>();
        final List<Long> timesUs = new ArrayList<>();
        final List<Integer> flags = new ArrayList<>();

        @Override
        public void setFormat(Format config) {
            format = config;
        }

        @Override
        public int readSample(ByteReader input, int length, boolean allowEndOfInput, int part) {
            // Whatever input.read returns is passed back, and only a positive count is kept; any
            // exception from the reader becomes an AssertionError, failing the test at once.
            byte[] buffer = new byte[length];
            try {
                int read = input.read(buffer, 0, length);
                if (read > 0) {
                    pending.write(buffer, 0, read);
                }
                return read;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void appendSample(ByteArrayReader data, int length, int part) {
            byte[] buffer = new byte[length];
            data.readBytes(buffer, 0, length);
            pending.write(buffer, 0, length);
        }

        @Override
        public void writeSampleMetadata(long timeUs, int sampleFlags, int size, int offset, CacheKey encryptionData) {
            // The sample is the size bytes that end offset bytes before the end of pending, and
            // those last offset bytes stay pending for the next sample. With 70 pending bytes,
            // size 64 and offset 6, end is 64, the sample is bytes 0 to 63 and bytes 64 to 69 are
            // kept.
            byte[] all = pending.toByteArray();
            int end = all.length - offset;
            samples.add(Arrays.copyOfRange(all, end - size, end));
            pending.reset();
            pending.write(all, end, offset);
            timesUs.add(timeUs);
            flags.add(sampleFlags);
        }
    }

    private static ByteReader reader(byte[] data) {
        // A one-element array, so the lambda can advance the position it captures.
        int[] position = {0};
        return (buffer, offset, length) -> {
            // Returns -1 once every byte has been handed out, the end-of-input value.
            if (position[0] == data.length) {
                return -1;
            }
            // Hands out at most 7 bytes a call, so frames arrive split over reads.
            int count = Math.min(Math.min(length, 7), data.length - position[0]);
            System.arraycopy(data, position[0], buffer, offset, count);
            position[0] += count;
            return count;
        };
    }

    /** An AC-4 sync frame (0xAC40) of 64 bytes: 48 kHz, frame rate index 7 (960 samples, 20 ms a frame). */
    private static byte[] ac4Frame(int counter) {
        byte[] frame = new byte[64];
        frame[0] = (byte) 0xAC;
        frame[1] = 0x40;
        frame[2] = 0;
        frame[3] = 60; // frame size after the 4 header bytes
        // bitstream version (2 bits) 0, sequence counter (10), wait frames (1) 0, 48 kHz (1) 1, rate index (4) 7
        int bits = (counter << 6) | (1 << 4) | 7;
        frame[4] = (byte) (bits >> 10);
        frame[5] = (byte) (bits >> 2);
        frame[6] = (byte) (bits << 6);
        for (int i = 7; i < frame.length; i++) {
            // A payload that differs from frame to frame, so comparing samples by index shows each
            // frame came out in its own place.
            frame[i] = (byte) (counter * 31 + i);
        }
        return frame;
    }

    /**
     * Returns how many read calls came before -1, or 0 when sniff rejects the stream.
     */
    private static int run(Extractor extractor, byte[] stream, Output output) throws Exception {
        DefaultExtractorInput sniffInput = new DefaultExtractorInput(reader(stream), 0, stream.length);
        if (!extractor.sniff(sniffInput)) {
            return 0;
        }
        // A fresh reader, since the sniff consumed bytes from the first one.
        DefaultExtractorInput input = new DefaultExtractorInput(reader(stream), 0, stream.length);
        extractor.init(output);
        PositionHolder position = new PositionHolder();
        int reads = 0;
        while (extractor.read(input, position) != -1) {
            reads++;
        }
        return reads;
    }

    @Test
    public void ac4StreamYieldsOneSampleAFrameEvery20Ms() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            frames.add(ac4Frame(i));
            stream.write(frames.get(i));
        }
        Output output = new Output();
        assertTrue(run(new SyncExtractor(), stream.toByteArray(), output) > 0);

        assertTrue(output.ended);
        assertEquals(1, output.tracks.size());
        assertNotNull(output.seekMap);
        assertFalse(output.seekMap.isLive());
        Track track = output.tracks.get(0);
        // The format is expected to carry 2 and 48000 in these fields, and the track id "0".
        assertEquals(2, track.format.rotationDegrees);
        assertEquals(48000, track.format.encoderPadding);
        assertEquals("0", track.format.id);
        assertEquals(Arrays.asList(0L, 20000L, 40000L, 60000L, 80000L), track.timesUs);
        // Each of the five samples carries the flag value 1.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), track.flags);
        for (int i = 0; i < frames.size(); i++) {
            assertArrayEquals(frames.get(i), track.samples.get(i));
        }
    }

    @Test
    public void ac4SniffNeedsFourFramesInARowAndSkipsAnId3Tag() throws Exception {
        ByteArrayOutputStream tagged = new ByteArrayOutputStream();
        // An ID3 tag in front of the frames, which sniff has to skip over to reach them.
        tagged.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 5, 1, 2, 3, 4, 5});
        for (int i = 0; i < 4; i++) {
            tagged.write(ac4Frame(i));
        }
        byte[] taggedStream = tagged.toByteArray();
        assertTrue(new SyncExtractor().sniff(new DefaultExtractorInput(reader(taggedStream), 0, taggedStream.length)));

        // The third frame's sync word is broken: too few frames follow each other.
        ByteArrayOutputStream broken = new ByteArrayOutputStream();
        for (int i = 0; i < 4; i++) {
            byte[] frame = ac4Frame(i);
            if (i == 2) {
                // The sync word becomes 0xAC20, so the run of valid frames breaks after two.
                frame[1] = 0x20;
            }
            broken.write(frame);
        }
        // Zero padding follows, so the stream doesn't simply end right after the frames.
        broken.write(new byte[8192]);
        byte[] brokenStream = broken.toByteArray();
        assertFalse(new SyncExtractor().sniff(new DefaultExtractorInput(reader(brokenStream), 0, brokenStream.length)));
    }
}
