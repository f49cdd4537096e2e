/*
 * Reads variable-length integers of up to eight bytes. The byte count is marked by the position of
 * the highest set bit in the leading byte. readVarint fills the shared buffer from the input, and
 * decodeVarint joins the bytes big-endian, optionally clearing the marker bit.
 */
package unnamed;

import java.io.IOException;

public final class VarintReader {

    public final byte[] buffer = new byte[8];

    public int state;

    public int length;

    public static final long[] masks = { 0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L };

    public static long decodeVarint(int length, boolean maskIfRequired, byte[] buffer) {
        // Bytes 0x41 0x23 with length 2 and masking give (0x41 & ~0x40) << 8 | 0x23 = 0x0123.
        long mask = buffer[0] & 0xFF;
        if (maskIfRequired) {
            mask &= ~masks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            mask = mask << 8 | buffer[i] & 0xFF;
        }
        return mask;
    }

    /**
     * A first byte of 0x20 first matches the third mask, giving length 3; a zero byte matches none
     * and returns -1.
     */
    public static int getLengthFromMask(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((masks[i] & firstByte) != 0) {
                return i + 1;
            }
        }

        return -1;
    }

    public final long readVarint(m60 input, boolean allowEndOfInput, boolean removeMask, int maxLength) throws IOException {
        // If reading the remaining bytes throws, state stays at 1, so a retried call skips the
        // first byte and reuses the stored length.
        if (state == 0) {
            if (!input.L(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            length = getLengthFromMask(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        if (length > maxLength) {
            state = 0;
            // -2 reports a length beyond maxLength; -1 above means input ended before the first
            // byte when that was allowed.
            return -2;
        }
        if (length != 1) {
            input.L(buffer, 1, length - 1, false);
        }
        state = 0;
        return decodeVarint(length, removeMask, buffer);
    }
}
