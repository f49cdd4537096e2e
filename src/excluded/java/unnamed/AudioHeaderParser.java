/*
 * Reads a frame header field by field from a BitReader into a FrameHeader of sample rate, byte
 * length and frame size, and writes a seven-byte header into a ResizableBytes buffer. parse must
 * start at the header's first bit, because fields are read in a fixed order and the skipped fields
 * only move the reader on.
 */
package unnamed;

public final class AudioHeaderParser {

    public static final int[] frameSizeTable = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    /**
     * Writes four fixed bytes, then size as three big-endian bytes, dropping any bits above 24:
     * size 0x012345 gives 0x01, 0x23, 0x45.
     */
    public static void writeHeader(int size, ResizableBytes bytes) {
        bytes.reset(7);
        byte[] data = bytes.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) ((size >> 16) & 255);
        data[5] = (byte) ((size >> 8) & 255);
        data[6] = (byte) (size & 255);
    }

    public static FrameHeader parse(BitReader bitReader) {
        int syncWord = bitReader.readBits(16);
        int payloadSize = bitReader.readBits(16);
        int headerSize;
        // 65535 is an escape to a 24-bit size with a 7-byte header, so a size of 100 gives a
        // length of 104, or 107 when escaped.
        if (payloadSize == 65535) {
            payloadSize = bitReader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int length = payloadSize + headerSize;
        // This sync word variant is followed by two extra bytes.
        if (syncWord == 44097) {
            length += 2;
        }
        if (bitReader.readBits(2) == 3) {
            do {
                bitReader.readBits(2);
            } while (bitReader.readBoolean());
        }
        int counter = bitReader.readBits(10);
        // The 3-bit field is read only when the flag bit is set, because && short-circuits.
        if (bitReader.readBoolean() && bitReader.readBits(3) > 0) {
            bitReader.skipBits(2);
        }
        int sampleRate = bitReader.readBoolean() ? 48000 : 44100;
        int rateIndex = bitReader.readBits(4);
        int frameSize;
        // At 44100 only index 13 has a size. At 48000, indices 0 to 13 use the table, plus one for
        // some indices depending on counter % 5, so counter 7 and index 8 give 800 + 1 = 801.
        // Every other pair gives 0.
        if (sampleRate == 44100 && rateIndex == 13) {
            frameSize = frameSizeTable[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < 14) {
            frameSize = frameSizeTable[rateIndex];
            switch (counter % 5) {
                case 1:
                case 3:
                    if (rateIndex == 3 || rateIndex == 8) {
                        frameSize++;
                    }
                    break;
                case 2:
                    if (rateIndex == 8 || rateIndex == 11) {
                        frameSize++;
                    }
                    break;
                case 4:
                    if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) {
                        frameSize++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            frameSize = 0;
        }
        return new FrameHeader(sampleRate, length, frameSize);
    }

    public static final class FrameHeader {

        public final int sampleRate;

        public final int length;

        public final int frameSize;

        /**
         * The arguments are sample rate, total length in bytes, then frame size.
         */
        public FrameHeader(int i, int i2, int i3) {
            this.sampleRate = i;
            this.length = i2;
            this.frameSize = i3;
        }
    }
}
