/*
 * Parses a table section from a byte reader and records the program's PCR PID. It then creates one
 * reader per newly seen elementary stream, choosing the reader from the stream type or from
 * descriptors in the stream's info block. Results go into the shared SectionState: the seen PID
 * and track-id sets, the PCR PID and the track outputs map, after which the state is marked ready.
 * The readers and pids sparse arrays are scratch tables that are rebuilt for every section and
 * walked in parallel at the end to create tracks.
 */
package app.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import app.strings.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SectionParser implements SourcePreparer {
    public final Object pids;
    public final Object scratch;
    public final Object readers;
    public final Object state;
    public final int pid;

    /**
     * writeSampleData needs scratch, readers, pids and state to hold a BitReader, a SparseArray, a
     * SparseIntArray and a SectionState, as the two-argument constructor sets them.
     */
    public SectionParser(FrameHeader frameHeader, androidx.appcompat.widget.z_2 holder, byte[] bytes, StreamElement[] elements, int pid) {
        this.scratch = frameHeader;
        this.readers = holder;
        this.pids = bytes;
        this.state = elements;
        this.pid = pid;
    }

    public SectionParser(SectionState state, int type) {
        this.state = state;
        // Five bytes is the largest block read into the scratch bit reader, the header of one
        // stream entry.
        this.scratch = new BitReader(new byte[5], 5, 0);
        this.readers = new SparseArray<>();
        this.pids = new SparseIntArray();
        // The type argument becomes pid, the key removed from the track outputs once a section has
        // been handled.
        this.pid = type;
    }

    @Override
    public void prepareSource(TimestampAdjuster timestampAdjuster, Throttler throttler, EventData eventData) {
    }

    @Override
    public void writeSampleData(ByteArrayReader byteArrayReader) {
        // Only sections whose first byte is 2 are parsed; anything else returns without changing
        // any state.
        int tableId = byteArrayReader.readUnsignedByteOrShort();
        if (tableId != 2) {
            return;
        }
        // Every track created from this section shares the first timestamp adjuster.
        TimestampAdjuster timestampAdjuster = ((SectionState) this.state).timestampAdjusters.get(0);
        // A section is dropped when the top bit of this byte is clear.
        if ((byteArrayReader.readUnsignedByteOrShort() & 128) == 0) {
            return;
        }
        byteArrayReader.skip(1);
        int programNumber = byteArrayReader.readUnsignedShortBe();
        byteArrayReader.skip(3);
        // The first two bytes give a 13-bit PCR PID after 3 skipped bits. The next two give a
        // 12-bit length of program-level info, which is skipped whole.
        byteArrayReader.readBytes((BitReader) this.scratch, 2);
        ((BitReader) this.scratch).skipBits(3);
        ((SectionState) this.state).pcrPid = ((BitReader) this.scratch).readBits(13);
        byteArrayReader.readBytes((BitReader) this.scratch, 2);
        ((BitReader) this.scratch).skipBits(4);
        byteArrayReader.skip(((BitReader) this.scratch).readBits(12));
        ((SparseArray) this.readers).clear();
        ((SparseIntArray) this.pids).clear();
        int remaining = byteArrayReader.bytesLeft();
        // Each entry is a 5-byte header plus infoLength bytes of descriptors. For example, with 20
        // bytes remaining and an info length of 6, the entry consumes 11 bytes and leaves 9.
        while (remaining > 0) {
            byteArrayReader.readBytes((BitReader) this.scratch, 5);
            int streamType = ((BitReader) this.scratch).readBits(8);
            ((BitReader) this.scratch).skipBits(3);
            int elementaryPid = ((BitReader) this.scratch).readBits(13);
            ((BitReader) this.scratch).skipBits(4);
            int infoLength = ((BitReader) this.scratch).readBits(12);
            int position = byteArrayReader.getPosition();
            int infoEnd = position + infoLength;
            // str and list come from tags 10 and 89. i is a stream type override that stays -1
            // unless a descriptor sets it, and a later descriptor overwrites an earlier one.
            String str = null;
            ArrayList<DescriptorEntry> list = null;
            int i = -1;
            while (byteArrayReader.getPosition() < infoEnd) {
                int descriptorTag = byteArrayReader.readUnsignedByteOrShort();
                int descriptorEnd = byteArrayReader.readUnsignedByteOrShort() + byteArrayReader.getPosition();
                // A descriptor that claims to run past the info block ends descriptor parsing, and
                // setPosition below still resumes at the block's end.
                if (descriptorEnd > infoEnd) {
                    break;
                }
                if (descriptorTag == 5) {
                    // A fixed set of 32-bit identifiers map to types 129, 135, 172 and 36. Any
                    // other identifier leaves i unchanged.
                    long formatIdentifier = byteArrayReader.readUnsignedIntToLong();
                    if (formatIdentifier == 1094921523L) {
                        i = 129;
                    } else if (formatIdentifier == 1161904947L) {
                        i = 135;
                    } else if (formatIdentifier == 1094921524L) {
                        i = 172;
                    } else if (formatIdentifier == 1212503619L) {
                        i = 36;
                    }
                } else if (descriptorTag == 106) {
                    i = 129;
                } else if (descriptorTag == 122) {
                    i = 135;
                } else if (descriptorTag == 127) {
                    if (byteArrayReader.readUnsignedByteOrShort() == 21) {
                        i = 172;
                    }
                } else if (descriptorTag == 123) {
                    i = 138;
                } else if (descriptorTag == 10) {
                    // Three bytes, trimmed, become the string handed to the audio readers below.
                    str = byteArrayReader.readStringWithCharset(3, Utf8Charset.UTF_8).trim();
                } else if (descriptorTag == 89) {
                    // Each entry here is 8 bytes: a trimmed 3-byte string, one ignored byte and 4
                    // raw bytes. Entries repeat until the descriptor's end.
                    list = new ArrayList<>();
                    while (byteArrayReader.getPosition() < descriptorEnd) {
                        String trim = byteArrayReader.readStringWithCharset(3, Utf8Charset.UTF_8).trim();
                        byteArrayReader.readUnsignedByteOrShort();
                        byte[] bArr = new byte[4];
                        byteArrayReader.readBytes(bArr, 0, 4);
                        list.add(new DescriptorEntry(trim, bArr));
                    }
                    i = 89;
                } else if (descriptorTag == 111) {
                    i = 257;
                }
                // Skips whatever the branch did not read, so every tag, handled or not, leaves the
                // reader at the descriptor's end.
                byteArrayReader.skip(descriptorEnd - byteArrayReader.getPosition());
            }
            byteArrayReader.setPosition(infoEnd);
            // The stream info keeps a copy of this entry's raw descriptor bytes, from position up
            // to infoEnd.
            com.google.android.gms.internal.ads.e_2 streamInfo = new com.google.android.gms.internal.ads.e_2(i, str, list, Arrays.copyOfRange((byte[]) byteArrayReader.buffer, position, infoEnd));
            // Types 6 and 5 are replaced by the value held in the stream info built just above.
            if (streamType == 6 || streamType == 5) {
                streamType = streamInfo.p;
            }
            remaining -= infoLength + 5;
            // PIDs already recorded in the shared state get no new reader, so repeated sections do
            // not recreate tracks.
            if (!((SectionState) this.state).seenPids.get(elementaryPid)) {
                KeyListParser keyListParser = ((SectionState) this.state).parser;
                // Throws NullPointerException if the state holds no parser.
                keyListParser.getClass();
                Object pesReader = null;
                if (streamType == 2) {
                    List<Format> keysInInfo = keyListParser.parseKeys(streamInfo);
                    androidx.appcompat.widget.z_2 keys = new androidx.appcompat.widget.z_2(keysInInfo);
                    pesReader = new PesReader(new H264TrackReader(keys));
                } else if (streamType == 3 || streamType == 4) {
                    pesReader = new PesReader(new MpegAudioReader(str));
                } else if (streamType == 21) {
                    pesReader = new PesReader(new Id3TrackOutput());
                } else if (streamType == 27) {
                    List<Format> keysInInfo2 = keyListParser.parseKeys(streamInfo);
                    pesReader = new PesReader(new H264Reader(new MultiHolder(keysInInfo2)));
                } else if (streamType == 36) {
                    List<Format> keysInInfo4 = keyListParser.parseKeys(streamInfo);
                    pesReader = new PesReader(new com.google.android.gms.internal.ads.u2_2(new MultiHolder(keysInInfo4)));
                } else if (streamType == 89) {
                    pesReader = new PesReader(new Id3TrackOutput((List) streamInfo.g));
                } else if (streamType == 129 || streamType == 135) {
                    pesReader = new PesReader(new Ac3Reader(str));
                } else if (streamType == 138) {
                    pesReader = new PesReader(new DtsReader(str));
                } else if (streamType == 172) {
                    pesReader = new PesReader(new AdtsReader2(str));
                } else if (streamType == 257 || streamType == 134) {
                    // Types 257 and 134 get a wrapped task-based reader instead of a PesReader.
                    pesReader = new WrappedReader(new TaskHandler(Strings.decode(""), 18));
                } else {
                    // Types not listed anywhere here leave pesReader null. The PID is still
                    // recorded as seen, but no track is created for it.
                    switch (streamType) {
                        case 15:
                            pesReader = new PesReader(new AacReader(false, str));
                            break;
                        case 16:
                            List<Format> keysInInfo3 = keyListParser.parseKeys(streamInfo);
                            androidx.appcompat.widget.z_2 keys2 = new androidx.appcompat.widget.z_2(keysInInfo3);
                            pesReader = new PesReader(new HevcReader(keys2));
                            break;
                        case 17:
                            pesReader = new PesReader(new AdtsReader(str));
                            break;
                    }
                }
                ((SparseIntArray) this.pids).put(elementaryPid, elementaryPid);
                ((SparseArray) this.readers).put(elementaryPid, pesReader);
            }
        }
        int size = ((SparseIntArray) this.pids).size();
        // readers and pids hold the same keys, and SparseArray keeps its keys sorted, so index i2
        // names the same PID in both.
        for (int i2 = 0; i2 < size; i2++) {
            int keyAt = ((SparseIntArray) this.pids).keyAt(i2);
            int valueAt = ((SparseIntArray) this.pids).valueAt(i2);
            ((SectionState) this.state).seenPids.put(keyAt, true);
            ((SectionState) this.state).seenTrackIds.put(valueAt, true);
            TrackExtractor extractor = (TrackExtractor) ((SparseArray) this.readers).valueAt(i2);
            if (extractor != null) {
                // Each track is created with the program number, the PID and a fixed 8192, and is
                // then stored as the output for its track id.
                extractor.createTrack(timestampAdjuster, ((SectionState) this.state).output, new EventData(programNumber, keyAt, 8192));
                ((SectionState) this.state).trackOutputs.put(valueAt, extractor);
            }
        }
        ((SectionState) this.state).trackOutputs.remove(this.pid);
        ((SectionState) this.state).counter = 0;
        ((SectionState) this.state).output.close();
        ((SectionState) this.state).ready = true;
    }
}
