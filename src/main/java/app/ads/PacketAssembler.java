/*
 * Reassembles packets from paged input. pageHeader reads each page header and its segment table,
 * readSegmentLength sums segment sizes into one packet's length, and readPacket appends those
 * bytes to packetBuffer. segmentIndex is the next unread segment in the current page, with -1
 * meaning a new page must be read. A packet that spans pages keeps growing until a segment below
 * 255 ends it.
 */
package app.ads;

import java.io.EOFException;

public final class PacketAssembler {
    public final PageHeader pageHeader = new PageHeader();
    public int segmentCount;
    public final ByteArrayReader packetBuffer = new ByteArrayReader(new byte[65025], 0);
    public int segmentIndex = -1;
    public boolean pendingPacket;

    /**
     * Sums segment sizes from index i until one is below 255 or the table ends, and sets
     * segmentCount to the number used. The table [255,255,10] gives 520 and a count of 3.
     */
    public final int readSegmentLength(int i) {
        this.segmentCount = 0;
        int i2 = 0;
        int segmentLength;
        do {
            int i3 = this.segmentCount;
            int i4 = i + i3;
            if (i4 >= this.pageHeader.segmentCount) {
                return i2;
            }
            int[] iArr = this.pageHeader.segmentTable;
            this.segmentCount = i3 + 1;
            segmentLength = iArr[i4];
            i2 += segmentLength;
        } while (segmentLength == 255);
        return i2;
    }

    public final boolean readPacket(ExtractorInput defaultExtractorInput) throws EOFException, BaseException {
        // The packet completed by the previous call is released before the next one is assembled.
        if (this.pendingPacket) {
            this.pendingPacket = false;
            this.packetBuffer.ensureCapacity(0);
        }
        while (!this.pendingPacket) {
            int i;
            int i2 = this.segmentIndex;
            if (i2 < 0) {
                if (this.pageHeader.skipToPage(defaultExtractorInput, -1L) && this.pageHeader.readHeader(defaultExtractorInput, true)) {
                    i2 = this.pageHeader.headerSize;
                    // On a page with type bit 0 set and an empty buffer, the leading segments
                    // continue a packet whose start was never read. They are skipped with the
                    // header, so a 27-byte header plus a 100-byte segment skips 127 and starts at
                    // index 1.
                    if ((this.pageHeader.type & 1) != 1 || this.packetBuffer.getLimit() != 0) {
                        i = 0;
                    } else {
                        int readSegmentLength = readSegmentLength(0);
                        int i3 = this.segmentCount;
                        i2 += readSegmentLength;
                        i = i3;
                    }
                    ((StreamExtractorInput) defaultExtractorInput).skipFully(i2, false);
                    this.segmentIndex = i;
                } else {
                    // No further page could be found or read.
                    return false;
                }
            }
            int readSegmentLength2 = readSegmentLength(this.segmentIndex);
            int i4 = this.segmentIndex + this.segmentCount;
            if (readSegmentLength2 > 0) {
                ByteArrayReader byteArrayReader = this.packetBuffer;
                byteArrayReader.ensureLength(byteArrayReader.getLimit() + readSegmentLength2);
                ((StreamExtractorInput) defaultExtractorInput).readFully((byte[]) this.packetBuffer.buffer, this.packetBuffer.getLimit(), readSegmentLength2, false);
                this.packetBuffer.setLimit(this.packetBuffer.getLimit() + readSegmentLength2);
                // A final segment of 255 means the packet continues into the following segment or
                // page.
                this.pendingPacket = this.pageHeader.segmentTable[i4 + -1] != 255;
            }
            // Once every segment is used, -1 forces the next loop to read a new page header.
            this.segmentIndex = i4 == this.pageHeader.segmentCount ? -1 : i4;
        }
        return true;
    }
}
