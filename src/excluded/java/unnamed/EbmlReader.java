/*
 * Keeps the state for parsing a nested element stream: an eight-byte scratch buffer, a stack of
 * open elements recorded by id and offset, a length reader, and size, track and position fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {

    public final byte[] buffer = new byte[8];
    public final ArrayDeque<Element> elementStack = new ArrayDeque<>();
    public final WY2 lengthReader = new WY2();
    public int elementSize;
    public gm1.cON currentTrack;
    public int bitPosition;
    public long position;

    // Reads n bytes and combines them into an unsigned big-endian value.
    public final long readBigEndian(m60 extractorInput, int n) throws IOException {
        // n must not exceed 8, which is the buffer length.
        byte[] bArr = this.buffer;
        extractorInput.L(bArr, 0, n, false);
        long j = 0;
        for (int i = 0; i < n; i++) {
            // Masking with 255 stops bytes above 127 from sign-extending. For bytes 1 and 2, j
            // becomes 1 and then 1 * 256 + 2 = 258.
            j = bArr[i] & 255 | (j << 8);
        }
        return j;
    }

    public static final class Element {
        public final int id;

        public final long offset;

        public Element(int i, long j) {
            this.id = i;
            this.offset = j;
        }
    }
}
