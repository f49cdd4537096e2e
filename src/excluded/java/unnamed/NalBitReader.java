/*
 * Reads big-endian bit fields and Exp-Golomb codes from a byte range, skipping any 0x03 byte that
 * follows two zero bytes, as in H.264 emulation prevention. byteOffset and bitOffset form a shared
 * cursor that readBit, readBits, skipBits and advanceBit move forward, each re-checking the range
 * with checkInvariants. canReadBits and hasMoreRbspData only look ahead and leave the cursor where
 * they found it.
 */
package unnamed;

public final class NalBitReader {
    public byte[] data;
    public int limit;
    public int byteOffset;
    public int bitOffset;

    /**
     * n is the starting byte and n2 the exclusive end byte; a start outside that range fails the
     * invariant check at once.
     */
    public NalBitReader(final int n, final int n2, final byte[] data) {
        this.data = data;
        this.byteOffset = n;
        this.limit = n2;
        this.bitOffset = 0;
        this.checkInvariants();
    }

    public final int readUnsignedExpGolomb() {
        int n = 0;
        while (!this.readBit()) {
            ++n;
        }
        int readBits2;
        if (n > 0) {
            readBits2 = this.readBits(n);
        }
        else {
            readBits2 = 0;
        }
        // Each leading zero adds one suffix bit; for bits 00101, n is 2 and the suffix 01 is 1, so
        // the result is (4 - 1) + 1 = 4.
        return (1 << n) - 1 + readBits2;
    }

    public final void checkInvariants() {
        boolean b = true;
        final int byteOffset = this.byteOffset;
        // The cursor is valid inside [0, limit), or exactly at limit only when sitting on a byte
        // boundary.
        if (byteOffset < 0 || (byteOffset >= this.limit && (byteOffset != this.limit || this.bitOffset != 0))) {
            b = false;
        }
        CommonUtils2.checkArgument(b);
    }

    public final boolean canReadBits(final int n) {
        int byteOffset = this.byteOffset;
        final int n2 = n / 8;
        int i = byteOffset + n2;
        // The target is computed without moving; for n = 10 at bitOffset 6, i gains one byte and
        // bitOffset reaches 8, which wraps to one more byte at bit 0.
        int bitOffset = this.bitOffset + n - n2 * 8;
        if (bitOffset > 7) {
            ++i;
            bitOffset -= 8;
        }
        // Emulation prevention bytes between the current and the target position are skipped too.
        while (++byteOffset <= i && i < this.limit) {
            if (this.isEmulationPreventionByte(byteOffset)) {
                ++i;
                byteOffset += 2;
            }
        }
        return i < this.limit || (i == this.limit && bitOffset == 0);
    }

    public final int readBits(int n) {
        this.bitOffset += n;
        int n2 = 0;
        int n3;
        int bitOffset;
        while (true) {
            n3 = this.bitOffset;
            if (n3 <= 8) {
                break;
            }
            bitOffset = n3 - 8;
            this.bitOffset = bitOffset;
            final byte[] data = this.data;
            final int byteOffset = this.byteOffset;
            this.byteOffset = byteOffset + 1;
            // Each whole byte is shifted left by the bits still owed after it; for bitOffset 4 and
            // n = 6, the first byte goes in shifted by 2 and the next byte supplies its top 2
            // bits.
            n2 |= (data[byteOffset] & 0xFF) << bitOffset;
            if (this.isEmulationPreventionByte(this.byteOffset)) {
                ++this.byteOffset;
            }
        }
        // The final byte is right-aligned by 8 - n3, and the mask keeps only the low n bits,
        // dropping bits of the first byte that were read before the cursor.
        n = (n2 | ((this.data[this.byteOffset] & 0xFF) >> 8 - n3)) & -1 >>> 32 - n;
        // A read ending exactly on a byte boundary steps to the next byte so that bitOffset stays
        // within 0 to 7.
        if (n3 == 8) {
            this.bitOffset = 0;
            ++this.byteOffset;
            if (this.isEmulationPreventionByte(this.byteOffset)) {
                ++this.byteOffset;
            }
        }
        this.checkInvariants();
        return n;
    }

    public final boolean readBit() {
        // 128 >> bitOffset selects bits most significant first.
        final boolean b = (this.data[this.byteOffset] & 128 >> this.bitOffset) != 0x0;
        this.advanceBit();
        return b;
    }

    /**
     * Counts the zero bits up to the next one bit, then restores the cursor; it returns false when
     * those zeros run to limit, otherwise whether 2 * zeros + 1 bits remain from the saved
     * position.
     */
    public final boolean hasMoreRbspData() {
        int n = this.byteOffset;
        final int bitOffset = this.bitOffset;
        int n2 = 0;
        while (this.byteOffset < this.limit && !this.readBit()) {
            ++n2;
        }
        final int n3 = (this.byteOffset == this.limit) ? 1 : 0;
        this.byteOffset = n;
        this.bitOffset = bitOffset;
        return ((n3 != 0) ? 0 : (this.canReadBits(n2 * 2 + 1) ? 1 : 0)) != 0;
    }

    public final int readSignedExpGolomb() {
        final int unsignedExpGolomb = this.readUnsignedExpGolomb();
        int n;
        if (unsignedExpGolomb % 2 == 0) {
            n = -1;
        }
        else {
            n = 1;
        }
        // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2: odd codes are positive and even codes
        // negative.
        return n * ((unsignedExpGolomb + 1) / 2);
    }

    public final boolean isEmulationPreventionByte(final int n) {
        // n must be at least 2 so the two preceding bytes exist, and bytes at or past limit never
        // count.
        return 2 <= n && n < this.limit && this.data[n] == 3 && this.data[n - 2] == 0 && this.data[n - 1] == 0;
    }

    public final void advanceBit() {
        final int bitOffset = this.bitOffset + 1;
        this.bitOffset = bitOffset;
        if (bitOffset == 8) {
            this.bitOffset = 0;
            final int n = this.byteOffset + 1;
            this.byteOffset = n;
            // A new byte that is an emulation byte is stepped over immediately.
            this.byteOffset = n + (this.isEmulationPreventionByte(n) ? 1 : 0);
        }
        this.checkInvariants();
    }

    public final void skipBits(int n) {
        int i = this.byteOffset;
        final int n2 = n / 8;
        this.byteOffset = i + n2;
        this.bitOffset += n - n2 * 8;
        if (this.bitOffset > 7) {
            ++this.byteOffset;
            this.bitOffset -= 8;
        }
        while (true) {
            ++i;
            // Every emulation byte between the old and new positions pushes the target one byte
            // further; i jumps past it.
            if (i > this.byteOffset) {
                break;
            }
            if (this.isEmulationPreventionByte(i)) {
                ++this.byteOffset;
                i += 2;
            }
        }
        this.checkInvariants();
    }
}
