package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads packets whose data is split into lacing segments across pages.
 */
public final class FrameReader {

    public final PageHeader header;

    public final BitReader2 packet;

    public int lacingsRead;
    public int nextSegmentIndex;
    public boolean packetComplete;

    public FrameReader() {
        this.header = new PageHeader();
        // 255 * 255 = 65025 bytes, enough for 255 lacing values of 255 on one page. The buffer
        // grows through ensureCapacity when a packet spans pages.
        this.packet = new BitReader2(new byte[255 * 255], 0);
        nextSegmentIndex = -1;
    }

    /**
     * Reads the next complete packet into {@link #packet}.
     *
     * @param input The {@link ExtractorInput} to be read from.
     * @return {@code true} if a packet was read. {@code false} indicates the end of the input.
     * @throws IOException If reading data fails.
     */
    public final boolean readPacket(ExtractorInput input) throws IOException {
        Assertions.checkArgument(input != null);

        // The previous packet was already returned whole, so a new one starts at limit 0.
        if (packetComplete) {
            packetComplete = false;
            packet.reset(/* limit= */ 0);
        }

        while (!packetComplete) {
            if (nextSegmentIndex < 0) {
                // If either header step fails, reading ends with false.
                if (!header.populate(input, -1L) || !header.readPageHeader(input, true)) {
                    return false;
                }
                int segmentIndex = 0;
                int bytesToSkip = header.headerSize;
                // When flag bit 0 is set and nothing is buffered, the first segment's bytes are
                // added to the skip and its lacings are passed over.
                if ((header.headerType & 0x01) == 0x01 && packet.limit == 0) {
                    bytesToSkip += computeSegmentSize(segmentIndex);
                    segmentIndex += lacingsRead;
                }
                try {
                    input.skipFully(bytesToSkip);
                } catch (EOFException e) {
                    return false;
                }

                nextSegmentIndex = segmentIndex;
            }

            // computeSegmentSize sets lacingsRead, which the next line reads, so these two lines
            // must stay in this order.
            int size = computeSegmentSize(nextSegmentIndex);
            int segmentIndex = nextSegmentIndex + lacingsRead;

            if (size > 0) {
                packet.ensureCapacity(packet.limit + size);
                try {
                    input.readFully(packet.data, packet.limit, size, false);
                } catch (EOFException e) {
                    return false;
                }
                packet.setLimit(packet.limit + size);
                // A segment ending in a 255 lacing continues. For example, laces 255, 255, 10 give
                // 520 bytes and complete the packet. A zero-size segment leaves packetComplete as
                // it was.
                packetComplete = header.laces[segmentIndex - 1] != 255;
            }

            // End of the segment table: the next pass reads a new page header.
            segmentIndex = segmentIndex == header.pageSegmentCount ? -1 : segmentIndex;
            nextSegmentIndex = segmentIndex;
        }

        return true;
    }

    // Sums lacing values from start until one below 255 ends the segment.
    public final int computeSegmentSize(int start) {
        // lacingsRead counts the values consumed, including the terminating one. The loop stops at
        // pageSegmentCount even when the last value is 255, in which case the segment continues on
        // the next page.
        int segmentSize = 0;
        lacingsRead = 0;
        while (start + lacingsRead < header.pageSegmentCount) {
            int segmentLength = header.laces[start + (lacingsRead++)];
            segmentSize += segmentLength;
            if (segmentLength != 0xFF) {
                break;
            }
        }
        return segmentSize;
    }
}
