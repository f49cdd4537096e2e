/*
 * Reassembles length-prefixed blocks from chunks of input and hands each complete block to the
 * ConnectionListener. consume first gathers a 3-byte header into its own buffer and derives the
 * block length and checksum flag from it. It then copies body bytes until the block is full,
 * verifies the optional CRC, and calls onStatus with the buffer limited to the block. bytesRead,
 * blockLength, hasChecksum and skipping persist between calls, so one block may span many chunks.
 * initialize and flush both set skipping, so parsing resumes only at a chunk whose flags have bit
 * 0 set.
 */
package unnamed;

public final class FrameDecoder implements FrameConsumer {
    public final ConnectionListener output;
    public final BitReader2 buffer = new BitReader2(32);

    public int blockLength;

    public boolean hasChecksum;

    public boolean skipping;

    public int bytesRead;

    public FrameDecoder(ConnectionListener connectionListener) {
        this.output = connectionListener;
    }

    @Override
    public void consume(int flags, BitReader2 headerBuffer) {
        boolean hasBlockHeader = (flags & 1) != 0;
        // The first byte is an offset counted from the position after that byte: position 4
        // holding 10 reads 10, moves to 5, and gives a block start of 15; without the flag the
        // value is -1 and unused.
        int halfOneHundredMilliseconds = hasBlockHeader ? headerBuffer.readUnsignedByte() + headerBuffer.position : -1;
        if (skipping) {
            if (!hasBlockHeader) {
                // Keep skipping until a payload marks the start of a block.
                return;
            }
            skipping = false;
            // Jumps past trailing bytes of an earlier block, and bytesRead restarts so the next
            // bytes are read as a new header.
            headerBuffer.setPosition(halfOneHundredMilliseconds);
            bytesRead = 0;
        }
        while (headerBuffer.bytesLeft() > 0) {
            if (bytesRead < 3) {
                if (bytesRead == 0) {
                    // Peek at the first byte; 0xFF stops parsing until the next block start.
                    int nextStartCode = headerBuffer.readUnsignedByte();
                    // Steps back one byte so the peeked byte is still copied as part of the
                    // header.
                    headerBuffer.setPosition(headerBuffer.position - 1);
                    if (nextStartCode == 0xFF) {
                        skipping = true;
                        return;
                    }
                }
                // The header may arrive split across calls, so only the header bytes still missing
                // are taken from this chunk.
                int bytesToRead = Math.min(headerBuffer.bytesLeft(), 3 - bytesRead);
                headerBuffer.readInto(bytesRead, bytesToRead, buffer.data);
                bytesRead += bytesToRead;
                if (bytesRead == 3) {
                    // 3-byte header: one skipped byte, then the checksum flag and a 12-bit length.
                    buffer.setPosition(0);
                    buffer.setLimit(3);
                    buffer.skipBytes(1);
                    int firstHeaderByte = buffer.readUnsignedByte();
                    int secondHeaderByte = buffer.readUnsignedByte();
                    hasChecksum = (firstHeaderByte & 0x80) != 0;
                    // The length includes the 3 header bytes, matching bytesRead, which also
                    // counts them; for bytes 0x81 and 0x20 the checksum flag is set and
                    // blockLength is (0x1 << 8 | 0x20) + 3 = 291.
                    blockLength = (((firstHeaderByte & 0xF) << 8) | secondHeaderByte) + 3;
                    if (buffer.data.length < blockLength) {
                        int newDataBlockMax = Math.max(blockLength, buffer.data.length * 2); // double current size
                        // The 12-bit field tops out at 4095, so blockLength is at most 4098 and
                        // the cap never cuts a block short; a 32-byte buffer facing a 100-byte
                        // block grows to max(100, 64) = 100.
                        buffer.ensureCapacity(Math.min(4098, newDataBlockMax)); // capped at 4098 bytes
                    }
                }
            } else {
                int bytesToRead = Math.min(headerBuffer.bytesLeft(), blockLength - bytesRead);
                headerBuffer.readInto(bytesRead, bytesToRead, buffer.data);
                bytesRead += bytesToRead;
                if (bytesRead == blockLength) {
                    if (hasChecksum) {
                        // The CRC runs over the whole block, header and 4-byte tail included, and
                        // any nonzero result is treated as a mismatch.
                        if (Util2.crc32(0, buffer.data, blockLength, 0xFFFFFFFF) != 0) {
                            // Checksum mismatch: skip until the next block start.
                            skipping = true;
                            return;
                        }
                        buffer.setLimit(blockLength - 4); // drop the 4-byte checksum tail
                    } else {
                        buffer.setLimit(blockLength);
                    }
                    // Position 0 means the listener sees the header bytes as well as the body.
                    buffer.setPosition(0);
                    output.onStatus(buffer);
                    // Resetting here lets the loop start the next header within the same chunk.
                    bytesRead = 0;
                }
            }
        }
    }

    @Override
    public void initialize(
            TrackDescriptor streamFormat,
            StubCallbacks extractorOutput,
            FrameConsumer.CaptionInputState settingsInputState) {
        output.initialize(
                streamFormat,
                extractorOutput,
                settingsInputState);
        // Any data before the first chunk with flag bit 0 is discarded.
        skipping = true;
    }

    @Override
    public void flush() {
        skipping = true;
    }

}
