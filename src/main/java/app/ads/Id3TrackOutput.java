/*
 * Reads timed data from a packet stream in one of two modes chosen by the constructor. Kind 0
 * checks leading bytes on each unit and copies the rest to one output per descriptor in the list.
 * Kind 1 gathers a 10-byte header, requires the ID3 tag and copies exactly the tagged size to a
 * single output. onEvent creates the outputs, onProgress with bit 4 opens a unit, onFrame feeds
 * bytes, onStart writes the sample, and onEnd drops the unit.
 */
package app.ads;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import app.ads.StringDecoder;

public final class Id3TrackOutput implements EventListener {

    public final int kind;

    /**
     * A MediaTrackSink array in kind 0 and a single MediaTrackSink in kind 1, filled by onEvent.
     */
    public Object outputs;

    /**
     * The descriptor list in kind 0; in kind 1, a 10-byte reader that gathers the header.
     */
    public final Object buffer;

    /**
     * True from a unit start until the sample is written, a check fails or onEnd runs; bytes that
     * arrive while it is false are ignored.
     */
    public boolean started;

    public long timeUs;

    /**
     * Bytes taken for the current unit; in kind 1 this count includes the 10 header bytes.
     */
    public int bytesRead;

    /**
     * In kind 0, the leading bytes still to check, starting at 2; in kind 1, the total unit size
     * (header plus tagged size), which stays 0 until the header is read.
     */
    public int remaining;

    public Id3TrackOutput(List list) {
        this.kind = 0;
        this.buffer = list;
        // The slots start empty, and onEvent fills one per descriptor.
        this.outputs = new MediaTrackSink[list.size()];
    }

    public Id3TrackOutput() {
        this.kind = 1;
        this.buffer = new ByteArrayReader(10, 0);
    }

    @Override
    public final void onFrame(ByteArrayReader byteArrayReader) {
        int i = this.kind;
        boolean tagsMatch = true;
        int index = 0;
        if (i == 0) {
            if (this.started && (this.remaining != 2 || checkTag(byteArrayReader, 32))) {
                if (this.remaining != 1) {
                    tagsMatch = checkTag(byteArrayReader, 0);
                }
                if (tagsMatch) {
                    // Every output gets the same bytes because the position is reset before each
                    // append; bytesRead grows only once, by the bytes left.
                    int position = byteArrayReader.getPosition();
                    int bytesLeft = byteArrayReader.bytesLeft();
                    MediaTrackSink[] trackBuffers = (MediaTrackSink[]) this.outputs;
                    int length = trackBuffers.length;
                    while (index < length) {
                        MediaTrackSink mediaTrackSink = trackBuffers[index];
                        byteArrayReader.setPosition(position);
                        mediaTrackSink.appendBytes(byteArrayReader, bytesLeft);
                        index++;
                    }
                    this.bytesRead += bytesLeft;
                }
            }
        } else {
            com.google.android.gms.internal.ads.c_2.e((MediaTrackSink) this.outputs);
            if (this.started) {
                int bytesLeft2 = byteArrayReader.bytesLeft();
                int i3 = this.bytesRead;
                // The first 10 bytes of a unit are copied into the header buffer, possibly over
                // several calls. For example, with 4 bytes already held and 20 arriving, 6 are
                // copied. The reader is not advanced, so these bytes also go into the sample
                // below.
                if (i3 < 10) {
                    int min = Math.min(bytesLeft2, 10 - i3);
                    System.arraycopy((byte[]) byteArrayReader.buffer, byteArrayReader.getPosition(), (byte[]) ((ByteArrayReader) this.buffer).buffer, this.bytesRead, min);
                    if (this.bytesRead + min == 10) {
                        ((ByteArrayReader) this.buffer).setPosition(0);
                        // The 10-byte header must start with 'I', 'D', '3'.
                        if (((ByteArrayReader) this.buffer).readUnsignedByteOrShort() != 73 || ((ByteArrayReader) this.buffer).readUnsignedByteOrShort() != 68 || ((ByteArrayReader) this.buffer).readUnsignedByteOrShort() != 51) {
                            // A header that does not start with the tag is logged, and the unit is
                            // dropped by clearing started.
                            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                            this.started = false;
                            return;
                        } else {
                            ((ByteArrayReader) this.buffer).skip(3);
                            // After the three tag bytes, skip(3) passes the version and flag
                            // bytes. The synchsafe size covers the body only, so 10 is added for
                            // the header: a size of 100 gives 110.
                            this.remaining = ((ByteArrayReader) this.buffer).readSyncSafeInt() + 10;
                        }
                    }
                }
                int min2 = Math.min(bytesLeft2, this.remaining - this.bytesRead);
                ((MediaTrackSink) this.outputs).appendSample(byteArrayReader, min2, 0);
                this.bytesRead += min2;
            }
        }
    }

