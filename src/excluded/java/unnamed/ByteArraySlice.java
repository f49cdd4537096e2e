/*
 * A read-only view of length bytes starting at offset inside a shared byte array; every index is
 * relative to offset, and the constructor rejects a slice that runs past the array.
 */
package unnamed;

public final class ByteArraySlice extends ByteStringBase {
    public final int offset;
    public final int length;

    public ByteArraySlice(int i, int i2, byte[] bArr) {
        super(bArr);
        ArrayChecks.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        // Sign-bit test that is negative when i < 0 or i >= length; for example, length 4 and i 4
        // give 4 - 5 = -1.
        if (((this.length - (i + 1)) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(MiscUtils3.concatWithNumber(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringHelper.format(i, this.length, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + i];
    }

    @Override
    public final byte internalByteAt(int i) {
        // Skips the bounds check, so callers must keep i in 0..length-1.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
