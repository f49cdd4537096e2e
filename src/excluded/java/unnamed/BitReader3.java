/*
 * Reads values from a byte array one bit at a time, taking the least significant bit of each byte
 * first. A cursor made of a byte position and a bit offset (0 to 7) is shared by readBoolean and
 * readBits. Both read at the cursor and then move it forward through advance, which checks that
 * the cursor is still in range.
 */
package unnamed;

public final class BitReader3 {
    public int bitOffset;
    public int bytePosition;
    public final byte[] data;
    public final int length;

    public BitReader3(byte[] bytes) {
        this.data = bytes;
        this.length = bytes.length;
    }

    public boolean readBoolean() {
        boolean bit = ((255 & this.data[this.bytePosition]) >> this.bitOffset) % 2 == 1;
        advance(1);
        return bit;
    }

    public int readBits(int numBits) {
        int position = this.bytePosition;
        // min is how many bits the current byte can still give. Example: with bitOffset 6 and
        // numBits 5, min is 2, so bits 6 and 7 are taken with mask 255 >> 6 = 3.
        int min = Math.min(numBits, 8 - this.bitOffset);
        int nextPosition = position + 1;
        byte[] bytes = this.data;
        int result = ((bytes[position] & 255) >> this.bitOffset) & (255 >> (8 - min));
        // Each further byte is shifted past the bits already gathered. In the example, the next
        // byte goes in at bit 2 and min becomes 10, which ends the loop.
        while (min < numBits) {
            result |= (bytes[nextPosition] & 255) << min;
            min += 8;
            nextPosition++;
        }
        advance(numBits);
        // Drops the extra high bits that a whole byte brought in. In the example, -1 >>> 27 is 31,
        // which keeps 5 bits.
        return result & (-1 >>> (32 - numBits));
    }

    public final void advance(int numBits) {
        int bytes = numBits / 8;
        int newPosition = this.bytePosition + bytes;
        this.bytePosition = newPosition;
        int newOffset = (numBits - (bytes * 8)) + this.bitOffset;
        this.bitOffset = newOffset;
        // In the example, an offset of 11 carries into the next byte, leaving the position one
        // higher and the offset at 3.
        if (newOffset > 7) {
            this.bytePosition = newPosition + 1;
            this.bitOffset = newOffset - 8;
        }
        boolean valid = true;
        int position = this.bytePosition;
        // The cursor may equal length only with offset 0, which means every bit has been consumed.
        if (position < 0 || !(position < this.length || (position == this.length && this.bitOffset == 0))) {
            valid = false;
        }
        CommonUtils2.checkState(valid);
    }
}