    @Override
    public final void onStart() {
        if (this.kind == 0) {
            // Kind 0 writes whatever was copied as one sample per output, with flag 1 and
            // bytesRead as the size, and then closes the unit.
            if (this.started) {
                MediaTrackSink[] trackBuffers = (MediaTrackSink[]) this.outputs;
                for (MediaTrackSink mediaTrackSink : trackBuffers) {
                    mediaTrackSink.writeSampleMetadata(timeUs, 1, bytesRead, 0, null);
                }
                this.started = false;
            }
            return;
        }
        com.google.android.gms.internal.ads.c_2.e((MediaTrackSink) this.outputs);
        if (this.started) {
            int sampleSize = this.remaining;
            // Kind 1 writes a sample only once the whole tagged size has arrived; a unit whose
            // size is still 0, or one that is short of bytes, stays open.
            if (sampleSize != 0 && bytesRead == sampleSize) {
                ((MediaTrackSink) this.outputs).writeSampleMetadata(timeUs, 1, sampleSize, 0, null);
                this.started = false;
            }
        }
    }

    @Override
    public final void onEvent(Throttler source, EventData eventData) {
        if (this.kind == 0) {
            for (int i = 0; i < ((MediaTrackSink[]) this.outputs).length; i++) {
                DescriptorEntry descriptor = (DescriptorEntry) ((List) this.buffer).get(i);
                eventData.generateNewId();
                // Each descriptor gets its own track id and a type-3 slot, and its format carries
                // that descriptor's bytes as init data and its mime type.
                MediaTrackSink sink = source.getSlot(eventData.getTrackId(), 3);
                FormatBuilder builder = new FormatBuilder();
                builder.id = eventData.getFormatId();
                builder.language = StringDecoder.decode("");
                builder.initData = Collections.singletonList(descriptor.data);
                builder.sampleMimeType = descriptor.mimeType;
                sink.setFormat(new Format(builder));
                ((MediaTrackSink[]) this.outputs)[i] = sink;
            }
            return;
        }
        eventData.generateNewId();
        // Kind 1 uses a single type-5 slot whose format sets only the id and the language.
        MediaTrackSink sink2 = source.getSlot(eventData.getTrackId(), 5);
        this.outputs = sink2;
        FormatBuilder builder2 = new FormatBuilder();
        builder2.id = eventData.getFormatId();
        builder2.language = StringDecoder.decode("");
        sink2.setFormat(new Format(builder2));
    }

    @Override
    public final void onProgress(long j, int i) {
        int i2 = this.kind;
        // Bit 4 marks a unit start, and calls without it change nothing. Kind 0 then expects 2
        // leading bytes, and kind 1 waits for a fresh header.
        if ((i & 4) != 0) {
            this.started = true;
            this.timeUs = j;
            if (i2 == 0) {
                this.remaining = 2;
                this.bytesRead = 0;
                return;
            }
            this.remaining = 0;
            this.bytesRead = 0;
        }
    }

    /**
     * Reads one byte and compares it with i, clearing started on a mismatch; remaining drops by
     * one for each byte read. An empty reader returns false with nothing read.
     */
    public boolean checkTag(ByteArrayReader s, int i) {
        if (s.bytesLeft() == 0) {
            return false;
        }
        if (s.readUnsignedByteOrShort() != i) {
            this.started = false;
        }
        this.remaining--;
        return this.started;
    }

    @Override
    public final void onEnd() {
        this.started = false;
    }
}
