/*
 * Reads bit fields most-significant bit first from a byte array, with the cursor kept as a byte
 * index plus a bit offset from 0 to 7 within that byte. Callers supply data through reset,
 * resetFrom or the two-argument constructor, then mix bit reads, byte copies and skips. Most
 * methods that move the cursor end with checkInvariants, which fails once the cursor passes limit.
 * The byte-level calls readAlignedBytes, skipBytes and getBytePosition need bitPosition 0, which
 * byteAlign produces.
 */
package unnamed;

public final class BitReader {
    public byte[] buffer = BinarySearchUtil.EMPTY_BYTES;
    public int limit;
    public int bitPosition;
    public int bytePosition;

    // Fails unless the read position lies within the readable bytes.
    public final void checkInvariants() {
        int position = this.bytePosition;
        boolean valid;
        if (position >= 0) {
            int end = this.limit;
            // The cursor may sit exactly at limit only on a byte boundary: with limit 4, byte 4
            // bit 0 passes but byte 4 bit 1 fails.
            if (position < end || position == end && this.bitPosition == 0) {
                valid = true;
            } else {
                valid = false;
            }
        } else {
            valid = false;
        }
        CommonUtils2.checkState(valid);
    }

    public final void reset(int length, byte[] bytes) {
        this.buffer = bytes;
        this.bytePosition = 0;
        this.bitPosition = 0;
        this.limit = length;
    }

    public final void resetFrom(BitReader2 source) {
        byte[] data = source.buffer;
        this.reset(source.limit, data);
        this.setBitPosition(source.bytePosition * 8);
    }

    public final boolean readBoolean() {
        // The mask 128 >> bitPosition selects the bit: offset 0 tests 0x80 and offset 7 tests
        // 0x01.
        boolean bit = (this.buffer[this.bytePosition] & 128 >> this.bitPosition) != 0;
        this.advanceBit();
        return bit;
    }

    public final int readBits(int numBits) {
        // The early return matters because Java masks shift distances to five bits, so -1 >>> 32
        // below would keep all 32 bits instead of none.
        if (numBits == 0) {
            return 0;
        }
        this.bitPosition += numBits;
        int result = 0;
        int bits;
        // Each pass consumes one whole byte, shifted left by the bits still owed. Example: offset
        // 6 and numBits 5 give 11; one pass stores byte0 << 3 and leaves 3, then the top 3 bits of
        // byte1 fill the low end and the 5-bit mask keeps only byte0's last 2 bits.
        while (true) {
            bits = this.bitPosition;
            if (bits <= 8) {
                break;
            }
            bits -= 8;
            this.bitPosition = bits;
            result |= (this.buffer[this.bytePosition++] & 0xff) << bits;
        }
        byte[] data = this.buffer;
        int position = this.bytePosition;
        int value = -1 >>> 32 - numBits & (result | (data[position] & 0xff) >> 8 - bits);
        if (bits == 8) {
            this.bitPosition = 0;
            position++;
            this.bytePosition = position;
        }
        this.checkInvariants();
        return value;
    }

    public final void readBytes(int numBits, byte[] output) {
        int fullBytes = numBits >> 3;
        for (int index = 0; index < fullBytes; index++) {
            byte[] data = this.buffer;
            int position = this.bytePosition;
            int next = this.bytePosition = position + 1;
            byte current = data[position];
            int shift = this.bitPosition;
            byte high = output[index] = (byte) (current << shift);
            output[index] = (byte) ((0xff & data[next]) >> 8 - shift | high);
        }
        int remaining = numBits & 7;
        if (remaining == 0) {
            return;
        }
        // Only the top remaining bits of the last output byte are filled; its low 8 - remaining
        // bits keep whatever output already held.
        byte masked = output[fullBytes] &= 255 >> remaining;
        int shift = this.bitPosition;
        if (shift + remaining > 8) {
            output[fullBytes] = (byte) (masked | (this.buffer[this.bytePosition++] & 0xff) << shift);
            this.bitPosition = shift - 8;
        }
        int end = this.bitPosition + remaining;
        this.bitPosition = end;
        byte[] data = this.buffer;
        int position = this.bytePosition;
        // Without a byte crossing, e.g. offset 2 and remaining 3, end is 5: the byte shifted right
        // by 3, then left by 5 and cast, puts source bits 2 to 4 in the top 3 positions.
        output[fullBytes] = (byte) ((byte) ((0xff & data[position]) >> 8 - end << 8 - remaining) | output[fullBytes]);
        if (end == 8) {
            this.bitPosition = 0;
            position++;
            this.bytePosition = position;
        }
        this.checkInvariants();
    }

    public final void readAlignedBytes(int length, byte[] output) {
        CommonUtils2.checkState(this.bitPosition == 0);
        System.arraycopy(this.buffer, this.bytePosition, output, 0, length);
        this.bytePosition += length;
        this.checkInvariants();
    }

    public final void byteAlign() {
        if (this.bitPosition == 0) {
            return;
        }
        this.bitPosition = 0;
        this.bytePosition++;
        this.checkInvariants();
    }

    public final void setBitPosition(int position) {
        this.bitPosition = position - (this.bytePosition = position / 8) * 8;
        this.checkInvariants();
    }

    public final int getBytePosition() {
        CommonUtils2.checkState(this.bitPosition == 0);
        return this.bytePosition;
    }

    public final int getBitOffset() {
        return this.bytePosition * 8 + this.bitPosition;
    }

    /**
     * Counts from the cursor to limit, e.g. limit 10 at byte 3 bit 5 leaves 7 * 8 - 5 = 51 bits.
     */
    public final int bitsLeft() {
        return (this.limit - this.bytePosition) * 8 - this.bitPosition;
    }

    public final void advanceBit() {
        if (++this.bitPosition == 8) {
            this.bitPosition = 0;
            this.bytePosition++;
        }
        this.checkInvariants();
    }

    public final long readLong(int numBits) {
        if (numBits <= 32) {
            int value = this.readBits(numBits);
            int level = BinarySearchUtil.LEVEL;
            // Masking with 0xffffffffL keeps a 32-bit result with its top bit set from
            // sign-extending.
            return value & 0xffffffffL;
        }
        // The high part is read first, so for 40 bits the first 8 bits read become bits 32 to 39.
        int high = this.readBits(numBits - 32);
        int low = this.readBits(32);
        int level = BinarySearchUtil.LEVEL;
        return low & 0xffffffffL | (high & 0xffffffffL) << 32;
    }

    public final void skipBytes(int numBytes) {
        CommonUtils2.checkState(this.bitPosition == 0);
        this.bytePosition += numBytes;
        this.checkInvariants();
    }

    public final void skipBits(int numBits) {
        int wholeBytes = numBits / 8;
        int position = this.bytePosition + wholeBytes;
        this.bytePosition = position;
        // Leftover bits are added to the bit offset and carry one byte past 7: from offset 6,
        // skipping 11 bits moves one whole byte, then 3 + 6 = 9 carries to the next byte at bit 1.
        int bits = numBits - wholeBytes * 8 + this.bitPosition;
        this.bitPosition = bits;
        if (bits > 7) {
            position++;
            this.bytePosition = position;
            bits -= 8;
            this.bitPosition = bits;
        }
        this.checkInvariants();
    }

    public BitReader() {
    }

    public BitReader(byte[] buffer, int limit) {
        this.buffer = buffer;
        this.limit = limit;
    }
}
