/*
 * Holds constant lookup tables and two bit-stream helpers. decompress turns a raw frame into a
 * BitReader. Depending on the first byte, it either wraps the input as is or works on a copy that
 * may be byte-pair swapped and then compacted from 16-bit to 14-bit words. readCount decodes a
 * variable-length number whose width comes from a short unary prefix and a width table.
 */
package unnamed;

import java.util.Arrays;

public final class AudioTables {
    public static final int[] CHANNEL_MAPPING = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] FRAME_SIZES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};
    /**
     * Indexed by a 4-bit code; -1 marks codes that have no rate.
     */
    public static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};
    /**
     * Each width table has four entries, matching the indices 0 to 3 that readCount can reach.
     */
    public static final int[] SKIP_TABLE_A = {5, 8, 10, 12};
    public static final int[] SKIP_TABLE_B = {6, 9, 12, 15};
    public static final int[] SKIP_TABLE_C = {2, 4, 6, 8};
    public static final int[] SKIP_TABLE_D = {9, 11, 13, 16};
    public static final int[] SKIP_TABLE_E = {5, 8, 10, 12};
    public static final int[] RATE_TABLE = {8000, 16000, 32000, 64000, 128000, 22050, 44100, 88200, 176400, 352800, 12000, 24000, 48000, 96000, 192000, 384000};

    public static BitReader decompress(byte[] bArr) {
        // For these four first-byte values the caller's array is wrapped directly, with no copy or
        // rewriting. An empty array throws at this first index.
        if (bArr[0] == Byte.MAX_VALUE || bArr[0] == 100 || bArr[0] == 64 || bArr[0] == 113) {
            return new BitReader(bArr, bArr.length);
        }
        // Later steps rewrite bytes in place, so they work on a copy and the caller's array stays
        // unchanged.
        byte[] bArrCopyOf = Arrays.copyOf(bArr, bArr.length);
        // Swaps each adjacent byte pair; with an odd length the last byte stays where it is.
        if (bArrCopyOf[0] == -2 || bArrCopyOf[0] == -1 || bArrCopyOf[0] == 37 || bArrCopyOf[0] == -14 || bArrCopyOf[0] == -24) {
            for (int i = 0; i < bArrCopyOf.length - 1; i += 2) {
                byte b = bArrCopyOf[i];
                int i2 = i + 1;
                bArrCopyOf[i] = bArrCopyOf[i2];
                bArrCopyOf[i2] = b;
            }
        }
        BitReader bitReader = new BitReader(bArrCopyOf, bArrCopyOf.length);
        // Tested after the swap, so a swapped stream whose new first byte is 31 is also compacted.
        if (bArrCopyOf[0] == 31) {
            // Repacks 14-bit words (each stored in 16 bits) into a contiguous bit stream.
            BitReader scratchReader = new BitReader(bArrCopyOf, bArrCopyOf.length);
            while (scratchReader.remainingBits() >= 16) {
                scratchReader.skipBits(2);
                int bits = scratchReader.readBits(14) & 16383;
                // iMin is how many of the 14 bits fit in the current output byte. Example at
                // bitPosition 0: iMin is 8 and shift is 0, so the byte becomes bits >>> 6. The 6
                // remaining bits go to the top of the next byte, and skipBits leaves bitPosition
                // at 6.
                int iMin = Math.min(8 - bitReader.bitPosition, 14);
                int bitPosition = bitReader.bitPosition;
                int shift = 8 - bitPosition - iMin;
                byte[] bArr2 = bitReader.buffer;
                int i3 = bitReader.bytePosition;
                // Keeps the bitPosition bits already written above the slot and the shift bits
                // below it, clearing only the slot itself.
                byte masked = bArr2[i3] = (byte) (((65280 >> bitPosition) | ((1 << shift) - 1)) & bArr2[i3]);
                int i6 = 14 - iMin;
                bArr2[i3] = (byte) (masked | (bits >>> i6 << shift));
                int i7 = i3 + 1;
                // Writes whole middle bytes; the byte cast keeps the low 8 bits of each shifted
                // value.
                while (i6 > 8) {
                    bitReader.buffer[i7] = (byte) (bits >>> (i6 - 8));
                    i6 -= 8;
                    i7++;
                }
                int i8 = 8 - i6;
                byte[] bArr3 = bitReader.buffer;
                // Puts the last i6 bits at the top of this byte and keeps its low i8 bits.
                bArr3[i7] = (byte) (((bits & ((1 << i6) - 1)) << i8) | (bArr3[i7] & ((1 << i8) - 1)));
                bitReader.skipBits(14);
                bitReader.checkInvariants();
            }
        }
        bitReader.reset(bArrCopyOf.length, bArrCopyOf);
        return bitReader;
    }

    public static int readCount(BitReader bitReader, int[] iArr) {
        int i = 0;
        int i2 = 0;
        // Counts up to three leading 1 bits; after three ones, no terminating 0 is read.
        for (int i3 = 0; i3 < 3 && bitReader.readBit(); i3++) {
            i2++;
        }
        int i4 = 0;
        // Sums the ranges of all shorter codes into an offset. Example with widths {5, 8, 10, 12}
        // and prefix 1,0: the offset is 1 << 5 = 32, then 8 more bits are read, giving values 32
        // to 287.
        while (i < i2) {
            i4 += 1 << iArr[i];
            i++;
        }
        return bitReader.readBits(iArr[i2]) + i4;
    }

    public static final class StreamInfo {
        public final String name;
        public final int channels;
        public final int sampleRate;

        public StreamInfo(String str, int i, int i2, int i3, long j) {
            this.name = str;
            this.channels = i;
            this.sampleRate = i2;
        }
    }
}
